/*
 * Connects NameAuthActivity's layout to its view fields and sends clicks from six views, each
 * through its own debounced listener, to the activity's single onClick(View), which tells them
 * apart by view id. Every lookup here is required, so bind has to run once the activity's content
 * view is set, and a missing id makes it fail. unbind clears the eleven fields bound here.
 */
package com.sytebex.ycsf.ui.activity.merchant;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytebex.ycsf.R;

public class NameAuthActivity$$ViewBinder<T extends com.sytebex.ycsf.ui.activity.merchant.NameAuthActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for each clickable view, holding it long enough both to cast it into a field
    // and to attach its listener.
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener drops clicks that arrive right after one it has passed on, so a
    // fast double tap reaches onClick once; the activity also adds its own 3-second throttles.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.info = finder.castView(finder.findRequiredView(source, R.id.info, "field 'info'"), R.id.info, "field 'info'");
    target.ivFront = finder.castView(finder.findRequiredView(source, R.id.iv_front, "field 'ivFront'"), R.id.iv_front, "field 'ivFront'");
    target.ivBack = finder.castView(finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'");
    target.etName = finder.castView(finder.findRequiredView(source, R.id.et_name, "field 'etName'"), R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.iv_scan_1, "field 'ivScan1' and method 'onClick'");
    target.ivScan1 = finder.castView(view, R.id.iv_scan_1, "field 'ivScan1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etId = finder.castView(finder.findRequiredView(source, R.id.et_id, "field 'etId'"), R.id.et_id, "field 'etId'");
    view = finder.findRequiredView(source, R.id.iv_scan_2, "field 'ivScan2' and method 'onClick'");
    target.ivScan2 = finder.castView(view, R.id.iv_scan_2, "field 'ivScan2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvContent = finder.castView(finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onClick'");
    target.tvApply = finder.castView(view, R.id.tv_apply, "field 'tvApply'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.loading = finder.castView(finder.findRequiredView(source, R.id.loading, "field 'loading'"), R.id.loading, "field 'loading'");
    // rl_font and rl_back get a listener but no field. The activity knows them only by id in
    // onClick, where they start the same OCR scan as the two scan icons.
    view = finder.findRequiredView(source, R.id.rl_font, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled; the listeners set in bind stay attached to the views.
    target.back = null;
    target.info = null;
    target.ivFront = null;
    target.ivBack = null;
    target.etName = null;
    target.ivScan1 = null;
    target.etId = null;
    target.ivScan2 = null;
    target.tvContent = null;
    target.tvApply = null;
    target.loading = null;
  }
}
