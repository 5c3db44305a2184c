/*
 * Connects OrderCenterActivity's back button, title, tab strip and pager to their fields, and
 * sends back-button taps through a debounced listener to the activity's onClick(View). All four
 * lookups are required, so bind needs the layout already set. unbind clears the four fields.
 */
package com.sytebex.ycsf.ui.activity.merchant;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.flyco.tablayout.SlidingTabLayout;
import com.sytebex.ycsf.R;

public class OrderCenterActivity$$ViewBinder<T extends com.sytebex.ycsf.ui.activity.merchant.OrderCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back view is the only one here that gets a click listener.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.info = finder.castView(finder.findRequiredView(source, R.id.info, "field 'info'"), R.id.info, "field 'info'");
    target.stl = finder.castView(finder.findRequiredView(source, R.id.stl, "field 'stl'"), R.id.stl, "field 'stl'");
    target.viewpager = finder.castView(finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'"), R.id.viewpager, "field 'viewpager'");
  }

  @Override
  public void unbind(T target) {
    target.back = null;
    target.info = null;
    target.stl = null;
    target.viewpager = null;
  }
}
