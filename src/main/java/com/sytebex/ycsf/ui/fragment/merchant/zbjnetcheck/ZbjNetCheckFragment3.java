/*
 * Shows a paged list fetched from FrameConfig.LIST_POS_ZBJ with status "2" for the current
 * merchant, and drives pull-to-refresh and load-more on a SmartRefreshLayout. The gestures and a
 * matching AggreeEvent change the shared page field before calling requestData. requestData copies
 * page into reqPage, so that each response is handled by the page it asked for. A first-page
 * response replaces the adapter, later pages append, and an empty first page shows the empty view.
 * The EventBus registration from initView is dropped in onDestroyView.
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

public class ZbjNetCheckFragment3 extends BaseFragment implements OnRefreshLoadmoreListener {
    RecyclerView rv;
    ImageView ivEmpty;
    TextView tvEmpty;
    LinearLayout llEmpty;
    SmartRefreshLayout sRefreshLayout;
    /**
     * One-based page number; onRefresh and the event set it to 1, onLoadmore adds one, and a
     * failed load-more may step it back.
     */
    private int page = 1;
    private String tag = "AgentManager1Fragment";
    private ZbjNetCheckAdapter zbjNetCheckAdapter;
    /**
     * Sent as the status parameter; ZbjNetCheckFragment2 sends "1" to the same endpoint.
     */
    private String status = "2";

    @Override
    protected int getLayoutId() {
        return R.layout.frament_agent_manager;
    }

    @Override
    protected void initLazyData() {
        requestData();
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Must stay paired with the unregister in onDestroyView, since EventBus refuses a second
        // registration of the same subscriber.
        EventBus.getDefault().register(this);
        ivEmpty.setImageResource(R.drawable.partner_empty_icon);
        tvEmpty.setText("暂无数据");
        rv.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
    }

    private void requestData() {
        HashMap param = new HashMap<String, String>();
        // The callbacks run after the response, when page may already have moved. For example, if
        // a load-more for page 3 is pending and the user refreshes, page becomes 1, but this
        // response is still handled as page 3.
        final int reqPage = page;
        param.put("currentPage", String.valueOf(page));
        // Ten rows per page, matched by the size check in getData.
        param.put("pageSize", String.valueOf(10));
        param.put("merNo", MyApplication.getMerchantNo(mActivity));
        param.put("status", status);
        showDialog("");
        new BaseOkHttp(mActivity, FrameConfig.LIST_POS_ZBJ, param) {

            @Override
            public void getData(String json, String code, String msg) throws JSONException {
                Logger.i(tag, json);
                dismissDialog();
                Type type = new TypeToken<Result<ZbjNetCheck>>() {
                }.getType();
                Result<ZbjNetCheck> result = new Gson().fromJson(json, type);
                if (FrameConfig.SUCCESS_CODE.equals(code)) {
                    List<ZbjNetCheck.ZbjNetCheckData> d = result.data.getData();
                    // An empty result stops further load-more; the empty view replaces the list
                    // only when page 1 itself came back empty.
                    if (d == null || d.size() == 0) {
                        if (reqPage == 1) {
                            llEmpty.setVisibility(View.VISIBLE);
                            rv.setVisibility(View.GONE);
                            sRefreshLayout.finishRefresh(1000);
                        }
                        sRefreshLayout.finishLoadmoreWithNoMoreData();
                    } else {
                        llEmpty.setVisibility(View.GONE);
                        rv.setVisibility(View.VISIBLE);
                        // Fewer than ten rows marks the last page, e.g. 4 rows are shown and
                        // load-more is switched off.
                        if (d.size() < 10) {
                            sRefreshLayout.finishLoadmoreWithNoMoreData();
                        }
                        if (reqPage == 1) {
                            sRefreshLayout.finishRefresh(1000);
                        } else {
                            sRefreshLayout.finishLoadmore(1000);
                        }
                        // The first page, or any page arriving with no adapter yet, starts a fresh
                        // adapter; otherwise the rows are appended to the current list.
                        if (reqPage == 1 || zbjNetCheckAdapter == null) {
                            zbjNetCheckAdapter = new ZbjNetCheckAdapter(mActivity, 3);
                            rv.setAdapter(zbjNetCheckAdapter);
                            zbjNetCheckAdapter.setData(d);
                        } else {
                            zbjNetCheckAdapter.addData(d);
                        }
                    }

                } else {
                    // On a non-success code the list is hidden and the server message is toasted.
                    llEmpty.setVisibility(View.VISIBLE);
                    rv.setVisibility(View.GONE);
                    ToastUtils.showShortToast(mActivity, msg);
                }
            }

            @Override
            public void onErrorText(Exception error) {
                dismissDialog();
                // Ends whichever gesture started the request as failed, chosen by the page the
                // request asked for.
                if (reqPage == 1) {
                    sRefreshLayout.finishRefresh(false);
                } else {
                    // Steps back only if no other gesture has moved page since. A failed page 3
                    // with page still 3 gives 2; if a refresh already set page to 1, it stays 1.
                    if (page == reqPage) {
                        page--;
                    }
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
        // Clears a no-more-data state from an earlier last page so load-more works again.
        sRefreshLayout.resetNoMoreData();
        sRefreshLayout.finishRefresh(1000);
        requestData();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Advanced before requestData so the request and reqPage both carry the new page.
        page++;
        requestData();
        sRefreshLayout.finishLoadmore(1000);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAggreeEvent(AggreeEvent event) {
        // Only type 1 with position 2 reloads this list; position 1 belongs to
        // ZbjNetCheckFragment2.
        if (event.type == 1 && event.position == 2) {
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
