/*
 * Connects a DealSplitFragment's list, empty-state and refresh-layout fields to an inflated layout
 * and clears them again. bind finds each id in source, casts the view to the field's type and
 * assigns it to target. unbind sets the same five fields to null and is reached from the
 * fragment's onDestroyView.
 */
package com.sytebex.ycsf.ui.fragment.merchant;

import android.view.View;

import butterknife.ButterKnife;

import com.sytebex.ycsf.R;

public class DealSplitFragment$$ViewBinder<T extends com.sytebex.ycsf.ui.fragment.merchant.DealSplitFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Any missing id makes findRequiredView fail with the quoted field name, so the layout must
    // contain all five.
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
    target.rv = null;
    target.ivEmpty = null;
    target.tvEmpty = null;
    target.llEmpty = null;
    target.sRefreshLayout = null;
  }
}
