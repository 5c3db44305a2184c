/*
 * Looks up UpDateDialog's title, cancel text, OK text and circular progress bar by id in the
 * inflated layout and stores them in the dialog's package-visible fields. Taps on the two texts go
 * to the dialog's single onClick. The dialog's ButterKnife.bind call in onCreate drives bind, and
 * unbind clears all four fields.
 */
package com.sytebex.ycsf.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytebex.ycsf.R;

public class UpDateDialog$$ViewBinder<T extends UpDateDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is not in the layout, so
    // dialog_update must contain every id listed here.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onClick'");
    target.tvCancle = finder.castView(view, R.id.tv_cancle, "field 'tvCancle'");
    // Both buttons share one onClick, which tells them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onClick'");
    target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cpb, "field 'cpb'");
    target.cpb = finder.castView(view, R.id.cpb, "field 'cpb'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvCancle = null;
    target.tvOk = null;
    target.cpb = null;
  }
}
