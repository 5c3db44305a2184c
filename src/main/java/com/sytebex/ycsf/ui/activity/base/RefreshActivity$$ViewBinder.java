/*
 * Connects RefreshActivity's view fields to the views in its layout by id and wires the back
 * button to the activity's onClick. bind looks up each required view, fails when one is absent,
 * and assigns it to its field cast to that field's type. unbind clears the same eight fields so
 * the activity no longer holds the views.
 */
package com.sytebex.ycsf.ui.activity.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytebex.ycsf.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RefreshActivity$$ViewBinder<T extends RefreshActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The debouncing listener drops clicks that arrive in quick succession, so one tap on back
    // calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.info = finder.castView(finder.findRequiredView(source, R.id.info, "field 'info'"), R.id.info, "field 'info'");
    target.rv = finder.castView(finder.findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'");
    target.sRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.sRefreshLayout, "field 'sRefreshLayout'"), R.id.sRefreshLayout, "field 'sRefreshLayout'");
    target.ivEmpty = finder.castView(finder.findRequiredView(source, R.id.iv_empty, "field 'ivEmpty'"), R.id.iv_empty, "field 'ivEmpty'");
    target.tvEmpty = finder.castView(finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'"), R.id.tv_empty, "field 'tvEmpty'");
    target.llEmpty = finder.castView(finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'"), R.id.ll_empty, "field 'llEmpty'");
    // rightText is package-private in RefreshActivity, and this binder can assign it because it
    // sits in the same package.
    target.rightText = finder.castView(finder.findRequiredView(source, R.id.rightText, "field 'rightText'"), R.id.rightText, "field 'rightText'");
  }

  @Override
  public void unbind(T target) {
    target.back = null;
    target.info = null;
    target.rv = null;
    target.sRefreshLayout = null;
    target.ivEmpty = null;
    target.tvEmpty = null;
    target.llEmpty = null;
    target.rightText = null;
  }
}
