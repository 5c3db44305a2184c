/*
 * Looks up the item_mymerchant views on the given row, assigns them to a
 * MyMerchantAdapter.MyMerchantHolder and clears them again on unbind. ButterKnife.bind in the
 * holder's constructor finds this class by the holder's name. Each id must be present and of the
 * field's declared type, otherwise findRequiredView or castView stops binding with a message that
 * names the field.
 */
package com.sytebex.ycsf.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.sytebex.ycsf.R;

public class MyMerchantAdapter$MyMerchantHolder$$ViewBinder<T extends MyMerchantAdapter.MyMerchantHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_merchant_name, "field 'tvMerchantName'");
    target.tvMerchantName = finder.castView(view, R.id.tv_merchant_name, "field 'tvMerchantName'");
    view = finder.findRequiredView(source, R.id.tv_standard, "field 'tvStandard'");
    target.tvStandard = finder.castView(view, R.id.tv_standard, "field 'tvStandard'");
    view = finder.findRequiredView(source, R.id.tv_sn_number, "field 'tvSnNumber'");
    target.tvSnNumber = finder.castView(view, R.id.tv_sn_number, "field 'tvSnNumber'");
    view = finder.findRequiredView(source, R.id.tv_jj_name, "field 'tvJjName'");
    target.tvJjName = finder.castView(view, R.id.tv_jj_name, "field 'tvJjName'");
    view = finder.findRequiredView(source, R.id.tv_active_time, "field 'tvActiveTime'");
    target.tvActiveTime = finder.castView(view, R.id.tv_active_time, "field 'tvActiveTime'");
    view = finder.findRequiredView(source, R.id.tv_deal_amount, "field 'tvDealAmount'");
    target.tvDealAmount = finder.castView(view, R.id.tv_deal_amount, "field 'tvDealAmount'");
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = finder.castView(view, R.id.ll, "field 'll'");
  }

  /**
   * Nulling all seven fields drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.tvMerchantName = null;
    target.tvStandard = null;
    target.tvSnNumber = null;
    target.tvJjName = null;
    target.tvActiveTime = null;
    target.tvDealAmount = null;
    target.ll = null;
  }
}
