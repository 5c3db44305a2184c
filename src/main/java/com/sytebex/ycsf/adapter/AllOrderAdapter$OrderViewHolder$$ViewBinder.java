/*
 * Binds the seven views of one order card, including the nested RecyclerView of its items, to
 * AllOrderAdapter.OrderViewHolder through ButterKnife's ViewBinder interface. bind finds and casts
 * each id under the source view and assigns the field. unbind sets all seven fields to null.
 */
package com.sytebex.ycsf.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytebex.ycsf.R;

public class AllOrderAdapter$OrderViewHolder$$ViewBinder<T extends AllOrderAdapter.OrderViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id or a wrong view type makes bind fail with the quoted field name in the
        // error.
        view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
        target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
        view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
        target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
        view = finder.findRequiredView(source, R.id.rlv, "field 'rlv'");
        // The type argument is given explicitly here, so the cast result is a RecyclerView, the
        // type of field rlv.
        target.rlv = finder.<RecyclerView>castView(view, R.id.rlv, "field 'rlv'");
        view = finder.findRequiredView(source, R.id.tv_goods_count, "field 'tvGoodsCount'");
        target.tvGoodsCount = finder.castView(view, R.id.tv_goods_count, "field 'tvGoodsCount'");
        view = finder.findRequiredView(source, R.id.tv_sum_price, "field 'tvSumPrice'");
        target.tvSumPrice = finder.castView(view, R.id.tv_sum_price, "field 'tvSumPrice'");
        view = finder.findRequiredView(source, R.id.tv_carriage, "field 'tvCarriage'");
        target.tvCarriage = finder.castView(view, R.id.tv_carriage, "field 'tvCarriage'");
        view = finder.findRequiredView(source, R.id.tv_bottom_status, "field 'tvBottomStatus'");
        target.tvBottomStatus = finder.castView(view, R.id.tv_bottom_status, "field 'tvBottomStatus'");
    }

    /**
     * Clears every field bind set, including rlv.
     */
    @Override public void unbind(T target) {
        target.tvDate = null;
        target.tvStatus = null;
        target.rlv = null;
        target.tvGoodsCount = null;
        target.tvSumPrice = null;
        target.tvCarriage = null;
        target.tvBottomStatus = null;
    }
}
