/*
 * Shows procurement messages (MessageBean.DataBean entries) as item_procurement rows with a title,
 * a status line and a creation time. setData keeps the caller's list object and redraws all rows.
 * While the list is null, getItemCount returns zero.
 */
package com.sytebex.ycsf.adapter.message;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytebex.ycsf.R;
import com.sytebex.ycsf.model.MessageBean;

import java.util.List;

public class ProcurementAdapter extends RecyclerView.Adapter<ProcurementAdapter.ProcurementHolder> {
    private final Context mContext;
    /**
     * Null until setData. The list is shared with the caller rather than copied.
     */
    private List<MessageBean.DataBean> dataList;

    public ProcurementAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public ProcurementHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_procurement, parent, false);
        return new ProcurementHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ProcurementHolder holder, int position) {
        if (dataList != null) {
            MessageBean.DataBean data = dataList.get(position);
            holder.tvTitle.setText(data.getTitle());
            // There is no separate status value: the message's content text is shown in tvStatus.
            holder.tvStatus.setText(data.getContent());
            holder.tvDate.setText(data.getCreateTime());
        }
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    class ProcurementHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvStatus;
        TextView tvDate;

        public ProcurementHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setData(List<MessageBean.DataBean> data) {
        this.dataList = data;
        notifyDataSetChanged();
    }
}
