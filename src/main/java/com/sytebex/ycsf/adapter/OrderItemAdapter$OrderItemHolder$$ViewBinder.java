/*
 * Binds the item_order views to an OrderItemAdapter.OrderItemHolder field by field and nulls them
 * on unbind. The holder's ButterKnife.bind call reaches this class by the holder's name.
 */
package com.sytebex.ycsf.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.sytebex.ycsf.R;

public class OrderItemAdapter$OrderItemHolder$$ViewBinder<T extends OrderItemAdapter.OrderItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops with the quoted field name when an id is absent from the row, and
    // castView stops when the view's type differs from the field's type.
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.ll_top, "field 'llTop'");
    target.llTop = finder.castView(view, R.id.ll_top, "field 'llTop'");
    view = finder.findRequiredView(source, R.id.tv_order_number, "field 'tvOrderNumber'");
    target.tvOrderNumber = finder.castView(view, R.id.tv_order_number, "field 'tvOrderNumber'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
  }

  /**
   * After this the holder no longer refers to any row view.
   */
  @Override public void unbind(T target) {
    target.ivIcon = null;
    target.tvName = null;
    target.tvPrice = null;
    target.llTop = null;
    target.tvOrderNumber = null;
    target.tvCount = null;
  }
}
