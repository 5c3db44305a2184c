/*
 * Binds the five views of one agent-manager list row to the fields of
 * AgentMangerAdapter.AgentManngerHolder through ButterKnife's ViewBinder interface, and clears
 * them again. bind looks up each id under the given source view and casts it to the field's type.
 * unbind sets the same five fields to null.
 */
package com.sytebex.ycsf.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytebex.ycsf.R;

public class AgentMangerAdapter$AgentManngerHolder$$ViewBinder<T extends AgentMangerAdapter.AgentManngerHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each findRequiredView fails if the id is absent from the row layout, and the quoted field
     * name goes into that error, so layout ids and holder fields must change together.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_zs, "field 'tvZs'");
        target.tvZs = finder.castView(view, R.id.tv_zs, "field 'tvZs'");
        view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'");
        target.tvMobile = finder.castView(view, R.id.tv_mobile, "field 'tvMobile'");
        view = finder.findRequiredView(source, R.id.tv_reg_time, "field 'tvRegTime'");
        target.tvRegTime = finder.castView(view, R.id.tv_reg_time, "field 'tvRegTime'");
        view = finder.findRequiredView(source, R.id.ll_item, "field 'llItem'");
        target.llItem = finder.castView(view, R.id.ll_item, "field 'llItem'");
    }

    @Override public void unbind(T target) {
        target.tvName = null;
        target.tvZs = null;
        target.tvMobile = null;
        target.tvRegTime = null;
        target.llItem = null;
    }
}
