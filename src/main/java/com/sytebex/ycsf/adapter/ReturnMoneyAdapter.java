/*
 * Renders cashback records as rows showing a label for the type code, the merchant name, the
 * amount, the terminal SN and the creation time. Every one of these views is set on every bind, in
 * all branches. A recycled row therefore never keeps text from an earlier record.
 */
package com.sytebex.ycsf.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.sytebex.ycsf.R;
import com.sytebex.ycsf.config.MyApplication;
import com.sytebex.ycsf.model.ReturnMoneyBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ReturnMoneyAdapter extends CommonAdapter<ReturnMoneyBean.ReturnMoneyData> {
    private int flag;

    public ReturnMoneyAdapter(Context context, int layoutId, List<ReturnMoneyBean.ReturnMoneyData> datas) {
        super(context, layoutId, datas);
    }

    public ReturnMoneyAdapter(Context context, int layoutId, List<ReturnMoneyBean.ReturnMoneyData> datas, int flag) {
        this(context, layoutId, datas);
        this.flag = flag;
    }

    @Override
    protected void convert(ViewHolder holder, final ReturnMoneyBean.ReturnMoneyData returnMoneyData, int position) {
        String cashbackType = returnMoneyData.getCashbackType();
        // A null or any other unmatched cashbackType clears the label text.
        switch (cashbackType == null ? "" : cashbackType) {
            // Four codes are recognized: two cashback kinds, for activation and for activities,
            // and two deduction kinds, for a target not met and for a terminal not activated.
            case "ACTIVE_AMOUNT":
                //激活返现
                holder.setText(R.id.tv_cashback_type, "激活返现");
                break;
            case "ACTIVITY_AMOUNT":
                //活动返现
                holder.setText(R.id.tv_cashback_type, "活动返现");
                break;
            case "UN_STANDARD_AMOUNT":
                //未达标扣款
                holder.setText(R.id.tv_cashback_type, "未达标扣款");
                break;
            case "UN_ACTIVE_AMOUNT":
                //未激活扣款
                holder.setText(R.id.tv_cashback_type, "未激活扣款");
                break;
            default:
                holder.setText(R.id.tv_cashback_type, "");
                break;
        }
        // TextUtils.isEmpty treats null and empty alike, so both show the placeholder "终端SN未装机"
        // instead of a merchant name.
        if (TextUtils.isEmpty(returnMoneyData.getMerchantName())) {
            holder.setText(R.id.tv_name, "终端SN未装机");
        } else {
            holder.setText(R.id.tv_name, returnMoneyData.getMerchantName());
        }

        // The amount always comes from getActiveAmount, whatever the cashback type. It is
        // formatted by MyApplication.getPrice and prefixed with "¥ ".
        holder.setText(R.id.tv_cashback_amount, "¥ " + MyApplication.getPrice(returnMoneyData.getActiveAmount()));
        holder.setText(R.id.tv_sn_number, returnMoneyData.getTermSn());
        holder.setText(R.id.tv_cashback_time, returnMoneyData.getCreateTime());
    }
}
