/*
 * Binds the views of AgentDetailsActivity's layout to the activity's fields and routes clicks on
 * eight of them to its single onClick(View). bind() must run after the activity's content view is
 * set, since every lookup searches the inflated layout and fails when a view is missing. unbind()
 * clears the fields after use. Each lookup passes a text naming the field or method, so a failure
 * points at the binding that broke.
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

public class AgentDetailsActivity$$ViewBinder<T extends AgentDetailsActivity> implements ButterKnife.ViewBinder<T> {
    public AgentDetailsActivity$$ViewBinder() {
    }

    /**
     * Each required view is looked up first and then cast to the field's type. A missing id or a
     * view of the wrong class fails here, before the activity's initView touches any field.
     */
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View)finder.findRequiredView(source, R.id.back, "field \'back\' and method \'onClick\'");
        target.back = (ImageView)finder.castView(view, R.id.back, "field \'back\'");
        // Every click listener in this method wraps target.onClick in a DebouncingOnClickListener,
        // which drops repeat taps that arrive before the previous click is processed. The activity
        // tells the rows apart only by view id, in its switch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Plain label bindings get no listener. The status labels bound here are the ones the
        // activity later rewrites to 已完善 or 未完善 and compares when it decides whether a row may
        // open.
        target.info = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.info, "field \'info\'"), R.id.info, "field \'info\'");
        target.tvBaseInfo = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_base_info, "field \'tvBaseInfo\'"), R.id.tv_base_info, "field \'tvBaseInfo\'");
        target.tvFeeInfo = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_fee_info, "field \'tvFeeInfo\'"), R.id.tv_fee_info, "field \'tvFeeInfo\'");
        target.tvCashInfo = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_cash_info, "field \'tvCashInfo\'"), R.id.tv_cash_info, "field \'tvCashInfo\'");
        target.tvFee2019 = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_fee2019, "field \'tvFee2019\'"), R.id.tv_fee2019, "field \'tvFee2019\'");
        target.tvCash2019 = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_cash2019, "field \'tvCash2019\'"), R.id.tv_cash2019, "field \'tvCash2019\'");
        // The two 2020 rows are kept as fields and are also clickable, so the same view object is
        // reused for the cast and for the listener.
        view = (View)finder.findRequiredView(source, R.id.rl_fee_info2020, "field \'rlFeeInfo2020\' and method \'onClick\'");
        target.rlFeeInfo2020 = (RelativeLayout)finder.castView(view, R.id.rl_fee_info2020, "field \'rlFeeInfo2020\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.rl_cash_info2020, "field \'rlCashInfo2020\' and method \'onClick\'");
        target.rlCashInfo2020 = (RelativeLayout)finder.castView(view, R.id.rl_cash_info2020, "field \'rlCashInfo2020\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvFeeInfo2020 = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_fee_info2020, "field \'tvFeeInfo2020\'"), R.id.tv_fee_info2020, "field \'tvFeeInfo2020\'");
        target.tvCashInfo2020 = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_cash_info2020, "field \'tvCashInfo2020\'"), R.id.tv_cash_info2020, "field \'tvCashInfo2020\'");
        target.tvFeeNoprice = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_fee_noprice, "field \'tvFeeNoprice\'"), R.id.tv_fee_noprice, "field \'tvFeeNoprice\'");
        target.tvCashNoprice = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_cash_noprice, "field \'tvCashNoprice\'"), R.id.tv_cash_noprice, "field \'tvCashNoprice\'");
        target.llNoPrice = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_no_price, "field \'llNoPrice\'"), R.id.ll_no_price, "field \'llNoPrice\'");
        ((View)finder.findRequiredView(source, R.id.rl_base_info, "method \'onClick\'")).setOnClickListener(new DebouncingOnClickListener() {
            // This listener and the next four belong to rows with no matching field on the target:
            // base info, fee info, cash info and the two no-price rows. They reach the activity
            // only through the view id passed to onClick.
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        ((View)finder.findRequiredView(source, R.id.rl_fee_info, "method \'onClick\'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        ((View)finder.findRequiredView(source, R.id.rl_cash_info, "method \'onClick\'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        ((View)finder.findRequiredView(source, R.id.rl_fee_noprice, "method \'onClick\'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        ((View)finder.findRequiredView(source, R.id.rl_cash_noprice, "method \'onClick\'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears the fourteen fields set in bind so the target no longer holds its views. The
     * listeners set in bind stay attached to the views themselves and are not removed here.
     */
    public void unbind(T target) {
        target.back = null;
        target.info = null;
        target.tvBaseInfo = null;
        target.tvFeeInfo = null;
        target.tvCashInfo = null;
        target.tvFee2019 = null;
        target.tvCash2019 = null;
        target.rlFeeInfo2020 = null;
        target.rlCashInfo2020 = null;
        target.tvFeeInfo2020 = null;
        target.tvCashInfo2020 = null;
        target.tvFeeNoprice = null;
        target.tvCashNoprice = null;
        target.llNoPrice = null;
    }
}
