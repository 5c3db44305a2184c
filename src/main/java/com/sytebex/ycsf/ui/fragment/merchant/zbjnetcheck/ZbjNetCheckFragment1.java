/*
 * Shows a list fetched from FrameConfig.LIST_POS_ZBJ for the current merchant with status 0, ten
 * rows per page, in a RecyclerView with pull-to-refresh and load-more. The page counter is shared
 * by every path. onRefresh, any EmptyEvent and a matching AggreeEvent reset it to 1, onLoadmore
 * increments it, and a failed load-more decrements it. requestData sends the counter, and getData
 * uses it to choose between replacing and appending rows. The first fetch runs directly from
 * initView, because initLazyData is empty.
 */
package com.sytebex.ycsf.ui.fragment.merchant.zbjnetcheck;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.sytebex.ycsf.R;
import com.sytebex.ycsf.adapter.ZbjNetCheckAdapter;
import com.sytebex.ycsf.config.BaseOkHttp;
import com.sytebex.ycsf.config.FrameConfig;
import com.sytebex.ycsf.config.MyApplication;
import com.sytebex.ycsf.evntbus.AggreeEvent;
import com.sytebex.ycsf.evntbus.EmptyEvent;
import com.sytebex.ycsf.model.Result;
import com.sytebex.ycsf.model.ZbjNetCheck;
import com.sytebex.ycsf.ui.fragment.base.BaseFragment;
import com.sytebex.ycsf.utils.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class ZbjNetCheckFragment1 extends BaseFragment implements OnRefreshLoadmoreListener {

    RecyclerView rv;
    ImageView ivEmpty;
    TextView tvEmpty;
    LinearLayout llEmpty;
    SmartRefreshLayout sRefreshLayout;
    /**
     * One-based page number, sent as currentPage and checked in the callbacks to tell a first-page
     * load from a load-more.
     */
    private int page = 1;
    private ZbjNetCheckAdapter zbjNetCheckAdapter;
    private String tag = "AgentManager1Fragment";
    /**
     * Sent as the status filter, so this tab always asks for status 0.
     */
    private String status = "0";

    @Override
    protected int getLayoutId() {
        return R.layout.frament_agent_manager;
    }

    @Override
    protected void initLazyData() {
    }

    @Override
    protected void initView(View mRootView) {
        super.initView(mRootView);
        // Registration is paired with the unregister in onDestroyView, so events only arrive while
        // the view exists.
        EventBus.getDefault().register(this);
        ivEmpty.setImageResource(R.drawable.partner_empty_icon);
        tvEmpty.setText("暂无数据");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(linearLayoutManager);
        // The list is fetched as soon as the view is set up, after the layout manager has been
        // attached.
        requestData();
    }

    private void requestData() {
        HashMap mapParams = new HashMap<>();
        mapParams.put("currentPage", String.valueOf(page));
        // The page size of 10 must match the `size < 10` test in getData, because that test is how
        // the last page is detected.
        mapParams.put("pageSize", String.valueOf(10));
        mapParams.put("merNo", MyApplication.getMerchantNo(mActivity));
        mapParams.put("status", status);

        // The dialog shown here is dismissed in both getData and onErrorText.
        showDialog("");
        new BaseOkHttp(mActivity, FrameConfig.LIST_POS_ZBJ, mapParams) {

            @Override
            public void getData(String json, String code, String desc) throws JSONException {
                Logger.i(tag, json);
                dismissDialog();
                Type type = new TypeToken<Result<ZbjNetCheck>>() {
                }.getType();
                Result<ZbjNetCheck> result = new Gson().fromJson(json, type);

                // A non-success code shows the empty view and a toast with the server's desc, on
                // any page.
                if (FrameConfig.SUCCESS_CODE.equals(code)) {
                    List<ZbjNetCheck.ZbjNetCheckData> data = result.data.getData();
                    if (data != null && data.size() != 0) {
                        llEmpty.setVisibility(View.GONE);
                        rv.setVisibility(View.VISIBLE);
                        // Fewer than 10 rows, for example 4, means this is the last page, so
                        // load-more is disabled.
                        if (data.size() < 10) {
                            sRefreshLayout.finishLoadmoreWithNoMoreData();
                        }
                        if (page == 1) {
                            sRefreshLayout.finishRefresh(1000);
                        } else {
                            sRefreshLayout.finishLoadmore(1000);
                        }
                        // Page 1 creates a new adapter so that a refresh replaces the old rows.
                        // Later pages append, so page 3 adds rows 21 to 30 after the first 20.
                        if (page == 1 || zbjNetCheckAdapter == null) {
                            zbjNetCheckAdapter = new ZbjNetCheckAdapter(mActivity, 1);
                            rv.setAdapter(zbjNetCheckAdapter);
                            zbjNetCheckAdapter.setData(data);
                        } else {
                            zbjNetCheckAdapter.addData(data);
                        }
                    } else {
                        // An empty first page swaps in the empty view. An empty later page keeps
                        // the existing rows and only stops further load-more.
                        if (page == 1) {
                            llEmpty.setVisibility(View.VISIBLE);
                            rv.setVisibility(View.GONE);
                            sRefreshLayout.finishRefresh(1000);
                        }
                        sRefreshLayout.finishLoadmoreWithNoMoreData();
                    }
                } else {
                    llEmpty.setVisibility(View.VISIBLE);
                    rv.setVisibility(View.GONE);
                    ToastUtils.showShortToast(mActivity, desc);
                }
            }

            @Override
            public void onErrorText(Exception arg0) {
                dismissDialog();
                // A failed page 1 only ends the refresh. A failed later page steps the counter
                // back, so a failed page 2 returns it to 1 and the next load-more asks for page 2
                // again.
                if (page == 1) {
                    sRefreshLayout.finishRefresh(false);
                } else {
                    page--;
                    sRefreshLayout.finishLoadmore(false);
                }
            }
        };
    }

    @Override
    protected void initListener() {
        super.initListener();
        sRefreshLayout.setOnRefreshLoadmoreListener(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        // resetNoMoreData re-enables load-more after a short or empty page disabled it.
        sRefreshLayout.resetNoMoreData();
        sRefreshLayout.finishRefresh(1000);
        requestData();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        page++;
        requestData();
        // This closes the indicator after 1000 ms whether or not the response has come back.
        // getData and onErrorText also end it.
        sRefreshLayout.finishLoadmore(1000);
    }

    /**
     * Reloads the list from the first page.
     *
     * @param emptyEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEmptyEvent(EmptyEvent emptyEvent) {
        // Reacts to every EmptyEvent. It calls resetNoMoreData, so load-more is enabled again.
        page = 1;
        // Without this reset, a list that had reached its last page would stay unable to load more
        // after reloading from page 1.
        sRefreshLayout.resetNoMoreData();
        requestData();
    }

    /**
     * Reloads the list from the first page when the event targets this tab.
     *
     * @param aggreeEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAggreeEvent(AggreeEvent aggreeEvent) {
        // Only events with type 1 and position 0 cause a reload. This path does not call
        // finishRefresh itself.
        if (aggreeEvent.type == 1 && aggreeEvent.position == 0) {
            page = 1;
            sRefreshLayout.resetNoMoreData();
            requestData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This undoes the registration made in initView.
        EventBus.getDefault().unregister(this);
    }
}
