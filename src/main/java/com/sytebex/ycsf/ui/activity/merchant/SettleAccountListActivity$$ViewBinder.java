/*
 * Wires the account-list screen's views to its fields. The back button and the change-account text
 * both send taps to the activity's onClick through debouncing listeners. The bank icon, the bank
 * name and the two card-number halves are stored for later filling, and unbind clears them again.
 */
package com.sytebex.ycsf.ui.activity.merchant;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytebex.ycsf.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SettleAccountListActivity$$ViewBinder<T extends SettleAccountListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.info, "field 'info'");
    target.info = finder.castView(view, R.id.info, "field 'info'");
    // The icon view is cast into the activity's circular image field.
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName'");
    target.tvBankName = finder.castView(view, R.id.tv_bank_name, "field 'tvBankName'");
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'");
    target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    // The change-account view is looked up only to attach its listener, so it has no field and
    // unbind has nothing to clear for it; the id must still exist in the layout.
    view = finder.findRequiredView(source, R.id.tv_change_settle_account, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.back = null;
    target.info = null;
    target.ivIcon = null;
    target.tvBankName = null;
    target.tvLeft = null;
    target.tvRight = null;
  }
}
