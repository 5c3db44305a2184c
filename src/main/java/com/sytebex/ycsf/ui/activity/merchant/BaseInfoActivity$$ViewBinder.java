/*
 * Connects BaseInfoActivity to its layout. bind looks up each required view id in source, casts
 * the view to the type of the matching activity field and stores it there. It also attaches click
 * listeners to back, rl_font, rl_back, rl_trading_pic, tv_sumbit and rl_agent_type, and each
 * listener forwards the clicked view to the activity's single onClick, which switches on the view
 * id. unbind later clears the field references that bind set. bind has to run before the activity
 * touches any of these fields, because they stay null until then.
 */
package com.sytebex.ycsf.ui.activity.merchant;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytebex.ycsf.R;

/**
 * T is bounded to BaseInfoActivity, so each assignment can write the activity's package-private
 * fields directly. That access works only because the binder sits in the same package as the
 * activity.
 */
public class BaseInfoActivity$$ViewBinder<T extends com.sytebex.ycsf.ui.activity.merchant.BaseInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the views are looked up in. findRequiredView throws when an id is absent,
   * so a layout missing any of these ids fails at bind time instead of leaving a null field. The
   * quoted description strings only feed those error messages.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // When an id gets both a field and a click handler, the view is found once into the local
    // view, cast into the field, and then given its listener.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener ignores clicks that arrive before the main thread runs its posted
    // re-enable. This keeps a fast double tap on any of these views from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // For field-only bindings, castView checks the view against the declared field type. A layout
    // widget of a different class than the field, such as a TextView where an EditText is
    // declared, fails here at bind time.
    target.info = finder.castView(finder.findRequiredView(source, R.id.info, "field 'info'"), R.id.info, "field 'info'");
    target.tvAgentType = finder.castView(finder.findRequiredView(source, R.id.tv_agent_type, "field 'tvAgentType'"), R.id.tv_agent_type, "field 'tvAgentType'");
    target.llTradingInfo = finder.castView(finder.findRequiredView(source, R.id.ll_trading_info, "field 'llTradingInfo'"), R.id.ll_trading_info, "field 'llTradingInfo'");
    target.etAgentName = finder.castView(finder.findRequiredView(source, R.id.et_agent_name, "field 'etAgentName'"), R.id.et_agent_name, "field 'etAgentName'");
    target.etAgentLay = finder.castView(finder.findRequiredView(source, R.id.et_agent_lay, "field 'etAgentLay'"), R.id.et_agent_lay, "field 'etAgentLay'");
    target.etCardNumber = finder.castView(finder.findRequiredView(source, R.id.et_card_number, "field 'etCardNumber'"), R.id.et_card_number, "field 'etCardNumber'");
    target.etCardNumberLay = finder.castView(finder.findRequiredView(source, R.id.et_card_number_lay, "field 'etCardNumberLay'"), R.id.et_card_number_lay, "field 'etCardNumberLay'");
    target.etPhoneNumber = finder.castView(finder.findRequiredView(source, R.id.et_phone_number, "field 'etPhoneNumber'"), R.id.et_phone_number, "field 'etPhoneNumber'");
    target.etPhoneNumberLay = finder.castView(finder.findRequiredView(source, R.id.et_phone_number_lay, "field 'etPhoneNumberLay'"), R.id.et_phone_number_lay, "field 'etPhoneNumberLay'");
    target.etBankNumber = finder.castView(finder.findRequiredView(source, R.id.et_bank_number, "field 'etBankNumber'"), R.id.et_bank_number, "field 'etBankNumber'");
    target.etBankNumberLay = finder.castView(finder.findRequiredView(source, R.id.et_bank_number_lay, "field 'etBankNumberLay'"), R.id.et_bank_number_lay, "field 'etBankNumberLay'");
    target.etBankPhoneNumber = finder.castView(finder.findRequiredView(source, R.id.et_bank_phone_number, "field 'etBankPhoneNumber'"), R.id.et_bank_phone_number, "field 'etBankPhoneNumber'");
    target.etBankPhoneNumberLay = finder.castView(finder.findRequiredView(source, R.id.et_bank_phone_number_lay, "field 'etBankPhoneNumberLay'"), R.id.et_bank_phone_number_lay, "field 'etBankPhoneNumberLay'");
    target.etCompanyName = finder.castView(finder.findRequiredView(source, R.id.et_company_name, "field 'etCompanyName'"), R.id.et_company_name, "field 'etCompanyName'");
    target.etCompanyNameLay = finder.castView(finder.findRequiredView(source, R.id.et_company_name_lay, "field 'etCompanyNameLay'"), R.id.et_company_name_lay, "field 'etCompanyNameLay'");
    target.etTradingNumber = finder.castView(finder.findRequiredView(source, R.id.et_trading_number, "field 'etTradingNumber'"), R.id.et_trading_number, "field 'etTradingNumber'");
    target.etTradingNumberLay = finder.castView(finder.findRequiredView(source, R.id.et_trading_number_lay, "field 'etTradingNumberLay'"), R.id.et_trading_number_lay, "field 'etTradingNumberLay'");
    target.etTradingAddress = finder.castView(finder.findRequiredView(source, R.id.et_trading_address, "field 'etTradingAddress'"), R.id.et_trading_address, "field 'etTradingAddress'");
    target.etTradingAddressLay = finder.castView(finder.findRequiredView(source, R.id.et_trading_address_lay, "field 'etTradingAddressLay'"), R.id.et_trading_address_lay, "field 'etTradingAddressLay'");
    view = finder.findRequiredView(source, R.id.rl_font, "field 'rlFont' and method 'onClick'");
    target.rlFont = finder.castView(view, R.id.rl_font, "field 'rlFont'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    target.ivFront = finder.castView(finder.findRequiredView(source, R.id.iv_front, "field 'ivFront'"), R.id.iv_front, "field 'ivFront'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    target.ivBack = finder.castView(finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.rl_trading_pic, "field 'rlTradingPic' and method 'onClick'");
    target.rlTradingPic = finder.castView(view, R.id.rl_trading_pic, "field 'rlTradingPic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    target.ivTrading = finder.castView(finder.findRequiredView(source, R.id.iv_trading, "field 'ivTrading'"), R.id.iv_trading, "field 'ivTrading'");
    // The submit view shares the same onClick, where its id selects commit.
    view = finder.findRequiredView(source, R.id.tv_sumbit, "field 'tvSumbit' and method 'onClick'");
    target.tvSumbit = finder.castView(view, R.id.tv_sumbit, "field 'tvSumbit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
              View p0) {
        target.onClick(p0);
      }
    });
    target.switch1 = finder.castView(finder.findRequiredView(source, R.id.switch1, "field 'switch1'"), R.id.switch1, "field 'switch1'");
    target.mLinearLayout = finder.castView(finder.findRequiredView(source, R.id.linearLayout, "field 'mLinearLayout'"), R.id.linearLayout, "field 'mLinearLayout'");
    // rl_agent_type is wired for clicks only and has no field, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.rl_agent_type, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * unbind drops every field reference that bind stored, so the activity no longer points at its
   * views. The listeners attached in bind stay on those views.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.info = null;
    target.tvAgentType = null;
    target.llTradingInfo = null;
    target.etAgentName = null;
    target.etAgentLay = null;
    target.etCardNumber = null;
    target.etCardNumberLay = null;
    target.etPhoneNumber = null;
    target.etPhoneNumberLay = null;
    target.etBankNumber = null;
    target.etBankNumberLay = null;
    target.etBankPhoneNumber = null;
    target.etBankPhoneNumberLay = null;
    target.etCompanyName = null;
    target.etCompanyNameLay = null;
    target.etTradingNumber = null;
    target.etTradingNumberLay = null;
    target.etTradingAddress = null;
    target.etTradingAddressLay = null;
    target.rlFont = null;
    target.ivFront = null;
    target.rlBack = null;
    target.ivBack = null;
    target.rlTradingPic = null;
    target.ivTrading = null;
    target.tvSumbit = null;
    target.switch1 = null;
    target.mLinearLayout = null;
  }
}
