/*
 * Shows a paged list of statistics for the current merchant and a terminal model from the intent,
 * with pull-to-refresh and load-more. requestData fetches the page held in page, ten rows at a
 * time. The reply either replaces or appends adapter rows, toggles the empty view, and ends the
 * refresh or load-more gesture. onRefresh and onLoadmore change page and call requestData again,
 * and failures step page back so that a retry asks for the same page.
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
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.sytebex.ycsf.R;
import com.sytebex.ycsf.adapter.AgencyJjStatistisAdapter;
import com.sytebex.ycsf.config.BaseOkHttp;
import com.sytebex.ycsf.config.FrameConfig;
import com.sytebex.ycsf.config.MyApplication;
import com.sytebex.ycsf.model.PosStatics;
import com.sytebex.ycsf.model.Result;
import com.sytebex.ycsf.ui.activity.base.BaseActivity;
import com.sytebex.ycsf.utils.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class AgencyJjStatistisActivity extends BaseActivity implements OnRefreshLoadmoreListener {

    ImageView back;
    LinearLayout llSearch;
    RecyclerView rlv;
    ImageView ivEmpty;
    TextView tvEmpty;
    LinearLayout llEmpty;
    SmartRefreshLayout sRefreshLayout;
    private AgencyJjStatistisAdapter agencyJjStatistisAdapter;
    /**
     * The 1-based page number of the next request. onRefresh resets it, onLoadmore raises it, and
     * a failed load-more lowers it again.
     */
    private int page = 1;
    private String tag = AgencyJjStatistisActivity.class.getSimpleName();
    private String termModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agency_statistis);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        ivEmpty.setImageResource(R.drawable.partner_empty_icon);
        tvEmpty.setText("暂无数据");
        termModel = getIntent().getStringExtra("termModel");
        rlv.setLayoutManager(new LinearLayoutManager(this));
        agencyJjStatistisAdapter = new AgencyJjStatistisAdapter(this,termModel);
        rlv.setAdapter(agencyJjStatistisAdapter);
        // The first request runs before the refresh listener is set. Its page is 1, so its result
        // goes through the refresh branch.
        requestData();
        sRefreshLayout.setOnRefreshLoadmoreListener(this);
    }

    private void requestData() {
        HashMap<String, String> params = new HashMap<>();
        // The request sends the merchant number as agentNo, the current page, a key, and a fixed
        // page size of 10, which the short-page check below also uses.
        params.put("agentNo",MyApplication.getMerchantNo(this));
        params.put("currentPage", String.valueOf(page));
        params.put("key", "");
        params.put("pageSize", String.valueOf(10));
        showDialog("");
        new BaseOkHttp(this, FrameConfig.POS_STATISTICS, params) {
            @Override
            public void getData(String data, String code, String msg) throws JSONException {
                Logger.i(tag, data);
                dismissDialog();
                Type type = new TypeToken<Result<PosStatics>>() {
                }.getType();
                Result<PosStatics> result = new Gson().fromJson(data, type);
                if (FrameConfig.SUCCESS_CODE.equals(code)) {
                    List<PosStatics.DataBean> staticsList = result.data.getData();
                    if (staticsList != null && staticsList.size() != 0) {
                        llEmpty.setVisibility(View.GONE);
                        rlv.setVisibility(View.VISIBLE);
                        // A page shorter than 10 rows means the server has no more, so load-more
                        // is disabled. For example, page 2 with 4 rows appends those 4 and stops
                        // further loading.
                        if (staticsList.size() < 10) {
                            sRefreshLayout.finishLoadmoreWithNoMoreData();
                        }
                        // Page 1 replaces the adapter contents and closes the refresh animation
                        // after 1000 ms; later pages append and close the load-more animation.
                        if (page == 1) {
                            sRefreshLayout.finishRefresh(1000);
                            agencyJjStatistisAdapter.setData(staticsList);
                        } else {
                            sRefreshLayout.finishLoadmore(1000);
                            agencyJjStatistisAdapter.addData(staticsList);
                        }

                    } else {
                        // An empty first page shows the empty view. An empty later page keeps the
                        // existing rows and only disables load-more.
                        if (page == 1) {
                            llEmpty.setVisibility(View.VISIBLE);
                            rlv.setVisibility(View.GONE);
                            sRefreshLayout.finishRefresh(1000);
                        }
                        sRefreshLayout.finishLoadmoreWithNoMoreData();
                    }
                } else {
                    // Non-success codes show the server message and end the running gesture as failed.
                    ToastUtils.showShortToast(AgencyJjStatistisActivity.this,msg);
                    if (page == 1) {
                        sRefreshLayout.finishRefresh(false);
                    } else {
                        sRefreshLayout.finishLoadmore(false);
                        page = page - 1;
                    }
                }
            }

            @Override
            public void onErrorText(Exception error) {
                dismissDialog();
                // Network failures undo the increment made in onLoadmore: if page 3 fails, page
                // returns to 2 and the next load-more asks for 3 again.
                if (page == 1) {
                    sRefreshLayout.finishRefresh(false);
                } else {
                    sRefreshLayout.finishLoadmore(false);
                    page = page - 1;
                }
            }
        };
    }

    public static void startActivity(Context context,String termModel) {
        Intent intent = new Intent(context, AgencyJjStatistisActivity.class);
        intent.putExtra("termModel",termModel);
        context.startActivity(intent);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.ll_search:
                AgencySearchActivity.startActivity(this,termModel);
                break;
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Raised before requesting; the failure branches lower it again if this page does not
        // arrive.
        page = page + 1;
        requestData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        // Clearing the no-more-data state re-enables load-more after an earlier short or empty
        // page.
        sRefreshLayout.resetNoMoreData();
        requestData();
    }
}
