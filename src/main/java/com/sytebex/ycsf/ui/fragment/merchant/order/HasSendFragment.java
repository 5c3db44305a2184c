/*
 * Lists the merchant's orders with status 2 in pages of 10, with pull-to-refresh and load-more.
 * initData prepares the RecyclerView and requests page 1; onRefresh and onLoadmore adjust page and
 * call requestOrder, whose callbacks fill the list field and switch between the list and the empty
 * view. This fragment registers with no event bus, so it reloads only through its own refresh and
 * load-more.
 */
package com.sytebex.ycsf.ui.fragment.merchant.order;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sytebex.ycsf.R;
import com.sytebex.ycsf.adapter.AllOrderAdapter;
import com.sytebex.ycsf.config.BaseOkHttp;
import com.sytebex.ycsf.config.FrameConfig;
import com.sytebex.ycsf.config.MyApplication;
import com.sytebex.ycsf.model.OrderBean;
import com.sytebex.ycsf.model.Result;
import com.sytebex.ycsf.ui.fragment.base.BaseFragment;
import com.sytebex.ycsf.utils.Logger;
import com.sytebex.ycsf.view.SpacesItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

/**
 * 已发货订单
 * 状态  空全部  1未发货  2已发货
 */
public class HasSendFragment extends BaseFragment implements OnRefreshLoadmoreListener {
    /**
     * Package-visible so the view binder in this package can set them.
     */
    RecyclerView rv;
    ImageView ivEmpty;
    TextView tvEmpty;
    LinearLayout llEmpty;
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Current 1-based page; every decrement is guarded by page > 1.
     */
    private int page = 1;
    private String tag = "HasSendFragment";
    private AllOrderAdapter allOrderAdapter;
    /**
     * All rows loaded across pages; the adapter is handed this same list.
     */
    private List<OrderBean.DataBean> list = new ArrayList<>();
    /**
     * Server total from the last successful answer, compared against list size in onLoadmore.
     */
    private int totalRecord;

    @Override
    protected int getLayoutId() {
        // Shares fragment_all_order with the other order fragments, so the same view IDs apply.
        return R.layout.fragment_all_order;
    }


    @Override
    protected void initView(View view) {
        super.initView(view);
        ivEmpty.setImageResource(R.drawable.order_empty_icon);
        tvEmpty.setText("暂无订单");
    }


    @Override
    protected void initData() {
        super.initData();
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        rv.addItemDecoration(new SpacesItemDecoration(20));
        allOrderAdapter = new AllOrderAdapter(mActivity, 1);
        rv.setAdapter(allOrderAdapter);

        // Requested only after the adapter is attached, so the callback can update it.
        requestOrder();
    }

    @Override
    protected void initListener() {
        super.initListener();
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);
    }

    @Override
    protected void initLazyData() {

    }

    /*请求订单列表*/
    private void requestOrder() {
        showDialog("");
        HashMap<String, String> params = new HashMap<>();
        params.put("currentPage", "" + page);
        params.put("merNo", MyApplication.getMerchantNo(mActivity));
        params.put("pageSize", "10");
        // Only this value differs from the all-orders request; the other parameters match.
        params.put("status", "2");


        new BaseOkHttp(mActivity, FrameConfig.GET_ORDER_LIST, params) {

            @Override
            public void getData(String response, String code, String msg) throws JSONException {
                Logger.i(tag, response);
                // Dismissed first so every answer, successful or not, removes the dialog.
                dismissDialog();


                Type type = new TypeToken<Result<OrderBean>>() {
                }.getType();
                Result<OrderBean> result = new Gson().fromJson(response, type);
                if (FrameConfig.SUCCESS_CODE.equals(code)) {
                    OrderBean orderBean = result.data;
                    totalRecord = orderBean.getTotalRecord();
                    List<OrderBean.DataBean> orderList = orderBean.getData();
                    if (page == 1) {
                        // A page-1 answer replaces the held rows; later pages append to them.
                        list.clear();
                    }
                    // A null or empty page switches to the empty view only when no orders
                    // are loaded.
                    if (orderList != null && orderList.size() > 0) {
                        rv.setVisibility(View.VISIBLE);
                        llEmpty.setVisibility(View.GONE);
                        list.addAll(orderList);
                        allOrderAdapter.setData(list);
                    } else if (list.isEmpty()) {
                        llEmpty.setVisibility(View.VISIBLE);
                        rv.setVisibility(View.GONE);
                    }

                    allOrderAdapter.notifyDataSetChanged();
                } else if (page > 1) {
                    // A rejected load-more page is rolled back so the same page is asked for next
                    // time.
                    page--;
                }

            }

            @Override
            public void onErrorText(Exception error) {
                dismissDialog();
                if (page > 1) {
                    // Rolls back after a failed request too; page 1 is left as is.
                    page--;
                }

            }
        };
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {

        // With totalRecord 12, page 1 fills 10 rows, page 2 adds 2, and the next pull shows the
        // toast.
        if (list.size() < totalRecord) {
            page++;
            requestOrder();
        } else {
            Toast.makeText(mActivity, "没有更多数据了", Toast.LENGTH_SHORT).show();
        }


        // Ends the footer animation after 1000 ms whether or not a request was started.
        smartRefreshLayout.finishLoadmore(1000);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Back to page 1 so the response clears the list.
        page = 1;
        requestOrder();
        smartRefreshLayout.finishRefresh(1000);
    }
}
