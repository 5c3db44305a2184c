/*
 * Ties each view in the activity's layout to the matching field of a CashConfigActivity by
 * resource id, and sends clicks on four of them (back, submit and the two yes/no rows) to the
 * activity's single onClick. bind asks the ButterKnife finder for each id in source. The finder
 * throws, with the given description, if that view is missing, and then casts the view to the
 * field's type. unbind later sets every field that bind filled back to null, so bind has to run
 * before the fields are read.
 */
package com.sytebex.ycsf.ui.activity.merchant;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytebex.ycsf.R;

public class CashConfigActivity$$ViewBinder<T extends CashConfigActivity> implements ButterKnife.ViewBinder<T> {
@Override
public void bind(final ButterKnife.Finder finder, final T target, Object source) {
// Reused for each view that needs a click listener as well as a field, so the same found view gets
// both.
View view;
view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
target.back = finder.castView(view, R.id.back, "field 'back'");
// The debouncing listener drops a click that arrives before the previous debounced click has been
// handled, which stops double taps from running onClick twice.
view.setOnClickListener(new DebouncingOnClickListener() {
@Override
public void doClick(View p0) {
target.onClick(p0);
}
});
// Fields without a click handler are found and cast in a single expression.
target.info = finder.castView(finder.findRequiredView(source, R.id.info, "field 'info'"), R.id.info, "field 'info'");
target.tvJhName1 = finder.castView(finder.findRequiredView(source, R.id.tv_jh_name1, "field 'tvJhName1'"), R.id.tv_jh_name1, "field 'tvJhName1'");
target.etJh1 = finder.castView(finder.findRequiredView(source, R.id.et_jh1, "field 'etJh1'"), R.id.et_jh1, "field 'etJh1'");
target.tvJhName2 = finder.castView(finder.findRequiredView(source, R.id.tv_jh_name2, "field 'tvJhName2'"), R.id.tv_jh_name2, "field 'tvJhName2'");
target.etJh2 = finder.castView(finder.findRequiredView(source, R.id.et_jh2, "field 'etJh2'"), R.id.et_jh2, "field 'etJh2'");
target.tvHdName1 = finder.castView(finder.findRequiredView(source, R.id.tv_hd_name1, "field 'tvHdName1'"), R.id.tv_hd_name1, "field 'tvHdName1'");
target.etHd1 = finder.castView(finder.findRequiredView(source, R.id.et_hd1, "field 'etHd1'"), R.id.et_hd1, "field 'etHd1'");
target.tvHdName2 = finder.castView(finder.findRequiredView(source, R.id.tv_hd_name2, "field 'tvHdName2'"), R.id.tv_hd_name2, "field 'tvHdName2'");
target.etHd2 = finder.castView(finder.findRequiredView(source, R.id.et_hd2, "field 'etHd2'"), R.id.et_hd2, "field 'etHd2'");
// The submit view gets the same treatment as back: a field plus a debounced click routed to
// onClick.
view = finder.findRequiredView(source, R.id.tv_sumbit, "field 'tvSumbit' and method 'onClick'");
target.tvSumbit = finder.castView(view, R.id.tv_sumbit, "field 'tvSumbit'");
view.setOnClickListener(new DebouncingOnClickListener() {
@Override
public void doClick(View p0) {
target.onClick(p0);
}
});
target.left = finder.castView(finder.findRequiredView(source, R.id.left, "field 'left'"), R.id.left, "field 'left'");
target.rightText = finder.castView(finder.findRequiredView(source, R.id.rightText, "field 'rightText'"), R.id.rightText, "field 'rightText'");
target.rightImage = finder.castView(finder.findRequiredView(source, R.id.rightImage, "field 'rightImage'"), R.id.rightImage, "field 'rightImage'");
target.right = finder.castView(finder.findRequiredView(source, R.id.right, "field 'right'"), R.id.right, "field 'right'");
target.rlTitle = finder.castView(finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'"), R.id.rl_title, "field 'rlTitle'");
// vLine is a plain View, so it needs no cast.
target.vLine = finder.findRequiredView(source, R.id.v_line, "field 'vLine'");
target.cbTrue = finder.castView(finder.findRequiredView(source, R.id.cb_true, "field 'cbTrue'"), R.id.cb_true, "field 'cbTrue'");
// The click listener goes on the row layout, not on its checkbox; onClick then sets the checkboxes
// itself.
view = finder.findRequiredView(source, R.id.ll_true, "field 'llTrue' and method 'onClick'");
target.llTrue = finder.castView(view, R.id.ll_true, "field 'llTrue'");
view.setOnClickListener(new DebouncingOnClickListener() {
@Override
public void doClick(View p0) {
target.onClick(p0);
}
});
target.cbFalse = finder.castView(finder.findRequiredView(source, R.id.cb_false, "field 'cbFalse'"), R.id.cb_false, "field 'cbFalse'");
view = finder.findRequiredView(source, R.id.ll_false, "field 'llFalse' and method 'onClick'");
target.llFalse = finder.castView(view, R.id.ll_false, "field 'llFalse'");
view.setOnClickListener(new DebouncingOnClickListener() {
@Override
public void doClick(View p0) {
target.onClick(p0);
}
});
}

/**
 * Clears the same 21 fields that bind set, but leaves the click listeners on the views.
 */
@Override
public void unbind(T target) {
target.back = null;
target.info = null;
target.tvJhName1 = null;
target.etJh1 = null;
target.tvJhName2 = null;
target.etJh2 = null;
target.tvHdName1 = null;
target.etHd1 = null;
target.tvHdName2 = null;
target.etHd2 = null;
target.tvSumbit = null;
target.left = null;
target.rightText = null;
target.rightImage = null;
target.right = null;
target.rlTitle = null;
target.vLine = null;
target.cbTrue = null;
target.llTrue = null;
target.cbFalse = null;
target.llFalse = null;
}
}
