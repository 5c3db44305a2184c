/*
 * Connects each ZbjNetCheckHolder field to its view in a row view, and releases those views again.
 * ButterKnife.bind in the holder's constructor leads to bind, so all eight fields are set before
 * onBindViewHolder touches them. unbind clears the same eight fields.
 */
package com.sytebex.ycsf.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytebex.ycsf.R;

public class ZbjNetCheckAdapter$ZbjNetCheckHolder$$ViewBinder<T extends ZbjNetCheckAdapter.ZbjNetCheckHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title1, "field 'tvTitle1'");
        target.tvTitle1 = finder.castView(view, R.id.tv_title1, "field 'tvTitle1'");
        view = finder.findRequiredView(source, R.id.tv_title2, "field 'tvTitle2'");
        target.tvTitle2 = finder.castView(view, R.id.tv_title2, "field 'tvTitle2'");
        view = finder.findRequiredView(source, R.id.tv_title3, "field 'tvTitle3'");
        target.tvTitle3 = finder.castView(view, R.id.tv_title3, "field 'tvTitle3'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.tv_aggree, "field 'tvAggree'");
        target.tvAggree = finder.castView(view, R.id.tv_aggree, "field 'tvAggree'");
        view = finder.findRequiredView(source, R.id.tv_return, "field 'tvReturn'");
        target.tvReturn = finder.castView(view, R.id.tv_return, "field 'tvReturn'");
        view = finder.findRequiredView(source, R.id.ll_check, "field 'llCheck'");
        target.llCheck = finder.castView(view, R.id.ll_check, "field 'llCheck'");
        view = finder.findRequiredView(source, R.id.tv_check_status, "field 'tvCheckStatus'");
        target.tvCheckStatus = finder.castView(view, R.id.tv_check_status, "field 'tvCheckStatus'");
    }

    @Override
    public void unbind(T target) {
        target.tvTitle1 = null;
        target.tvTitle2 = null;
        target.tvTitle3 = null;
        target.tvTime = null;
        target.tvAggree = null;
        target.tvReturn = null;
        target.llCheck = null;
        target.tvCheckStatus = null;
    }
}
