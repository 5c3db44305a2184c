/*
 * Lists the line items of one purchase order in a RecyclerView. Each item_order row shows the
 * product logo, name, unit price and quantity, plus the order number passed in at construction.
 * The item list is held as given, not copied.
 */
package com.sytebex.ycsf.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytebex.ycsf.R;
import com.sytebex.ycsf.config.MyApplication;
import com.sytebex.ycsf.model.OrderBean;
import com.sytebex.ycsf.utils.GlideUtil;

import java.util.List;

public class OrderItemAdapter extends RecyclerView.Adapter<OrderItemAdapter.OrderItemHolder> {

    private final Context mContext;
    private final List<OrderBean.DataBean.ItemListBean> itemList;
    /**
     * Shared by every row, so all rows of one adapter show the same order number.
     */
    private final String orderNo;

    public OrderItemAdapter(Context context, List<OrderBean.DataBean.ItemListBean> itemList,String orderNo) {
        this.mContext = context;
        this.itemList = itemList;
        this.orderNo = orderNo;
    }

    @Override
    public OrderItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_order, parent, false);
        return new OrderItemHolder(view);
    }

    @Override
    public void onBindViewHolder(OrderItemHolder holder, int position) {
        if (itemList != null) {
            OrderBean.DataBean.ItemListBean itemListBean = itemList.get(position);
            // The logo and the row's icon view are handed to GlideUtil on each bind.
            GlideUtil.loadImage(mContext,itemListBean.getLogo(),holder.ivIcon);
            holder.tvName.setText(itemListBean.getProName());
            holder.tvPrice.setText("¥ "+MyApplication.getPrice(itemListBean.getPrice()));
            holder.tvOrderNumber.setText("采购单号:" + orderNo);
            // A quantity of 3 shows as X3, and the price goes through getPrice after the ¥ prefix.
            holder.tvCount.setText("X"+itemListBean.getQuantity());
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never asked to index it.
        return itemList == null ? 0 : itemList.size();
    }

    class OrderItemHolder extends RecyclerView.ViewHolder {

        ImageView ivIcon;
        TextView tvName;
        TextView tvPrice;
        LinearLayout llTop;
        TextView tvOrderNumber;
        TextView tvCount;

        public OrderItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
