/*
 * Lists a merchant's agents ten per page in a RecyclerView, with pull-to-refresh and load-more.
 * page, list and totalRecord are shared between the request callback and the refresh handlers.
 * onRefresh resets page to 1 and onLoadmore advances it, then both call initData, whose callback
 * replaces or extends list and notifies the adapter. An empty-state panel takes the list's place
 * whenever no row has been loaded.
 */
package com.sytebex.ycsf.ui.fragment.merchant;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sytebex.ycsf.R;
import com.sytebex.ycsf.adapter.AgencyAdapter;
import com.sytebex.ycsf.config.BaseOkHttp;
import com.sytebex.ycsf.config.FrameConfig;
import com.sytebex.ycsf.config.MyApplication;
import com.sytebex.ycsf.model.AgencyBean;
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

import org.json.JSONException;

// 代理人列表
public class AgencyFragment extends BaseFragment implements OnRefreshLoadmoreListener {

    LinearLayout llTitle;
    RecyclerView rv;
    ImageView ivEmpty;
    TextView tvEmpty;
    LinearLayout llEmpty;
    SmartRefreshLayout sRefreshLayout;

    private AgencyAdapter adapter;
    /**
     * Row count reported by the server; onLoadmore compares list.size() against it to decide
     * whether another page exists.
     */
    private int totalRecord;
    private String tag = "AgencyFragment";
    /**
     * One-based page number sent as currentPage; onErrorText lowers it again when a load-more
     * request fails.
     */
    private int page = 1;
    /**
     * The same list object is handed to the adapter in initView; this code only clears or appends
     * to it and never reassigns it.
     */
    private List<AgencyBean.DataBean> list = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.refresh_item;
    }

    @Override
    protected void initData() {
        super.initData();

        HashMap<String, String> map = new HashMap<>();
        map.put("currentPage", page + "");
        map.put("pageSize", "10");
        map.put("merNo", MyApplication.getMerchantNo(mActivity));
        new BaseOkHttp(mActivity, FrameConfig.GET_AGENCY_LIST, map) {

            @Override
            public void getData(String data, String status, String errorDesc) throws JSONException {
                Logger.i(tag, data);
                Type type = new TypeToken<Result<AgencyBean>>() {
                }.getType();
                // The body is parsed before the status is checked, but result.data is read only on
                // the success path.
                Result<AgencyBean> result = new Gson().fromJson(data, type);
                if (FrameConfig.SUCCESS_CODE.equals(status)) {
                    AgencyBean agencyBean = result.data;
                    totalRecord = agencyBean.getTotalRecord();
                    List<AgencyBean.DataBean> dataBean = agencyBean.getData();
                    // On the first page old rows are dropped, so a refresh replaces the list
                    // instead of appending to it.
                    if (page == 1) {
                        list.clear();
                    }
                    if (dataBean != null && dataBean.size() > 0) {
                        rv.setVisibility(View.VISIBLE);
                        llEmpty.setVisibility(View.GONE);
                        list.addAll(dataBean);
                    } else if (list.isEmpty()) {
                        // Reached only when the page brought no rows; an empty later page keeps
                        // earlier rows visible, and the panel shows only when nothing was loaded.
                        llEmpty.setVisibility(View.VISIBLE);
                        rv.setVisibility(View.GONE);
                    }
                    adapter.notifyDataSetChanged();
                } else if (list.isEmpty()) {
                    // On a non-success status, rows already shown stay as they are; the panel
                    // appears only when none were loaded.
                    llEmpty.setVisibility(View.VISIBLE);
                    rv.setVisibility(View.GONE);
                }
            }

            @Override
            public void onErrorText(Exception e) {
                // Undoes onLoadmore's increment so a retry asks for the same page. If page 3
                // fails, page returns to 2 and the next load-more requests 3 again; page 1 stays
                // 1.
                if (page > 1) {
                    page--;
                }
            }
        };

    }

    @Override
    protected void initLazyData() {

    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        llTitle.setVisibility(View.GONE);
        ivEmpty.setImageResource(R.drawable.partner_empty_icon);
        tvEmpty.setText("暂无数据");
        rv.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        adapter = new AgencyAdapter(mActivity, R.layout.agency_item, list, 1);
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
        initData();
        // Called right after initData starts the request, not from its callback, and closes the
        // header with a 1000 ms delay.
        sRefreshLayout.finishRefresh(1000);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Example: with totalRecord 25 and 20 rows loaded, page becomes 3; once 25 rows are
        // loaded, the toast reports there is no more data.
        if (list.size() < totalRecord) {
            page++;
            initData();
        } else {
            Toast.makeText(mActivity, "没有更多数据了", Toast.LENGTH_SHORT).show();
        }
        sRefreshLayout.finishLoadmore(1000);
    }
}
