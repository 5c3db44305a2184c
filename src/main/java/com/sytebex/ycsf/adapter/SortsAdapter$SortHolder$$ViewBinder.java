/*
 * Binds SortHolder's tvText to R.id.tv_text and llItem to R.id.ll_item when ButterKnife.bind runs
 * in the holder constructor. findRequiredView throws, naming the field, if either id is missing
 * from the layout. unbind sets both fields back to null.
 */
package com.sytebex.ycsf.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytebex.ycsf.R;

public class SortsAdapter$SortHolder$$ViewBinder<T extends SortsAdapter.SortHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_text, "field 'tvText'");
    target.tvText = (TextView) finder.castView(view, R.id.tv_text, "field 'tvText'");
    view = finder.findRequiredView(source, R.id.ll_item, "field 'llItem'");
    target.llItem = (LinearLayout) finder.castView(view, R.id.ll_item, "field 'llItem'");
  }

  @Override
  public void unbind(T target) {
    target.tvText = null;
    target.llItem = null;
  }
}
