/*
 * Shows a merchant's stock as a paged list with pull-to-refresh and load-more. onResume and
 * onRefresh reset page to 1, and onLoadmore advances it. Each of these then calls initData, which
 * posts the page number, page size and merchant number. The response callback either replaces list
 * (on page 1) or appends to it, then refreshes the adapter. It also toggles between the
 * RecyclerView and the empty placeholder. totalRecord from the last success decides whether
 * load-more sends another request.
 */
package com.sytebex.ycsf.ui.activity.merchant;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sytebex.ycsf.R;
import com.sytebex.ycsf.adapter.StockAdapter;
import com.sytebex.ycsf.config.BaseOkHttp;
import com.sytebex.ycsf.config.FrameConfig;
import com.sytebex.ycsf.config.MyApplication;
import com.sytebex.ycsf.model.Result;
import com.sytebex.ycsf.model.StockInquiryBean;
import com.sytebex.ycsf.ui.activity.base.BaseActivity;
import com.sytebex.ycsf.utils.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

/**
 * 库存查询
 */

public class StockInquiryActivity extends BaseActivity implements OnRefreshLoadmoreListener {

    /**
     * These view fields are filled by ButterKnife.bind in onCreate and are null until then.
     */
    ImageView back;
    TextView left;
    TextView info;
    TextView rightText;
    ImageView rightImage;
    RelativeLayout right;
    RelativeLayout rlTitle;
    View vLine;
    RecyclerView rv;
    ImageView ivEmpty;
    TextView tvEmpty;
    LinearLayout llEmpty;
    SmartRefreshLayout sRefreshLayout;

    private StockAdapter adapter;
    /**
     * The adapter is built on this same list, so clearing it or adding to it changes what is shown
     * once notifyDataSetChanged runs.
     */
    private List<StockInquiryBean.DataBean> list;
    /**
     * page is the 1-based number of the next page to request. It is shared by onResume, onRefresh,
     * onLoadmore and the error callback.
     */
    private int page = 1;
    private String tag = "StockInquiryActivity";
    /**
     * totalRecord stays 0 until the first successful response. Until then onLoadmore only shows
     * the no-more-data toast.
     */
    private int totalRecord;

    public StockInquiryActivity() {
        list = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.refresh_item);
        // Binding must come before initView, which calls methods on the bound views.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests page 1 every time the activity becomes visible, including the first start.
        page = 1;
        initData();
    }

    private void initView() {
        back.setVisibility(View.VISIBLE);
        info.setText("库存查询");
        rightText.setVisibility(View.VISIBLE);
        rightText.setText("调拨明细");

        ivEmpty.setImageResource(R.drawable.kucun_empty_icon);
        tvEmpty.setText("暂无数据");

        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new StockAdapter(this, R.layout.stock_item, list);
        rv.setAdapter(adapter);

        sRefreshLayout.setOnRefreshLoadmoreListener(this);
    }

    private void initData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("currentPage", "" + page);
        // The page this request asked for is saved, because page may change before the response
        // arrives.
        final int requestPage = page;
        map.put("merchantNo", MyApplication.getMerchantNo(getApplicationContext()));
        // Ten rows per page, which sets the step onLoadmore relies on.
        map.put("pageSize", "" + 10);
        // Both filters are sent empty, so the query is not narrowed by product or terminal model.
        map.put("productName", "");
        map.put("termModel", "");

        Logger.i(tag, MyApplication.getMerchantNo(getApplicationContext()));
        new BaseOkHttp(getApplicationContext(), FrameConfig.STOCK_INQUIRY, map) {
            @Override
            public void getData(String json, String state, String msg) throws JSONException {

                Logger.i(tag, json);
                Type type = new TypeToken<Result<StockInquiryBean>>() {
                }.getType();
                // The body is parsed before state is checked, but result is only read on success.
                Result<StockInquiryBean> result = new Gson().fromJson(json, type);
                if (FrameConfig.SUCCESS_CODE.equals(state)) {
                    StockInquiryBean stockInquiryBean = result.data;
                    totalRecord = stockInquiryBean.getTotalRecord();
                    List<StockInquiryBean.DataBean> data = stockInquiryBean.getData();
                    int size = data == null ? 0 : data.size();
                    // This checks the current page, not requestPage. A page 1 reply therefore
                    // replaces the old rows instead of being added after them.
                    if (page == 1) {
                        list.clear();
                    }
                    if (data != null && size > 0) {
                        rv.setVisibility(View.VISIBLE);
                        llEmpty.setVisibility(View.GONE);
                        list.addAll(data);
                    } else if (list.isEmpty()) {
                        llEmpty.setVisibility(View.VISIBLE);
                        rv.setVisibility(View.GONE);
                    }
                    adapter.notifyDataSetChanged();
                } else if (list.isEmpty()) {
                    llEmpty.setVisibility(View.VISIBLE);
                    rv.setVisibility(View.GONE);
                }
            }

            @Override
            public void onErrorText(Exception e) {
                // The page counter rolls back only when the failed request was a later page and
                // page has not moved since. For example, if a request for page 3 fails, page goes
                // back to 2, so the next load-more asks for page 3 again.
                if (requestPage > 1 && page == requestPage) {
                    page--;
                }
            }
        };
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        initData();
        // The refresh indicator closes after a fixed 1000 ms, whether or not the response has
        // arrived.
        sRefreshLayout.finishRefresh(1000);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // For example, with 10 rows loaded and totalRecord 25, page goes to 2. With 25 of 25
        // loaded, only the toast appears.
        if (list.size() < totalRecord) {
            page++;
            initData();
        } else {
            Toast.makeText(getApplicationContext(),"没有更多数据了",Toast.LENGTH_SHORT).show();
        }
        sRefreshLayout.finishLoadmore(1000);
    }

    /**
     * This is the target of both click listeners set up by the binder. back closes the screen and
     * rightText opens AllotDetailsActivity.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rightText:
                AllotDetailsActivity.startActivity(this);
                break;
        }
    }

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, StockInquiryActivity.class));
    }
}
