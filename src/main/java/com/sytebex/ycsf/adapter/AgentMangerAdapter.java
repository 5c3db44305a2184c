/*
 * Shows a list of agents in a RecyclerView, one row per AgentManager.DataBean, and opens
 * AgentDetailsActivity for the tapped row. Rows are inflated from item_agent_mannger, and the
 * holder constructor wires their views through ButterKnife. Callers fill the list with setData,
 * which replaces its contents, or addData, which appends a later page; both redraw the whole list.
 * The type string given at construction is not read here, only passed on with each detail launch.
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
import com.sytebex.ycsf.model.AgentManager;
import com.sytebex.ycsf.ui.activity.merchant.AgentDetailsActivity;
import com.sytebex.ycsf.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class AgentMangerAdapter extends RecyclerView.Adapter<AgentMangerAdapter.AgentManngerHolder> {
    private final Context mContext;
    /**
     * Created empty and never reassigned, so setData and addData copy into this same list and the
     * callers' lists are not kept.
     */
    private List<AgentManager.DataBean> dataList = new ArrayList<>();
    private String type;

    public AgentMangerAdapter(Context mContext, String type) {
        this.mContext = mContext;
        this.type = type;
    }

    @Override
    public AgentManngerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_agent_mannger, parent, false);
        return new AgentManngerHolder(view);
    }

    @Override
    public void onBindViewHolder(AgentManngerHolder holder, int position) {
        if (dataList != null) {
            {
                final AgentManager.DataBean dataBean = dataList.get(position);
                String merShortName = dataBean.getMerShortName();
                // The name falls back in order: the short merchant name, then the full merchant
                // name, then a fixed placeholder when both are empty or null.
                if (TextUtils.isEmpty(merShortName)) {
                    String merName = dataBean.getMerName();
                    if (TextUtils.isEmpty(merName)) {
                        holder.tvName.setText("未实名");
                    } else {
                        holder.tvName.setText(merName);
                    }
                } else {
                    holder.tvName.setText(merShortName);
                }
                String avatar = dataBean.getAvatar();
                // Only the exact value "Y" shows tvZs. Both branches set visibility because
                // holders are recycled and would otherwise keep the previous row's state.
                if (dataBean.getImmediate().equals("Y")) {
                    holder.tvZs.setVisibility(View.VISIBLE);
                } else {
                    holder.tvZs.setVisibility(View.GONE);
                }

                holder.tvMobile.setText(CommonUtils.changeTel(dataBean.getMobileNo()));
                holder.tvRegTime.setText(dataBean.getCreateTime());
                // The listener captures this row's dataBean, and a new listener replaces it on
                // each bind, so a recycled row always opens the item it currently shows.
                holder.llItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AgentDetailsActivity.startActivity(mContext, dataBean, type);
                    }
                });
            }
        }

    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Null input just empties the list.
     */
    public void setData(List<AgentManager.DataBean> dataBeen) {
        if (dataList != null) {
            dataList.clear();
            if (dataBeen != null) {
                dataList.addAll(dataBeen);
            }
        }
        notifyDataSetChanged();

    }

    public void addData(List<AgentManager.DataBean> dataBeen) {
        if (dataBeen != null) {
            dataList.addAll(dataBeen);
        }
        notifyDataSetChanged();

    }

    class AgentManngerHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvZs;
        TextView tvMobile;
        TextView tvRegTime;
        LinearLayout llItem;

        public AgentManngerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
