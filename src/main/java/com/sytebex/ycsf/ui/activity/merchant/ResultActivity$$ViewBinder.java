/*
 * Binds the ResultActivity search screen with ButterKnife. bind finds and casts into target's
 * fields the search icon, the search box, the cancel text, both headings, the list, the
 * empty-state icon, text and container, and the status-bar spacer. It routes clicks on the search
 * icon and the cancel text to target.onClick. unbind sets the same ten fields back to null.
 */
package com.sytebex.ycsf.ui.activity.merchant;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytebex.ycsf.R;

public class ResultActivity$$ViewBinder<T extends ResultActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The search icon and the cancel text are each both a field and a click source, so a
        // single lookup feeds the cast and the listener.
        view = (View) finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
       target.ivSearch = (ImageView) finder.castView(view, R.id.iv_search, "field 'ivSearch'");
        // DebouncingOnClickListener ignores a click that follows the previous one too closely, so
        // a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
       target.etContent = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_content, "field 'etContent'"), R.id.et_content, "field 'etContent'");
        view = (View) finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
       target.tvCancel = (TextView) finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
       target.tvAgency = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_agency, "field 'tvAgency'"), R.id.tv_agency, "field 'tvAgency'");
       target.tvMerchant = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_merchant, "field 'tvMerchant'"), R.id.tv_merchant, "field 'tvMerchant'");
       // Every lookup here is required, so a layout missing any of these ids makes bind fail
       // instead of leaving a field null.
       target.rv = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'");
       target.ivEmpty = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_empty, "field 'ivEmpty'"), R.id.iv_empty, "field 'ivEmpty'");
       target.tvEmpty = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'"), R.id.tv_empty, "field 'tvEmpty'");
       target.llEmpty = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'"), R.id.ll_empty, "field 'llEmpty'");
       target.llStatus = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_status, "field 'llStatus'"), R.id.ll_status, "field 'llStatus'");
    }

    @Override
    public void unbind(T target) {
       target.ivSearch = null;
       target.etContent = null;
       target.tvCancel = null;
       target.tvAgency = null;
       target.tvMerchant = null;
       target.rv = null;
       target.ivEmpty = null;
       target.tvEmpty = null;
       target.llEmpty = null;
       target.llStatus = null;
    }
}
