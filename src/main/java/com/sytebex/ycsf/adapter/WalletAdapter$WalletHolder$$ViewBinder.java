/*
 * Finds the six wallet row views by id inside source and stores each one, cast to the field's
 * type, on the WalletHolder. unbind clears the same six fields so that the holder no longer keeps
 * references to those views.
 */
package com.sytebex.ycsf.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytebex.ycsf.R;

public class WalletAdapter$WalletHolder$$ViewBinder<T extends WalletAdapter.WalletHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the field, if the id is absent from the layout. The item
    // layout must therefore contain all six ids.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw'");
    target.tvWithdraw = finder.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_withdraw_time, "field 'tvWithdrawTime'");
    target.tvWithdrawTime = finder.castView(view, R.id.tv_withdraw_time, "field 'tvWithdrawTime'");
    view = finder.findRequiredView(source, R.id.tv_limit, "field 'tvLimit'");
    target.tvLimit = finder.castView(view, R.id.tv_limit, "field 'tvLimit'");
    view = finder.findRequiredView(source, R.id.tv_fee, "field 'tvFee'");
    target.tvFee = finder.castView(view, R.id.tv_fee, "field 'tvFee'");
  }

  /**
   * Clears exactly the fields that bind set, in the same order.
   */
  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvWithdraw = null;
    target.tvMoney = null;
    target.tvWithdrawTime = null;
    target.tvLimit = null;
    target.tvFee = null;
  }
}
