/*
 * Shows one order that the caller passes through the intent: its item list and totals, then the
 * carrier, waybill number and tracking steps fetched from the server. onCreate binds the views
 * first, because initView and everything after it write to fields the binder fills. The order is
 * read from the "dataBean" extra, which startActivity stores. The goods list and the logistics
 * request both depend on that order, so they run only when it is present; without it the screen
 * shows only its title and back button.
 */
package com.sytebex.ycsf.ui.activity.merchant;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sytebex.ycsf.R;
import com.sytebex.ycsf.adapter.KuaidiAdapter;
import com.sytebex.ycsf.adapter.OrderItemAdapter;
import com.sytebex.ycsf.config.BaseOkHttp;
import com.sytebex.ycsf.config.FrameConfig;
import com.sytebex.ycsf.config.MyApplication;
import com.sytebex.ycsf.model.LogisticsBean;
import com.sytebex.ycsf.model.OrderBean;
import com.sytebex.ycsf.model.Result;
import com.sytebex.ycsf.ui.activity.base.BaseActivity;
import com.sytebex.ycsf.utils.GlideUtil;
import com.sytebex.ycsf.utils.Logger;
import com.sytebex.ycsf.view.SpacesItemDecoration;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class OrderDetailActivity extends BaseActivity {
    /**
     * Log tag used when printing the raw logistics response.
     */
    private String tag = "OrderDetailActivity";
    ImageView back;
    TextView info;
    RecyclerView rlv;
    RecyclerView rlvGoods;
    ImageView ivIcon;
    TextView tvName;
    TextView tvNumber;
    TextView tvStatus;
    TextView tvGoodsCount;
    TextView tvCarriage;
    TextView tvSumPrice;
    private OrderItemAdapter orderItemAdapter;
    private KuaidiAdapter kuaidiAdapter;
    /**
     * The order being shown, read once in onCreate; getOrderLogistics reads its order id, so it is
     * called only after this is known to be non-null.
     */
    private OrderBean.DataBean dataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_order_detail);
        // Binding must come before initView, which sets back and info; without it those fields are
        // still null and initView would throw.
        ButterKnife.bind(this);
        initView();
        // The key must match the one startActivity writes, or this is null and the goods and
        // logistics sections stay empty.
        dataBean = (OrderBean.DataBean)getIntent().getSerializableExtra("dataBean");
        if (dataBean != null) {
            rlvGoods.setLayoutManager(new LinearLayoutManager(OrderDetailActivity.this));
            rlvGoods.addItemDecoration(new SpacesItemDecoration(10));
            orderItemAdapter = new OrderItemAdapter(OrderDetailActivity.this, dataBean.getItemList(), dataBean.getOrderNo());
            rlvGoods.setAdapter(orderItemAdapter);
            // For a quantity of 3 this reads "共3件商品 合计:" ("3 items in total, sum:"), and
            // tvSumPrice beside it shows the amount.
            tvGoodsCount.setText("共" + dataBean.getQuantity() + "件商品 合计:" );
            // The raw amount is formatted by MyApplication.getPrice and prefixed with the yuan
            // sign.
            tvSumPrice.setText("¥" + MyApplication.getPrice(dataBean.getAmount()));

            // 获取物流信息
            getOrderLogistics();
        }
    }

    /**
     * Shows a loading dialog and posts the merchant number and order id to the logistics endpoint.
     * The BaseOkHttp object is built and not kept, so the request is sent from its constructor,
     * and the reply comes back through getData or onErrorText.
     */
    private void getOrderLogistics() {
        this.showDialog("");
        HashMap<String, String> map = new HashMap<>();
        map.put("merNo", MyApplication.getMerchantNo(this));
        map.put("orderId", String.valueOf(dataBean.getOrderId()));
        new BaseOkHttp(this, FrameConfig.ORDER_LOGISTICS, map) {
            @Override
            public void getData(String response, String code, String msg) throws JSONException {
                Logger.i(tag, response);
                // The dialog is closed in both callbacks so it does not stay open whether the call
                // succeeds or fails.
                dismissDialog();
                Type type = new TypeToken<Result<LogisticsBean>>() {
                }.getType();
                // The body is parsed before the result code is checked, but r is only read on
                // success.
                Result<LogisticsBean> r = new Gson().fromJson(response, type);
                if (FrameConfig.SUCCESS_CODE.equals(code)) {
                    // The tracking list gets its layout manager only on success; otherwise it is
                    // left without one and shows nothing.
                    rlv.setLayoutManager(new LinearLayoutManager(OrderDetailActivity.this));
                    LogisticsBean bean = r.data;
                    GlideUtil.loadImage(OrderDetailActivity.this, bean.getLogo(), ivIcon);
                    tvName.setText(bean.getComName());
                    tvNumber.setText("运单号: " + bean.getExpressNo());

                    List<LogisticsBean.LogisticsData> array = bean.getArray();
                    // When the carrier returns no tracking steps, the header fields are still
                    // filled but the list gets no adapter.
                    if (array != null) {
                        kuaidiAdapter = new KuaidiAdapter(OrderDetailActivity.this, array);
                        rlv.setAdapter(kuaidiAdapter);
                    }
                }
            }

            @Override
            public void onErrorText(Exception e) {
                dismissDialog();
            }
        };
    }

    /**
     * Reveals the back button, which the shared header keeps hidden unless shown, and sets the
     * title to "订单详情" (order details).
     */
    private void initView() {
        back.setVisibility(View.VISIBLE);
        info.setText("订单详情");
    }

    /**
     * Entry point for callers; the order travels as a Serializable extra under "dataBean", which
     * onCreate reads back.
     */
    public static void startActivity(Context context, OrderBean.DataBean dataBean) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("dataBean", dataBean);
        context.startActivity(intent);
    }

    /**
     * Called by the binder only for the back view; any other id is ignored.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        }
    }
}
