/*
 * Connects a CodeFragment's view fields to an inflated layout and later clears them. bind finds
 * each id in source, casts the view to the field's type and stores it on target, and routes
 * share-icon clicks to target.onClick. unbind nulls the same six fields.
 */
package com.sytebex.ycsf.ui.fragment.merchant;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytebex.ycsf.R;

public class CodeFragment$$ViewBinder<T extends com.sytebex.ycsf.ui.fragment.merchant.CodeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.info, "field 'info'");
    target.info = finder.castView(view, R.id.info, "field 'info'");
    view = finder.findRequiredView(source, R.id.rightImage, "field 'rightImage' and method 'onClick'");
    target.rightImage = finder.castView(view, R.id.rightImage, "field 'rightImage'");
    // The debouncing listener drops rapid repeat clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_status, "field 'llStatus'");
    target.llStatus = finder.castView(view, R.id.ll_status, "field 'llStatus'");
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.v_line, "field 'vLine'");
    // vLine is a plain View, so it is stored without a cast.
    target.vLine = view;
  }

  @Override
  public void unbind(T target) {
    target.info = null;
    target.rightImage = null;
    target.llStatus = null;
    target.banner = null;
    target.rlTitle = null;
    target.vLine = null;
  }
}
