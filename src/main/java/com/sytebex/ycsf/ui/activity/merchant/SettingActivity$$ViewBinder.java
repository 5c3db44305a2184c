/*
 * Binds SettingActivity's six view fields to their layout ids through ButterKnife, and nulls them
 * on unbind. Five of the fields, every one except info, are clickable. Each of those gets its own
 * DebouncingOnClickListener that forwards to the single target.onClick, which tells the views
 * apart by id. A missing required id fails inside findRequiredView with the quoted field
 * description.
 */
package com.sytebex.ycsf.ui.activity.merchant;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytebex.ycsf.R;

public class SettingActivity$$ViewBinder<T extends com.sytebex.ycsf.ui.activity.merchant.SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view variable is reused for each clickable id. It holds the found view just long enough
    // to cast it into its field and attach a listener.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // info is bound without a listener, so onClick has no case for it.
    target.info = finder.castView(finder.findRequiredView(source, R.id.info, "field 'info'"), R.id.info, "field 'info'");
    // Each clickable view gets a separate listener instance, although all of them call the same
    // onClick method.
    view = finder.findRequiredView(source, R.id.change_psd, "field 'changePsd' and method 'onClick'");
    target.changePsd = finder.castView(view, R.id.change_psd, "field 'changePsd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pay_setting, "field 'paySetting' and method 'onClick'");
    target.paySetting = finder.castView(view, R.id.pay_setting, "field 'paySetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.about_us, "field 'aboutUs' and method 'onClick'");
    target.aboutUs = finder.castView(view, R.id.about_us, "field 'aboutUs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login_out, "field 'tvLoginOut' and method 'onClick'");
    target.tvLoginOut = finder.castView(view, R.id.tv_login_out, "field 'tvLoginOut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears the same six fields that bind set. The listeners themselves stay attached to the
    // views.
    target.back = null;
    target.info = null;
    target.changePsd = null;
    target.paySetting = null;
    target.aboutUs = null;
    target.tvLoginOut = null;
  }
}
