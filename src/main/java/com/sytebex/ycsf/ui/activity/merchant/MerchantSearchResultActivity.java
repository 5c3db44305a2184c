/*
 * Searches the current agent's merchants as the user types, filtered to direct or non-direct
 * merchants by the launching intent's flags, and shows the results in pages of 10 with load-more.
 * A text change resets page to 1 and calls requestData, and onLoadmore increments page and calls
 * it again. Both share the mutable page and content fields with the network callbacks. Each reply
 * is checked against the page and query it was sent for, so outdated replies are dropped. A failed
 * current request steps page back through onRequestFailed.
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
import com.sytebex.ycsf.adapter.MyMerchantAdapter;
import com.sytebex.ycsf.config.BaseOkHttp;
import com.sytebex.ycsf.config.FrameConfig;
import com.sytebex.ycsf.config.MyApplication;
import com.sytebex.ycsf.model.MyMerchant;
import com.sytebex.ycsf.model.Result;
import com.sytebex.ycsf.ui.activity.base.BaseActivity;
import com.sytebex.ycsf.utils.BarUtil;
import com.sytebex.ycsf.utils.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

/**
 * 搜索商户页面
 */
public class MerchantSearchResultActivity extends BaseActivity implements OnLoadmoreListener {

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
     * One-based page number. onLoadmore increments it before sending, and a failure decrements it
     * so the next load-more asks for the same page again.
     */
    private int page = 1;
    private String tag = "MerchantSearchResultActivity";
    /**
     * Holds the launch intent's flags: 0 selects direct merchants ("Y") and 1 selects non-direct
     * ("N"). Any other value leaves initType as "".
     */
    private int flag;
    private Intent intent;
    private MyMerchantAdapter myMerchantAdapter;
    private String initType = "";
    /**
     * The last trimmed query text. Each reply compares its own captured query against this to
     * detect that it is out of date.
     */
    private String content = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.result_item);
        //沉浸式状态栏
        BarUtil.setStatusBarTranslucent(this, true, 1);
        // Binding must follow setContentView because the binder looks views up in the inflated
        // layout. init and initListener use those fields, so they run after it.
        ButterKnife.bind(this);
        init();
        initListener();
    }

    private void init() {
        ivEmpty.setImageResource(R.drawable.bill);
        tvEmpty.setText("暂无数据");
        //沉浸式状态栏
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.
                LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The llStatus spacer takes the status bar's height, so content starts below the
        // translucent bar set in onCreate.
        layoutParams.height = MyApplication.getStatusBarHeight();
        llStatus.setLayoutParams(layoutParams);
        intent = getIntent();
        // startActivity stores the search mode in the intent flags, and it is read back here.
        flag = intent.getFlags();
        if (flag == 0) {
            tvAgency.setText("直属");
            initType = "Y";
        } else if (flag == 1) {
            tvAgency.setText("非直属");
            initType = "N";
        }

        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        myMerchantAdapter = new MyMerchantAdapter(this);
        rv.setAdapter(myMerchantAdapter);

    }

    private void initListener() {
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Trimming makes whitespace-only input count as empty.
                content = etContent.getText().toString().trim();
                page = 1;
                // Every edit starts paging again from page 1 and clears the previous query's
                // no-more-data state, so load-more works for the new query.
                srl.resetNoMoreData();
                // An empty query sends no request and hides both the list and the empty
                // placeholder. Old adapter items stay in place but are hidden.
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

    /**
     * Sends one page request built from the shared page, content and initType. The page and query
     * are captured at send time so the callbacks can tell stale replies apart. For example, if a
     * reply for "ab" arrives after the user has typed "abc", it is ignored. The BaseOkHttp
     * instance is not kept, and its getData and onErrorText overrides receive the outcome.
     */
    private void requestData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("agentNo", MyApplication.getMerchantNo(this));
        params.put("currentPage", page + "");
        params.put("pageSize", 10 + "");
        params.put("merchantName", content);
        params.put("direct", initType);
        final int requestPage = page;
        final String requestContent = content;
        new BaseOkHttp(MerchantSearchResultActivity.this,
                FrameConfig.MY_MERCHANT, params) {

            @Override
            public void getData(String json, String code, String msg) throws JSONException {
                Logger.i(tag, json);
                // The dialog is dismissed before the staleness check, so it also closes for
                // replies that are discarded.
                MerchantSearchResultActivity.this.dismissDialog();
                if (requestPage != page || !requestContent.equals(content)) {
                    return;
                }

                Type type = new TypeToken<Result<MyMerchant>>() {
                }.getType();
                Result<MyMerchant> result = new Gson().fromJson(json, type);
                // Any code other than success leaves the list as it is, ends load-more and steps the
                // page back.
                if (FrameConfig.SUCCESS_CODE.equals(code)) {
                    List<MyMerchant.DataBean> data = result.data.getData();
                    if (data != null && data.size() != 0) {
                        llEmpty.setVisibility(View.GONE);
                        rv.setVisibility(View.VISIBLE);
                        // Ends the load-more animation after a 1000 ms delay.
                        srl.finishLoadmore(1000);
                        // Page 1 replaces the adapter's list, while later pages append to it.
                        if (page == 1) {
                            myMerchantAdapter.setData(data);
                        } else {
                            myMerchantAdapter.addData(data);
                        }
                        // A short page means the end was reached: 7 items is less than 10, so no
                        // more data. A full page of exactly 10 leaves load-more enabled, and if
                        // the next page comes back empty it takes the else branch below.
                        if (data.size() < 10) {
                            srl.finishLoadmoreWithNoMoreData();
                        }
                    } else {
                        // An empty first page shows the placeholder. An empty later page keeps the
                        // existing list and only marks the end.
                        if (page == 1) {
                            llEmpty.setVisibility(View.VISIBLE);
                            rv.setVisibility(View.GONE);
                        }
                        srl.finishLoadmoreWithNoMoreData();
                    }
                } else {
                    onRequestFailed();
                }

            }

            @Override
            public void onErrorText(Exception ex) {
                // Errors for requests that are no longer current are ignored, so they cannot roll
                // back the page of the current query.
                if (requestPage == page && requestContent.equals(content)) {
                    onRequestFailed();
                }
            }
        };
    }

    /**
     * Rolls back a failed load-more. For example, if the request for page 3 fails, page returns to
     * 2 and the next load-more asks for 3 again. Page 1 never drops below 1. finishLoadmore(false)
     * ends load-more in its failed state.
     */
    private void onRequestFailed() {
        if (page > 1) {
            page--;
        }
        srl.finishLoadmore(false);
    }

    /**
     * The binder routes only tv_cancel here.
     */
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.tv_cancel:
                finish();
                break;
        }
    }


    /**
     * 启动商户搜索页面，flags 为 0 时搜索直属商户，为 1 时搜索非直属商户
     */
    public static void startActivity(Context context, int flags) {
        // The flags value replaces the intent's flags, and init reads it back as the search mode.
        Intent intent = new Intent(context, MerchantSearchResultActivity.class);
        intent.setFlags(flags);
        context.startActivity(intent);
    }


    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // The increment happens before the request, and onRequestFailed undoes it if the request
        // fails.
        page++;
        requestData();
    }
}
