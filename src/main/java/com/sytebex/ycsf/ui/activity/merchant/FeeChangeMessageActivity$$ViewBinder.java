/*
 * Connects FeeChangeMessageActivity to its layout: bind finds each required view by ID, casts it
 * to the field's type and stores it straight into the activity's fields, and unbind clears those
 * fields again. bind can only succeed after the layout is set, since every lookup is required.
 */
package com.sytebex.ycsf.ui.activity.merchant;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytebex.ycsf.R;

public class FeeChangeMessageActivity$$ViewBinder<T extends FeeChangeMessageActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names both the field and the click method, so a missing view reports
    // which binding failed; the same view then gets the debounced click listener.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.info = finder.castView(finder.findRequiredView(source, R.id.info, "field 'info'"), R.id.info, "field 'info'");
    target.rv = finder.castView(finder.findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'");
    target.ivEmpty = finder.castView(finder.findRequiredView(source, R.id.iv_empty, "field 'ivEmpty'"), R.id.iv_empty, "field 'ivEmpty'");
    target.tvEmpty = finder.castView(finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'"), R.id.tv_empty, "field 'tvEmpty'");
    target.llEmpty = finder.castView(finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'"), R.id.ll_empty, "field 'llEmpty'");
    target.sRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.sRefreshLayout, "field 'sRefreshLayout'"), R.id.sRefreshLayout, "field 'sRefreshLayout'");
  }

  /**
   * Only the fields are cleared here; the click listener set on back stays attached to that view.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.info = null;
    target.rv = null;
    target.ivEmpty = null;
    target.tvEmpty = null;
    target.llEmpty = null;
    target.sRefreshLayout = null;
  }
}
