/*
 * Shows a paged list of fee change notices for the current merchant number in a pull-to-refresh
 * list. onCreate binds the views, sets up the adapter in initView, fetches page 1 and then
 * registers itself as the refresh and load-more listener. Pulling down resets page to 1 and
 * fetches again, while pulling up advances page as long as fewer items than totalRecord are held.
 * The callback in getUpdateFeeInfo appends each page into list and switches between the list and
 * the empty layout.
 */
package com.sytebex.ycsf.ui.activity.merchant;

import android.content.Context;
import android.content.Intent;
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
import com.sytebex.ycsf.adapter.FeeChangeAdapter;
import com.sytebex.ycsf.config.BaseOkHttp;
import com.sytebex.ycsf.config.FrameConfig;
import com.sytebex.ycsf.config.MyApplication;
import com.sytebex.ycsf.model.FeeChangeBean;
import com.sytebex.ycsf.model.Result;
import com.sytebex.ycsf.ui.activity.base.BaseActivity;
import com.sytebex.ycsf.utils.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class FeeChangeMessageActivity extends BaseActivity implements OnRefreshLoadmoreListener {

    /**
     * Package-private rather than private because the generated view binder in this package
     * assigns them directly.
     */
    ImageView back;
    TextView info;
    RecyclerView rv;
    ImageView ivEmpty;
    TextView tvEmpty;
    LinearLayout llEmpty;
    SmartRefreshLayout sRefreshLayout;

    private FeeChangeAdapter feeChangeAdapter;
    /**
     * One-based page number sent as currentPage; it is moved before each request and rolled back
     * on failure.
     */
    private int page = 1;
    private String tag = "FeeChangeMessageActivity";
    /**
     * Total item count reported by the server, compared with list.size() to decide whether
     * load-more may fetch another page.
     */
    private int totalRecord;
    private List<FeeChangeBean.DataBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.refresh_item);
        ButterKnife.bind(this);
        initView();
        getUpdateFeeInfo();
        sRefreshLayout.setOnRefreshLoadmoreListener(this);
    }

    //费率变更详细
    private void getUpdateFeeInfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("agenNo", MyApplication.getMerchantNo(this));
        // Pages are fixed at ten items, so with totalRecord 25 the pages hold 10, 10 and 5 items.
        params.put("pageSize", "10");
        params.put("currentPage", page + "");
        System.out.println("****************getUpdateFeeInfo***************" + page);
        showDialog("");
        // Results come back through getData on success and onErrorText on failure.
        new BaseOkHttp(this, FrameConfig.UPDATE_FEE_INFO, params) {

            @Override
            public void getData(String json, String code, String msg) throws JSONException {
                Logger.i(tag, json);
                dismissDialog();
                Type type = new TypeToken<Result<FeeChangeBean>>() {
                }.getType();
                Result<FeeChangeBean> result = new Gson().fromJson(json, type);
                if (FrameConfig.SUCCESS_CODE.equals(code)) {
                    FeeChangeBean feeChangeBean = result.data;
                    totalRecord = feeChangeBean.getTotalRecord();
                    List<FeeChangeBean.DataBean> feeInfoList = feeChangeBean.getData();
                    // Page 1 replaces the old items, which is how a refresh discards what earlier
                    // load-more calls appended.
                    if (page== 1) {
                        list.clear();
                    }
                    if (feeInfoList != null && feeInfoList.size() > 0) {
                        rv.setVisibility(View.VISIBLE);
                        llEmpty.setVisibility(View.GONE);
                        list.addAll(feeInfoList);
                        feeChangeAdapter.setData(list);
                    } else if (list.isEmpty()) {
                        llEmpty.setVisibility(View.VISIBLE);
                        rv.setVisibility(View.GONE);
                    }
                    feeChangeAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onErrorText(Exception e) {
                dismissDialog();
                // Undoes the increment made by onLoadmore so the next pull asks for the same page
                // again; page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
            }
        };
    }

    private void initView() {
        back.setVisibility(View.VISIBLE);
        info.setText("费改通知");
        ivEmpty.setImageResource(R.drawable.message_empty_icon);//空布局的图片和文字
        tvEmpty.setText("暂无消息");
        feeChangeAdapter = new FeeChangeAdapter(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(feeChangeAdapter);


    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, FeeChangeMessageActivity.class);
        context.startActivity(intent);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }



    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // With totalRecord 25: 10 < 25 fetches page 2, 20 < 25 fetches page 3, and at 25 the
        // layout is marked as having no more data.
        if (list.size() < totalRecord) {
            page++;
            getUpdateFeeInfo();
        } else {
            sRefreshLayout.finishLoadmoreWithNoMoreData();
        }
        sRefreshLayout.finishLoadmore(1000);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        getUpdateFeeInfo();
        // Clears an earlier no-more-data state so load-more works again after the refresh.
        sRefreshLayout.resetNoMoreData();//恢复上拉状态
        sRefreshLayout.finishRefresh(1000);
    }


}
