/*
 * Looks up each of the eleven views that CashConfigNoPriceActivity uses, casts each one to its
 * field's type and stores it on the target. The back icon and the submit text also get a debounced
 * click listener that forwards the tap to the activity's onClick. bind must run before the
 * activity reads any of these fields, and unbind sets all eleven references back to null.
 */
package com.sytebex.ycsf.ui.activity.merchant;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytebex.ycsf.R;

public class CashConfigNoPriceActivity$$ViewBinder<T extends CashConfigNoPriceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView serves both the field and the listener, so a layout without R.id.back stops
    // here instead of leaving a null field; the description string names both uses in that error.
    View view = (View) finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = (ImageView) finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener ignores a second click posted before the first has been handled,
    // so a quick double tap on back calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.info = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.info, "field 'info'"),
        R.id.info, "field 'info'");
    // The local view variable is reused for the submit text, so one lookup feeds both the tvSumbit
    // field and its click listener.
    view = (View) finder.findRequiredView(source, R.id.tv_sumbit, "field 'tvSumbit' and method 'onClick'");
    target.tvSumbit = (TextView) finder.castView(view, R.id.tv_sumbit, "field 'tvSumbit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.left = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.left, "field 'left'"),
        R.id.left, "field 'left'");
    target.rightText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.rightText,
        "field 'rightText'"), R.id.rightText, "field 'rightText'");
    target.rightImage = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.rightImage,
        "field 'rightImage'"), R.id.rightImage, "field 'rightImage'");
    target.right = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.right, "field 'right'"),
        R.id.right, "field 'right'");
    target.rlTitle = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_title,
        "field 'rlTitle'"), R.id.rl_title, "field 'rlTitle'");
    // vLine is stored as a plain View, so no castView check is needed here.
    target.vLine = (View) finder.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.rlvJh = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rlv_jh, "field 'rlvJh'"),
        R.id.rlv_jh, "field 'rlvJh'");
    // The two RecyclerViews are bound without listeners; the activity attaches their layout
    // managers and adapters itself in initView.
    target.rlvHd = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rlv_hd, "field 'rlvHd'"),
        R.id.rlv_hd, "field 'rlvHd'");
  }

  @Override public void unbind(T target) {
    target.back = null;
    target.info = null;
    target.tvSumbit = null;
    target.left = null;
    target.rightText = null;
    target.rightImage = null;
    target.right = null;
    target.rlTitle = null;
    target.vLine = null;
    target.rlvJh = null;
    target.rlvHd = null;
  }
}
