/*
 * Shows one product per row through the CommonAdapter base, which inflates the given layout and
 * calls convert for each position. Each row gets the logo loaded by Glide, the name, the count
 * after an "X" and the price after a "¥", formatted by MyApplication.getPrice.
 */
package com.sytebex.ycsf.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.sytebex.ycsf.R;
import com.sytebex.ycsf.config.MyApplication;
import com.sytebex.ycsf.model.ProductBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ApplyAdapter extends CommonAdapter<ProductBean.ProductData> {

    private int flag;

    public ApplyAdapter(Context context, int layoutId, List<ProductBean.ProductData> datas) {
        super(context, layoutId, datas);
    }

    public ApplyAdapter(Context context, int layoutId, List<ProductBean.ProductData> datas, int flag) {
        this(context, layoutId, datas);
        this.flag = flag;
    }

    @Override
    protected void convert(ViewHolder holder, ProductBean.ProductData productData, int position) {
        // A null entry returns before any view is touched, so the row keeps whatever it showed
        // when it was last bound.
        if (productData == null) {
            return;
        }

        Glide.with(mContext).load(productData.getLogo()).into((ImageView) holder.getView(R.id.iv_icon));
        holder.setText(R.id.tv_name, productData.getName());
        // A count of 3 is shown as "X3".
        holder.setText(R.id.tv_count, "X" + productData.getCount());
        holder.setText(R.id.tv_price, "¥" + MyApplication.getPrice(productData.getPrice()));

    }
}
