/*
 * Shows a paged list of records for the current merchant number, ten per request, with
 * pull-to-refresh, load-more and an empty view. Unlike the two fragments above, initLazyData does
 * nothing here. The first load comes from a sticky RefreshEvent of type 3 received while visible,
 * which also clears isFirst so that onResume reloads from then on. requestData sends the shared
 * page counter plus a version parameter and shows no progress dialog. getData and onErrorText
 * update list, the views and the refresh layout the same way as in FanxianFragment.
 */
package com.sytebex.ycsf.ui.fragment.merchant;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sytebex.ycsf.R;
import com.sytebex.ycsf.adapter.SplitAdapter;
import com.sytebex.ycsf.config.BaseOkHttp;
import com.sytebex.ycsf.config.FrameConfig;
import com.sytebex.ycsf.config.MyApplication;
import com.sytebex.ycsf.evntbus.RefreshEvent;
import com.sytebex.ycsf.model.Result;
import com.sytebex.ycsf.model.SplitBean;
import com.sytebex.ycsf.model.SplitData;
import com.sytebex.ycsf.ui.fragment.base.BaseFragment;
import com.sytebex.ycsf.utils.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * 分润明细
 */
public class FenRunFragment extends BaseFragment implements OnRefreshLoadmoreListener {

    RecyclerView rv;
    ImageView ivEmpty;
    TextView tvEmpty;
    LinearLayout llEmpty;
    SmartRefreshLayout sRefreshLayout;
    /**
     * 1-based page, raised by onLoadmore and lowered again when a later page fails, so a failed
     * page 4 leaves it at 3.
     */
    private int page = 1;
    private String tag = "FenRunFragment";
    private SplitAdapter adapter;
    /**
     * Shared with the adapter, hence cleared and filled in place.
     */
    private List<SplitData> list = new ArrayList<>();
    /**
     * Only getRefreshEvent clears this, so until a visible type 3 event has arrived, onResume does
     * not request.
     */
    private boolean isFirst = true;
    private int totalRecord;


    @Override
    protected int getLayoutId() {
        return R.layout.frament_fenrun;
    }

    @Override
    protected void initLazyData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume after that starts over from page 1 with load-more enabled again.
        if (!isFirst) {
            page = 1;
            sRefreshLayout.resetNoMoreData();
            requestData();
        }

    }


    private void requestData() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("agentNo", MyApplication.getMerchantNo(mActivity));
        params.put("currentPage", page + "");
        // Page size 10, matched by the size < 10 test in getData.
        params.put("pageSize", "10");
        params.put("version", "1.3.2");
        new BaseOkHttp(mActivity, FrameConfig.GET_FENRUN_DETAILS, params) {
            @Override
            public void getData(String data, String code, String msg) throws JSONException {
                Logger.i(tag, data);
                Type jsonType = new TypeToken<Result<SplitBean>>() {
                }.getType();
                // Gson decodes the body into Result<SplitBean>, and result.data is read only on
                // success.
                Result<SplitBean> result = new Gson().fromJson(data, jsonType);
                // Only code "1" is success. Any other code shows the empty view on page 1 and keeps
                // the loaded rows on later pages.
                if (FrameConfig.SUCCESS_CODE.equals(code)) {
                    SplitBean returnMoneyBean = result.data;
                    totalRecord = returnMoneyBean.getTotalRecord();
                    List<SplitData> resultList = returnMoneyBean.getData();
                    // With no rows, page 1 shows the empty view and any later page just turns
                    // load-more off.
                    if (resultList == null || resultList.size() == 0) {
                        if (page == 1) {
                            llEmpty.setVisibility(View.VISIBLE);
                            rv.setVisibility(View.GONE);
                            sRefreshLayout.finishRefresh(1000);

                        } else {
                            sRefreshLayout.finishLoadmoreWithNoMoreData();
                        }
                    } else {
                        llEmpty.setVisibility(View.GONE);
                        rv.setVisibility(View.VISIBLE);
                        // Page 1 replaces the rows, while later pages append.
                        if (page == 1) {
                            list.clear();
                            sRefreshLayout.finishRefresh(1000);
                        } else {
                            sRefreshLayout.finishLoadmore(1000);
                        }
                        list.addAll(resultList);
                        adapter.notifyDataSetChanged();
                        // A short page is the last one: 31 records give pages of 10, 10, 10 and 1,
                        // and the fourth ends load-more.
                        if(resultList.size()<10){
                            sRefreshLayout.finishLoadmoreWithNoMoreData();
                        }
                    }
                } else if (page == 1) {
                    llEmpty.setVisibility(View.VISIBLE);
                    rv.setVisibility(View.GONE);
                    sRefreshLayout.finishRefresh(false);
                } else {
                    // Undoes the increment from onLoadmore, so the next load-more asks for this
                    // page again.
                    page--;
                    sRefreshLayout.finishLoadmore(false);
                }

            }

            @Override
            public void onErrorText(Exception e) {
                // Errors keep the current rows and empty view and only close the refresh or
                // load-more animation as failed.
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
    protected void initView(View view) {
        super.initView(view);
        // A sticky RefreshEvent already posted is delivered as soon as this registers.
        // onDestroyView unregisters, so a recreated view registers again.
        EventBus.getDefault().register(this);
        ivEmpty.setImageResource(R.drawable.empty_detail_icon);
        tvEmpty.setText("暂无数据");
        rv.setLayoutManager(new LinearLayoutManager(mActivity, OrientationHelper.VERTICAL, false));
        adapter = new SplitAdapter(mActivity, R.layout.split_item, list, 1);
        rv.setAdapter(adapter);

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
        requestData();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Lowered again by getData or onErrorText if this page fails.
        page++;
        requestData();

    }

    /**
     * Sticky, so an event posted before registration still arrives. A type 3 event while isVisible
     * is set reloads from page 1. This is the only place isFirst is cleared, so it also enables
     * reloading in onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getRefreshEvent(RefreshEvent refreshEvent) {
        int type = refreshEvent.type;
        if (type == 3) {
            if (isVisible) {
                page = 1;
                sRefreshLayout.resetNoMoreData();
                requestData();
                isFirst = false;
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
