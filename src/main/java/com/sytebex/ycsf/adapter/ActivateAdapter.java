package com.sytebex.ycsf.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytebex.ycsf.R;
import com.sytebex.ycsf.model.PosStaticsDetail;
import com.sytebex.ycsf.utils.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists terminals by serial number. Type 0 shows activation time and the days left for the
 * cashback. Any other type shows check-in time and the days left for a valid activation.
 */
public class ActivateAdapter extends RecyclerView.Adapter<ActivateAdapter.ActivateHolder> {

    private final Context mContext;
    private final int mType;
    private final String termModel;
    private List<PosStaticsDetail.DataBean> dataList = new ArrayList<>();

    public ActivateAdapter(Context context,int type,String termModel){
        this.mContext = context;
        mType = type;
        this.termModel = termModel;
    }
    @Override
    public ActivateHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_activite, parent, false);
        return new ActivateHolder(view);
    }

    @Override
    public void onBindViewHolder(ActivateHolder holder, int position) {
        if(dataList != null){
            PosStaticsDetail.DataBean dataBean = dataList.get(position);
            if(dataBean != null){
                holder.tvSnNumber.setText(dataBean.getTermSn());
                // Model label stored under "JjName" when a row in AgentJjStatistisAdapter was
                // clicked. It is empty if nothing was stored.
                holder.tvJjType.setText(SharedPreferenceUtil.getString(mContext,"JjName",""));
                if(mType == 0){
                    holder.tvName1.setText("激活时间:");
                    holder.tvActivateTime.setText(dataBean.getActiveTime());
                    holder.tvName2.setText("活动返现剩余天数:");
                    int remindDay = dataBean.getRemindDay();
                    // 30 days or fewer is shown in red. Exactly 0 reads as expired, and 1 to 30 as
                    // "N天 (即将到期)".
                    if(remindDay <= 30){
                        holder.tvResidueTime.setTextColor(mContext.getResources().getColor(R.color.red));
                        if(remindDay == 0){
                            holder.tvResidueTime.setText("(已到期)");
                        }else {
                            holder.tvResidueTime.setText(dataBean.getRemindDay()+"天 (即将到期)");
                        }
                    }else {
                        // The color is set again here because a recycled holder may still be red.
                        holder.tvResidueTime.setTextColor(mContext.getResources().getColor(R.color.c_2C2D2F));
                        holder.tvResidueTime.setText(dataBean.getRemindDay()+"天");
                    }
                }else {
                    holder.tvName1.setText("入库时间:");
                    holder.tvActivateTime.setText(dataBean.getCheckInTime());
                    holder.tvName2.setText("有效激活剩余天数:");
                    int remindDay = dataBean.getRemindDay();
                    if(remindDay <= 30){
                        holder.tvResidueTime.setTextColor(mContext.getResources().getColor(R.color.red));
                        if(remindDay == 0){
                            holder.tvResidueTime.setText("(已到期)");
                        }else {
                            holder.tvResidueTime.setText(dataBean.getRemindDay()+"天 (即将到期)");
                        }
                    }else {
                        holder.tvResidueTime.setTextColor(mContext.getResources().getColor(R.color.c_2C2D2F));
                        holder.tvResidueTime.setText(dataBean.getRemindDay()+"天");
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Replaces the current rows with the given list.
     */
    public void setData(List<PosStaticsDetail.DataBean>mList){
        if(dataList != null){
            dataList.clear();
            dataList.addAll(mList);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends rows. A null list only triggers a refresh.
     */
    public void addData(List<PosStaticsDetail.DataBean> beanList){
        if(beanList != null){
            dataList.addAll(beanList);
        }
        notifyDataSetChanged();
    }

    class ActivateHolder extends RecyclerView.ViewHolder{

        TextView tvSnNumber;
        TextView tvJjType;
        TextView tvName2;
        TextView tvResidueTime;
        LinearLayout llResidueTime;
        TextView tvName1;
        TextView tvActivateTime;
        LinearLayout llActivateTime;

        public ActivateHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
