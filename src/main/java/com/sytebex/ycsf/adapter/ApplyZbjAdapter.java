/*
 * Shows an editable list of strings, with one input field and one delete icon per row, and writes
 * what is typed back into the backing list. onBindViewHolder fills the field from dataList and
 * attaches a watcher that stores each change at the holder's current position, so getData returns
 * the edited values. removeData and addData change the list, then tell the RecyclerView which
 * range to rebind. The list given to the constructor is the one that changes, so the caller sees
 * every edit and removal.
 */
package com.sytebex.ycsf.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytebex.ycsf.R;
import com.sytebex.ycsf.view.ClearEditText;

import java.util.List;

public class ApplyZbjAdapter extends RecyclerView.Adapter<ApplyZbjAdapter.ZbjHolder> {

    private final Context mContext;
    private final List<String> dataList;
    /**
     * Holds the most recently bound holder and is overwritten on every bind.
     */
    private ZbjHolder holder;

    public ApplyZbjAdapter(Context mContext, List<String> dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
    }

    @Override
    public ZbjHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_zbj,
                parent, false);
        return new ZbjHolder(view);
    }

    @Override
    public void onBindViewHolder(final ZbjHolder holder, final int position) {
        // The delete icon is hidden only on the first row, so the entry at index 0 cannot be
        // removed by tapping.
        if (position == 0) {
            holder.ivDelete.setVisibility(View.GONE);
        } else {
            holder.ivDelete.setVisibility(View.VISIBLE);
        }

        this.holder = holder;

        // The watcher reads holder.getPosition() when the text changes, not the position captured
        // at bind time, so the write goes to the row's index after the items have shifted.
        holder.etSnNumber.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                dataList.set(holder.getPosition(), s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // setText runs after the watcher is attached, so it fires onTextChanged and stores the
        // same value back at this index.
        holder.etSnNumber.setText(dataList.get(position));
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured when this row was bound, which is why removeData
                // rebinds the rows that follow it.
                removeData(position);
            }
        });
    }

    /**
     * If the list has 3 entries and position is 1, the list drops to 2 entries and row 1 is
     * reported removed. Since 1 != 2, notifyItemRangeChanged(1, 1) rebinds the row that moved up,
     * which refreshes its captured position. Removing the last index (2) leaves 2 == size, so no
     * range is rebound.
     */
    public void removeData(int position) {
        dataList.remove(position);
        //通知删除某条数据
        notifyItemRemoved(position);
        //通知数据与界面重新绑定
        if (position != dataList.size()) { // 如果移除的是最后一个，忽略
            notifyItemRangeChanged(position, this.dataList.size() - position);
        }
    }

    /**
     * Always appends an empty string at the end, whatever position is, and reports a range change
     * rather than an insertion. With 2 entries, addData(2) makes the size 3, and since 2 != 3 it
     * calls notifyItemRangeChanged(2, 1).
     */
    public void addData(int position) {
        dataList.add("");
        if (position != dataList.size()) {
            notifyItemRangeChanged(position, this.dataList.size() - position);
        } else {
            notifyItemRangeChanged(position, this.dataList.size());
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Returns the live backing list, including edits made by the watchers.
     */
    public List<String> getData() {
        return dataList;
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor through
     * ApplyZbjAdapter$ZbjHolder$$ViewBinder.
     */
    class ZbjHolder extends RecyclerView.ViewHolder {

        TextView tvName2;
        ImageView ivDelete;
        ClearEditText etSnNumber;

        public ZbjHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
