/*
 * Binds the views of MerchantSearchResultActivity's layout to the activity's package-private
 * fields and sends clicks on the cancel view to the activity's onClick. The activity calls bind
 * once its content view is set, and the source passed in is where each id is looked up. unbind
 * clears the same eleven fields, after which the activity must not use them.
 */
package com.sytebex.ycsf.ui.activity.merchant;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytebex.ycsf.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MerchantSearchResultActivity$$ViewBinder<T extends com.sytebex.ycsf.ui.activity.merchant.MerchantSearchResultActivity>
    implements ButterKnife.ViewBinder<T> {

  /**
   * Each id is looked up in source and cast to the field's declared type. If an id is missing or
   * the view has the wrong type, binding stops with an exception whose message carries the quoted
   * field description.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch'");
    target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    // Only tv_cancel gets a listener. The debouncing wrapper drops a repeated tap that arrives
    // before the first has been handled, then passes the view to the activity's onClick, which
    // finishes the screen.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
              View p0
          ) {
            target.onClick(p0);
          }
        });
    view = finder.findRequiredView(source, R.id.tv_agency, "field 'tvAgency'");
    target.tvAgency = finder.castView(view, R.id.tv_agency, "field 'tvAgency'");
    view = finder.findRequiredView(source, R.id.tv_merchant, "field 'tvMerchant'");
    target.tvMerchant = finder.castView(view, R.id.tv_merchant, "field 'tvMerchant'");
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = finder.castView(view, R.id.rv, "field 'rv'");
    view = finder.findRequiredView(source, R.id.iv_empty, "field 'ivEmpty'");
    target.ivEmpty = finder.castView(view, R.id.iv_empty, "field 'ivEmpty'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
    target.llEmpty = finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
    view = finder.findRequiredView(source, R.id.ll_status, "field 'llStatus'");
    target.llStatus = finder.castView(view, R.id.ll_status, "field 'llStatus'");
    view = finder.findRequiredView(source, R.id.srl, "field 'srl'");
    target.srl = finder.castView(view, R.id.srl, "field 'srl'");
  }

  /**
   * Nulls every field that bind set. The click listener stays on the tv_cancel view itself.
   */
  @Override public void unbind(T target) {
    target.ivSearch = null;
    target.etContent = null;
    target.tvCancel = null;
    target.tvAgency = null;
    target.tvMerchant = null;
    target.rv = null;
    target.ivEmpty = null;
    target.tvEmpty = null;
    target.llEmpty = null;
    target.llStatus = null;
    target.srl = null;
  }
}
