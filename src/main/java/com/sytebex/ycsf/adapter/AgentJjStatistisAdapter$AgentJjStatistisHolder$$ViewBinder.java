package com.sytebex.ycsf.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytebex.ycsf.R;

/**
 * ButterKnife locates this binder through the holder's class name. The ids below must exist in
 * item_agent_jj_statists.
 */
public class AgentJjStatistisAdapter$AgentJjStatistisHolder$$ViewBinder<T extends AgentJjStatistisAdapter.AgentJjStatistisHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_agent_name, "field 'tvAgentName'");
    target.tvAgentName = (TextView) finder.castView(view, R.id.tv_agent_name, "field 'tvAgentName'");
    view = finder.findRequiredView(source, R.id.tv_sum, "field 'tvSum'");
    target.tvSum = (TextView) finder.castView(view, R.id.tv_sum, "field 'tvSum'");
    view = finder.findRequiredView(source, R.id.tv_active, "field 'tvActive'");
    target.tvActive = (TextView) finder.castView(view, R.id.tv_active, "field 'tvActive'");
    view = finder.findRequiredView(source, R.id.tv_unactive, "field 'tvUnactive'");
    target.tvUnactive = (TextView) finder.castView(view, R.id.tv_unactive, "field 'tvUnactive'");
    view = finder.findRequiredView(source, R.id.tv_statistics, "field 'tvStatistics'");
    target.tvStatistics = (TextView) finder.castView(view, R.id.tv_statistics, "field 'tvStatistics'");
  }

  /**
   * Clears the view references set in bind.
   */
  @Override public void unbind(T target) {
    target.tvAgentName = null;
    target.tvSum = null;
    target.tvActive = null;
    target.tvUnactive = null;
    target.tvStatistics = null;
  }
}
