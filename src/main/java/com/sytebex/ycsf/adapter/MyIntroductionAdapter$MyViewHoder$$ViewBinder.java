/*
 * Puts the item_template views into a MyIntroductionAdapter.MyViewHoder and releases them again.
 * ButterKnife.bind in the holder's constructor finds this binder by the holder's class name and
 * calls bind with the row view as source. Each field is filled by a findRequiredView and castView
 * pair. Every id must therefore exist in the inflated row and match the field's declared type, or
 * binding stops with a message naming that field.
 */
package com.sytebex.ycsf.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.sytebex.ycsf.R;

public class MyIntroductionAdapter$MyViewHoder$$ViewBinder<T extends MyIntroductionAdapter.MyViewHoder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The title field takes its view from the tv_a id, not from an id named after the field.
    view = finder.findRequiredView(source, R.id.tv_a, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_a, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.tv_xyk, "field 'tvXyk'");
    target.tvXyk = finder.castView(view, R.id.tv_xyk, "field 'tvXyk'");
    view = finder.findRequiredView(source, R.id.tv_cxk, "field 'tvCxk'");
    target.tvCxk = finder.castView(view, R.id.tv_cxk, "field 'tvCxk'");
    view = finder.findRequiredView(source, R.id.tv_cxk_max, "field 'tvCxkMax'");
    target.tvCxkMax = finder.castView(view, R.id.tv_cxk_max, "field 'tvCxkMax'");
    view = finder.findRequiredView(source, R.id.tv_ysf, "field 'tvYsf'");
    target.tvYsf = finder.castView(view, R.id.tv_ysf, "field 'tvYsf'");
    view = finder.findRequiredView(source, R.id.tv_sm, "field 'tvSm'");
    target.tvSm = finder.castView(view, R.id.tv_sm, "field 'tvSm'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
    view = finder.findRequiredView(source, R.id.cb_check, "field 'cbCheck'");
    target.cbCheck = finder.castView(view, R.id.cb_check, "field 'cbCheck'");
    view = finder.findRequiredView(source, R.id.rl_check, "field 'rlCheck'");
    target.rlCheck = finder.castView(view, R.id.rl_check, "field 'rlCheck'");
  }

  /**
   * Clearing every reference stops the holder from pinning the row's views, and the fields must be
   * bound again before use.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.ivRight = null;
    target.rlTitle = null;
    target.tvXyk = null;
    target.tvCxk = null;
    target.tvCxkMax = null;
    target.tvYsf = null;
    target.tvSm = null;
    target.llContent = null;
    target.cbCheck = null;
    target.rlCheck = null;
  }
}
