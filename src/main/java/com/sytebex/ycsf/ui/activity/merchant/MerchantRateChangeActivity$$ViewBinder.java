/*
 * Looks up the views of the rate-change screen by id and stores them in the activity's fields.
 * Clicks on the back view and the submit view both go to the activity's onClick. bind must run
 * before these fields are used, and unbind sets them back to null.
 */
package com.sytebex.ycsf.ui.activity.merchant;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytebex.ycsf.R;

public class MerchantRateChangeActivity$$ViewBinder<T extends com.sytebex.ycsf.ui.activity.merchant.MerchantRateChangeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back view is both stored and wired, and its click reaches onClick, which closes the
    // screen.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.info, "field 'info'");
    target.info = finder.castView(view, R.id.info, "field 'info'");
    view = finder.findRequiredView(source, R.id.et_sn, "field 'etSn'");
    target.etSn = finder.castView(view, R.id.et_sn, "field 'etSn'");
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
    // The submit view has no field in the activity. Only its click is passed on, so unbind has
    // nothing of it to clear.
    view = finder.findRequiredView(source, R.id.tv_sumbit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // unbind clears the eight fields that bind set.
    target.back = null;
    target.info = null;
    target.etSn = null;
    target.etXyk = null;
    target.etCxk = null;
    target.etCxkMax = null;
    target.etYsf = null;
    target.etSm = null;
  }
}
