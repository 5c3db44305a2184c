/*
 * Connects the QktActivity layout to its fields and its click handler through ButterKnife. bind
 * looks up each required view in source and casts it into a field of target. It also sends clicks
 * on the back button, the template row and the submit view to target.onClick. unbind clears the
 * four view fields, so the activity stops holding those views.
 */
package com.sytebex.ycsf.ui.activity.merchant;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytebex.ycsf.R;

public class QktActivity$$ViewBinder<T extends QktActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is missing from the layout, so the layout must keep
        // every id used here. The one lookup feeds both the back field and its click listener.
        view = (View) finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
       target.back = (ImageView) finder.castView(view, R.id.back, "field 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
       target.etSn = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_sn, "field 'etSn'"), R.id.et_sn, "field 'etSn'");
       target.etTemplate = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_template, "field 'etTemplate'"), R.id.et_template, "field 'etTemplate'");
       target.info = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.info, "field 'info'"), R.id.info, "field 'info'");
        // rl_template and tv_sumbit only get click listeners; no field on the activity holds them.
        view = (View) finder.findRequiredView(source, R.id.rl_template, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_sumbit, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
       target.back = null;
       target.etSn = null;
       target.etTemplate = null;
       target.info = null;
    }
}
