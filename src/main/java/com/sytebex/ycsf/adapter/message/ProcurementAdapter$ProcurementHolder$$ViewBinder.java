/*
 * Links ProcurementHolder's title, status and date fields to the views with matching ids in a row
 * view, and clears them on unbind. It is reached through ButterKnife.bind in the holder's
 * constructor. findRequiredView fails at once on a missing id, and castView converts each view to
 * TextView.
 */
package com.sytebex.ycsf.adapter.message;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytebex.ycsf.R;

public class ProcurementAdapter$ProcurementHolder$$ViewBinder<T extends ProcurementAdapter.ProcurementHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
        target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
        view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
        target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    }

    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.tvStatus = null;
        target.tvDate = null;
    }
}
