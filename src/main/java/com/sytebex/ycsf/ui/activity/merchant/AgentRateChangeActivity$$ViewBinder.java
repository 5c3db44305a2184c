/*
 * Binds AgentRateChangeActivity's views. back gets both a field and a debounced click listener,
 * while info and the five EditText inputs are bound as fields only. tv_sumbit gets only a click
 * listener, and every listener forwards to target.onClick.
 */
package com.sytebex.ycsf.ui.activity.merchant;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytebex.ycsf.R;

public class AgentRateChangeActivity$$ViewBinder<T extends AgentRateChangeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with an error naming the field if the layout lacks the id.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.info = finder.castView(finder.findRequiredView(source, R.id.info, "field 'info'"), R.id.info, "field 'info'");
    target.etXyk = finder.castView(finder.findRequiredView(source, R.id.et_xyk, "field 'etXyk'"), R.id.et_xyk, "field 'etXyk'");
    target.etCxk = finder.castView(finder.findRequiredView(source, R.id.et_cxk, "field 'etCxk'"), R.id.et_cxk, "field 'etCxk'");
    target.etCxkMax = finder.castView(finder.findRequiredView(source, R.id.et_cxk_max, "field 'etCxkMax'"), R.id.et_cxk_max, "field 'etCxkMax'");
    target.etYsf = finder.castView(finder.findRequiredView(source, R.id.et_ysf, "field 'etYsf'"), R.id.et_ysf, "field 'etYsf'");
    target.etSm = finder.castView(finder.findRequiredView(source, R.id.et_sm, "field 'etSm'"), R.id.et_sm, "field 'etSm'");
    // No field is kept for tv_sumbit, so unbind has nothing to clear for it.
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
    // Clears the seven stored view references; the listeners remain on the views.
    target.back = null;
    target.info = null;
    target.etXyk = null;
    target.etCxk = null;
    target.etCxkMax = null;
    target.etYsf = null;
    target.etSm = null;
  }
}
