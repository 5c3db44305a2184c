/*
 * Binds the performance detail screen's nineteen views to the activity's package-private fields by
 * resource id. It routes clicks on back, tvDealDate and tvActiveDate to the activity's single
 * onClick, which dispatches on view id. Each lookup is required, so bind must follow setting the
 * layout, and unbind clears the same nineteen fields.
 */
package com.sytebex.ycsf.ui.activity.merchant;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytebex.ycsf.R;

public class PerformanceDetailActivity$$ViewBinder<T extends com.sytebex.ycsf.ui.activity.merchant.PerformanceDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView throw, with the quoted description naming the field and
    // method, so layout mismatches surface when the activity binds.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // Debounced, so a rapid double tap on back finishes the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.left, "field 'left'");
    target.left = finder.castView(view, R.id.left, "field 'left'");
    view = finder.findRequiredView(source, R.id.info, "field 'info'");
    target.info = finder.castView(view, R.id.info, "field 'info'");
    view = finder.findRequiredView(source, R.id.rightText, "field 'rightText'");
    target.rightText = finder.castView(view, R.id.rightText, "field 'rightText'");
    view = finder.findRequiredView(source, R.id.rightImage, "field 'rightImage'");
    target.rightImage = finder.castView(view, R.id.rightImage, "field 'rightImage'");
    view = finder.findRequiredView(source, R.id.right, "field 'right'");
    target.right = finder.castView(view, R.id.right, "field 'right'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.v_line, "field 'vLine'");
    // Stored without castView because vLine is typed as View.
    target.vLine = view;
    view = finder.findRequiredView(source, R.id.tv_deal_sum, "field 'tvDealSum'");
    target.tvDealSum = finder.castView(view, R.id.tv_deal_sum, "field 'tvDealSum'");
    view = finder.findRequiredView(source, R.id.tv_active_sum, "field 'tvActiveSum'");
    target.tvActiveSum = finder.castView(view, R.id.tv_active_sum, "field 'tvActiveSum'");
    // Both date labels share onClick; the activity passes the tapped label to the picker so the
    // chosen month is routed back to the matching section.
    view = finder.findRequiredView(source, R.id.tv_deal_date, "field 'tvDealDate' and method 'onClick'");
    target.tvDealDate = finder.castView(view, R.id.tv_deal_date, "field 'tvDealDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sum_deal, "field 'tvSumDeal'");
    target.tvSumDeal = finder.castView(view, R.id.tv_sum_deal, "field 'tvSumDeal'");
    view = finder.findRequiredView(source, R.id.tv_deal_pos, "field 'tvDealPos'");
    target.tvDealPos = finder.castView(view, R.id.tv_deal_pos, "field 'tvDealPos'");
    view = finder.findRequiredView(source, R.id.tv_deal_code, "field 'tvDealCode'");
    target.tvDealCode = finder.castView(view, R.id.tv_deal_code, "field 'tvDealCode'");
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = finder.castView(view, R.id.ll, "field 'll'");
    // Same debounced wiring as tvDealDate; onClick tells the two labels apart by id.
    view = finder.findRequiredView(source, R.id.tv_active_date, "field 'tvActiveDate' and method 'onClick'");
    target.tvActiveDate = finder.castView(view, R.id.tv_active_date, "field 'tvActiveDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_un_active, "field 'tvUnActive'");
    target.tvUnActive = finder.castView(view, R.id.tv_un_active, "field 'tvUnActive'");
    view = finder.findRequiredView(source, R.id.tv_active, "field 'tvActive'");
    target.tvActive = finder.castView(view, R.id.tv_active, "field 'tvActive'");
    view = finder.findRequiredView(source, R.id.ll_status, "field 'llStatus'");
    target.llStatus = finder.castView(view, R.id.ll_status, "field 'llStatus'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every field that bind assigned, so the activity keeps no references into the view
    // hierarchy after unbinding.
    target.back = null;
    target.left = null;
    target.info = null;
    target.rightText = null;
    target.rightImage = null;
    target.right = null;
    target.rlTitle = null;
    target.vLine = null;
    target.tvDealSum = null;
    target.tvActiveSum = null;
    target.tvDealDate = null;
    target.tvSumDeal = null;
    target.tvDealPos = null;
    target.tvDealCode = null;
    target.ll = null;
    target.tvActiveDate = null;
    target.tvUnActive = null;
    target.tvActive = null;
    target.llStatus = null;
  }
}
