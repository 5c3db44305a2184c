/*
 * Links AwardHolder's icon, title, price and date fields to the views with matching ids in a row
 * view, and clears them on unbind. ButterKnife.bind in the holder's constructor leads here.
 * findRequiredView makes a missing id fail at once with the quoted field name, and castView
 * converts each view to its field's type.
 */
package com.sytebex.ycsf.adapter.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytebex.ycsf.R;

public class AwardAdapter$AwardHolder$$ViewBinder<T extends AwardAdapter.AwardHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
        target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
        view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
        target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    }

    @Override
    public void unbind(T target) {
        target.ivIcon = null;
        target.tvTitle = null;
        target.tvPrice = null;
        target.tvDate = null;
    }
}
