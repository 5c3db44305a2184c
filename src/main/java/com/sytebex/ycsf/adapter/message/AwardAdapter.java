/*
 * Shows award messages (MessageBean.DataBean entries) as RecyclerView rows with a title, content
 * text, creation time and an icon chosen by award type. setData keeps the caller's list object
 * itself and redraws all rows. Until setData is called, the list is null and the adapter reports
 * zero rows.
 */
package com.sytebex.ycsf.adapter.message;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytebex.ycsf.R;
import com.sytebex.ycsf.model.MessageBean;

import java.util.List;

public class AwardAdapter extends RecyclerView.Adapter<AwardAdapter.AwardHolder> {
    private final Context mContext;
    /**
     * Null until setData. The list is shared with the caller, so changes the caller makes to it
     * appear only after the adapter is notified again.
     */
    private List<MessageBean.DataBean> dataList;

    public AwardAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public AwardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_award, parent, false);
        return new AwardHolder(itemView);
    }

    @Override
    public void onBindViewHolder(AwardHolder holder, int position) {
        if (dataList != null) {
            MessageBean.DataBean data = dataList.get(position);
            holder.tvTitle.setText(data.getTitle());
            // The content text is shown in the tvPrice view.
            holder.tvPrice.setText(data.getContent());
            holder.tvDate.setText(data.getCreateTime());
            // awardType is compared as a string, and "1", "2" and "3" each select one drawable.
            // Any other value leaves ivIcon as it was, showing the layout's image or a recycled
            // row's icon. A null awardType makes the switch throw a NullPointerException.
            switch (data.getAwardType()) {
                case "1":
                    // 激活奖励
                    holder.ivIcon.setImageResource(R.drawable.message_jihuo_icon);
                    break;
                case "2":
                    // 活动奖励
                    holder.ivIcon.setImageResource(R.drawable.message_huodong_icon);
                    break;
                case "3":
                    // 分润金额
                    holder.ivIcon.setImageResource(R.drawable.message_fenrun_icon);
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    class AwardHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvTitle;
        TextView tvPrice;
        TextView tvDate;

        public AwardHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setData(List<MessageBean.DataBean> data) {
        this.dataList = data;
        notifyDataSetChanged();
    }
}
