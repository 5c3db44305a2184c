/*
 * Lets the user search agent records by name, one page at a time. Every edit of the text box
 * resets to page 1 and requests that page, and the refresh layout's load-more gesture requests the
 * next page. The flag passed to startActivity picks one of two modes, which decides the visible
 * label, the initType sent to the server and the adapter's label. requestData captures the query
 * and page, and its callbacks ignore replies whose query no longer matches the current text. Page
 * 1 replaces the adapter's rows, later pages append to them, and a failed later page rolls the
 * page counter back.
 */
package com.sytebex.ycsf.ui.activity.merchant;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sytebex.ycsf.R;
import com.sytebex.ycsf.adapter.AgentMangerAdapter;
import com.sytebex.ycsf.config.BaseOkHttp;
import com.sytebex.ycsf.config.FrameConfig;
import com.sytebex.ycsf.config.MyApplication;
import com.sytebex.ycsf.model.AgencyBean;
import com.sytebex.ycsf.model.AgentManager;
import com.sytebex.ycsf.model.MerchantBean;
import com.sytebex.ycsf.model.Result;
import com.sytebex.ycsf.ui.activity.base.BaseActivity;
import com.sytebex.ycsf.utils.BarUtil;
import com.sytebex.ycsf.utils.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * @Describe 搜索代理列表
 */

public class SearchResultActivity extends BaseActivity implements OnLoadmoreListener {

    ImageView ivSearch;
    EditText etContent;
    TextView tvCancel;
    TextView tvAgency;
    TextView tvMerchant;
    RecyclerView rv;
    ImageView ivEmpty;
    TextView tvEmpty;
    LinearLayout llEmpty;
    LinearLayout llStatus;
    SmartRefreshLayout srl;

