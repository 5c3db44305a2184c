/*
 * Looks up each widget of the fee screen in the given source and stores it in the matching field
 * of the activity, then clears those fields again in unbind. The back arrow and the submit text
 * each get a debouncing click listener that forwards to the activity's single onClick, which tells
 * them apart by view id. Every view is looked up as required, so a layout lacking any of these ids
 * fails inside bind, with the quoted field description in the error.
 */
package com.sytebex.ycsf.ui.activity.merchant;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytebex.ycsf.R;

public class FeeInfoNoPriceActivity$$ViewBinder<T extends FeeInfoNoPriceActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The view is kept in a local so the same instance can be cast into the field and also
        // given a listener.
        view = (View) finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = (ImageView) finder.castView(view, R.id.back, "field 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Fields without click handling are found and cast in one expression each.
        target.info = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.info, "field 'info'"), R.id.info, "field 'info'");
        target.etXyk = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_xyk, "field 'etXyk'"), R.id.et_xyk, "field 'etXyk'");
        target.etCxk = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_cxk, "field 'etCxk'"), R.id.et_cxk, "field 'etCxk'");
        target.etCxkMax = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_cxk_max, "field 'etCxkMax'"), R.id.et_cxk_max, "field 'etCxkMax'");
        target.etYsf = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_ysf, "field 'etYsf'"), R.id.et_ysf, "field 'etYsf'");
        target.etSm = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_sm, "field 'etSm'"), R.id.et_sm, "field 'etSm'");
        view = (View) finder.findRequiredView(source, R.id.tv_sumbit, "field 'tvSumbit' and method 'onClick'");
        target.tvSumbit = (TextView) finder.castView(view, R.id.tv_sumbit, "field 'tvSumbit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Each field assigned in bind is nulled here, so the activity no longer holds the views
        // after unbinding.
        target.back = null;
        target.info = null;
        target.etXyk = null;
        target.etCxk = null;
        target.etCxkMax = null;
        target.etYsf = null;
        target.etSm = null;
        target.tvSumbit = null;
    }
}
