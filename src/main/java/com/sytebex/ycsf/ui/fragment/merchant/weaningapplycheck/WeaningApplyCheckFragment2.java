/*
 * Shows the status "1" list of applications from the WEANING_APPLY_LIST endpoint, ten rows per
 * page, using the same layout as WeaningApplyCheckFragment1. The first page is requested from
 * initLazyData, while initView only prepares the empty state and the list and registers with
 * EventBus. Pull-to-refresh or an AggreeEvent of type 2 at position 1 resets page to 1 and
 * reloads; load-more advances page, and the response appends the new rows. The page field is
 * shared by the request, the response callback that replaces or appends rows, and the error
 * callback that steps it back after a failed load-more.
 */
package com.sytebex.ycsf.ui.fragment.merchant.weaningapplycheck;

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
import com.sytebex.ycsf.adapter.WeaningApplyCheckAdapter;
import com.sytebex.ycsf.config.BaseOkHttp;
import com.sytebex.ycsf.config.FrameConfig;
import com.sytebex.ycsf.config.MyApplication;
import com.sytebex.ycsf.evntbus.AggreeEvent;
import com.sytebex.ycsf.model.Result;
import com.sytebex.ycsf.model.WeaningApplyCheck;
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

public class WeaningApplyCheckFragment2 extends BaseFragment implements OnRefreshLoadmoreListener {

    /**
     * 1-based page sent as currentPage; page 1 rebuilds the adapter and higher pages append to it.
     */
    private int page = 1;
    private String tag = "WeaningApplyCheckFragment2";
    RecyclerView rv;
    ImageView ivEmpty;
    TextView tvEmpty;
    LinearLayout llEmpty;
    SmartRefreshLayout sRefreshLayout;
    private WeaningApplyCheckAdapter weaningApplyCheckAdapter;
    private String status = "1";

    /**
     * The initial load happens here rather than in initView, unlike WeaningApplyCheckFragment1.
     */
    @Override
    protected void initLazyData() {
        requestData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frament_agent_manager;
    }

    @Override
    protected void initView(View v) {
        super.initView(v);
        // Paired with the unregister in onDestroyView, because EventBus rejects registering the
        // same subscriber twice.
        EventBus.getDefault().register(this);
        ivEmpty.setImageResource(R.drawable.partner_empty_icon);
        tvEmpty.setText("暂无数据");
        rv.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
    }

    private void requestData() {
        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("agentNo", MyApplication.getMerchantNo(mActivity));
        parameters.put("currentPage", page + "");
        parameters.put("pageSize", 10 + "");
        parameters.put("applyType", 0 + "");
        parameters.put("status", status);
        showDialog("");
        new BaseOkHttp(mActivity, FrameConfig.WEANING_APPLY_LIST, parameters) {
            @Override
            public void getData(String json, String code, String msg) throws JSONException {
                Logger.i(tag, json);
                dismissDialog();
                Type type = new TypeToken<Result<WeaningApplyCheck>>() {
                }.getType();
                Result<WeaningApplyCheck> result = new Gson().fromJson(json, type);
                // The parsed result is only read when code matches the success code; otherwise the
                // empty view and the server message are shown.
                if (FrameConfig.SUCCESS_CODE.equals(code)) {
                    WeaningApplyCheck weaningApplyCheck = result.data;
                    List<WeaningApplyCheck.WeaningApplyCheckData> data = weaningApplyCheck.getData();
                    // An empty page 1 shows the empty view. An empty later page keeps the rows
                    // already loaded and only stops load-more.
                    if (data == null || data.size() == 0) {
                        if (page == 1) {
                            llEmpty.setVisibility(View.VISIBLE);
                            rv.setVisibility(View.GONE);
                            sRefreshLayout.finishRefresh(1000);
                        }
                        sRefreshLayout.finishLoadmoreWithNoMoreData();
                    } else {
                        llEmpty.setVisibility(View.GONE);
                        rv.setVisibility(View.VISIBLE);
                        // Fewer than the 10 rows requested means this was the last page: 4 rows on
                        // page 2 are appended and load-more is disabled.
                        if (data.size() < 10) {
                            sRefreshLayout.finishLoadmoreWithNoMoreData();
                        }
                        if (page == 1) {
                            sRefreshLayout.finishRefresh(1000);
                        } else {
                            sRefreshLayout.finishLoadmore(1000);
                        }
                        if (page == 1 || weaningApplyCheckAdapter == null) {
                            // A new adapter, built with 2 where WeaningApplyCheckFragment1 passes
                            // 1, replaces the old one, so a reload discards earlier pages.
                            weaningApplyCheckAdapter = new WeaningApplyCheckAdapter(mActivity, 2);
                            rv.setAdapter(weaningApplyCheckAdapter);
                            weaningApplyCheckAdapter.setData(data);
                        } else {
                            weaningApplyCheckAdapter.addData(data);
                        }
                    }
                } else {
                    llEmpty.setVisibility(View.VISIBLE);
                    rv.setVisibility(View.GONE);
                    ToastUtils.showShortToast(mActivity, msg);
                }
            }

            @Override
            public void onErrorText(Exception e) {
                dismissDialog();
                if (page == 1) {
                    sRefreshLayout.finishRefresh(false);
                } else {
                    sRefreshLayout.finishLoadmore(false);
                    // Steps page back after a failed load-more, so the same page is requested next
                    // time.
                    page--;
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
        sRefreshLayout.resetNoMoreData();
        sRefreshLayout.finishRefresh(1000);
        requestData();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        page++;
        requestData();
        // Finishes the load-more animation after 1000 ms without waiting for the response.
        sRefreshLayout.finishLoadmore(1000);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAggreeEvent(AggreeEvent aggreeEvent) {
        // Reloads only for type 2 at position 1; position 0 is handled by
        // WeaningApplyCheckFragment1.
        if (aggreeEvent.type == 2 && aggreeEvent.position==1) {
            page = 1;
            sRefreshLayout.resetNoMoreData();
            requestData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
