/*
 * Shows a paged list of records for the current merchant number, ten rows per request, with
 * pull-to-refresh, load-more and an empty view. Every load goes through requestData, which sends
 * the shared page counter with BaseOkHttp. Its getData and onErrorText callbacks then update list,
 * the views and the refresh layout. The first load runs from initLazyData. Later loads come from
 * onResume, a pull, a load-more or a sticky RefreshEvent of type 3, and the callbacks rely on the
 * adapter created in initView.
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
import com.sytebex.ycsf.adapter.ReturnMoneyAdapter;
import com.sytebex.ycsf.config.BaseOkHttp;
import com.sytebex.ycsf.config.FrameConfig;
import com.sytebex.ycsf.config.MyApplication;
import com.sytebex.ycsf.evntbus.RefreshEvent;
import com.sytebex.ycsf.model.Result;
import com.sytebex.ycsf.model.ReturnMoneyBean;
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
 * 返现明细
 */
public class FanxianFragment extends BaseFragment implements OnRefreshLoadmoreListener {

    RecyclerView rv;
    ImageView ivEmpty;
    TextView tvEmpty;
    LinearLayout llEmpty;
    SmartRefreshLayout sRefreshLayout;
    /**
     * 1-based page number shared by requestData and its callbacks. onLoadmore raises it before
     * requesting, and a failed later page lowers it again. So after page 2 has loaded, a failed
     * load-more goes to 3 and back to 2, and the next load-more asks for 3 again.
     */
    private int page = 1;
    private String tag = "FanxianFragment";
    private ReturnMoneyAdapter adapter;
    /**
     * The same list object is handed to the adapter, so it is only cleared and appended in place,
     * each time followed by notifyDataSetChanged.
     */
    private List<ReturnMoneyBean.ReturnMoneyData> list = new ArrayList<>();
    /**
     * Cleared after the first lazy load, so onResume does not reload before that load has been
     * started.
     */
    private boolean isFirst = true;
    private int totalRecord;


    @Override
    protected int getLayoutId() {
        return R.layout.frament_fanxian;
    }

    @Override
    protected void initLazyData() {
        requestData();
        isFirst = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return after the first load starts over from page 1 and re-enables load-more, which
        // a short last page may have switched off.
        if (!isFirst) {
            page = 1;
            sRefreshLayout.resetNoMoreData();
            requestData();
        }

    }


    private void requestData() {
        // Closed again in both getData and onErrorText.
        showDialog("");
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("agentNo", MyApplication.getMerchantNo(mActivity));
        params.put("currentPage", page + "");
        // Must agree with the size check in getData, where a page with fewer than 10 rows is taken
        // as the last one.
        params.put("pageSize", "10");

        new BaseOkHttp(mActivity, FrameConfig.GET_FANXIAN_DETAILS, params) {
            @Override
            public void getData(String data, String code, String msg) throws JSONException {
                Logger.i(tag, data);
                dismissDialog();
                Type jsonType = new TypeToken<Result<ReturnMoneyBean>>() {
                }.getType();
                // Gson decodes the body before the code is looked at; only the success branch
                // reads result.data.
                Result<ReturnMoneyBean> result = new Gson().fromJson(data, jsonType);
                // Only code "1" is treated as success. Any other code shows the empty view on page 1
                // and keeps the loaded rows on later pages.
                if (FrameConfig.SUCCESS_CODE.equals(code)) {
                    ReturnMoneyBean returnMoneyBean = result.data;
                    totalRecord = returnMoneyBean.getTotalRecord();
                    List<ReturnMoneyBean.ReturnMoneyData> resultList = returnMoneyBean.getData();
                    // An empty page 1 swaps the list for the empty view. An empty later page just
                    // stops further load-more, for example when 20 records exist and page 3 is
                    // requested.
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
                        // Page 1 replaces the rows, while later pages append to them.
                        if (page == 1) {
                            list.clear();
                            sRefreshLayout.finishRefresh(1000);
                        } else {
                            sRefreshLayout.finishLoadmore(1000);
                        }
                        list.addAll(resultList);
                        adapter.notifyDataSetChanged();
                        // With 23 records the pages hold 10, 10 and 3 rows, and the third one
                        // marks the end.
                        if(resultList.size()<10){
                            sRefreshLayout.finishLoadmoreWithNoMoreData();
                        }
                    }
                } else if (page == 1) {
                    llEmpty.setVisibility(View.VISIBLE);
                    rv.setVisibility(View.GONE);
                    sRefreshLayout.finishRefresh(false);
                } else {
                    // Undoes the increment from onLoadmore, so the same page is asked for next
                    // time.
                    page--;
                    sRefreshLayout.finishLoadmore(false);
                }

            }

            @Override
            public void onErrorText(Exception e) {
                dismissDialog();
                // A failed request leaves list and the empty view as they were and only ends the
                // animation.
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
        // Registering delivers any sticky RefreshEvent at once. onDestroyView unregisters, so each
        // recreated view registers anew.
        EventBus.getDefault().register(this);
        ivEmpty.setImageResource(R.drawable.empty_detail_icon);
        tvEmpty.setText("暂无数据");
        rv.setLayoutManager(new LinearLayoutManager(mActivity, OrientationHelper.VERTICAL, false));
        adapter = new ReturnMoneyAdapter(mActivity, R.layout.cashback_item, list, 1);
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
        // Raised before the request; getData or onErrorText lower it again when that page fails.
        page++;
        requestData();

    }

    /**
     * Sticky, so a RefreshEvent posted before registration is still delivered when initView
     * registers. Only type 3 reloads, only while isVisible is set, and it starts again from page
     * 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getRefreshEvent(RefreshEvent refreshEvent) {
        int type = refreshEvent.type;
        if (type == 3) {
            if (isVisible) {
                page = 1;
                sRefreshLayout.resetNoMoreData();
                requestData();
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
