/*
 * Connects the nine FeeChangeDetailActivity view fields to the views with matching ids, and sends
 * clicks on back to the activity's onClick, the only click that is wired. bind has to run after
 * the layout is inflated because each lookup is required, and unbind clears every field that bind
 * set.
 */
package com.sytebex.ycsf.ui.activity.merchant;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytebex.ycsf.R;

public class FeeChangeDetailActivity$$ViewBinder<T extends FeeChangeDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups reuse one local view variable, so the listener for back has to be attached right after
   * that view is found and before the next lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_sn, "field 'tvSn'");
    target.tvSn = finder.castView(view, R.id.tv_sn, "field 'tvSn'");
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
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The debouncing listener drops a second click that comes right after the first, so one quick
    // double tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.info, "field 'info'");
    target.info = finder.castView(view, R.id.info, "field 'info'");
    view = finder.findRequiredView(source, R.id.rl_sn, "field 'rlSn'");
    target.rlSn = finder.castView(view, R.id.rl_sn, "field 'rlSn'");
  }

  /**
   * This list has to match the fields that bind assigns, so the activity stops holding views after
   * it is unbound.
   */
  @Override public void unbind(T target) {
    target.tvSn = null;
    target.tvXyk = null;
    target.tvCxk = null;
    target.tvCxkMax = null;
    target.tvYsf = null;
    target.tvSm = null;
    target.back = null;
    target.info = null;
    target.rlSn = null;
  }
}
