/*
 * Lists records with status INIT for a selected agent and terminal model, requested page by page
 * with ten per page from the POS statistics detail endpoint. After initView reads the arguments
 * and attaches the adapter, it issues the first request. Later refreshes and load-mores call
 * requestData again with the shared page counter. A page-1 result replaces the adapter data, later
 * pages append, and an empty first page shows the placeholder. Each successful response posts the
 * total record count under tab index 0. The counter is stepped back when a load-more fails.
 */
package com.sytebex.ycsf.ui.fragment.merchant.activate;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sytebex.ycsf.R;
import com.sytebex.ycsf.adapter.ActivateAdapter;
import com.sytebex.ycsf.config.BaseOkHttp;
import com.sytebex.ycsf.config.FrameConfig;
import com.sytebex.ycsf.config.MyApplication;
import com.sytebex.ycsf.evntbus.TabTitleEvent;
import com.sytebex.ycsf.model.PosStaticsDetail;
import com.sytebex.ycsf.model.Result;
import com.sytebex.ycsf.ui.fragment.base.BaseFragment;
import com.sytebex.ycsf.utils.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * 待激活详情
 */
public class NoActivateFragment extends BaseFragment implements OnRefreshLoadmoreListener {


    RecyclerView rv;
    ImageView ivEmpty;
    TextView tvEmpty;
    LinearLayout llEmpty;
    SmartRefreshLayout sRefreshLayout;

    /**
     * Current one-based page; it is raised before each load-more and lowered again if that
     * load-more fails.
     */
    private int page = 1;
    private String agentNo;
    /**
     * Constant status filter included in every request.
     */
    private String status = "INIT";
    private ActivateAdapter activateAdapter;
    private String tag = "NoActivateFragment";
    private String termModel;

    /**
     * Puts both values in the arguments Bundle, which initView reads; a fragment created another
     * way has null arguments and initView fails.
     */
    public static NoActivateFragment newInstance(String agentNo,String termModel) {
        NoActivateFragment fragment = new NoActivateFragment();
        Bundle bundle = new Bundle();
        bundle.putString("agentNo", agentNo);
        bundle.putString("termModel", termModel);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frament_agent_manager;
    }

    @Override
    protected void initLazyData() {

    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        ivEmpty.setImageResource(R.drawable.partner_empty_icon);
        tvEmpty.setText("暂无数据");
        Bundle bundle = getArguments();
        agentNo = bundle.getString("agentNo");
        termModel = bundle.getString("termModel");
        rv.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        // Second adapter argument is 1 here, where HasActivateFragment passes 0.
        activateAdapter = new ActivateAdapter(mActivity, 1,termModel);
        rv.setAdapter(activateAdapter);
        requestData();
        sRefreshLayout.setOnRefreshLoadmoreListener(this);
    }

    /**
     * Sends the logged-in merchant number, the selected agent, the current page, a page size of
     * 10, the status and the terminal model. The size check in the handler assumes that page size
     * of 10.
     */
    private void requestData() {

        Map<String, String> tpdMap = new HashMap<>();
        tpdMap.put("agentNo", MyApplication.getMerchantNo(mActivity));
        tpdMap.put("selectAgentNo", agentNo);
        tpdMap.put("currentPage", String.valueOf(page));
        tpdMap.put("pageSize", String.valueOf(10));
        tpdMap.put("status", status);
        tpdMap.put("termModel", termModel);

        // Both callbacks dismiss this dialog, whichever way the request ends.
        showDialog("");
        new BaseOkHttp(mActivity, FrameConfig.POS_STATISTICS_DETAIL, tpdMap) {
            @Override
            public void getData(String response, String code, String msg) throws JSONException {

                Logger.i(tag, response);

                dismissDialog();
                // Gson needs the TypeToken's captured generic type to build Result with a
                // PosStaticsDetail payload.
                Type type = new TypeToken<Result<PosStaticsDetail>>() {
                }.getType();

                Result<PosStaticsDetail> result = new Gson().fromJson(response, type);
                if (FrameConfig.SUCCESS_CODE.equals(code)) {
                    PosStaticsDetail data = result.data;
                    List<PosStaticsDetail.DataBean> list = data.getData();
                    //把总笔数传过去刷新标题
                    EventBus.getDefault().post(new TabTitleEvent(0, data.getTotalRecord()));
                    // No items: page 1 swaps in the empty placeholder, and every page ends
                    // load-more.
                    if (list == null || list.size() == 0) {
                        if (page == 1) {
                            llEmpty.setVisibility(View.VISIBLE);
                            rv.setVisibility(View.GONE);
                            sRefreshLayout.finishRefresh(1000);
                        }
                        sRefreshLayout.finishLoadmoreWithNoMoreData();
                    } else {
                        llEmpty.setVisibility(View.GONE);
                        rv.setVisibility(View.VISIBLE);
                        // Fewer than ten items means nothing follows. For example, with 12 records
                        // page 2 yields 2 items and load-more is closed.
                        if (list.size() < 10) {
                            sRefreshLayout.finishLoadmoreWithNoMoreData();
                        }
                        // A refresh (page 1) resets the adapter list; later pages extend it.
                        if (page == 1) {
                            sRefreshLayout.finishRefresh(1000);
                            activateAdapter.setData(list);
                        } else {
                            sRefreshLayout.finishLoadmore(1000);
                            activateAdapter.addData(list);
                        }
                    }
                } else if (page == 1) {
                    sRefreshLayout.finishRefresh(false);
                } else {
                    sRefreshLayout.finishLoadmore(false);
                    page -= 1;
                }
            }

            @Override
            public void onErrorText(Exception e) {
                dismissDialog();
                if (page == 1){
                    sRefreshLayout.finishRefresh(false);
                }else {
                    page -= 1;
                    sRefreshLayout.finishLoadmore(false);
                }
            }
        };
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        page += 1;
        requestData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        sRefreshLayout.resetNoMoreData();
        requestData();
    }
}
