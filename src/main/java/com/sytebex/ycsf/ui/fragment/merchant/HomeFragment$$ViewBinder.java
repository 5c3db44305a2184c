/*
 * Connects the views of HomeFragment's layout to its package-visible fields and routes their
 * clicks to its single onClick method through ButterKnife's Finder. bind looks up each required id
 * in the source, casts it to the field's type and stores it. Seven views get a
 * DebouncingOnClickListener, and two of those have no field. unbind nulls the twelve fields again,
 * so it pairs with an earlier bind and leaves the listeners on the views.
 */
package com.sytebex.ycsf.ui.fragment.merchant;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytebex.ycsf.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted text names the
    // field so the failure points at it.
    view = finder.findRequiredView(source, R.id.ll_status, "field 'llStatus'");
    // castView casts to the declared field type, so a layout view of another class fails here
    // rather than later in the fragment.
    target.llStatus = finder.castView(view, R.id.ll_status, "field 'llStatus'");
    view = finder.findRequiredView(source, R.id.bga_banner, "field 'bgaBanner'");
    target.bgaBanner = finder.castView(view, R.id.bga_banner, "field 'bgaBanner'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
    // The description names both the field and the method because this view is stored and also
    // made clickable.
    view = finder.findRequiredView(source, R.id.tv_partner, "field 'tvPartner' and method 'onClick'");
    target.tvPartner = finder.castView(view, R.id.tv_partner, "field 'tvPartner'");
    // DebouncingOnClickListener ignores clicks that follow too closely after an earlier one, so a
    // fast double tap starts at most one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same onClick, which chooses its action by the view's id.
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_inventory, "field 'tvInventory' and method 'onClick'");
    target.tvInventory = finder.castView(view, R.id.tv_inventory, "field 'tvInventory'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_my_agent, "field 'tvMyAgent' and method 'onClick'");
    target.tvMyAgent = finder.castView(view, R.id.tv_my_agent, "field 'tvMyAgent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_manage, "field 'tvManage' and method 'onClick'");
    target.tvManage = finder.castView(view, R.id.tv_manage, "field 'tvManage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_deal_form, "field 'tvDealForm' and method 'onClick'");
    target.tvDealForm = finder.castView(view, R.id.tv_deal_form, "field 'tvDealForm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.sRefreshLayout, "field 'sRefreshLayout'");
    target.sRefreshLayout = finder.castView(view, R.id.sRefreshLayout, "field 'sRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_dal_amount, "field 'tvDalAmount'");
    target.tvDalAmount = finder.castView(view, R.id.tv_dal_amount, "field 'tvDalAmount'");
    view = finder.findRequiredView(source, R.id.tv_split, "field 'tvSplit'");
    target.tvSplit = finder.castView(view, R.id.tv_split, "field 'tvSplit'");
    view = finder.findRequiredView(source, R.id.tv_cashback, "field 'tvCashback'");
    target.tvCashback = finder.castView(view, R.id.tv_cashback, "field 'tvCashback'");
    // tv_deal_form1 has no field, so only its listener is attached and unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.tv_deal_form1, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_machines_statistis also has no field; like tv_deal_form1, it is only given a listener.
    view = finder.findRequiredView(source, R.id.tv_machines_statistis, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the fragment let go of its views; any use of them after this throws
    // NullPointerException until bind runs again.
    target.llStatus = null;
    target.bgaBanner = null;
    target.indicator = null;
    target.tvPartner = null;
    target.tvInventory = null;
    target.tvMyAgent = null;
    target.tvManage = null;
    target.tvDealForm = null;
    target.sRefreshLayout = null;
    target.tvDalAmount = null;
    target.tvSplit = null;
    target.tvCashback = null;
  }
}