    /**
     * flag holds the intent flags. Values 0 and 1 are the two modes handled in init, and any other
     * value leaves initType empty and the labels' visibility unchanged.
     */
    private int flag;
    private Intent intent;
    /**
     * page is the page to request and starts at 1. onLoadmore raises it before a request, and
     * onRequestFailed lowers it after a later page fails.
     */
    private int page = 1;
    /**
     * content is the trimmed search text last read by the watcher, and every reply is checked
     * against it.
     */
    private String content, tag = "SearchResultActivity", initType = "";
    private AgentMangerAdapter agentMangerAdapter;
    private List<AgencyBean.DataBean> aList = new ArrayList<>();
    private List<MerchantBean.DataBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.result_item);
        BarUtil.setStatusBarTranslucent(this, true, 1);
        // Binding has to come before init, because init uses the bound views.
        ButterKnife.bind(this);
        init();
        initListener();
    }

    private void init() {
        ivEmpty.setImageResource(R.drawable.partner_empty_icon);
        tvEmpty.setText("暂无数据");

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The status spacer takes the status bar height reported by MyApplication.
        params.height = MyApplication.getStatusBarHeight();
        llStatus.setLayoutParams(params);

        intent = getIntent();
        // The mode arrives as the intent's flags, set in startActivity below, not as an extra.
        flag = intent.getFlags();
        tvAgency.setText("非完整进件");
        tvMerchant.setText("完整进件");
        if (flag == 0) {
            tvAgency.setVisibility(View.VISIBLE);
            tvMerchant.setVisibility(View.GONE);
            initType = "web";
        } else if (flag == 1) {
            tvAgency.setVisibility(View.GONE);
            tvMerchant.setVisibility(View.VISIBLE);
            initType = "web-c";
        }

        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter label follows the same mode: flag 1 gets the complete label, and every other
        // flag gets the non-complete one.
        agentMangerAdapter = new AgentMangerAdapter(this, flag == 1 ? "完整进件" : "非完整进件");
        rv.setAdapter(agentMangerAdapter);
    }

    private void initListener() {
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text is read from the field rather than from s and is then trimmed, so input
                // of spaces alone counts as empty.
                content = etContent.getText().toString().trim();
                page = 1;
                // Clears the no-more-data state so a new query can load further pages even after
                // the previous query ran out.
                srl.resetNoMoreData();
                // Empty text hides both the list and the empty view and sends no request. The
                // adapter's old rows are only hidden, not cleared.
                if (TextUtils.isEmpty(content)) {
                    rv.setVisibility(View.GONE);
                    llEmpty.setVisibility(View.GONE);
                } else {
                    rv.setVisibility(View.VISIBLE);
                    requestData();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        srl.setOnLoadmoreListener(this);
    }

    private void requestData() {
        // The callbacks capture these copies, and comparing them with the live fields later shows
        // whether a reply is stale. For example, typing ab and then abc sends two requests; if the
        // ab reply arrives last, query ab differs from content abc and that reply is dropped.
        final String query = content;
        final int reqPage = page;
        Map<String, String> param = new HashMap<>();
        param.put("currentPage", String.valueOf(reqPage));
        // Each page holds 10 rows, and currentPage counts from 1.
        param.put("pageSize", String.valueOf(10));
        param.put("initType", initType);
        param.put("merName", query);
        param.put("merNo", MyApplication.getMerchantNo(this));
        new BaseOkHttp(this, FrameConfig.AGENT_MANAGER_LIST, param) {
            @Override
            public void getData(String response, String code, String msg) throws JSONException {
                Logger.i(SearchResultActivity.this.tag, response);
                SearchResultActivity.this.dismissDialog();
                // A stale reply returns before touching the list or the refresh state, but the
                // dialog has already been dismissed above.
                if (!TextUtils.equals(query, content)) {
                    return;
                }
                Type type = new TypeToken<Result<AgentManager>>() {
                }.getType();
                Gson gson = new Gson();
                Result<AgentManager> result = gson.fromJson(response, type);
                if (FrameConfig.SUCCESS_CODE.equals(code)) {
                    List<AgentManager.DataBean> list = result.data.getData();
                    // An empty page 1 shows the empty view, while an empty later page leaves the
                    // current rows on screen. In both cases load-more is marked as out of data
                    // until the next text change resets it.
                    if (list == null || list.size() == 0) {
                        if (reqPage == 1) {
                            llEmpty.setVisibility(View.VISIBLE);
                            rv.setVisibility(View.GONE);
                        }
                        srl.finishLoadmoreWithNoMoreData();
                    } else {
                        llEmpty.setVisibility(View.GONE);
                        rv.setVisibility(View.VISIBLE);
                        // Ends the load-more state after a delay of 1000 ms.
                        srl.finishLoadmore(1000);
                        if (reqPage == 1) {
                            agentMangerAdapter.setData(list);
                        } else {
                            agentMangerAdapter.addData(list);
                        }
                    }
                } else {
                    // A reply whose code is not SUCCESS_CODE is treated like a network error.
                    onRequestFailed(reqPage);
                }
            }

            @Override
            public void onErrorText(Exception e) {
                // Errors for an outdated query are ignored so they cannot roll back the page of
                // the current query.
                if (!TextUtils.equals(query, content)) {
                    return;
                }
                onRequestFailed(reqPage);
            }
        };
    }

    /**
     * Rolls page back only while it still equals the failed request's page, so the next load-more
     * asks for that page again. For example, if page 3 fails while page is still 3, page becomes 2
     * and onLoadmore requests 3 again. A failed page 1 leaves page at 1, and finishLoadmore(false)
     * ends load-more as unsuccessful.
     */
    private void onRequestFailed(int reqPage) {
        if (reqPage > 1 && page == reqPage) {
            page = reqPage - 1;
        }
        srl.finishLoadmore(false);
    }


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    /**
     * The mode is stored with setFlags, which replaces any flags already on the intent. Only 0 and
     * 1 are handled by init.
     */
    public static void startActivity(Context context, int flag) {
        Intent intent = new Intent(context, SearchResultActivity.class);
        intent.setFlags(flag);
        context.startActivity(intent);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // The counter advances before the request so that the request carries the new page, and
        // onRequestFailed undoes this if the page fails.
        page++;
        requestData();
    }

}
