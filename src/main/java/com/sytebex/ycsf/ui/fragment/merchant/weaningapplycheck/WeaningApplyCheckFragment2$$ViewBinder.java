/*
 * Connects WeaningApplyCheckFragment2 to its inflated layout, using the same five ids as the first
 * fragment's binder. bind finds each required view by id through the finder and casts it into the
 * matching field, and unbind sets those fields back to null. The fragment's initView and
 * initListener read these fields directly, so they depend on bind having run first.
 */
package com.sytebex.ycsf.ui.fragment.merchant.weaningapplycheck;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytebex.ycsf.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WeaningApplyCheckFragment2$$ViewBinder<T extends WeaningApplyCheckFragment2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = finder.castView(view, R.id.rv, "field 'rv'");
    view = finder.findRequiredView(source, R.id.iv_empty, "field 'ivEmpty'");
    target.ivEmpty = finder.castView(view, R.id.iv_empty, "field 'ivEmpty'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
    target.llEmpty = finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
    view = finder.findRequiredView(source, R.id.sRefreshLayout, "field 'sRefreshLayout'");
    target.sRefreshLayout = finder.castView(view, R.id.sRefreshLayout, "field 'sRefreshLayout'");
  }

  /**
   * Clearing every bound field lets the fragment drop its references to the released view
   * hierarchy.
   */
  @Override public void unbind(T target) {
    target.rv = null;
    target.ivEmpty = null;
    target.tvEmpty = null;
    target.llEmpty = null;
    target.sRefreshLayout = null;
  }
}
