/*
 * Shows a list of MerCashBackBean rows, each a product name and an editable amount field, and
 * writes what the user types back into the bean's cumulative amount. setData installs the list and
 * an editing mode, and getList hands back that same list, now holding the edits. Each bind
 * detaches the recycled field's old TextWatcher, refills the field from the bean, then attaches a
 * new watcher tied to that row's position.
 */
package com.sytebex.ycsf.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytebex.ycsf.R;
import com.sytebex.ycsf.config.MyApplication;
import com.sytebex.ycsf.model.MerCashBack;

import java.util.List;

public class HdAdapter extends RecyclerView.Adapter<HdAdapter.JhHolder> {

    private final Context mContext;
    private List<MerCashBack.MerCashBackBean> dataList;
    private int mType;

    public HdAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public JhHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_jh, parent, false);
        return new JhHolder(view);
    }

    @Override
    public void onBindViewHolder(JhHolder holder, final int position) {
        if (dataList != null) {
            // Removing the previous watcher first matters: the setText calls below would otherwise
            // fire it and write this row's text into the bean the holder showed before.
            if (holder.watcher != null) {
                holder.etMoney.removeTextChangedListener(holder.watcher);
            }
            MerCashBack.MerCashBackBean bean = dataList.get(position);
            // The limits are cast to int, so a min of 100.5 and a max of 2000.9 give a hint ending
            // in 100-2000.
            holder.etMoney.setHint("返现金额限制:" + (int) bean.getCumulativeAmountMin() + "-" + (int) bean.getCumulativeAmountMax());
            if (TextUtils.isEmpty(bean.getCumulativeAmount())) {
                holder.etMoney.setText("");
            } else {
                // A stored amount that is not a number makes Double.parseDouble throw
                // NumberFormatException.
                holder.etMoney.setText(MyApplication.getPrice(Double.parseDouble(bean.getCumulativeAmount())));
            }
            holder.tvName.setText(bean.getProName());
            // Type 0 lets the user focus and edit the amount; any other type makes the field not
            // focusable.
            if (mType == 0) {
                holder.etMoney.setFocusable(true);
            } else {
                holder.etMoney.setFocusable(false);
            }
            // The watcher is attached after the field is filled, so only later edits reach
            // setCumulativeAmount.
            holder.watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (TextUtils.isEmpty(s.toString())) {
                        dataList.get(position).setCumulativeAmount("");
                    } else {
                        dataList.get(position).setCumulativeAmount(s.toString());
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            holder.etMoney.addTextChangedListener(holder.watcher);
        }

    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Keeps the caller's list itself, so edits written by the watchers show up in that list and in
     * what getList returns.
     */
    public void setData(List<MerCashBack.MerCashBackBean> data, int type) {
        this.dataList = data;
        mType = type;
        notifyDataSetChanged();
    }

    public List<MerCashBack.MerCashBackBean> getList() {
        return dataList;
    }

    class JhHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        EditText etMoney;
        TextWatcher watcher;

        public JhHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
