/*
 * Looks up the login and registration screen's views in a layout and stores them in the activity's
 * fields. It also routes their clicks to the activity's single onClick(View) method. bind must run
 * after the content view is set, because each view is looked up by id under source. unbind clears
 * the stored references afterwards.
 */
package com.sytebex.ycsf.ui.activity.publicact;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytebex.ycsf.R;

/**
 * T may be the activity or any subclass of it. finder searches for views under source. castView
 * casts each found view to the declared type of the target field.
 */
public class LoginAndRegsActivity$$ViewBinder<T extends LoginAndRegsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws when the id is missing from the layout, using the description string
    // in the message. The bind then stops, and later fields stay unassigned.
    target.llLogin = finder.castView(finder.findRequiredView(source, R.id.ll_login, "field 'llLogin'"), R.id.ll_login, "field 'llLogin'");
    target.tilPsw = finder.castView(finder.findRequiredView(source, R.id.til_psw, "field 'tilPsw'"), R.id.til_psw, "field 'tilPsw'");
    target.llRegister = finder.castView(finder.findRequiredView(source, R.id.ll_register, "field 'llRegister'"), R.id.ll_register, "field 'llRegister'");
    // A view that needs both a field and a click handler is found once and kept in a local. It is
    // then cast for the field and given a listener, and its description names both uses.
    View resCodeView = finder.findRequiredView(source, R.id.tv_res_code, "field 'tvResCode' and method 'onClick'");
    target.tvResCode = finder.castView(resCodeView, R.id.tv_res_code, "field 'tvResCode'");
    // The listener reacts through doClick and suppresses rapid repeat taps. Every handler passes
    // the view to target.onClick, which tells the nine clickable views apart by their ids.
    resCodeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etUsername = finder.castView(finder.findRequiredView(source, R.id.et_username, "field 'etUsername'"), R.id.et_username, "field 'etUsername'");
    target.etPsw = finder.castView(finder.findRequiredView(source, R.id.et_psw, "field 'etPsw'"), R.id.et_psw, "field 'etPsw'");
    View goLoginView = finder.findRequiredView(source, R.id.tv_go_login, "field 'tvGoLogin' and method 'onClick'");
    target.tvGoLogin = finder.castView(goLoginView, R.id.tv_go_login, "field 'tvGoLogin'");
    goLoginView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etUsernameRes = finder.castView(finder.findRequiredView(source, R.id.et_username_res, "field 'etUsernameRes'"), R.id.et_username_res, "field 'etUsernameRes'");
    target.etCodeRes = finder.castView(finder.findRequiredView(source, R.id.et_code_res, "field 'etCodeRes'"), R.id.et_code_res, "field 'etCodeRes'");
    target.etInviteCode = finder.castView(finder.findRequiredView(source, R.id.et_invite_code, "field 'etInviteCode'"), R.id.et_invite_code, "field 'etInviteCode'");
    target.etPswRes = finder.castView(finder.findRequiredView(source, R.id.et_psw_res, "field 'etPswRes'"), R.id.et_psw_res, "field 'etPswRes'");
    View resView = finder.findRequiredView(source, R.id.tv_res, "field 'tvRes' and method 'onClick'");
    target.tvRes = finder.castView(resView, R.id.tv_res, "field 'tvRes'");
    resView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tlPsw = finder.castView(finder.findRequiredView(source, R.id.tl_psw, "field 'tlPsw'"), R.id.tl_psw, "field 'tlPsw'");
    target.tlResPsw = finder.castView(finder.findRequiredView(source, R.id.tl_res_psw, "field 'tlResPsw'"), R.id.tl_res_psw, "field 'tlResPsw'");
    target.cbContract = finder.castView(finder.findRequiredView(source, R.id.cb_contract, "field 'cbContract'"), R.id.cb_contract, "field 'cbContract'");
    View contractView = finder.findRequiredView(source, R.id.tv_contarct, "field 'tvContarct' and method 'onClick'");
    target.tvContarct = finder.castView(contractView, R.id.tv_contarct, "field 'tvContarct'");
    contractView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View registerImageView = finder.findRequiredView(source, R.id.login_register_image, "field 'loginRegisterImage' and method 'onClick'");
    target.loginRegisterImage = finder.castView(registerImageView, R.id.login_register_image, "field 'loginRegisterImage'");
    registerImageView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.pbLoading = finder.castView(finder.findRequiredView(source, R.id.pb_loading, "field 'pbLoading'"), R.id.pb_loading, "field 'pbLoading'");
    target.getCodeLay = finder.castView(finder.findRequiredView(source, R.id.get_code_lay, "field 'getCodeLay'"), R.id.get_code_lay, "field 'getCodeLay'");
    View forgetView = finder.findRequiredView(source, R.id.tv_forget_psw, "field 'tvForget' and method 'onClick'");
    target.tvForget = finder.castView(forgetView, R.id.tv_forget_psw, "field 'tvForget'");
    forgetView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View checkBoxView = finder.findRequiredView(source, R.id.ll_cb, "field 'llCb' and method 'onClick'");
    target.llCb = finder.castView(checkBoxView, R.id.ll_cb, "field 'llCb'");
    checkBoxView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.codeImage = finder.castView(finder.findRequiredView(source, R.id.code_image, "field 'codeImage'"), R.id.code_image, "field 'codeImage'");
    // tv_login and tv_register have no field on the activity. They are found only so that a click
    // listener can be attached.
    View loginView = finder.findRequiredView(source, R.id.tv_login, "method 'onClick'");
    loginView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View registerView = finder.findRequiredView(source, R.id.tv_register, "method 'onClick'");
    registerView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Sets all 22 field references back to null. The listeners attached in bind are not removed from
   * the views.
   */
  @Override
  public void unbind(T target) {
    target.llLogin = null;
    target.tilPsw = null;
    target.llRegister = null;
    target.tvResCode = null;
    target.etUsername = null;
    target.etPsw = null;
    target.tvGoLogin = null;
    target.etUsernameRes = null;
    target.etCodeRes = null;
    target.etInviteCode = null;
    target.etPswRes = null;
    target.tvRes = null;
    target.tlPsw = null;
    target.tlResPsw = null;
    target.cbContract = null;
    target.tvContarct = null;
    target.loginRegisterImage = null;
    target.pbLoading = null;
    target.getCodeLay = null;
    target.tvForget = null;
    target.llCb = null;
    target.codeImage = null;
  }
}
