/*
 * Lists ranking entries for agents. Each row shows a name and either a monthly amount or an
 * activated-terminal count, chosen by the flag given at construction. Tapping a row opens
 * PerformanceDetailActivity for that entry. setData replaces the contents and records a
 * transaction date, and addData appends more entries; both rebind every row. The date is copied
 * onto an entry only when its row is tapped.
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
import com.sytebex.ycsf.model.RankSplitBean;
import com.sytebex.ycsf.ui.activity.merchant.PerformanceDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class DealSplitAdapter extends RecyclerView.Adapter<DealSplitAdapter.DealSplitHolder> {

    /**
     * Must not be null, because onBindViewHolder calls equals on it for every row.
     */
    private final String mFlag;
    private final Context mContext;
    /**
     * Created empty and changed only in place, so getItemCount is 0 before any data arrives.
     */
    private List<RankSplitBean.RankSplitData> dataList = new ArrayList<>();
    private String tranDate;

    public DealSplitAdapter(Context mContext, String flag) {
        this.mContext = mContext;
        this.mFlag = flag;
    }


    @Override
    public DealSplitHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_deal_split,
                parent, false);
        return new DealSplitHolder(view);
    }


    @Override
    public void onBindViewHolder(DealSplitHolder holder, final int position) {
        RankSplitBean.RankSplitData rankSplitData = dataList.get(position);
        String agentName = rankSplitData.getAgentName();
        // A null or empty agent name is shown as "---".
        if (TextUtils.isEmpty(agentName)) {
            holder.tvName.setText("---");
        } else {
            holder.tvName.setText(agentName);
        }

        // "0" shows the monthly amount, otherwise the activated terminal count
        if (mFlag.equals("0")) {
            String sumAmountMonth = rankSplitData.getSumAmountMonth();
            if (!TextUtils.isEmpty(sumAmountMonth)) {
                // parseDouble throws NumberFormatException if the text is not a number.
                double money = Double.parseDouble(sumAmountMonth);
                // "950" gives getPrice(950) + "元", and "12345.6" becomes 12345.6, which is not
                // below 10000, so it gives getPrice(1.23456) + "万元".
                if (money < 10000) {
                    holder.tvMoney.setText(MyApplication.getPrice(money) + "元");
                } else {
                    holder.tvMoney.setText(MyApplication.getPrice(money / 10000) + "万元");
                }
            } else {
                // A null or empty amount string is shown as "0.00元" without being parsed.
                holder.tvMoney.setText("0.00元");
            }
        } else {
            holder.tvMoney.setText(rankSplitData.getActivateTerminalNumMon() + "个");
        }

        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks up the entry at the position captured at bind time and sets on it the
                // tranDate current at click time, so the stored item itself is changed before it
                // is passed on.
                RankSplitBean.RankSplitData rankSplitData = dataList.get(position);
                rankSplitData.setTranDate(tranDate);
                PerformanceDetailActivity.startActivity(mContext, rankSplitData);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * data must not be null, because ArrayList.addAll throws NullPointerException on a null
     * collection. The date is stored even when the list is left unchanged.
     */
    public void setData(List<RankSplitBean.RankSplitData> data, String tranDate) {
        this.tranDate = tranDate;
        if (dataList != null) {
            dataList.clear();
            dataList.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends to the current entries, and a null argument still causes a full rebind.
     */
    public void addData(List<RankSplitBean.RankSplitData> data) {
        if (data != null) {
            dataList.addAll(data);
        }
        notifyDataSetChanged();
    }


    class DealSplitHolder extends RecyclerView.ViewHolder {

        TextView tvName;
        TextView tvMoney;
        LinearLayout llItem;

        public DealSplitHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
