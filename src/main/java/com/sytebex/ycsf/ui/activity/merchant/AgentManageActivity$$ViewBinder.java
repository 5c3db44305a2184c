/*
 * Wires AgentManageActivity's views once its layout is set. bind finds each required id in the
 * source and casts it into the matching target field. For back, llSearch and tvAddAgent it also
 * adds a debounced click listener that forwards to target.onClick. unbind nulls the five fields
 * again.
 */
package com.sytebex.ycsf.ui.activity.merchant;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.flyco.tablayout.SlidingTabLayout;
import com.sytebex.ycsf.R;

public class AgentManageActivity$$ViewBinder<T extends AgentManageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field and method if the layout has no view
    // with this id, so the layout ids and these lookups must stay in step.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onClick'");
    target.llSearch = finder.castView(view, R.id.ll_search, "field 'llSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // stl and viewpager are plain field bindings with no click handling.
    target.stl = finder.castView(finder.findRequiredView(source, R.id.stl, "field 'stl'"), R.id.stl, "field 'stl'");
    view = finder.findRequiredView(source, R.id.tv_add_agent, "field 'tvAddAgent' and method 'onClick'");
    target.tvAddAgent = finder.castView(view, R.id.tv_add_agent, "field 'tvAddAgent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewpager = finder.castView(finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'"), R.id.viewpager, "field 'viewpager'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners set in bind stay attached to the
    // views.
    target.back = null;
    target.llSearch = null;
    target.stl = null;
    target.tvAddAgent = null;
    target.viewpager = null;
  }
}
