/*
 * Shows a list of strings in a RecyclerView and reports the tapped row's index, not its text, to
 * an optional ItemClickListener. Holders are inflated from item_list and receive tvText and llItem
 * through the matching ButterKnife binder. The whole llItem area is the click target, not just the
 * text.
 */
package com.sytebex.ycsf.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytebex.ycsf.R;

import java.util.List;

public class SortsAdapter extends RecyclerView.Adapter<SortsAdapter.SortHolder>{
    private final Context mContext;
    private final List<String> sortList;
    private ItemClickListener mItemClickListener;

    public SortsAdapter(Context context, List<String> list) {
        mContext = context;
        sortList = list;
    }

    @Override
    public SortHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_list, parent, false);
        return new SortHolder(view);
    }

    @Override
    public void onBindViewHolder(SortHolder holder, final int position) {
        // There is no null check here, because getItemCount returns 0 for a null list and this
        // method is then never called.
        holder.tvText.setText(sortList.get(position));
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is looked up at click time, so one set later still receives clicks.
                // The position it receives is the one captured when the row was bound.
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return sortList == null ? 0 : sortList.size();
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        mItemClickListener = listener;
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Both fields must stay non-private, because the view binder writes them directly.
     */
    class SortHolder extends RecyclerView.ViewHolder {
        TextView tvText;
        LinearLayout llItem;

        public SortHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
