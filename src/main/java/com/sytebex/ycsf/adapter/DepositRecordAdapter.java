/*
 * Shows one deposit record per row through CommonAdapter.convert. Each row gets the logo loaded by
 * GlideUtil, the bank name followed by getBankNoHidden in full-width parentheses, the type name,
 * the creation time and the amount formatted by MyApplication.getPrice after "¥".
 */
package com.sytebex.ycsf.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.sytebex.ycsf.R;
import com.sytebex.ycsf.config.MyApplication;
import com.sytebex.ycsf.model.DepositRecordBean;
import com.sytebex.ycsf.utils.GlideUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class DepositRecordAdapter extends CommonAdapter<DepositRecordBean.DataBean> {

    public DepositRecordAdapter(Context context, int layoutId, List<DepositRecordBean.DataBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, DepositRecordBean.DataBean dataBean, int position) {
        GlideUtil.loadImage(mContext, dataBean.getLogo(), (ImageView) holder.getView(R.id.iv_icon));
        // Bank name A and value B are shown together as "A（B）" with full-width parentheses.
        holder.setText(R.id.tv_bank, dataBean.getBankName() + "（" + dataBean.getBankNoHidden() + "）");
        holder.setText(R.id.tv_type, dataBean.getTypeName());
        holder.setText(R.id.tv_time, dataBean.getCreateTime());
        holder.setText(R.id.tv_amount, "¥" + MyApplication.getPrice(dataBean.getAmount()));
    }
}
