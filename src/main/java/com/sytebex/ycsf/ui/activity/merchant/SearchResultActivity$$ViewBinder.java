/*
 * Binds the views of a SearchResultActivity to its fields and releases them again. bind looks up
 * each required view by id in the source and casts it into the matching target field. It also
 * routes clicks on the cancel view to target.onClick through a debouncing listener. unbind sets
 * the same eleven fields back to null. The activity must not touch any of these fields before bind
 * has run, because they stay null until then.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchResultActivity$$ViewBinder<T extends com.sytebex.ycsf.ui.activity.merchant.SearchResultActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails instead of returning null when an id is missing from the source, and
   * the description string names the field so the failure points at the binding. castView then
   * casts the view to the field's declared type.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.ivSearch = finder.castView(finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch'"), R.id.iv_search, "field 'ivSearch'");
    target.etContent = finder.castView(finder.findRequiredView(source, R.id.et_content, "field 'etContent'"), R.id.et_content, "field 'etContent'");
    // The cancel view is held in the shared local so that the same instance both fills tvCancel
    // and receives the click listener.
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    // DebouncingOnClickListener ignores clicks that arrive while an earlier click is still being
    // handled, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAgency = finder.castView(finder.findRequiredView(source, R.id.tv_agency, "field 'tvAgency'"), R.id.tv_agency, "field 'tvAgency'");
    target.tvMerchant = finder.castView(finder.findRequiredView(source, R.id.tv_merchant, "field 'tvMerchant'"), R.id.tv_merchant, "field 'tvMerchant'");
    target.rv = finder.castView(finder.findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'");
    target.ivEmpty = finder.castView(finder.findRequiredView(source, R.id.iv_empty, "field 'ivEmpty'"), R.id.iv_empty, "field 'ivEmpty'");
    target.tvEmpty = finder.castView(finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'"), R.id.tv_empty, "field 'tvEmpty'");
    target.llEmpty = finder.castView(finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'"), R.id.ll_empty, "field 'llEmpty'");
    target.llStatus = finder.castView(finder.findRequiredView(source, R.id.ll_status, "field 'llStatus'"), R.id.ll_status, "field 'llStatus'");
    target.srl = finder.castView(finder.findRequiredView(source, R.id.srl, "field 'srl'"), R.id.srl, "field 'srl'");
  }

  /**
   * Drops every view reference so the target keeps no views after unbinding. The listener set in
   * bind stays on the view itself.
   */
  @Override public void unbind(T target) {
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
    target.srl = null;
  }
}
