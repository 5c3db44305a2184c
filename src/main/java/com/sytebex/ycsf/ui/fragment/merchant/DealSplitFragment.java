/*
 * Shows one month of ranked rows from a paged server endpoint, ten per page, with pull-to-refresh
 * and load-more. The flags argument picks the endpoint and is passed to the adapter. The month
 * starts as the current one and is replaced by DateEvent posts on the event bus. Every request
 * reuses the shared page and tranDate fields, and the response handler uses page to decide whether
 * to replace or append rows and how to finish the refresh layout.
 */
package com.sytebex.ycsf.ui.fragment.merchant;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sytebex.ycsf.R;
import com.sytebex.ycsf.adapter.DealSplitAdapter;
import com.sytebex.ycsf.config.BaseOkHttp;
import com.sytebex.ycsf.config.FrameConfig;
import com.sytebex.ycsf.config.MyApplication;
import com.sytebex.ycsf.evntbus.DateEvent;
import com.sytebex.ycsf.model.RankSplitBean;
import com.sytebex.ycsf.model.Result;
import com.sytebex.ycsf.ui.fragment.base.BaseFragment;
import com.sytebex.ycsf.utils.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class DealSplitFragment extends BaseFragment implements OnRefreshLoadmoreListener {


    RecyclerView rv;
    ImageView ivEmpty;
    TextView tvEmpty;
    LinearLayout llEmpty;
    SmartRefreshLayout sRefreshLayout;
    /**
     * Page number sent as currentPage; 1 means a fresh list, anything higher is a load-more.
     */
    private int page = 1;
    private DealSplitAdapter dealSplitAdapter;
    private String flags, url;
    /**
     * Month in yyyy-MM form; requests append "-01" so the server receives the first day of that
     * month.
     */
    private String tranDate = "";
    private String tag = "DealSplitFragment";

    /**
     * flags travels in the arguments bundle so it is available again when the fragment is
     * recreated.
     */
    public static DealSplitFragment newInstance(String flags) {
        DealSplitFragment fragment = new DealSplitFragment();
        Bundle args = new Bundle();
        args.putString("flags", flags);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_deal_split;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Registration here is paired with unregister in onDestroyView, so each view lifetime
        // subscribes once.
        EventBus.getDefault().register(this);
        ivEmpty.setImageResource(R.drawable.partner_empty_icon);
        tvEmpty.setText("暂无数据");
        flags = getArguments().getString("flags");
        rv.setLayoutManager(new LinearLayoutManager(mActivity,
                LinearLayoutManager.VERTICAL, false));

        dealSplitAdapter = new DealSplitAdapter(mActivity, flags);
        rv.setAdapter(dealSplitAdapter);

        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        tranDate = format.format(date);


        // A flags value of "0" selects RANK_TRANSACTION, and any other value selects
        // RANK_ACTIVATE.
        if (flags.equals("0")) {
            url = FrameConfig.RANK_TRANSACTION;
        } else {
            url = FrameConfig.RANK_ACTIVATE;
        }
        requestData();
        sRefreshLayout.setOnRefreshLoadmoreListener(this);
    }

    @Override
    protected void initLazyData() {
    }

    private void requestData() {
        showDialog("");
        HashMap<String, String> params = new HashMap<>();
        params.put("currentPage", page + "");
        params.put("pageSize", "10");
        params.put("parentNo", MyApplication.getMerchantNo(mActivity));
        params.put("tranDate", tranDate + "-01");

        new BaseOkHttp(mActivity, url, params) {

            @Override
            public void getData(String str, String code, String msg) throws JSONException {
                Logger.i(tag, str);
                dismissDialog();

                Type token = new TypeToken<Result<RankSplitBean>>() {
                }.getType();
                Result<RankSplitBean> result = new Gson().fromJson(str, token);

                if (FrameConfig.SUCCESS_CODE.equals(code)) {
                    List<RankSplitBean.RankSplitData> data = result.data.getData();
                    if (data != null && data.size() != 0) {
                        llEmpty.setVisibility(View.GONE);
                        rv.setVisibility(View.VISIBLE);
                        // Page 1 replaces the adapter's rows and passes the month along; later
                        // pages append.
                        if (page == 1) {
                            sRefreshLayout.finishRefresh(1000);
                            dealSplitAdapter.setData(data, tranDate);
                        } else {
                            sRefreshLayout.finishLoadmore(1000);
                            dealSplitAdapter.addData(data);
                        }
                        //完成加载更多
                        if (data.size() < 10) {
                            // A short page means the server has nothing further; for example 7
                            // rows on page 3 are appended and load-more is disabled.
                            sRefreshLayout.finishLoadmoreWithNoMoreData();
                        }
                    } else {
                        //完成刷新
                        if (page == 1) {
                            // An empty first page swaps the list for the empty view; an empty
                            // later page just ends load-more.
                            llEmpty.setVisibility(View.VISIBLE);
                            rv.setVisibility(View.GONE);
                            sRefreshLayout.finishRefresh(1000);
                        }else {
                            sRefreshLayout.finishLoadmoreWithNoMoreData();
                        }
                    }
                } else {
                    // A non-"1" code on page 1 shows the empty view. On later pages the list stays.
                    if (page == 1) {
                        llEmpty.setVisibility(View.VISIBLE);
                        rv.setVisibility(View.GONE);
                        sRefreshLayout.finishRefresh(false);
                    } else {
                        sRefreshLayout.finishLoadmore(false);
                    }
                }
            }

            @Override
            public void onErrorText(Exception e) {
                dismissDialog();
                if (page == 1) {
                    sRefreshLayout.finishRefresh(false);
                } else {
                    // Undoes the increment made in onLoadmore so the next load-more asks for the
                    // same page again.
                    page -= 1;
                    sRefreshLayout.finishLoadmore(false);
                }
            }
        };
    }


    /**
     * ThreadMode.MAIN delivers the event on the main thread, so views and fields can be touched
     * here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getTimeEvent(DateEvent time) {
        // The new month gets "-01" appended in requestData like the initial one, and paging
        // restarts from page 1 with load-more enabled again.
        tranDate = time.strTime;
        page = 1;
        sRefreshLayout.resetNoMoreData();
        requestData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Incremented before requesting; onErrorText rolls it back if the request fails.
        page += 1;
        requestData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Refresh restarts at page 1 and clears the no-more-data state that a short page set.
        page = 1;
        sRefreshLayout.resetNoMoreData();
        requestData();
    }
}
