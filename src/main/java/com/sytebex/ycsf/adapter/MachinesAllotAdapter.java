/*
 * Lists SN strings with a checkbox each, keeping the checked state per position in the static
 * isSelected map rather than in the rows. setData replaces the list and resets every entry to
 * false, while addData appends more strings and adds false entries for the new positions. Each
 * bind reads the map for its position to set the checkbox and the row's selected state, and row
 * taps go to the registered listener with the holder's current adapter position.
 */
package com.sytebex.ycsf.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytebex.ycsf.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MachinesAllotAdapter extends RecyclerView.Adapter<MachinesAllotAdapter.MachinesAllotHolder> {

    private final Context mContext;
    private List<String> dataList = new ArrayList<>();
    private List<String> stringList;

    public MachinesAllotAdapter(Context mContext) {
        this.mContext = mContext;
        init();
    }

    /**
     * 初始化isSelected的数据
     */
    public void init() {

        // The map is rebuilt from scratch, so earlier checks are lost; with a null list the old
        // map is kept as it is.
        if (dataList != null) {
            isSelected = new HashMap<Integer, Boolean>();
            for (int i = 0; i < dataList.size(); i++) {
                isSelected.put(i, false);
            }
        }
    }

    /**
     * 为追加的数据初始化isSelected
     */
    public void add() {

        if (stringList != null) {
            for (int i = 0; i < stringList.size(); i++) {
                // Keys start at the current list size, so this must run before the new strings are
                // appended: with 3 items and 2 added, keys 3 and 4 are set.
                isSelected.put(dataList.size() + i, false);
            }
        }
    }

    @Override
    public MachinesAllotHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_machines_allot, parent, false);
        return new MachinesAllotHolder(view);
    }

    @Override
    public void onBindViewHolder(final MachinesAllotHolder holder, int position) {
        if (dataList != null) {
            holder.tvSnNumber.setText("SN号: " + dataList.get(position));
            // 根据isSelected来设置状态
            holder.cb.setChecked(isSelected.get(position));
            holder.llItemview.setSelected(isSelected.get(position));


            // With no listener set at bind time, the row gets no click handler.
            if (mOnItemClickLitener != null) {
                holder.llItemview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 实现RecyclerView的条目点击事件
                        mOnItemClickLitener.onItemClick(holder.llItemview, holder.getAdapterPosition());
                    }
                });
            }
        }

    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public void setData(List<String> data) {
        this.dataList = data;
        init();
        notifyDataSetChanged();
    }

    /**
     * The incoming strings are appended into the current list, so a list passed earlier to setData
     * grows too.
     */
    public void addData(List<String> data) {
        this.stringList = data;
        if (stringList != null) {
            add();
            dataList.addAll(data);
        }
        notifyDataSetChanged();
    }

    public List<String> getData() {
        return dataList;
    }

    class MachinesAllotHolder extends RecyclerView.ViewHolder {
        TextView tvSnNumber;
        CheckBox cb;
        LinearLayout llItemview;

        public MachinesAllotHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    private OnItemClickListener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickListener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * 记录每个条目的选中状态
     */
    public static HashMap<Integer, Boolean> isSelected;//选中的位置
}
