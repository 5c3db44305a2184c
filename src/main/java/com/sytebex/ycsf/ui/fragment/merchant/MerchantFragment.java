/*
 * Paged list of merchants under the current agent, with pull-to-refresh and load-more. initView
 * sets up the RecyclerView and an adapter over the list. initData requests page number page with
 * 10 rows, then replaces (page 1) or appends the returned rows and switches between the list and
 * the empty view. onRefresh resets page to 1, onLoadmore advances it only while fewer rows are
 * loaded than totalRecord, and a failed request steps it back.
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
import com.sytebex.ycsf.adapter.MerchantAdapter;
import com.sytebex.ycsf.config.BaseOkHttp;
import com.sytebex.ycsf.config.FrameConfig;
import com.sytebex.ycsf.config.MyApplication;
import com.sytebex.ycsf.model.MerchantBean;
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

public class MerchantFragment extends BaseFragment implements OnRefreshLoadmoreListener {

    LinearLayout llTitle;
    RecyclerView rv;
    ImageView ivEmpty;
    TextView tvEmpty;
    LinearLayout llEmpty;
    SmartRefreshLayout sRefreshLayout;
    private String tag = "MerchantFragment";
    private MerchantAdapter adapter;
    /**
     * page is 1-based and sent as currentPage; it is changed by onRefresh, onLoadmore and the
     * error callback.
     */
    private int page = 1;
    /**
     * The list is passed to the adapter in initView, mutated in place by getData, and followed by
     * notifyDataSetChanged.
     */
    private List<MerchantBean.DataBean> list = new ArrayList<>();
    /**
     * The server's total row count, which onLoadmore compares with list.size() to decide whether
     * another page exists.
     */
    private int totalRecord;

    @Override
    protected int getLayoutId() {
        return R.layout.refresh_item;
    }

    @Override
    protected void initLazyData() {
    }

    @Override
    protected void initData() {
        super.initData();
        HashMap<String, String> map = new HashMap<>();
        map.put("currentPage", page + "");
        map.put("pageSize", "10");
        map.put("agentNo", MyApplication.getMerchantNo(mActivity));
        new BaseOkHttp(mActivity, FrameConfig.GET_MERCHANT_LIST, map) {
            @Override
            public void getData(String data, String code, String msg) throws JSONException {
                Logger.i(tag, data);
                Type type = new TypeToken<Result<MerchantBean>>() {
                }.getType();
                Result<MerchantBean> result = new Gson().fromJson(data, type);
                if (FrameConfig.SUCCESS_CODE.equals(code)) {
                    MerchantBean data1 = result.data;
                    // data1 is not checked for null, so a success response must carry data.
                    totalRecord = data1.getTotalRecord();
                    List<MerchantBean.DataBean> list1 = data1.getData();
                    // Page 1 replaces the rows, and any later page appends to them.
                    if (page == 1) {
                        list.clear();
                    }
                    if (list1 != null && list1.size() > 0) {
                        rv.setVisibility(View.VISIBLE);
                        llEmpty.setVisibility(View.GONE);
                        list.addAll(list1);
                    } else if (list.isEmpty()) {
                        // A successful response with no rows, and nothing loaded before, shows the
                        // empty view instead of the list.
                        llEmpty.setVisibility(View.VISIBLE);
                        rv.setVisibility(View.GONE);
                    }
                    adapter.notifyDataSetChanged();
                } else if (list.isEmpty()) {
                    llEmpty.setVisibility(View.VISIBLE);
                    rv.setVisibility(View.GONE);
                }
            }

            @Override
            public void onErrorText(Exception e) {
                // This undoes the increment made by onLoadmore, so the next load-more asks for the
                // same page again. For example, a failed page 3 sets page back to 2, and page 1
                // stays 1.
                if (page > 1) {
                    page -= 1;
                }
            }
        };
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        llTitle.setVisibility(View.GONE);
        ivEmpty.setImageResource(R.drawable.merchant_empty_icon);
        tvEmpty.setText("\u6682\u65e0\u6570\u636e");

        rv.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        adapter = new MerchantAdapter(mActivity, R.layout.merchant_item, list, 1);
        rv.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        sRefreshLayout.setOnRefreshLoadmoreListener(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // The reset comes before initData so the response replaces the list instead of appending
        // to it.
        page = 1;
        initData();
        sRefreshLayout.finishRefresh(1000);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // For example, with totalRecord 25 and 20 rows loaded, page 3 is requested; with 25 rows
        // loaded the toast shows and no request is sent.
        if (list.size() < totalRecord) {
            page += 1;
            initData();
        } else {
            Toast.makeText(mActivity, "\u6ca1\u6709\u66f4\u591a\u6570\u636e\u4e86", Toast.LENGTH_SHORT).show();
        }
        // This runs in both branches, so the load-more footer closes even when no request is made.
        sRefreshLayout.finishLoadmore(1000);
    }

}
