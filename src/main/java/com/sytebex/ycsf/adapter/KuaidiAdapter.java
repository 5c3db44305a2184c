/*
 * Renders a list of LogisticsData entries as a timeline, each row showing a time and a text. The
 * first row gets the point_selector background and red text, and every later row gets
 * point_unselector with the colors G2 and G3. The holder reads the adapter's list directly by
 * position, so the list passed to the constructor is what is shown.
 */
package com.sytebex.ycsf.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytebex.ycsf.R;
import com.sytebex.ycsf.model.LogisticsBean;

import java.util.List;

public class KuaidiAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<LogisticsBean.LogisticsData> list;
    /**
     * Overwritten on every create and bind, so it only ever refers to the last holder touched.
     */
    private ViewHolder viewHolder;

    public KuaidiAdapter(Context context, List<LogisticsBean.LogisticsData> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.jiedian_item, parent, false);
        viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        viewHolder = (ViewHolder) holder;
        viewHolder.setData(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTime, tvContent;
        ImageView iv;

        public ViewHolder(View itemView) {
            super(itemView);
            iv = (ImageView) itemView.findViewById(R.id.iv);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
        }

        public void setData(int position) {
            tvTime.setText(list.get(position).getTime());
            tvContent.setText(list.get(position).getContext());
            // Row 0 is highlighted; both branches set the background and both colors, so a
            // recycled row never keeps the look of its earlier position.
            if (position == 0) {
                iv.setBackgroundResource(R.drawable.point_selector);
                tvTime.setTextColor(context.getResources().getColor(R.color.red));
                tvContent.setTextColor(context.getResources().getColor(R.color.red));
            } else {
                iv.setBackgroundResource(R.drawable.point_unselector);
                tvTime.setTextColor(context.getResources().getColor(R.color.G2));
                tvContent.setTextColor(context.getResources().getColor(R.color.G3));
            }
        }
    }
}
