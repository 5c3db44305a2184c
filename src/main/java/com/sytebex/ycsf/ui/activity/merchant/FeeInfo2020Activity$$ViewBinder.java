/*
 * Connects FeeInfo2020Activity to its layout: bind looks up the back button, the title, five edit
 * fields and the submit button by ID, casts each to its field's type and assigns it straight into
 * the activity, and unbind nulls the same fields. The back and submit views both forward clicks to
 * the activity's single onClick, which tells them apart by view ID.
 */
package com.sytebex.ycsf.ui.activity.merchant;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytebex.ycsf.R;

public class FeeInfo2020Activity$$ViewBinder<T extends FeeInfo2020Activity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.info = finder.castView(finder.findRequiredView(source, R.id.info, "field 'info'"), R.id.info, "field 'info'");
    target.etXyk = finder.castView(finder.findRequiredView(source, R.id.et_xyk, "field 'etXyk'"), R.id.et_xyk, "field 'etXyk'");
    target.etCxk = finder.castView(finder.findRequiredView(source, R.id.et_cxk, "field 'etCxk'"), R.id.et_cxk, "field 'etCxk'");
    target.etCxkMax = finder.castView(finder.findRequiredView(source, R.id.et_cxk_max, "field 'etCxkMax'"), R.id.et_cxk_max, "field 'etCxkMax'");
    target.etYsf = finder.castView(finder.findRequiredView(source, R.id.et_ysf, "field 'etYsf'"), R.id.et_ysf, "field 'etYsf'");
    target.etSm = finder.castView(finder.findRequiredView(source, R.id.et_sm, "field 'etSm'"), R.id.et_sm, "field 'etSm'");
    view = finder.findRequiredView(source, R.id.tv_sumbit, "field 'tvSumbit' and method 'onClick'");
    target.tvSumbit = finder.castView(view, R.id.tv_sumbit, "field 'tvSumbit'");
    // ButterKnife's debouncing listener ignores a further click that comes before the first one
    // has been handled on the main thread, so a fast double tap on submit fires onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The click listeners stay attached; only the field references are dropped.
   */
  @Override public void unbind(T target) {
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
