/*
 * Binds the four views of one allocation-detail row to AllotDetailsAdapter.AllotDetailsHolder
 * through ButterKnife's ViewBinder interface. bind finds and casts each id under the source view,
 * and unbind sets the same four fields to null.
 */
package com.sytebex.ycsf.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytebex.ycsf.R;

public class AllotDetailsAdapter$AllotDetailsHolder$$ViewBinder<T extends AllotDetailsAdapter.AllotDetailsHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * A missing id or a view of the wrong type makes bind fail, naming the quoted field.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
        target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
        view = finder.findRequiredView(source, R.id.tv_agency_name, "field 'tvAgencyName'");
        target.tvAgencyName = finder.castView(view, R.id.tv_agency_name, "field 'tvAgencyName'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    }

    /**
     * Must clear exactly the fields bind assigned.
     */
    @Override public void unbind(T target) {
        target.tvName = null;
        target.tvCount = null;
        target.tvAgencyName = null;
        target.tvTime = null;
    }
}
