/*
 * Looks up the five views of the order list layout by ID and assigns them to the matching fields
 * of an AllOrderFragment, then clears those fields again on unbind.
 */
package com.sytebex.ycsf.ui.fragment.merchant.order;

import android.view.View;

import butterknife.ButterKnife;

import com.sytebex.ycsf.R;

public class AllOrderFragment$$ViewBinder<T extends AllOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description when the ID is missing from the
    // layout, and castView converts the found view to the field's declared type.
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = finder.castView(view, R.id.rv, "field 'rv'");
    view = finder.findRequiredView(source, R.id.iv_empty, "field 'ivEmpty'");
    target.ivEmpty = finder.castView(view, R.id.iv_empty, "field 'ivEmpty'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
    target.llEmpty = finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
    view = finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = finder.castView(view, R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
  }

  @Override public void unbind(T target) {
    // Nulling every field leaves the fragment holding no views once unbind runs.
    target.rv = null;
    target.ivEmpty = null;
    target.tvEmpty = null;
    target.llEmpty = null;
    target.smartRefreshLayout = null;
  }
}
