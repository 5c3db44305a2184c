/*
 * Shows a paged, pull-to-refresh list of per-agent device counts for one terminal model passed in
 * the launching intent, and lets the user re-sort it from a popup menu. requestData posts the
 * agent number, page and model to the server. Its callback appends each successful page to list,
 * which the adapter displays, and keeps totalRecord for the load-more check. onRefresh resets page
 * to 1 so that the next success clears list, onLoadmore advances page while rows remain, and a
 * failed load-more steps page back. onItemClick sorts the whole of list by the chosen column and
 * hands it back to the adapter.
 */
package com.sytebex.ycsf.ui.activity.merchant;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sytebex.ycsf.R;
import com.sytebex.ycsf.adapter.AgentStatisticsDetailsAdapter;
import com.sytebex.ycsf.adapter.SortsAdapter;
import com.sytebex.ycsf.config.BaseOkHttp;
import com.sytebex.ycsf.config.FrameConfig;
import com.sytebex.ycsf.config.MyApplication;
import com.sytebex.ycsf.model.AgentDetailsBean;
import com.sytebex.ycsf.model.Result;
import com.sytebex.ycsf.ui.activity.base.BaseActivity;
import com.sytebex.ycsf.utils.CommonUtils;
import com.sytebex.ycsf.utils.Logger;
import com.sytebex.ycsf.view.SpacesItemRoundDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class AgentStatisticsDetailsActivity extends BaseActivity implements
        OnRefreshLoadmoreListener, SortsAdapter.ItemClickListener {
    private String tag = AgentStatisticsDetailsActivity.class.getSimpleName();
    /**
     * Row count the server reports across all pages. onLoadmore compares list.size() against it.
     */
    private int totalRecord;
    /**
     * 1-based page number of the most recent request, sent as currentPage.
     */
    private int page = 1;
    /**
     * Terminal model from the intent extra. It is sent with every request and passed to both the
     * adapter and the search screen.
     */
    private String termModel;
    ImageView back;
    LinearLayout llSearch;
    TextView tvSort;
    RelativeLayout rlSort;
    RecyclerView rlv;
    ImageView ivEmpty;
    TextView tvEmpty;
    LinearLayout llEmpty;
    SmartRefreshLayout srl;
    /**
     * Rows of the most recent successful page only, sorted in place before being appended to list.
     * It stays null until the first success, and onItemClick uses that to skip sorting.
     */
    private List<AgentDetailsBean.AgentDetails> dataList;
    private AgentStatisticsDetailsAdapter agentStatisticsDetailsAdapter;
    /**
     * Every row loaded since the last page-1 response, in display order. The adapter is handed
     * this list.
     */
    private List<AgentDetailsBean.AgentDetails> list = new ArrayList<>();
    /**
     * Menu labels whose positions 0 to 5 are the case numbers in onItemClick, so reordering them
     * changes which sort each entry runs.
     */
    private List<String> sortList = new ArrayList<>();
    private PopupWindow popupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agentjj_statists_details);
        // Binding must come before the uses of rlv and srl below.
        ButterKnife.bind(this);
        termModel = getIntent().getStringExtra("termModel");
        agentStatisticsDetailsAdapter = new AgentStatisticsDetailsAdapter(this, termModel);
        rlv.setLayoutManager(new LinearLayoutManager(this));
        rlv.setAdapter(agentStatisticsDetailsAdapter);
        rlv.addItemDecoration(new SpacesItemRoundDecoration(CommonUtils.dip2px
                (AgentStatisticsDetailsActivity.this, 10)));
        srl.setOnRefreshLoadmoreListener(this);
        // With no model in the intent, nothing is fetched at start. A pull to refresh still calls
        // requestData with the empty or null value.
        if (!TextUtils.isEmpty(termModel)) {
            requestData(termModel);
        }
        // The popup has to exist before tv_sort can be clicked, since onClick uses popupWindow
        // directly.
        initData();
    }

    private void initData() {
        sortList.add("机具总数降序");
        sortList.add("机具总数升序");
        sortList.add("激活总数降序");
        sortList.add("激活总数升序");
        sortList.add("未激活总数降序");
        sortList.add("未激活总数升序");
        //初始化排序弹窗view
        View headView = LayoutInflater.from(this).inflate(R.layout.item_sort, null);
        RecyclerView mRlv = (RecyclerView) headView.findViewById(R.id.rlv);
        mRlv.setLayoutManager(new LinearLayoutManager(this));
        SortsAdapter sortsAdapter = new SortsAdapter(this, sortList);
        mRlv.setAdapter(sortsAdapter);
        sortsAdapter.setOnItemClickListener(this);
        // The final true makes the popup focusable, so it takes focus while shown.
        popupWindow = new PopupWindow(headView, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, true);
        // 设置点击弹窗外部,window消失
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
    }

    /**
     * Each call shows a loading dialog that both callbacks dismiss. Whether the response replaces
     * or extends list depends on page being 1.
     */
    private void requestData(final String termModel) {
        showDialog("");
        HashMap<String, String> params = new HashMap<>();
        params.put("agentNo", MyApplication.getMerchantNo(this));
        params.put("currentPage", String.valueOf(page));
        // Fixed page size of 10. If the server returns full pages and totalRecord is 25,
        // onLoadmore requests pages 2 and 3, and stops once list holds 25 rows.
        params.put("pageSize", "10");
        params.put("searchName", "");
        params.put("termModel", termModel);
        new BaseOkHttp(AgentStatisticsDetailsActivity.this, FrameConfig.AGENT_JJSTATISTS_DETAILS, params) {
            @Override
            public void getData(String json, String code, String message) throws JSONException {
                Logger.i(tag, json);
                dismissDialog();
                Type type = new TypeToken<Result<AgentDetailsBean>>() {
                }.getType();
                Result<AgentDetailsBean> result = new Gson().fromJson(json, type);
                if (FrameConfig.SUCCESS_CODE.equals(code)) {
                    AgentDetailsBean bean = result.data;
                    totalRecord = bean.getTotalRecord();
                    dataList = bean.getData();
                    // A page-1 response replaces everything held, both on first load and after
                    // onRefresh.
                    if (page == 1) {
                        list.clear();
                    }
                    // When no rows are held at all, the empty view is shown and the list hidden.
                    if (dataList != null && dataList.size() > 0) {
                        rlv.setVisibility(View.VISIBLE);
                        llEmpty.setVisibility(View.GONE);
                        //按机具总数降序
                        Collections.sort(dataList, new Comparator<AgentDetailsBean.AgentDetails>() {
                            @Override
                            public int compare(AgentDetailsBean.AgentDetails o1,
                                               AgentDetailsBean.AgentDetails o2) {
                                return o2.getSumPos()-o1.getSumPos();
                            }
                        });
                        list.addAll(dataList);
                        agentStatisticsDetailsAdapter.setData(list);
                    } else if (list.isEmpty()) {
                        llEmpty.setVisibility(View.VISIBLE);
                        rlv.setVisibility(View.GONE);
                    }
                    agentStatisticsDetailsAdapter.notifyDataSetChanged();
                } else {
                    // A non-success code undoes a load-more increment so that the same page is
                    // asked for next time, and it also marks no more data. Only onRefresh, through
                    // resetNoMoreData, enables loading more again.
                    if (page > 1) {
                        page--;
                    }
                    srl.finishLoadmoreWithNoMoreData();
                }
            }

            @Override
            public void onErrorText(Exception ex) {
                // On a network or parse failure, page steps back so the next load-more requests
                // the same page again. list and the no-more-data state are left as they were.
                if (page > 1) {
                    page--;
                }
                dismissDialog();
            }
        };
    }

    /**
     * Launch helper. The termModel extra it sets is what onCreate reads back.
     */
    public static void startActivity(Context context, String termModel) {
        Intent intent = new Intent(context, AgentStatisticsDetailsActivity.class);
        intent.putExtra("termModel", termModel);
        context.startActivity(intent);
    }

    /**
     * Receives clicks from back, ll_search and tv_sort through the binder. tv_sort toggles the
     * sort popup, dropping it below rlSort when it is hidden.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_search:
                AgencySearchActivity.startActivity(this,termModel);
                break;
            case R.id.tv_sort:
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    // 以下拉方式显示popupwindow
                    popupWindow.showAsDropDown(rlSort, 0, 0, 3);
                }
                break;
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Example: with 20 rows held and totalRecord 25, the next page is requested. With 25 held,
        // the layout is told there is no more data.
        if (list.size() < totalRecord) {
            // page rises before the request, and requestData's failure paths step it back.
            page++;
            requestData(termModel);
        } else {
            srl.finishLoadmoreWithNoMoreData();
        }
        // Ends the load-more animation after 1000 ms whichever branch ran, independent of when the
        // response arrives.
        srl.finishLoadmore(1000);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Resetting page makes the next success clear list before adding to it. resetNoMoreData
        // re-enables load-more after an earlier end-of-data state.
        page = 1;
        srl.resetNoMoreData();
        requestData(termModel);
        // Stops the refresh animation after 1000 ms, whether or not the response has arrived.
        srl.finishRefresh(1000);
    }

    @Override
    public void onItemClick(int postion) {
        // The popup closes on any choice, even when there is nothing to sort yet.
        popupWindow.dismiss();
        // 尚未加载到数据时无可排序内容
        if (dataList == null) {
            return;
        }
        // Each case sorts the whole accumulated list, not just the last page. Descending cases
        // return o2 minus o1, and ascending cases return o1 minus o2.
        switch (postion) {
            case 0://机具总数降序
                Collections.sort(list, new Comparator<AgentDetailsBean.AgentDetails>() {
                    @Override
                    public int compare(AgentDetailsBean.AgentDetails o1,
                                       AgentDetailsBean.AgentDetails o2) {
                        return o2.getSumPos()-o1.getSumPos();
                    }
                });
                break;
            case 1://机具总数升序
                Collections.sort(list, new Comparator<AgentDetailsBean.AgentDetails>() {
                    @Override
                    public int compare(AgentDetailsBean.AgentDetails o1,
                                       AgentDetailsBean.AgentDetails o2) {
                        return o1.getSumPos()-o2.getSumPos();
                    }
                });
                break;
            case 2://激活总数降序
                Collections.sort(list, new Comparator<AgentDetailsBean.AgentDetails>() {
                    @Override
                    public int compare(AgentDetailsBean.AgentDetails o1,
                                       AgentDetailsBean.AgentDetails o2) {
                        return o2.getActivePos()-o1.getActivePos();
                    }
                });
                break;
            case 3://激活总数升序
                Collections.sort(list, new Comparator<AgentDetailsBean.AgentDetails>() {
                    @Override
                    public int compare(AgentDetailsBean.AgentDetails o1,
                                       AgentDetailsBean.AgentDetails o2) {
                        return o1.getActivePos()-o2.getActivePos();
                    }
                });
                break;
            case 4://未激活总数降序
                Collections.sort(list, new Comparator<AgentDetailsBean.AgentDetails>() {
                    @Override
                    public int compare(AgentDetailsBean.AgentDetails o1,
                                       AgentDetailsBean.AgentDetails o2) {
                        return o2.getUnActivePos()-o1.getUnActivePos();
                    }
                });
                break;
            case 5://未激活总数升序
                Collections.sort(list, new Comparator<AgentDetailsBean.AgentDetails>() {
                    @Override
                    public int compare(AgentDetailsBean.AgentDetails o1,
                                       AgentDetailsBean.AgentDetails o2) {
                        return o1.getUnActivePos()-o2.getUnActivePos();
                    }
                });
                break;

        }
        // The adapter receives list, every page loaded so far, in the chosen order.
        agentStatisticsDetailsAdapter.setData(list);
    }
}
