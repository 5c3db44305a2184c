package com.sytebex.ycsf.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytebex.ycsf.R;
import com.sytebex.ycsf.model.AgentJjStatistisBean;
import com.sytebex.ycsf.ui.activity.merchant.AgentStatisticsDetailsActivity;
import com.sytebex.ycsf.utils.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per terminal model, with total, activated and not-activated counts.
 */
public class AgentJjStatistisAdapter extends RecyclerView.Adapter<AgentJjStatistisAdapter.AgentJjStatistisHolder>{

    private final Context mContext;
    private List<AgentJjStatistisBean> dataList = new ArrayList<>();

    public AgentJjStatistisAdapter(Context context){
        mContext = context;
    }
    @Override
    public AgentJjStatistisHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_agent_jj_statists,parent,false);
        return new AgentJjStatistisHolder(view);
    }

    @Override
    public void onBindViewHolder(AgentJjStatistisHolder holder, final int position) {
        if(dataList != null){
            AgentJjStatistisBean agentJjStatistisBean = dataList.get(position);
            holder.tvAgentName.setText(agentJjStatistisBean.getManuName()+agentJjStatistisBean.getTermModel());
            holder.tvSum.setText(String.valueOf(agentJjStatistisBean.getSumPos()));
            holder.tvActive.setText(String.valueOf(agentJjStatistisBean.getActivePos()));
            holder.tvUnactive.setText(String.valueOf(agentJjStatistisBean.getUnActivePos()));
            // Opens the details for this model. It also stores manufacturer name plus model under
            // "JjName", which ActivateAdapter shows as the model label.
            holder.tvStatistics.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AgentStatisticsDetailsActivity.startActivity(mContext,dataList.get(position).getTermModel());
                    SharedPreferenceUtil.putString(mContext,"JjName",dataList.get(position).getManuName()+dataList.get(position).getTermModel());
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0: dataList.size();
    }

    /**
     * Keeps the caller's list itself instead of copying it, so later changes to it appear after
     * the next refresh. Null keeps the current rows.
     */
    public void addData(List<AgentJjStatistisBean>jjStatistisBeanList){
        if(jjStatistisBeanList != null){
            dataList = jjStatistisBeanList;
        }
        notifyDataSetChanged();
    }

    class AgentJjStatistisHolder extends RecyclerView.ViewHolder{

        TextView tvAgentName;
        TextView tvSum;
        TextView tvActive;
        TextView tvUnactive;
        TextView tvStatistics;
        public AgentJjStatistisHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
