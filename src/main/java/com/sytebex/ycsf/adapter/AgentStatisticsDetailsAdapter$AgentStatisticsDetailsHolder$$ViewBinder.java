/*
 * Binds the eight views of one agent-statistics row to the fields of
 * AgentStatisticsDetailsAdapter.AgentStatisticsDetailsHolder through ButterKnife's ViewBinder
 * interface. bind finds each id under the source view, casts it to the field's type and assigns
 * it. unbind sets the same eight fields back to null so the holder keeps no view references.
 */
package com.sytebex.ycsf.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytebex.ycsf.R;

public class AgentStatisticsDetailsAdapter$AgentStatisticsDetailsHolder$$ViewBinder<T extends AgentStatisticsDetailsAdapter.AgentStatisticsDetailsHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is required: a missing id or a view of the wrong type makes bind fail, naming
     * the field from the quoted text. tcDetails is a TextView bound from tc_details, the view the
     * adapter makes clickable.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_company_name, "field 'tvCompanyName'");
        target.tvCompanyName = finder.castView(view, R.id.tv_company_name, "field 'tvCompanyName'");
        view = finder.findRequiredView(source, R.id.tc_details, "field 'tcDetails'");
        target.tcDetails = finder.castView(view, R.id.tc_details, "field 'tcDetails'");
        view = finder.findRequiredView(source, R.id.ll_top, "field 'llTop'");
        target.llTop = finder.castView(view, R.id.ll_top, "field 'llTop'");
        view = finder.findRequiredView(source, R.id.tv_sum, "field 'tvSum'");
        target.tvSum = finder.castView(view, R.id.tv_sum, "field 'tvSum'");
        view = finder.findRequiredView(source, R.id.tv_active, "field 'tvActive'");
        target.tvActive = finder.castView(view, R.id.tv_active, "field 'tvActive'");
        view = finder.findRequiredView(source, R.id.tv_unactive, "field 'tvUnactive'");
        target.tvUnactive = finder.castView(view, R.id.tv_unactive, "field 'tvUnactive'");
        view = finder.findRequiredView(source, R.id.ll_item, "field 'llItem'");
        target.llItem = finder.castView(view, R.id.ll_item, "field 'llItem'");
    }

    /**
     * Must null exactly the fields bind set.
     */
    @Override public void unbind(T target) {
        target.tvName = null;
        target.tvCompanyName = null;
        target.tcDetails = null;
        target.llTop = null;
        target.tvSum = null;
        target.tvActive = null;
        target.tvUnactive = null;
        target.llItem = null;
    }
}
