/*
 * Shows a paged list of account records for the current merchant number, ten at a time, with
 * pull-to-refresh, load-more and an empty view. It uses the same layout resource as
 * FanxianFragment. requestData sends the shared page counter through BaseOkHttp, and its getData
 * and onErrorText callbacks change list, the views and the refresh layout. initLazyData makes the
 * first request. After that, onResume, a pull, a load-more or a visible sticky RefreshEvent of
 * type 3 each reload, and the adapter built in initView reads list.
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
import com.sytebex.ycsf.adapter.BoundsAccountAdapter;
import com.sytebex.ycsf.config.BaseOkHttp;
import com.sytebex.ycsf.config.FrameConfig;
import com.sytebex.ycsf.config.MyApplication;
import com.sytebex.ycsf.evntbus.RefreshEvent;
import com.sytebex.ycsf.model.BoundAccount;
import com.sytebex.ycsf.model.Result;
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
 * 分红账户明细
 */
public class FenHongFragment extends BaseFragment implements OnRefreshLoadmoreListener {

    RecyclerView rv;
    ImageView ivEmpty;
    TextView tvEmpty;
    LinearLayout llEmpty;
    SmartRefreshLayout sRefreshLayout;
    /**
     * 1-based. onLoadmore adds one before requesting, and a failed later page subtracts it again,
     * so a failed load of page 3 leaves it at 2.
     */
    private int page = 1;
    private String tag = "FenHongFragment";
    private BoundsAccountAdapter adapter;
    /**
     * Handed to the adapter in initView, so it is changed in place and never replaced.
     */
    private List<BoundAccount.DataBean> list = new ArrayList<>();
    /**
     * Set false by initLazyData, so onResume reloads only once the first load has started.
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
        // Returning to the fragment restarts from page 1 and re-enables load-more.
        if (!isFirst) {
            page = 1;
            sRefreshLayout.resetNoMoreData();
            requestData();
        }

    }


    private void requestData() {
        // Dismissed in getData and in onErrorText.
        showDialog("");
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("agentNo", MyApplication.getMerchantNo(mActivity));
        params.put("currentPage", page + "");
        // The rows-per-page value behind the resultList.size() < 10 test below.
        params.put("pageSize", "10");

        new BaseOkHttp(mActivity, FrameConfig.GET_FENHONG_DETAILS, params) {
            @Override
            public void getData(String data, String code, String msg) throws JSONException {
                Logger.i(tag, data);
                dismissDialog();
                Type jsonType = new TypeToken<Result<BoundAccount>>() {
                }.getType();
                // Gson decodes the whole body into Result<BoundAccount>, and the success branch
                // takes the page from result.data.
                Result<BoundAccount> result = new Gson().fromJson(data, jsonType);
                // Success is code "1" only. Every other code ends the animation, and on page 1
                // falls through to the empty view.
                if (FrameConfig.SUCCESS_CODE.equals(code)) {
                    BoundAccount returnMoneyBean = result.data;
                    totalRecord = returnMoneyBean.getTotalRecord();
                    List<BoundAccount.DataBean> resultList = returnMoneyBean.getData();
                    // With no rows, page 1 shows the empty view and a later page turns load-more
                    // off, for example page 2 when there are exactly 10 records. page is not
                    // lowered here.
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
                        // Page 1 clears the old rows first, so a refresh does not duplicate them.
                        if (page == 1) {
                            list.clear();
                            sRefreshLayout.finishRefresh(1000);
                        } else {
                            sRefreshLayout.finishLoadmore(1000);
                        }
                        list.addAll(resultList);
                        adapter.notifyDataSetChanged();
                        // Fewer than 10 rows means there is no further page: with 14 records, page
                        // 2 holds 4 and ends load-more.
                        if(resultList.size()<10){
                            sRefreshLayout.finishLoadmoreWithNoMoreData();
                        }
                    }
                } else if (page == 1) {
                    llEmpty.setVisibility(View.VISIBLE);
                    rv.setVisibility(View.GONE);
                    sRefreshLayout.finishRefresh(false);
                } else {
                    // Rolls back onLoadmore's increment, so the next load-more asks for the same
                    // page.
                    page--;
                    sRefreshLayout.finishLoadmore(false);
                }
            }

            @Override
            public void onErrorText(Exception e) {
                dismissDialog();
                // On failure the rows and the empty view stay as they were; only the animation
                // ends, marked as failed.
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
        // Sticky RefreshEvents already posted arrive as soon as this registers. onDestroyView
        // unregisters, so a new view registers again.
        EventBus.getDefault().register(this);
        ivEmpty.setImageResource(R.drawable.empty_detail_icon);
        tvEmpty.setText("暂无数据");
        rv.setLayoutManager(new LinearLayoutManager(mActivity, OrientationHelper.VERTICAL, false));
        adapter = new BoundsAccountAdapter(mActivity, R.layout.profit_item, list, 1);
        rv.setAdapter(adapter);

    }

    @Override
    protected void initListener() {
        super.initListener();
        // This fragment handles both the pull and the load-more callbacks.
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
        // Taken back by the callbacks if this page fails.
        page++;
        requestData();

    }

    /**
     * Sticky: an event posted before registration still arrives on register. Only type 3 reloads,
     * only while isVisible is set, and it starts again from page 1.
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
