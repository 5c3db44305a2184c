/*
 * Shows a merchant's orders as cards, each with date, status, item count, total price and a nested
 * vertical list of the order's items drawn by OrderItemAdapter. The bottom button acts on the
 * order's status: for status 1 it sends a cancel request, for 2 it opens OrderDetailActivity, and
 * otherwise it shows a toast. A successful cancel sets the order's status to 3 in memory, redraws
 * the list and posts a CancleOrderEvent on the default EventBus for other screens. setData
 * replaces the list with the caller's own.
 */
package com.sytebex.ycsf.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.sytebex.ycsf.R;
import com.sytebex.ycsf.config.BaseOkHttp;
import com.sytebex.ycsf.config.FrameConfig;
import com.sytebex.ycsf.config.MyApplication;
import com.sytebex.ycsf.evntbus.CancleOrderEvent;
import com.sytebex.ycsf.model.CancleOrder;
import com.sytebex.ycsf.model.OrderBean;
import com.sytebex.ycsf.ui.activity.merchant.OrderDetailActivity;
import com.sytebex.ycsf.utils.Logger;
import com.sytebex.ycsf.view.SpacesItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class AllOrderAdapter extends RecyclerView.Adapter<AllOrderAdapter.OrderViewHolder> {
    private final Context mContext;
    private final int type;
    /**
     * Null until setData is called; getItemCount then reports 0, so no row is bound.
     */
    private List<OrderBean.DataBean> dataList;
    /**
     * Log tag for the cancel response.
     */
    private String tag = "AllOrderAdapter";

    public AllOrderAdapter(Context mContext, int type) {
        this.mContext = mContext;
        this.type = type;
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.order_item, parent, false);
        OrderViewHolder orderViewHolder = new OrderViewHolder(view);
        // The spacing decoration is added once per holder here, not in onBindViewHolder, because
        // each addItemDecoration call would stack another decoration on recycled holders.
        orderViewHolder.rlv.addItemDecoration(new SpacesItemDecoration(10));
        return orderViewHolder;
    }

    @Override
    public void onBindViewHolder(final OrderViewHolder holder, int position) {
        final OrderBean.DataBean dataBean = dataList.get(position);
        holder.tvDate.setText(dataBean.getCreateTime());
        holder.rlv.setLayoutManager(new LinearLayoutManager(mContext));
        // For a quantity of 3 this reads "共3件商品 合计:", followed by the price shown in tvSumPrice.
        String str = "共" + dataBean.getQuantity() + "件商品 合计:";
        holder.tvGoodsCount.setText(str);
        holder.tvSumPrice.setText("¥" + MyApplication.getPrice(dataBean.getAmount()));
        // Each bind builds a fresh item adapter from this order's item list and order number, so a
        // recycled card never shows another order's items.
        OrderItemAdapter adapter = new OrderItemAdapter(mContext, dataBean.getItemList(), dataBean.getOrderNo());
        holder.rlv.setAdapter(adapter);
        holder.tvBottomStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status is read when the button is tapped, not when the row is bound, so after a
                // successful cancel sets it to 3 the same listener shows the cancelled toast.
                if (dataBean.getStatus() == 1) {
                    cancleOrder(dataBean);
                } else if (dataBean.getStatus() == 2) {
                    OrderDetailActivity.startActivity(mContext,dataBean);
                } else {
                    Toast.makeText(mContext,"该订单已取消",Toast.LENGTH_SHORT).show();
                }

            }
        });
        // Only statuses 1, 2 and 3 restyle the card. Status 3 keeps the cancel label but uses the
        // gray background and a disabled, gray status text.
        switch (dataBean.getStatus()) {
            //待发货
            case 1:
                holder.tvBottomStatus.setBackgroundResource(R.drawable.blue_bg);
                holder.tvBottomStatus.setText("取消订单");
                holder.tvStatus.setText("待发货");
                holder.tvStatus.setEnabled(true);
                holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.c_358eff));
                break;
            //已发货
            case 2:
                holder.tvBottomStatus.setBackgroundResource(R.drawable.blue_bg);
                holder.tvBottomStatus.setText("查看物流");
                holder.tvStatus.setText("已发货");
                holder.tvStatus.setEnabled(true);
                holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.c_358eff));
                break;
            //已取消
            case 3:
                holder.tvBottomStatus.setBackgroundResource(R.drawable.gray_bg);
                holder.tvBottomStatus.setText("取消订单");
                holder.tvStatus.setText("已取消");
                holder.tvStatus.setEnabled(false);
                holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.c_999999));
                break;
            default:
                break;
        }

    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public void setData(List<OrderBean.DataBean> data) {
        this.dataList = data;
        notifyDataSetChanged();
    }

    /**
     * Builds a cancel request from the merchant number in MyApplication and the order id as a
     * string, serializes it with Gson, and hands it with the cancel endpoint to an anonymous
     * BaseOkHttp subclass whose getData handles the reply.
     */
    private void cancleOrder(final OrderBean.DataBean dataBean) {
        CancleOrder cancleOrder = new CancleOrder();
        cancleOrder.setMerNo(MyApplication.getMerchantNo(mContext));
        cancleOrder.setOrderId(String.valueOf(dataBean.getOrderId()));
        Gson gson = new Gson();
        String json = gson.toJson(cancleOrder);
        new BaseOkHttp(mContext, FrameConfig.CANACLE_ORDER, json) {
            @Override
            public void onErrorText(Exception e) {
            }

            @Override
            public void getData(String data, String code, String msg) throws JSONException {
                Logger.i(tag, data);
                // On success the order is marked status 3 in the shared data object, so the full
                // redraw restyles its card. Any other code shows the server's message.
                if (FrameConfig.SUCCESS_CODE.equals(code)) {
                    dataBean.setStatus(3);
                    notifyDataSetChanged();
                    ToastUtils.showShortToast(mContext, "取消订单成功！");
                    EventBus.getDefault().post(new CancleOrderEvent());
                } else {
                    ToastUtils.showShortToast(mContext, msg);

                }

            }
        };

    }


    class OrderViewHolder extends RecyclerView.ViewHolder {
        TextView tvDate;
        TextView tvStatus;
        RecyclerView rlv;
        TextView tvGoodsCount;
        TextView tvSumPrice;
        TextView tvCarriage;
        TextView tvBottomStatus;

        public OrderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
