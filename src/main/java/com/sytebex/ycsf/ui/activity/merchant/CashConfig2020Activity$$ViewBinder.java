/*
 * Binds CashConfig2020Activity's fields to views in its inflated layout. bind finds eleven
 * required views by id in source, casts them to the field types and assigns them to the target.
 * The back view and the tv_sumbit view both forward clicks to the activity's onClick. unbind
 * releases the same eleven references. A missing id makes the lookup throw, so bind only works
 * after setContentView.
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

public class CashConfig2020Activity$$ViewBinder<T extends CashConfig2020Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view found here is used for both the back field and its listener. The quoted description
    // is only used in the error message when the id is absent.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The debouncing listener ignores a second click that comes before its reset, so a quick
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.info = finder.castView(finder.findRequiredView(source, R.id.info, "field 'info'"), R.id.info, "field 'info'");
    view = finder.findRequiredView(source, R.id.tv_sumbit, "field 'tvSumbit' and method 'onClick'");
    target.tvSumbit = finder.castView(view, R.id.tv_sumbit, "field 'tvSumbit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.left = finder.castView(finder.findRequiredView(source, R.id.left, "field 'left'"), R.id.left, "field 'left'");
    target.rightText = finder.castView(finder.findRequiredView(source, R.id.rightText, "field 'rightText'"), R.id.rightText, "field 'rightText'");
    target.rightImage = finder.castView(finder.findRequiredView(source, R.id.rightImage, "field 'rightImage'"), R.id.rightImage, "field 'rightImage'");
    target.right = finder.castView(finder.findRequiredView(source, R.id.right, "field 'right'"), R.id.right, "field 'right'");
    target.rlTitle = finder.castView(finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'"), R.id.rl_title, "field 'rlTitle'");
    // vLine's field type is View, so the found view is assigned directly.
    target.vLine = finder.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.rlvJh = finder.castView(finder.findRequiredView(source, R.id.rlv_jh, "field 'rlvJh'"), R.id.rlv_jh, "field 'rlvJh'");
    target.rlvHd = finder.castView(finder.findRequiredView(source, R.id.rlv_hd, "field 'rlvHd'"), R.id.rlv_hd, "field 'rlvHd'");
  }

  @Override
  public void unbind(T target) {
    // All bound references are nulled here. The listeners attached in bind stay on the views.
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
