/*
 * Shows notice messages (MessageBean.DataBean entries) as item_message rows with a title, content
 * and creation time. setData stores the caller's list itself and redraws all rows. Before that the
 * list is null and the RecyclerView gets zero rows, so onBindViewHolder is not called.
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

public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.MessageHolder> {
    private final Context mContext;
    /**
     * Null until setData. The caller's list object is kept, not copied.
     */
    private List<MessageBean.DataBean> dataList;

    public NoticeAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public MessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_message, parent, false);
        return new MessageHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MessageHolder holder, int position) {
        if (dataList != null) {
            MessageBean.DataBean data = dataList.get(position);
            holder.tvTitle.setText(data.getTitle());
            holder.tvContent.setText(data.getContent());
            holder.tvDate.setText(data.getCreateTime());
        }
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    class MessageHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvContent;
        TextView tvDate;

        public MessageHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setData(List<MessageBean.DataBean> data) {
        this.dataList = data;
        notifyDataSetChanged();
    }
}
