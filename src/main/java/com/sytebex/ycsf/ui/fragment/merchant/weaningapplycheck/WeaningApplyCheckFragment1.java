/*
 * Shows a paged list of applications with status "0", loaded ten at a time from the
 * WEANING_APPLY_LIST endpoint for the current merchant number. initView sets up the empty state
 * and the list and makes the first request. Pull-to-refresh, an EmptyEvent or a matching
 * AggreeEvent resets page to 1 and reloads, while load-more advances page and appends. The shared
 * page field tells the response callback whether to replace the adapter or add to it, and the
 * error callback steps it back after a failed load-more. The EventBus registration lasts from
 * initView to onDestroyView.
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
import com.sytebex.ycsf.evntbus.EmptyEvent;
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

public class WeaningApplyCheckFragment1 extends BaseFragment implements OnRefreshLoadmoreListener {

    /**
     * 1-based page number sent as currentPage; it also decides between replacing the rows (page 1)
     * and appending them (any later page) in the response.
     */
    private int page = 1;
    private String tag = "AgentManager1Fragment";
    RecyclerView rv;
    ImageView ivEmpty;
    TextView tvEmpty;
    LinearLayout llEmpty;
    SmartRefreshLayout sRefreshLayout;
    private WeaningApplyCheckAdapter weaningApplyCheckAdapter;
    /**
     * Sent as the status filter; WeaningApplyCheckFragment2 sends "1".
     */
    private String status = "0";


    @Override
    protected void initLazyData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frament_agent_manager;
    }

    @Override
    protected void initView(View v) {
        super.initView(v);
        // EventBus rejects registering the same subscriber twice, so this stays paired with the
        // unregister in onDestroyView.
        EventBus.getDefault().register(this);
        ivEmpty.setImageResource(R.drawable.partner_empty_icon);
        tvEmpty.setText("暂无数据");
        rv.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        // The first page is requested here, not in initLazyData, which is left empty.
        requestData();
    }

    private void requestData() {
        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("agentNo", MyApplication.getMerchantNo(mActivity));
        parameters.put("currentPage", page + "");
        // The page size of 10 is the threshold the response handler uses to decide there are no
        // further pages.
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
                if (FrameConfig.SUCCESS_CODE.equals(code)) {
                    WeaningApplyCheck weaningApplyCheck = result.data;
                    List<WeaningApplyCheck.WeaningApplyCheckData> data = weaningApplyCheck.getData();
                    // For an empty page 1, the empty view replaces the list. For an empty later
                    // page, the rows already loaded stay visible and only load-more is switched
                    // off.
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

                        // A page shorter than the requested 10 is taken as the last one: 7 rows on
                        // page 3 disable further load-more but are still appended below.
                        if (data.size() < 10) {
                            sRefreshLayout.finishLoadmoreWithNoMoreData();
                        }
                        if (page == 1) {
                            sRefreshLayout.finishRefresh(1000);
                        } else {
                            sRefreshLayout.finishLoadmore(1000);
                        }
                        // Page 1 builds a fresh adapter, so a reload discards earlier pages; later
                        // pages append to the existing adapter.
                        if (page == 1 || weaningApplyCheckAdapter == null) {
                            weaningApplyCheckAdapter = new WeaningApplyCheckAdapter(mActivity, 1);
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
                    // Undoes the increment made in onLoadmore, so the failed page is requested
                    // again on the next load-more.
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
        sRefreshLayout.resetNoMoreData();
        sRefreshLayout.finishRefresh(1000);
        requestData();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        page++;
        requestData();
        // Ends the load-more animation after 1000 ms regardless of the response, which may also
        // finish it.
        sRefreshLayout.finishLoadmore(1000);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEmptyEvent(EmptyEvent emptyEvent) {
        // Reloads the first page and resets the no-more flag.
        page = 1;
        sRefreshLayout.resetNoMoreData();
        requestData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAggreeEvent(AggreeEvent aggreeEvent) {
        // Only type 2 with position 0 reloads this list; WeaningApplyCheckFragment2 reacts to
        // position 1.
        if (aggreeEvent.type == 2 && aggreeEvent.position == 0) {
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
