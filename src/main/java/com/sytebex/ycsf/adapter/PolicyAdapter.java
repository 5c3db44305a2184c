/*
 * Shows a list of strings as clickable text rows in a RecyclerView and passes the tapped row's
 * string to an optional listener. Each PolicyHolder is inflated from item_policy, and ButterKnife
 * fills its tvText through the matching view binder. onBindViewHolder sets the text and attaches a
 * new click handler each time a row is bound.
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

import java.util.List;

public class PolicyAdapter extends RecyclerView.Adapter<PolicyAdapter.PolicyHolder> {
    private final Context mContext;
    private final List<String> mPolicyList;
    private OnRecyclerViewClickListener listener;

    public PolicyAdapter(Context context, List<String> policyList) {
        mContext = context;
        mPolicyList = policyList;
    }

    @Override
    public PolicyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_policy, parent, false);
        return new PolicyHolder(view);
    }

    @Override
    public void onBindViewHolder(PolicyHolder holder, final int position) {
        if (mPolicyList != null) {
            holder.tvText.setText(mPolicyList.get(position));
            holder.tvText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener field is read when the click happens, not at bind time, so a
                    // listener set later with setItemClickListener still receives clicks on rows
                    // already shown. With no listener set, taps do nothing.
                    if (listener != null) {
                        listener.onItemClickListener(mPolicyList.get(position));
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView never asks for a row to be bound in that
        // case.
        return mPolicyList == null ? 0 : mPolicyList.size();
    }

    public void setItemClickListener(OnRecyclerViewClickListener listener) {
        this.listener = listener;
    }

    public interface OnRecyclerViewClickListener {
        void onItemClickListener(String value);
    }

    /**
     * tvText must not be private, because the view binder assigns it directly when
     * ButterKnife.bind runs here.
     */
    class PolicyHolder extends RecyclerView.ViewHolder {
        TextView tvText;

        public PolicyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
