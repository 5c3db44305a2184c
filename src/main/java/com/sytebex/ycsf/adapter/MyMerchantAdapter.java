/*
 * Feeds a RecyclerView of merchants, with one holder per item_mymerchant row, filled from the
 * MyMerchant.DataBean at its position. The adapter owns its own list: setData refills it in place,
 * addData appends to it, and both ask for a full rebind.
 */
package com.sytebex.ycsf.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytebex.ycsf.R;
import com.sytebex.ycsf.config.MyApplication;
import com.sytebex.ycsf.model.MyMerchant;

import java.util.ArrayList;
import java.util.List;

public class MyMerchantAdapter extends RecyclerView.Adapter<MyMerchantAdapter.MyMerchantHolder> {

    private final Context mContext;
    /**
     * Starts empty and changes only through setData and addData, so getItemCount is 0 until data
     * arrives.
     */
    private List<MyMerchant.DataBean> dataList = new ArrayList<>();

    public MyMerchantAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public MyMerchantHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_mymerchant, parent, false);
        return new MyMerchantHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MyMerchantHolder holder, int position) {
        if (dataList != null) {
            MyMerchant.DataBean dataBean = dataList.get(position);
            holder.tvMerchantName.setText(dataBean.getMerchantName());
            holder.tvSnNumber.setText(dataBean.getTermSn());
            holder.tvJjName.setText(dataBean.getTermName());
            String lastUpdateTime = dataBean.getLastUpdateTime();
            // A null or empty time shows the dash placeholder.
            if (TextUtils.isEmpty(lastUpdateTime)) {
                holder.tvActiveTime.setText("---");
            } else {
                holder.tvActiveTime.setText(lastUpdateTime);
            }
            // A non-empty amount is parsed as a double before getPrice, while an empty or null one
            // is shown as getPrice(0.00).
            if (!TextUtils.isEmpty(dataBean.getTradeAmount())) {
                holder.tvDealAmount.setText("¥ " + MyApplication.getPrice(Double.parseDouble(dataBean.getTradeAmount())) + "(仅贷记卡)");
            } else {
                holder.tvDealAmount.setText("¥ " + MyApplication.getPrice(0.00) + " (仅贷记卡)");
            }
            String activityStatus = dataBean.getActivityStatus();//活动期状态  Y在活动期 N隐藏
            int terminalType = dataBean.getTerminalType();
            // The standard marker shows only for terminal type 0 during the active period; for
            // example, type 0 with N, or type 1 with Y, hides it.
            if (terminalType == 0&&"Y".equals(activityStatus)){
                holder.tvStandard.setVisibility(View.VISIBLE);
            }else{
                holder.tvStandard.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Copies the given items into the existing list rather than keeping the caller's list, so
     * later edits by the caller do not reach the adapter.
     */
    public void setData(List<MyMerchant.DataBean> data) {
        if (dataList != null) {
            dataList.clear();
            dataList.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * A null batch adds nothing but still triggers a full rebind.
     */
    public void addData(List<MyMerchant.DataBean> data) {
        if (data != null) {
            dataList.addAll(data);
        }
        notifyDataSetChanged();
    }

    class MyMerchantHolder extends RecyclerView.ViewHolder {

        TextView tvMerchantName;//商户名称
        TextView tvStandard;//是否达标
        TextView tvSnNumber;//SN号码
        TextView tvJjName;//机具名称
        TextView tvActiveTime;//激活时间
        TextView tvDealAmount;//交易金量
        LinearLayout ll;

        public MyMerchantHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
