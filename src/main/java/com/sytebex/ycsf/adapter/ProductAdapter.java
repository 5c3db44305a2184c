/*
 * Renders product rows as a single-choice list: the row whose index equals mSelect shows
 * circle_sel, and every other row shows circle_nor. A tap stores the index in shared preferences
 * and in the owning ModifyAmountActivity, then moves mSelect to the tapped row.
 */
package com.sytebex.ycsf.adapter;

import android.content.Context;
import android.view.View;

import com.sytebex.ycsf.R;
import com.sytebex.ycsf.model.ProductAgencyBean;
import com.sytebex.ycsf.ui.activity.merchant.ModifyAmountActivity;
import com.sytebex.ycsf.utils.SharedPreferenceUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ProductAdapter extends CommonAdapter<ProductAgencyBean> {
    /**
     * Index of the selected row, set by the constructor. A value outside the list's range leaves
     * no row marked as selected.
     */
    public int mSelect;
    private ModifyAmountActivity activity;

    public ProductAdapter(Context context, int layoutId, List<ProductAgencyBean> datas) {
        super(context, layoutId, datas);
    }

    //和activity相互交互
    public ProductAdapter(Context context, ModifyAmountActivity activity, int layoutId, List<ProductAgencyBean> datas, int select) {
        this(context, layoutId, datas);
        this.mSelect = select;
        this.activity = activity;
    }

    @Override
    protected void convert(ViewHolder holder, ProductAgencyBean productAgencyBean, final int position) {
        holder.setText(R.id.tv_name, productAgencyBean.getTermModel());

        if (mSelect == position) {
            holder.setImageResource(R.id.iv_select, R.drawable.circle_sel);
        } else {
            holder.setImageResource(R.id.iv_select, R.drawable.circle_nor);
        }
        holder.setOnClickListener(R.id.rl, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preference write, activity.selectPosition and activity.flag = 1 run on every
                // tap, even on the row that is already selected. The activity is set only by the
                // five-argument constructor.
                SharedPreferenceUtil.putInt(mContext, "tPosition", position);
                activity.selectPosition = position;
                activity.flag = 1;

                // The list is redrawn only when the choice changes. For example, with mSelect 0
                // and a tap on row 2, mSelect becomes 2 and the rebind swaps the icons of rows 0
                // and 2.
                if (position != mSelect) {
                    mSelect = position;
                    notifyDataSetChanged();
                }
            }
        });
    }
}
