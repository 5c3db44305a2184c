/*
 * Binds ActivateDetailActivity's title text, tab strip, pager and back button from the required
 * views in source and sends back clicks to target.onClick; unbind nulls these four fields.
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

public class ActivateDetailActivity$$ViewBinder<T extends ActivateDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.info, "field 'info'");
    target.info = finder.castView(view, R.id.info, "field 'info'");
    view = finder.findRequiredView(source, R.id.stl, "field 'stl'");
    target.stl = finder.castView(view, R.id.stl, "field 'stl'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    // Only back gets a listener. A missing id in the layout makes findRequiredView fail with the
    // quoted description.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The click listener on back is not removed here.
   */
  @Override public void unbind(T target) {
    target.info = null;
    target.stl = null;
    target.viewpager = null;
    target.back = null;
  }
}
