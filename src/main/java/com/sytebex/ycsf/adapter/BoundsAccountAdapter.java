/*
 * Shows one bonus-account record per row through CommonAdapter.convert. The merchant name, order
 * number and creation time are shown as given. The bonus amount and the transaction amount each
 * pass through MyApplication.getPrice and get a "¥ " prefix with a trailing space. convert reads
 * dataBean with no null check.
 */
package com.sytebex.ycsf.adapter;

import android.content.Context;

import com.sytebex.ycsf.R;
import com.sytebex.ycsf.config.MyApplication;
import com.sytebex.ycsf.model.BoundAccount;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class BoundsAccountAdapter extends CommonAdapter<BoundAccount.DataBean> {

    private int flag;

    public BoundsAccountAdapter(Context context, int layoutId, List<BoundAccount.DataBean> datas) {
        super(context, layoutId, datas);
    }

    public BoundsAccountAdapter(Context context, int layoutId, List<BoundAccount.DataBean> datas, int flag) {
        this(context, layoutId, datas);
        this.flag = flag;
    }

    @Override
    protected void convert(ViewHolder holder, BoundAccount.DataBean dataBean, int position) {
        holder.setText(R.id.tv_name, dataBean.getMerchantName());
        holder.setText(R.id.tv_profit_amount, "¥ " + MyApplication.getPrice(dataBean.getBonusAmount()));
        holder.setText(R.id.tv_order_number, dataBean.getOrderNo());
        holder.setText(R.id.tv_deal_time, dataBean.getCreateTime());
        holder.setText(R.id.tv_deal_amount, "¥ " + MyApplication.getPrice(dataBean.getAmount()));
    }
}
