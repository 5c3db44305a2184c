/*
 * Ties NoDirectlyUnderFragment's view fields to the views with ids rv, iv_empty, tv_empty,
 * ll_empty and sRefreshLayout in the given source, and clears them in unbind. initView and
 * initListener in the fragment use these fields directly, so binding must happen first.
 */
package com.sytebex.ycsf.ui.fragment.merchant.mymerchant;

import android.view.View;

import butterknife.ButterKnife;

import com.sytebex.ycsf.R;

public class NoDirectlyUnderFragment$$ViewBinder<T extends NoDirectlyUnderFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails straight away if the layout has no such id, naming the field, instead
    // of leaving it null.
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = finder.castView(view, R.id.rv, "field 'rv'");
    view = finder.findRequiredView(source, R.id.iv_empty, "field 'ivEmpty'");
    target.ivEmpty = finder.castView(view, R.id.iv_empty, "field 'ivEmpty'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
    target.llEmpty = finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
    view = finder.findRequiredView(source, R.id.sRefreshLayout, "field 'sRefreshLayout'");
    target.sRefreshLayout = finder.castView(view, R.id.sRefreshLayout, "field 'sRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // After unbinding, any fragment code still touching these fields gets null.
    target.rv = null;
    target.ivEmpty = null;
    target.tvEmpty = null;
    target.llEmpty = null;
    target.sRefreshLayout = null;
  }
}
