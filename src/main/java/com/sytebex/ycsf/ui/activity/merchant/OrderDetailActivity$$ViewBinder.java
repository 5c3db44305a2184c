/*
 * Binds an OrderDetailActivity's eleven view fields to the views with matching ids in the source,
 * casting each one to its field's type through ButterKnife's Finder. It also sends clicks on the
 * back view to the activity's onClick. bind must run before the activity uses any of these fields,
 * and unbind sets the same eleven fields back to null so the activity stops holding the views.
 */
package com.sytebex.ycsf.ui.activity.merchant;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytebex.ycsf.R;

public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is not found in the source, and the description
        // string names the field and method in that failure, which makes a layout mismatch easy to
        // spot.
        view = (View) finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = (ImageView) finder.castView(view, R.id.back, "field 'back'");
        // A DebouncingOnClickListener drops a second tap that arrives before the first click's
        // handling is done, so a quick double tap on back calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The views from here on get no listener, so each is found and cast inline without keeping
        // it in the local view.
        target.info = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.info, "field 'info'"), R.id.info, "field 'info'");
        target.rlv = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rlv, "field 'rlv'"), R.id.rlv, "field 'rlv'");
        target.rlvGoods = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rlv_goods, "field 'rlvGoods'"), R.id.rlv_goods, "field 'rlvGoods'");
        target.ivIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'"), R.id.iv_icon, "field 'ivIcon'");
        target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        target.tvNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'"), R.id.tv_number, "field 'tvNumber'");
        target.tvStatus = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'"), R.id.tv_status, "field 'tvStatus'");
        target.tvGoodsCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_goods_count, "field 'tvGoodsCount'"), R.id.tv_goods_count, "field 'tvGoodsCount'");
        target.tvCarriage = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_carriage, "field 'tvCarriage'"), R.id.tv_carriage, "field 'tvCarriage'");
        target.tvSumPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sum_price, "field 'tvSumPrice'"), R.id.tv_sum_price, "field 'tvSumPrice'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every field lets the views be released with the layout; the activity must not
        // touch these fields after unbind.
        target.back = null;
        target.info = null;
        target.rlv = null;
        target.rlvGoods = null;
        target.ivIcon = null;
        target.tvName = null;
        target.tvNumber = null;
        target.tvStatus = null;
        target.tvGoodsCount = null;
        target.tvCarriage = null;
        target.tvSumPrice = null;
    }
}
