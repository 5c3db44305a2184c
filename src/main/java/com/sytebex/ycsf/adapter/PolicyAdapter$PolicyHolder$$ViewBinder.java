/*
 * Binds PolicyHolder's tvText to the R.id.tv_text view when ButterKnife.bind runs in the holder
 * constructor, and clears it again on unbind. findRequiredView throws, naming the field, if the
 * layout has no view with that id.
 */
package com.sytebex.ycsf.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytebex.ycsf.R;

public class PolicyAdapter$PolicyHolder$$ViewBinder<T extends PolicyAdapter.PolicyHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_text, "field 'tvText'");
    target.tvText = (TextView) finder.castView(view, R.id.tv_text, "field 'tvText'");
  }

  @Override
  public void unbind(T target) {
    target.tvText = null;
  }
}
