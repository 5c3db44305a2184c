/*
 * Lists fee-rate change requests. Each row shows the kind of change, its audit status, an
 * identifier and the creation time, and a tap opens FeeChangeDetailActivity with that entry.
 * termsn decides the kind: "0" is a change to the user's own settlement rate, labelled with the
 * stored user name, and any other value is a merchant change, labelled with that SN. setData swaps
 * in the list by reference and rebinds every row.
 */
package com.sytebex.ycsf.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytebex.ycsf.R;
import com.sytebex.ycsf.model.FeeChangeBean;
import com.sytebex.ycsf.ui.activity.merchant.FeeChangeDetailActivity;
import com.sytebex.ycsf.utils.SharedPreferenceUtil;

import java.util.List;

public class FeeChangeAdapter extends RecyclerView.Adapter<FeeChangeAdapter.FeeChangeHolder> {

    private final Context mContext;
    private List<FeeChangeBean.DataBean> dataList;


    public FeeChangeAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public FeeChangeAdapter.FeeChangeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.fee_item, parent, false);
        return new FeeChangeHolder(view);
    }

    @Override
    public void onBindViewHolder(FeeChangeHolder holder, final int position) {
        if (dataList != null) {
            final FeeChangeBean.DataBean dataBean = dataList.get(position);
            // termsn must not be null, because equals is called on it here and twice more for the
            // icon and the identifier.
            holder.tvName.setText(dataBean.getTermsn().equals("0") ? "修改我的结算费率" : "修改商户费率");
            holder.ivIcon.setImageResource(dataBean.getTermsn().equals("0") ? R.drawable.change_agentrate_icon:
                    R.drawable.change_merchant_icon);

            // Status 0 is shown as pending, 1 as approved and 2 as rejected. Any other value
            // leaves tvStatus unchanged, so a recycled row keeps its previous text.
            int status = dataBean.getAuditStatus();
            switch (status) {
                case 0:
                    holder.tvStatus.setText("待审核");
                    break;
                case 1:
                    holder.tvStatus.setText("审核通过");
                    break;
                case 2:
                    holder.tvStatus.setText("审核驳回");
                    break;
            }

            holder.tvTime.setText(dataBean.getCreateTime());

            if (dataBean.getTermsn().equals("0")) {
                // Reads "userName" from shared preferences, with an empty string when it is
                // absent.
                holder.tvSn.setText("名称: " + SharedPreferenceUtil.getString(mContext, "userName", ""));
            } else {
                holder.tvSn.setText("SN: " + dataBean.getTermsn());
            }

            holder.llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // dataBean is the final entry captured at bind time, so the detail screen gets
                    // the item this row was bound to.
                    FeeChangeDetailActivity.startActivity(mContext, dataBean);
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Accepts null, after which getItemCount returns 0 and binding does nothing.
     */
    public void setData(List<FeeChangeBean.DataBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * The six fields are assigned by ButterKnife.bind through
     * FeeChangeAdapter$FeeChangeHolder$$ViewBinder.
     */
    class FeeChangeHolder extends RecyclerView.ViewHolder {

        ImageView ivIcon;
        TextView tvName;
        TextView tvStatus;
        TextView tvSn;
        TextView tvTime;
        LinearLayout llItem;

        public FeeChangeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
