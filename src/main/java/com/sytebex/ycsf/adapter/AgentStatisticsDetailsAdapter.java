/*
 * Lists per-agent terminal statistics. Each row gives the agent name, company name and the total,
 * active and inactive counts, with a details link that opens ActivateDetailActivity for that
 * agent's number and the termModel fixed at construction. setData swaps in a new list and addData
 * appends a later page, each followed by a full redraw.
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
import com.sytebex.ycsf.model.AgentDetailsBean;
import com.sytebex.ycsf.ui.activity.merchant.ActivateDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class AgentStatisticsDetailsAdapter extends RecyclerView.Adapter<AgentStatisticsDetailsAdapter.AgentStatisticsDetailsHolder> {
    private final Context mContext;
    private final String termModel;
    /**
     * Starts empty, but setData replaces it with the caller's own list, which may be null;
     * getItemCount and onBindViewHolder check for null.
     */
    private List<AgentDetailsBean.AgentDetails> dataList = new ArrayList<>();

    public AgentStatisticsDetailsAdapter(Context mContext, String termModel) {

        this.mContext = mContext;
        this.termModel = termModel;
    }

    @Override
    public AgentStatisticsDetailsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_statistics, parent, false);
        return new AgentStatisticsDetailsHolder(inflate);
    }

    @Override
    public void onBindViewHolder(AgentStatisticsDetailsHolder holder, final int position) {
        if (dataList != null) {
            AgentDetailsBean.AgentDetails agentDetails = dataList.get(position);
            holder.tvName.setText(agentDetails.getAgentName());
            String companyName = agentDetails.getCompanyName();
            // An empty or null company name shows a placeholder instead.
            holder.tvCompanyName.setText(TextUtils.isEmpty(companyName) ? "未填写公司名称" : companyName);
            // Counts go through String.valueOf because TextView.setText with an int argument looks
            // up a string resource by that id.
            holder.tvSum.setText(String.valueOf(agentDetails.getSumPos()));
            holder.tvActive.setText(String.valueOf(agentDetails.getActivePos()));
            holder.tvUnactive.setText(String.valueOf(agentDetails.getUnActivePos()));
            holder.tcDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The row is read from dataList at click time, using the position captured at
                    // bind time.
                    ActivateDetailActivity.startActivity(mContext, dataList.get(position).getAgentNo(), termModel);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * The list is stored by reference, so later addData calls add into the caller's list.
     */
    public void setData(List<AgentDetailsBean.AgentDetails> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * Appends the rows of a later page.
     */
    public void addData(List<AgentDetailsBean.AgentDetails> data) {
        dataList.addAll(data);
        notifyDataSetChanged();
    }

    class AgentStatisticsDetailsHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvCompanyName;
        TextView tcDetails;
        LinearLayout llTop;
        TextView tvSum;
        TextView tvActive;
        TextView tvUnactive;
        LinearLayout llItem;

        public AgentStatisticsDetailsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
