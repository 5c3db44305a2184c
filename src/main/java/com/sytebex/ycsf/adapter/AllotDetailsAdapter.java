/*
 * Shows allocation records in a RecyclerView, one row each with terminal name, count, agency name
 * and creation time, read from AllotDetail.DataBean. The list is set whole through setData, which
 * keeps the caller's list and redraws everything; there is no paging or click handling.
 */
package com.sytebex.ycsf.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytebex.ycsf.R;
import com.sytebex.ycsf.model.AllotDetail;

import java.util.List;

/**
 * 机具详情适配器
 */

public class AllotDetailsAdapter extends RecyclerView.Adapter<AllotDetailsAdapter.AllotDetailsHolder> {
    private final Context mContext;
    /**
     * Null until setData is called; getItemCount then returns 0.
     */
    private List<AllotDetail.DataBean> allotDetailList;

    public AllotDetailsAdapter(Context mContext) {

        this.mContext = mContext;
    }

    @Override
    public AllotDetailsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_allot_details, parent, false);
        return new AllotDetailsHolder(view);
    }

    @Override
    public void onBindViewHolder(AllotDetailsHolder holder, int position) {
        if (allotDetailList != null) {
            AllotDetail.DataBean dataBean = allotDetailList.get(position);
            holder.tvName.setText(dataBean.getTermName());
            // The count is turned into text because setText with an int would be treated as a
            // string resource id.
            holder.tvCount.setText(String.valueOf(dataBean.getCount()));
            holder.tvAgencyName.setText(String.valueOf(dataBean.getAgenName()));
            holder.tvTime.setText(dataBean.getCreateTime());

        }

    }

    @Override
    public int getItemCount() {
        return allotDetailList == null ? 0 : allotDetailList.size();
    }

    /**
     * Stored by reference and may be null, which shows an empty list.
     */
    public void setData(List<AllotDetail.DataBean> allotDetailList) {
        this.allotDetailList = allotDetailList;
        notifyDataSetChanged();
    }

    class AllotDetailsHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvCount;
        TextView tvAgencyName;
        TextView tvTime;

        public AllotDetailsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
