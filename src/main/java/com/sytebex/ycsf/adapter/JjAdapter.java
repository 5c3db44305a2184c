/*
 * Draws a single-choice list of TermMode entries, marking the row at mSelect with the circle_sel
 * image and the rest with circle_nor. Tapping a row saves its position under "tPosition" in shared
 * preferences, passes it to the owning ApplyZbjActivity and moves the mark.
 */
package com.sytebex.ycsf.adapter;

import android.content.Context;
import android.view.View;

import com.sytebex.ycsf.R;
import com.sytebex.ycsf.model.TermMode;
import com.sytebex.ycsf.ui.activity.merchant.ApplyZbjActivity;
import com.sytebex.ycsf.utils.SharedPreferenceUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class JjAdapter extends CommonAdapter<TermMode> {
    /**
     * Index of the marked row; a value outside the list, such as -1, leaves every row unmarked.
     */
    public int mSelect;
    private ApplyZbjActivity activity;

    public JjAdapter(Context context, int layoutId, List<TermMode> datas) {
        super(context, layoutId, datas);
    }


    public JjAdapter(Context context, ApplyZbjActivity activity, int layoutId, List<TermMode> datas,
                     int select) {
        this(context, layoutId, datas);
        mSelect = select;
        this.activity = activity;
    }

    @Override
    protected void convert(ViewHolder holder, final TermMode item, final int position) {
        holder.setText(R.id.tv_name, item.getTermModel());
        if (mSelect == position) {
            holder.setImageResource(R.id.iv_select, R.drawable.circle_sel);
        } else {
            holder.setImageResource(R.id.iv_select, R.drawable.circle_nor);
        }
        holder.setOnClickListener(R.id.rl, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferenceUtil.putInt(mContext, "tPosition", position);
                activity.selectPosition = position;
                activity.flag = 1;
                // Redraws only when the choice moves; tapping the marked row still updates the
                // preferences and the activity.
                if (position != mSelect) {
                    mSelect = position;
                    notifyDataSetChanged();
                }
            }
        });
    }
}
