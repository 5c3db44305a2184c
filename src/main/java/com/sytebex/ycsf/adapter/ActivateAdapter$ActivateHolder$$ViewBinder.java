package com.sytebex.ycsf.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytebex.ycsf.R;

/**
 * ButterKnife finds this binder by the holder's class name. It has to be renamed together with
 * ActivateAdapter or ActivateHolder.
 */
public class ActivateAdapter$ActivateHolder$$ViewBinder<T extends ActivateAdapter.ActivateHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id must exist in the bound item view. Otherwise findRequiredView fails and names the
   * quoted field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_sn_number, "field 'tvSnNumber'");
    target.tvSnNumber = (TextView) finder.castView(view, R.id.tv_sn_number, "field 'tvSnNumber'");
    view = finder.findRequiredView(source, R.id.tv_jj_type, "field 'tvJjType'");
    target.tvJjType = (TextView) finder.castView(view, R.id.tv_jj_type, "field 'tvJjType'");
    view = finder.findRequiredView(source, R.id.tv_name2, "field 'tvName2'");
    target.tvName2 = (TextView) finder.castView(view, R.id.tv_name2, "field 'tvName2'");
    view = finder.findRequiredView(source, R.id.tv_residue_time, "field 'tvResidueTime'");
    target.tvResidueTime = (TextView) finder.castView(view, R.id.tv_residue_time, "field 'tvResidueTime'");
    view = finder.findRequiredView(source, R.id.ll_residue_time, "field 'llResidueTime'");
    target.llResidueTime = (LinearLayout) finder.castView(view, R.id.ll_residue_time, "field 'llResidueTime'");
    view = finder.findRequiredView(source, R.id.tv_name1, "field 'tvName1'");
    target.tvName1 = (TextView) finder.castView(view, R.id.tv_name1, "field 'tvName1'");
    view = finder.findRequiredView(source, R.id.tv_activate_time, "field 'tvActivateTime'");
    target.tvActivateTime = (TextView) finder.castView(view, R.id.tv_activate_time, "field 'tvActivateTime'");
    view = finder.findRequiredView(source, R.id.ll_activate_time, "field 'llActivateTime'");
    target.llActivateTime = (LinearLayout) finder.castView(view, R.id.ll_activate_time, "field 'llActivateTime'");
  }

  /**
   * Clears every bound view reference so the holder no longer keeps the item views.
   */
  @Override public void unbind(T target) {
    target.tvSnNumber = null;
    target.tvJjType = null;
    target.tvName2 = null;
    target.tvResidueTime = null;
    target.llResidueTime = null;
    target.tvName1 = null;
    target.tvActivateTime = null;
    target.llActivateTime = null;
  }
}
