/*
 * Fills each row with the label "第N条数据" built from the row's Integer, and always sets the launcher
 * icon as the background of R.id.iv.
 */
package com.sytebex.ycsf.adapter;

import android.content.Context;

import com.sytebex.ycsf.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ResultAdapter extends CommonAdapter<Integer> {

    public ResultAdapter(Context context, int layoutId, List<Integer> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, Integer integer, int position) {
        // mDatas.get(position) is the same element passed in as integer, so a value of 3 yields
        // "第3条数据".
        holder.setText(R.id.tv, "第" + String.valueOf(mDatas.get(position)) + "条数据");
        holder.setBackgroundRes(R.id.iv, R.mipmap.ic_launcher);
    }
}
