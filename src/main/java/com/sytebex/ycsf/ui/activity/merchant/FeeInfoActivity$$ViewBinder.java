/*
 * Wires the views of a FeeInfoActivity into its package-visible fields and click handling for
 * ButterKnife. bind looks up each required view by id from the source, casts it into the matching
 * target field, and sends clicks on back and tv_sumbit to the target's onClick. unbind clears the
 * same eight fields.
 */
package com.sytebex.ycsf.ui.activity.merchant;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytebex.ycsf.R;

public class FeeInfoActivity$$ViewBinder<T extends com.sytebex.ycsf.ui.activity.merchant.FeeInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string goes into the error ButterKnife raises when the id is missing from
    // the layout, so every view bound here must exist.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.info, "field 'info'");
    target.info = finder.castView(view, R.id.info, "field 'info'");
    view = finder.findRequiredView(source, R.id.et_xyk, "field 'etXyk'");
    target.etXyk = finder.castView(view, R.id.et_xyk, "field 'etXyk'");
    view = finder.findRequiredView(source, R.id.et_cxk, "field 'etCxk'");
    target.etCxk = finder.castView(view, R.id.et_cxk, "field 'etCxk'");
    view = finder.findRequiredView(source, R.id.et_cxk_max, "field 'etCxkMax'");
    target.etCxkMax = finder.castView(view, R.id.et_cxk_max, "field 'etCxkMax'");
    view = finder.findRequiredView(source, R.id.et_ysf, "field 'etYsf'");
    target.etYsf = finder.castView(view, R.id.et_ysf, "field 'etYsf'");
    view = finder.findRequiredView(source, R.id.et_sm, "field 'etSm'");
    target.etSm = finder.castView(view, R.id.et_sm, "field 'etSm'");
    view = finder.findRequiredView(source, R.id.tv_sumbit, "field 'tvSumbit' and method 'onClick'");
    target.tvSumbit = finder.castView(view, R.id.tv_sumbit, "field 'tvSumbit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields releases the activity's view references after unbinding.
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
