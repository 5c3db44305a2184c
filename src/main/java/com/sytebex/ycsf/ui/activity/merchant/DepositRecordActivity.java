/*
 * Shows withdrawal records in a paged list of ten per page, using the list view, empty view and
 * refresh layout inherited from RefreshActivity. Pull to refresh resets page to 1 and reloads.
 * Load more asks for the next page only while fewer items are loaded than totalRecord. All pages
 * are added to one list that the adapter shares, and a failed request steps page back so that the
 * same page is asked for again next time.
 */
package com.sytebex.ycsf.ui.activity.merchant;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sytebex.ycsf.R;
import com.sytebex.ycsf.adapter.DepositRecordAdapter;
import com.sytebex.ycsf.config.BaseOkHttp;
import com.sytebex.ycsf.config.FrameConfig;
import com.sytebex.ycsf.config.MyApplication;
import com.sytebex.ycsf.model.DepositRecordBean;
import com.sytebex.ycsf.model.Result;
import com.sytebex.ycsf.ui.activity.base.RefreshActivity;
import com.sytebex.ycsf.utils.Logger;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class DepositRecordActivity extends RefreshActivity {

    private String tag = "DepositRecordActivity";
    /**
     * The page number starts at 1 and is sent as currentPage, so it must match the last page asked
     * for.
     */
    private int page = 1;
    /**
     * The total from the latest successful reply, used by onLoadmore to decide whether more pages
     * exist.
     */
    private int totalRecord;
    private DepositRecordAdapter adapter;
    /**
     * The adapter gets this same instance, so it is only ever cleared and added to in place, never
     * replaced.
     */
    private List<DepositRecordBean.DataBean> list = new ArrayList<>();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    public void setTitle() {
        info.setText("提现明细");
    }

    @Override
    public void setEmptyView() {
        ivEmpty.setImageResource(R.drawable.empty_detail_icon);
        tvEmpty.setText("暂无数据");
    }

    private void initData() {
        HashMap<String, String> param = new HashMap<>();
        param.put("merNo", MyApplication.getMerchantNo(getApplicationContext()));
        param.put("currentPage", "" + page);
        param.put("pageSize", "10");

        new BaseOkHttp(getApplicationContext(), FrameConfig.GET_DEPOSIT_DETAIL, param) {
            @Override
            public void getData(String data, String code, String msg) throws JSONException {
                Logger.i(tag, data);
                Type type = new TypeToken<Result<DepositRecordBean>>() {
                }.getType();
                Result<DepositRecordBean> result = new Gson().fromJson(data, type);
                if (FrameConfig.SUCCESS_CODE.equals(code)) {
                    DepositRecordBean bean = result.data;
                    totalRecord = bean.getTotalRecord();
                    List<DepositRecordBean.DataBean> data1 = bean.getData();
                    int size = data1 == null ? 0 : data1.size();
                    // A first-page reply replaces the list instead of adding to it, which keeps a
                    // refresh from showing the same records twice.
                    if (page == 1) {
                        list.clear();
                    }
                    if (data1 != null && size > 0) {
                        rv.setVisibility(View.VISIBLE);
                        llEmpty.setVisibility(View.GONE);
                        list.addAll(data1);
                    } else if (list.isEmpty()) {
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
                // Steps back from a failed load-more so that the next load-more asks for the same
                // page again; page 1 is never decremented.
                if (page > 1) {
                    page--;
                }
            }
        };
    }

    @Override
    public void setAdapter() {
        // Built around the shared list so that notifyDataSetChanged in getData shows new pages.
        adapter = new DepositRecordAdapter(this, R.layout.deposit_record_item, list);
        rv.setAdapter(adapter);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        initData();
        // The refresh indicator closes after a fixed delay of 1000 ms, whether or not the reply
        // has arrived by then.
        sRefreshLayout.finishRefresh(1000);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        super.onLoadmore(refreshLayout);
        // With totalRecord 25 and 20 items loaded, page 3 is requested; once all 25 are loaded,
        // the toast shows instead.
        if (list.size() < totalRecord) {
            page++;
            initData();
        } else {
            Toast.makeText(getApplicationContext(), "没有更多数据了", Toast.LENGTH_SHORT).show();
        }
        sRefreshLayout.finishLoadmore(1000);
    }
}
