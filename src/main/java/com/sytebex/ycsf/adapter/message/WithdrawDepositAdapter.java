/*
 * Shows withdrawal messages (MessageBean.DataBean entries) as item_withdrawdeposit rows with a
 * title, content text and a creation time. The list arrives through setData, which keeps the
 * caller's list object. getItemCount reports zero while it is null.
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

public class WithdrawDepositAdapter extends RecyclerView.Adapter<WithdrawDepositAdapter.WithdrawDepositHolder> {
    private final Context mContext;
    /**
     * Null until setData. It refers to the caller's own list, so changes the caller makes are seen
     * at the next bind.
     */
    private List<MessageBean.DataBean> dataList;

    public WithdrawDepositAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public WithdrawDepositHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_withdrawdeposit, parent, false);
        return new WithdrawDepositHolder(itemView);
    }

    @Override
    public void onBindViewHolder(WithdrawDepositHolder holder, int position) {
        if (dataList != null) {
            MessageBean.DataBean data = dataList.get(position);
            holder.tvTitle.setText(data.getTitle());
            // The message content is shown in the tvPrice view.
            holder.tvPrice.setText(data.getContent());
            holder.tvDate.setText(data.getCreateTime());
        }
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    class WithdrawDepositHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvPrice;
        TextView tvDate;

        public WithdrawDepositHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Stores the reference only: no notify call is made here, and the list is not copied.
     */
    public void setData(List<MessageBean.DataBean> data) {
        this.dataList = data;
    }
}
