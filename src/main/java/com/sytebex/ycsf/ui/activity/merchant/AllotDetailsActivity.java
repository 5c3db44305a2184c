/*
 * Lists allotment detail records for the current merchant number as a paged list with
 * pull-to-refresh and load-more. onCreate binds the views, initView configures the title, the
 * empty-state text and the adapter, and then requestAllotDetails fetches page 1. Successful
 * responses append rows to list, which backs the adapter, and record totalRecord. onRefresh
 * restarts at page 1, and onLoadmore advances page until list holds totalRecord rows.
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

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sytebex.ycsf.R;
import com.sytebex.ycsf.adapter.AllotDetailsAdapter;
import com.sytebex.ycsf.config.BaseOkHttp;
import com.sytebex.ycsf.config.FrameConfig;
import com.sytebex.ycsf.config.MyApplication;
import com.sytebex.ycsf.model.AllotDetail;
import com.sytebex.ycsf.model.Result;
import com.sytebex.ycsf.ui.activity.base.BaseActivity;
import com.sytebex.ycsf.utils.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class AllotDetailsActivity extends BaseActivity implements OnRefreshListener, OnRefreshLoadmoreListener {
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
    private String tag = AllotDetailsActivity.class.getSimpleName();
    /**
     * Server-reported total across pages. onLoadmore stops once list.size() reaches it.
     */
    private int totalRecord;
    private int page = 1;
    private AllotDetailsAdapter allotDetailsAdapter;
    /**
     * All rows loaded since the last page-1 response, kept in server order. The adapter is handed
     * this list.
     */
    private List<AllotDetail.DataBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.refresh_item);
        ButterKnife.bind(this);
        // initView must come first so that the adapter exists before any response calls setData on
        // it.
        initView();
        requestAllotDetails();
    }

    private void requestAllotDetails() {
        HashMap<String, String> params = new HashMap<>();
        params.put("parentNo", MyApplication.getMerchantNo(this));
        params.put("pageSize", "10");
        params.put("currentPage", String.valueOf(page));
        // Snapshot of the page this request asks for. The step-back checks compare it with the
        // current page, so a late failure cannot undo a change made since. For example, if a
        // load-more asks for page 3 and a refresh then resets page to 1, a failing page-3 response
        // sees 1 != 3 and leaves page alone.
        final int requestedPage = page;
        // No loading dialog is shown. A failed request leaves the list as it was and steps a
        // load-more page back.
        new BaseOkHttp(this, FrameConfig.ALLBOT_DETAILS, params) {
            @Override
            public void getData(String json, String code, String message) throws JSONException {
                Logger.i(tag, json);
                Type type = new TypeToken<Result<AllotDetail>>() {
                }.getType();
                Result<AllotDetail> result = new Gson().fromJson(json, type);
                // Only code "1" updates the list. Other codes only step a load-more page back.
                if (FrameConfig.SUCCESS_CODE.equals(code)) {
                    AllotDetail allotDetail = result.data;
                    totalRecord = allotDetail.getTotalRecord();
                    List<AllotDetail.DataBean> list01 = allotDetail.getData();
                    // A page-1 response replaces the held rows, and later pages append to them.
                    if (page == 1) list.clear();
                    if (list01 != null && list01.size() > 0) {
                        rv.setVisibility(View.VISIBLE);
                        llEmpty.setVisibility(View.GONE);
                        list.addAll(list01);
                        allotDetailsAdapter.setData(list);
                    } else if (list.isEmpty()) {
                        llEmpty.setVisibility(View.VISIBLE);
                        rv.setVisibility(View.GONE);
                    }
                    allotDetailsAdapter.notifyDataSetChanged();
                } else if (page == requestedPage && page > 1) {
                    page--;
                }
            }

            @Override
            public void onErrorText(Exception ex) {
                if (page == requestedPage && page > 1) page--;
            }
        };
    }

    private void initView() {
        // The back arrow is made visible here, and it is the only view wired to onClick.
        back.setVisibility(View.VISIBLE);
        info.setText("调拨明细");
        ivEmpty.setImageResource(R.drawable.empty_detail_icon);
        tvEmpty.setText("暂无调拨明细");
        rv.setLayoutManager(new LinearLayoutManager(AllotDetailsActivity.this));
        allotDetailsAdapter = new AllotDetailsAdapter(this);
        rv.setAdapter(allotDetailsAdapter);
        // One listener covers both refresh and load-more.
        sRefreshLayout.setOnRefreshLoadmoreListener(this);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * Launch helper with no extras, because the merchant number comes from MyApplication.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, AllotDetailsActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Resetting page makes the next success clear list. resetNoMoreData then re-enables
        // load-more after an end-of-data state.
        page = 1;
        requestAllotDetails();
        sRefreshLayout.resetNoMoreData();
        // Stops the refresh animation after 1000 ms, whether or not the response has arrived.
        sRefreshLayout.finishRefresh(1000);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Example: with 10 rows held and totalRecord 13, page 2 is requested. At 13 rows, the
        // layout is told there is no more data.
        if (list.size() < totalRecord) {
            page++;
            requestAllotDetails();
        } else {
            sRefreshLayout.finishLoadmoreWithNoMoreData();
        }
        // Called in both branches, so the load-more animation always ends after 1000 ms,
        // independent of the request.
        sRefreshLayout.finishLoadmore(1000);
    }
}
