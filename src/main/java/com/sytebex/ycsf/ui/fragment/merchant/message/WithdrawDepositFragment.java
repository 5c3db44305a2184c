/*
 * Shows a paged list of type "3" messages for the current merchant, fetched ten per page from the
 * message endpoint and parsed with Gson into MessageBean. Pull-to-refresh sets page to 1 and
 * reloads. Load-more advances page only while fewer rows are held than the server's totalRecord.
 * Each non-empty page is appended to list, and the whole list is handed to the adapter built in
 * initData, which the reply handler needs. An empty first page swaps the list for the empty-state
 * view.
 */
package com.sytebex.ycsf.ui.fragment.merchant.message;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sytebex.ycsf.R;
import com.sytebex.ycsf.adapter.message.WithdrawDepositAdapter;
import com.sytebex.ycsf.config.BaseOkHttp;
import com.sytebex.ycsf.config.FrameConfig;
import com.sytebex.ycsf.config.MyApplication;
import com.sytebex.ycsf.model.MessageBean;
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

public class WithdrawDepositFragment extends BaseFragment implements OnRefreshLoadmoreListener {
    RecyclerView rv;
    ImageView ivEmpty;
    TextView tvEmpty;
    LinearLayout llEmpty;
    SmartRefreshLayout srl;


    private List<String> dataList = new ArrayList<>();
    private WithdrawDepositAdapter withdrawDepositAdapter;
    /**
     * 1-based page sent as currentPage; onLoadmore raises it before requesting, and a failed reply
     * lowers it again.
     */
    private int page = 1;
    private String type = "3";
    private String tag = "WithdrawDepositFragment";
    /**
     * Rows from every page loaded so far. It is cleared when a reply arrives while page is 1, then
     * passed whole to the adapter after each append.
     */
    private List<MessageBean.DataBean> list = new ArrayList<>();
    /**
     * Total row count from the last successful reply, which onLoadmore compares with list.size().
     */
    private int totalRecord;


    @Override
    protected void initLazyData() {
        requestMessage();
    }

    @Override
    protected void initData() {
        super.initData();
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        withdrawDepositAdapter = new WithdrawDepositAdapter(mActivity);
        rv.setAdapter(withdrawDepositAdapter);

        srl.setOnRefreshLoadmoreListener(this);


    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        ivEmpty.setImageResource(R.drawable.message_empty_icon);
        tvEmpty.setText("暂无消息");
    }

    private void requestMessage() {
        HashMap<String, String> param = new HashMap<>();
        param.put("currentPage", String.valueOf(page));
        param.put("merNo", MyApplication.getMerchantNo(mActivity));
        param.put("pageSize", String.valueOf(10));
        param.put("type", type);
        showDialog("");
        // Copy of page at send time. A failure rolls page back only if page still equals it, so a
        // refresh or another load since then is not undone; e.g. a failed page 3 while page is
        // still 3 returns it to 2.
        final int requestedPage = page;
        new BaseOkHttp(mActivity, FrameConfig.MESSAGE, param) {
            @Override
            public void getData(String json, String code, String msg) throws JSONException {
                Logger.i(tag, json);
                dismissDialog();
                Type type = new TypeToken<Result<MessageBean>>() {
                }.getType();
                Result result = (Result) new Gson().fromJson(json, type);
                if (FrameConfig.SUCCESS_CODE.equals(code)) {
                    MessageBean o = (MessageBean) result.data;
                    totalRecord = o.getTotalRecord();
                    List<MessageBean.DataBean> data = o.getData();
                    // A reply handled while page is 1 replaces the accumulated rows instead of
                    // extending them.
                    if (page == 1) {
                        list.clear();
                    }
                    if (data != null) {
                        // An empty page shows the empty view only on page 1; on any page it
                        // switches the footer to no-more-data.
                        if (data.size() == 0) {
                            if (page == 1) {
                                llEmpty.setVisibility(View.VISIBLE);
                                rv.setVisibility(View.GONE);
                            }
                            srl.finishLoadmoreWithNoMoreData();
                        } else {
                            rv.setVisibility(View.VISIBLE);
                            llEmpty.setVisibility(View.GONE);
                            list.addAll(data);
                            withdrawDepositAdapter.setData(list);
                        }
                    } else {
                        // A null data list shows the empty view and hides the list, whatever the
                        // page.
                        llEmpty.setVisibility(View.VISIBLE);
                        rv.setVisibility(View.GONE);
                    }
                    withdrawDepositAdapter.notifyDataSetChanged();
                } else if (page == requestedPage && page > 1) {
                    page--;
                }
            }

            @Override
            public void onErrorText(Exception e) {
                dismissDialog();
                if (page == requestedPage && page > 1) {
                    page--;
                }
            }
        };
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        requestMessage();
        // Clears the no-more-data state set by an earlier last page. finishRefresh(1000) ends the
        // refresh animation after 1000 ms whatever the reply.
        srl.resetNoMoreData();
        srl.finishRefresh(1000);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // With totalRecord 25: 10 rows held leads to a request for page 2, and 20 rows to page 3.
        // At 25 rows the footer shows no-more-data instead of requesting page 4.
        if (list.size() < totalRecord) {
            page++;
            requestMessage();
        } else {
            srl.finishLoadmoreWithNoMoreData();
        }
        // Runs on both branches, so the load-more animation ends after 1000 ms without waiting for
        // the reply.
        srl.finishLoadmore(1000);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }
}
