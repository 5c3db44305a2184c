/*
 * Shows a list fetched from FrameConfig.WEANING_APPLY_LIST with applyType 0 and status 2, ten rows
 * per page, in a RecyclerView with pull-to-refresh and load-more. The page counter is the shared
 * state. onRefresh and a matching AggreeEvent set it to 1, onLoadmore increments it, and a failed
 * load-more decrements it. requestData sends that counter, and getData reads it to decide whether
 * to replace or append rows. initView registers the fragment with EventBus, and onDestroyView
 * undoes that registration.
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

public class WeaningApplyCheckFragment3 extends BaseFragment implements OnRefreshLoadmoreListener {
    RecyclerView rv;
    ImageView ivEmpty;
    TextView tvEmpty;
    LinearLayout llEmpty;
    SmartRefreshLayout sRefreshLayout;
    /**
     * One-based page number, sent as currentPage and read again in the callbacks to tell a
     * first-page load from a load-more.
     */
    private int page = 1;
    private WeaningApplyCheckAdapter weaningApplyCheckAdapter;
    private String tag = "WeaningApplyCheckFragment3";
    /**
     * Sent as the status filter, so this tab always asks for status 2.
     */
    private String status = "2";

    @Override
    protected int getLayoutId() {
        return R.layout.frament_agent_manager;
    }

    @Override
    protected void initLazyData() {
        // The first fetch is made here rather than in initView.
        requestData();
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Registration is paired with the unregister in onDestroyView, so events only arrive while
        // the view exists.
        EventBus.getDefault().register(this);
        ivEmpty.setImageResource(R.drawable.partner_empty_icon);
        tvEmpty.setText("暂无数据");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(linearLayoutManager);
    }

    private void requestData() {
        HashMap mapParams = new HashMap<>();
        mapParams.put("agentNo", MyApplication.getMerchantNo(mActivity));
        mapParams.put("currentPage", String.valueOf(page));
        // The page size of 10 must match the `size < 10` test in getData, because that test is how
        // the last page is detected.
        mapParams.put("pageSize", String.valueOf(10));
        mapParams.put("applyType", "0");
        mapParams.put("status", status);

        // The dialog shown here is dismissed in both getData and onErrorText.
        showDialog("");
        new BaseOkHttp(mActivity, FrameConfig.WEANING_APPLY_LIST, mapParams) {

            @Override
            public void getData(String json, String code, String desc) throws JSONException {
                Logger.i(tag, json);
                dismissDialog();
                Type type = new TypeToken<Result<WeaningApplyCheck>>() {
                }.getType();
                Result<WeaningApplyCheck> result = new Gson().fromJson(json, type);

                // A non-success code shows the empty view and a toast with the server's desc,
                // whatever the current page is.
                if (FrameConfig.SUCCESS_CODE.equals(code)) {
                    List<WeaningApplyCheck.WeaningApplyCheckData> data = result.data.getData();
                    if (data != null && data.size() != 0) {
                        llEmpty.setVisibility(View.GONE);
                        rv.setVisibility(View.VISIBLE);
                        // A short page, for example 7 rows, means there is no later page, so
                        // load-more is switched off.
                        if (data.size() < 10) {
                            sRefreshLayout.finishLoadmoreWithNoMoreData();
                        }
                        if (page == 1) {
                            sRefreshLayout.finishRefresh(1000);
                        } else {
                            sRefreshLayout.finishLoadmore(1000);
                        }
                        // Page 1 always gets a new adapter, so a refresh replaces the old rows.
                        // Later pages append, so page 2 adds rows 11 to 20 after the first 10.
                        if (page == 1 || weaningApplyCheckAdapter == null) {
                            weaningApplyCheckAdapter = new WeaningApplyCheckAdapter(mActivity, 3);
                            rv.setAdapter(weaningApplyCheckAdapter);
                            weaningApplyCheckAdapter.setData(data);
                        } else {
                            weaningApplyCheckAdapter.addData(data);
                        }
                    } else {
                        // An empty first page shows the empty view. An empty later page keeps the
                        // rows already shown and only stops further load-more.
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
                // A failed page 1 only ends the refresh. A failed later page rolls the counter
                // back: a failed page 3 leaves page at 2, so the next load-more asks for page 3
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
        // resetNoMoreData turns load-more back on after a short or empty page switched it off.
        sRefreshLayout.resetNoMoreData();
        sRefreshLayout.finishRefresh(1000);
        requestData();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        page++;
        requestData();
        // This closes the indicator after 1000 ms even if the response has not arrived yet.
        // getData and onErrorText also end it.
        sRefreshLayout.finishLoadmore(1000);
    }

    /**
     * Reloads the list from the first page when the event targets this tab.
     *
     * @param aggreeEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAggreeEvent(AggreeEvent aggreeEvent) {
        // This reloads the same way onRefresh does, but it does not call finishRefresh itself.
        if (aggreeEvent.type == 2 && aggreeEvent.position == 2) {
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
