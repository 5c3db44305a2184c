/*
 * Binds the merchant application screen's views into the activity's fields and sends clicks from
 * six views to the activity's single onClick method. That method switches on the view id to decide
 * what each click does. bind must run before the activity uses any bound field, and unbind nulls
 * the seven fields that bind assigned.
 */
package com.sytebex.ycsf.ui.activity.merchant;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytebex.ycsf.R;

/**
 * Bounding T by ApplyZbjActivity lets the binder write the activity's package-private view fields
 * directly, without reflection.
 */
public class ApplyZbjActivity$$ViewBinder<T extends ApplyZbjActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is used in the error that findRequiredView raises when the layout
    // lacks this id, so a missing view fails at bind time rather than later as a null field.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap on back or submit
    // reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.info = finder.castView(finder.findRequiredView(source, R.id.info, "field 'info'"), R.id.info, "field 'info'");
    target.tvFirm = finder.castView(finder.findRequiredView(source, R.id.tv_firm, "field 'tvFirm'"), R.id.tv_firm, "field 'tvFirm'");
    target.tvJjNumber = finder.castView(finder.findRequiredView(source, R.id.tv_jj_number, "field 'tvJjNumber'"), R.id.tv_jj_number, "field 'tvJjNumber'");
    target.rlv = finder.castView(finder.findRequiredView(source, R.id.rlv, "field 'rlv'"), R.id.rlv, "field 'rlv'");
    target.llRoot = finder.castView(finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'"), R.id.ll_root, "field 'llRoot'");
    target.tvPolicy = finder.castView(finder.findRequiredView(source, R.id.tv_policy, "field 'tvPolicy'"), R.id.tv_policy, "field 'tvPolicy'");
    // rl_1, rl_2, rl_3, tv_add_sn and tv_sumbit are looked up only to attach click listeners, so
    // no field keeps them and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.rl_1, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_2, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_3, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_add_sn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sumbit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the stored view fields are nulled; the listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.info = null;
    target.tvFirm = null;
    target.tvJjNumber = null;
    target.rlv = null;
    target.llRoot = null;
    target.tvPolicy = null;
  }
}
