/*
 * Shows DealForm entries, each row with a title and three name/amount pairs for a parent and two
 * children. Until setData gets a non-null list, dataList stays null, getItemCount returns 0 and
 * binding does nothing. checkData writes each amount, switching from a 元 unit to a 万元 unit once
 * the value reaches WAN.
 */
package com.sytebex.ycsf.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytebex.ycsf.R;
import com.sytebex.ycsf.config.MyApplication;
import com.sytebex.ycsf.model.DealForm;

import java.util.List;

public class DealFormAdapter extends RecyclerView.Adapter<DealFormAdapter.DealFormHolder> {

    private final Context mContext;
    private List<DealForm> dataList;

    /**
     * WAN is both the threshold and the divisor that checkData uses for the ten-thousand unit.
     */
    private int WAN = 10000;
    private int BAI = 100;


    public DealFormAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public DealFormHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_deal_form,
                parent, false);
        return new DealFormHolder(view);
    }

    @Override
    public void onBindViewHolder(DealFormHolder holder, int position) {
        // Only needed before the first setData, since getItemCount reports 0 while dataList is
        // null.
        if (dataList != null) {
            DealForm dealForm = dataList.get(position);
            TextView tvTitile = holder.tvTitle;

            tvTitile.setText(dealForm.getTitle());
            TextView tvParentName = holder.tvParentName;
            TextView tvChild1Name = holder.tvChild1Name;
            TextView tvChild2Name = holder.tvChild2Name;

            // Names are set here. checkData only writes the amount view.
            tvParentName.setText(dealForm.getParentName());
            tvChild1Name.setText(dealForm.getChild1Name());
            tvChild2Name.setText(dealForm.getChild2Name());

            double parent = dealForm.getParent();
            double child1 = dealForm.getChild1();
            double child2 = dealForm.getChild2();


            checkData(parent, dealForm.getParentName(), tvParentName, holder.tvParentLeft);
            checkData(child1, dealForm.getChild1Name(), tvChild1Name, holder.tvChild1Left);
            checkData(child2, dealForm.getChild2Name(), tvChild2Name, holder.tvChild2Left);
        }
    }

    /**
     * Values at or above WAN are divided by it and formatted with getPrice3 plus "万元", and smaller
     * values use getPrice plus "元". 25000 gives getPrice3(2.5) + "万元", exactly 10000 gives
     * getPrice3(1.0) + "万元", and 9999 gives getPrice(9999) + "元".
     */
    private void checkData(double value, String name, TextView tvName, TextView tvLeft) {
        if (value >= WAN) {
            tvLeft.setText(MyApplication.getPrice3(value / WAN) + "万元");
        } else {
            tvLeft.setText(MyApplication.getPrice(value) + "元");
        }
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * A null argument is ignored, so the previous rows stay on screen. The list is kept by
     * reference, so later changes by the caller show up at the next rebind.
     */
    public void setData(List<DealForm> dataList) {
        if (dataList != null) {
            this.dataList = dataList;
            notifyDataSetChanged();
        }
    }

    /**
     * The seven fields are assigned by ButterKnife.bind through
     * DealFormAdapter$DealFormHolder$$ViewBinder.
     */
    class DealFormHolder extends RecyclerView.ViewHolder {

        TextView tvTitle;
        TextView tvParentName;
        TextView tvParentLeft;
        TextView tvChild1Name;
        TextView tvChild1Left;
        TextView tvChild2Name;
        TextView tvChild2Left;

        public DealFormHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
