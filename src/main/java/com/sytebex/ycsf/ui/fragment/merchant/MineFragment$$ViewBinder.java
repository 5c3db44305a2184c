/*
 * Binds MineFragment's views and clicks for ButterKnife. bind looks up each view by resource id in
 * the given source and casts it into the matching fragment field. On ten of the views it installs
 * a debouncing listener that forwards the tap to the fragment's single onClick, which then
 * branches on the view id. Every lookup goes through findRequiredView, so a layout that lacks one
 * of these ids stops binding with an error instead of leaving a null field. unbind clears the
 * seventeen view fields; it does not touch the listeners already set on the views.
 */
package com.sytebex.ycsf.ui.fragment.merchant;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytebex.ycsf.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		// One local View is reused for every lookup. Each castView or setOnClickListener acts on
		// the view fetched just before it, so the pairs must stay together and in order.
		View view;
		// The description strings only feed ButterKnife's error messages. They name the field and,
		// where present, the click method, so a missing or wrongly typed view is reported by name.
		view = finder.findRequiredView(source, R.id.ll_status, "field 'llStatus'");
		target.llStatus = finder.castView(view, R.id.ll_status, "field 'llStatus'");
		view = finder.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onClick'");
		target.ivSetting = finder.castView(view, R.id.iv_setting, "field 'ivSetting'");
		// The debouncing listener ignores further clicks on any debounced view until the main
		// thread has handled the current one, so a quick double tap opens one screen, not two.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// The clicked view is passed straight through, and the fragment picks the action
				// from its id.
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.iv_msg, "field 'ivMsg' and method 'onClick'");
		target.ivMsg = finder.castView(view, R.id.iv_msg, "field 'ivMsg'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.user_icon, "field 'userIcon' and method 'onClick'");
		target.userIcon = finder.castView(view, R.id.user_icon, "field 'userIcon'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
		target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
		view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'");
		target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'");
		view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
		target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
		view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
		target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
		view = finder.findRequiredView(source, R.id.rl_basic, "field 'rlBasic'");
		target.rlBasic = finder.castView(view, R.id.rl_basic, "field 'rlBasic'");
		view = finder.findRequiredView(source, R.id.ll, "field 'll'");
		target.ll = finder.castView(view, R.id.ll, "field 'll'");
		view = finder.findRequiredView(source, R.id.tv_auth_name, "field 'tvAuthName' and method 'onClick'");
		target.tvAuthName = finder.castView(view, R.id.tv_auth_name, "field 'tvAuthName'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_my_wallet, "field 'tvMyWallet' and method 'onClick'");
		target.tvMyWallet = finder.castView(view, R.id.tv_my_wallet, "field 'tvMyWallet'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_apply_card, "field 'tvApplyCard' and method 'onClick'");
		target.tvApplyCard = finder.castView(view, R.id.tv_apply_card, "field 'tvApplyCard'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_account, "field 'tvAccount' and method 'onClick'");
		target.tvAccount = finder.castView(view, R.id.tv_account, "field 'tvAccount'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_performance, "field 'tvPerformance' and method 'onClick'");
		target.tvPerformance = finder.castView(view, R.id.tv_performance, "field 'tvPerformance'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_integral, "field 'tvIntegral' and method 'onClick'");
		target.tvIntegral = finder.castView(view, R.id.tv_integral, "field 'tvIntegral'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// The refresh layout gets no listener here; the fragment attaches its own refresh listener
		// in initView.
		view = finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
		target.smartRefreshLayout = finder.castView(view, R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
		// tv_exit is bound only for its click and has no field, which is why unbind has nothing of
		// it to clear.
		view = finder.findRequiredView(source, R.id.tv_exit, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	public void unbind(T target) {
		target.llStatus = null;
		target.ivSetting = null;
		target.ivMsg = null;
		target.userIcon = null;
		target.tvName = null;
		target.tvLeft = null;
		target.tvCenter = null;
		target.tvRight = null;
		target.rlBasic = null;
		target.ll = null;
		target.tvAuthName = null;
		target.tvMyWallet = null;
		target.tvApplyCard = null;
		target.tvAccount = null;
		target.tvPerformance = null;
		target.tvIntegral = null;
		target.smartRefreshLayout = null;
	}
}
