/*
 * Binds the name text, the money text and the clickable LinearLayout of a DealSplitHolder row by
 * id and casts each one to its field's type. unbind sets all three fields to null. Each lookup is
 * required, so the item layout must contain all three ids.
 */
package com.sytebex.ycsf.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytebex.ycsf.R;

public class DealSplitAdapter$DealSplitHolder$$ViewBinder<T extends DealSplitAdapter.DealSplitHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.ll_item, "field 'llItem'");
    target.llItem = finder.castView(view, R.id.ll_item, "field 'llItem'");
  }

  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvMoney = null;
    target.llItem = null;
  }
}
