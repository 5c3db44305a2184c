/*
 * Copies the three views EarningsFragment needs out of its inflated layout into the fragment's
 * fields. It clears them again on unbind, so the fragment holds no view references afterwards.
 * Each lookup fails with the quoted field name if its id is missing from the layout.
 */
package com.sytebex.ycsf.ui.fragment.merchant;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.sytebex.ycsf.R;

public class EarningsFragment$$ViewBinder<T extends EarningsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.stl, "field 'stl'");
    target.stl = finder.castView(view, R.id.stl, "field 'stl'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.ll_status, "field 'llStatus'");
    target.llStatus = finder.castView(view, R.id.ll_status, "field 'llStatus'");
  }

  @Override public void unbind(T target) {
    target.stl = null;
    target.viewpager = null;
    target.llStatus = null;
  }
}
