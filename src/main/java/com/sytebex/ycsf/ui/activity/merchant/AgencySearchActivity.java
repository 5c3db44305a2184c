/*
 * Searches an agent's statistics detail records by keyword and shows them as a paged list with
 * load-more. Typing only stores the trimmed keyword, resets paging to page 1 and clears the
 * no-more-data flag. The request is sent when the soft keyboard hides, through onKeyboardHide, and
 * load-more gestures call onLoadmore, which advances the page first. requestData sends agentNo,
 * the page, a page size of 10, the keyword and the termModel extra. It passes results to the
 * adapter's setData on page 1 and addData on later pages, and on a failed later page it steps page
 * back so that page is asked for again.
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

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.sytebex.ycsf.R;
import com.sytebex.ycsf.adapter.AgentStatisticsDetailsAdapter;
import com.sytebex.ycsf.config.BaseOkHttp;
import com.sytebex.ycsf.config.FrameConfig;
import com.sytebex.ycsf.config.MyApplication;
import com.sytebex.ycsf.model.AgentDetailsBean;
import com.sytebex.ycsf.model.Result;
import com.sytebex.ycsf.ui.activity.base.BaseActivity;
import com.sytebex.ycsf.utils.BarUtil;
import com.sytebex.ycsf.utils.Logger;
import com.sytebex.ycsf.view.KeyboardStateObserver;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class AgencySearchActivity extends BaseActivity implements OnLoadmoreListener, KeyboardStateObserver.OnKeyboardVisibilityListener {
    /**
     * The current page number starts at 1. onLoadmore increments it before each request, and a
     * failed load-more decrements it again.
     */
    private int page = 1;
    @Bind(R.id.iv_empty)
    ImageView ivEmpty;
    @Bind(R.id.iv_search)
    ImageView ivSearch;
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.tv_agency)
    TextView tvAgency;
    @Bind(R.id.tv_merchant)
    TextView tvMerchant;
    @Bind(R.id.rv)
    RecyclerView rv;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    @Bind(R.id.ll_empty)
    LinearLayout llEmpty;
    @Bind(R.id.ll_status)
    LinearLayout llStatus;
    @Bind(R.id.srl)
    SmartRefreshLayout sRefreshLayout;
    private AgentStatisticsDetailsAdapter agentStatisticsDetailsAdapter;
    /**
     * This comes from the launching intent's termModel extra. It is sent with every request and is
     * also given to the adapter.
     */
    private String termModel;
    private String tag = "AgencySearchActivity";
    /**
     * It is null until the first text change, and onKeyboardHide does nothing while it is null or
     * empty.
     */
    private String content;//搜索关键字

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.result_item);
        BarUtil.setStatusBarTranslucent(this, true, 1);
        ButterKnife.bind(this);
        init();
        initListener();
    }

    private void init() {
        ivEmpty.setImageResource(R.drawable.partner_empty_icon);
        tvEmpty.setText("暂无数据");
        tvAgency.setVisibility(View.GONE);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Sizes the llStatus spacer to the status bar height, to match the translucent status bar
        // set in onCreate.
        params.height = MyApplication.getStatusBarHeight();
        termModel = getIntent().getStringExtra("termModel");
        llStatus.setLayoutParams(params);
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        agentStatisticsDetailsAdapter = new AgentStatisticsDetailsAdapter(this,termModel);
        rv.setAdapter(agentStatisticsDetailsAdapter);
    }

    private void initListener() {
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text is trimmed, so a keyword of only spaces counts as empty. No request is
                // sent here: resetting page and the no-more-data flag only prepares for the search
                // that onKeyboardHide starts. An empty keyword hides the list and shows the empty
                // view at once.
                content = etContent.getText().toString().trim();
                page = 1;
                sRefreshLayout.resetNoMoreData();
                if (TextUtils.isEmpty(content)) {
                    rv.setVisibility(View.GONE);
                    llEmpty.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        sRefreshLayout.setOnLoadmoreListener(this);
        KeyboardStateObserver.getKeyboardStateObserver(this).setKeyboardVisibilityListener(this);
    }

    @Override
    public void onKeyboardShow() {

    }

    @Override
    public void onKeyboardHide() {
        // Hiding the keyboard triggers the search. A non-empty keyword restarts at page 1 with
        // load-more turned back on.
        if (!TextUtils.isEmpty(content)) {
            page = 1;
            sRefreshLayout.resetNoMoreData();
            requestData();
        }
    }

    /**
     * 请求数据
     */
    private void requestData() {
        // Every call shows the dialog, and getData and onErrorText each dismiss it.
        showDialog("");
        Map<String, String> params = new HashMap<>();
        params.put("agentNo", MyApplication.getMerchantNo(this));
        params.put("currentPage", String.valueOf(page));
        // The page size is fixed at 10. The data.size() < 10 check in getData relies on this value
        // to spot the last page.
        params.put("pageSize", "10");
        params.put("searchName", content);
        params.put("termModel", termModel);
        new BaseOkHttp(this, FrameConfig.AGENT_JJSTATISTS_DETAILS, params) {
            @Override
            public void getData(String json, String code, String desc) throws JSONException {
                Logger.i(tag, json);
                dismissDialog();
                Type type = new TypeToken<Result<AgentDetailsBean>>() {
                }.getType();
                Result<AgentDetailsBean> result = new Gson().fromJson(json, type);
                // The body is parsed before the code is checked, but result.data is read only when
                // the code is a success.
                if (FrameConfig.SUCCESS_CODE.equals(code)) {
                    List<AgentDetailsBean.AgentDetails> data = result.data.getData();
                    // If page 1 comes back empty, the empty view is shown and load-more is
                    // switched off. If page 3 comes back empty, only load-more is switched off,
                    // and the list keeps the rows from pages 1 and 2.
                    if (data == null || data.size() == 0) {
                        if (page == 1) {
                            llEmpty.setVisibility(View.VISIBLE);
                            rv.setVisibility(View.GONE);
                            sRefreshLayout.finishRefresh(1000);
                        }
                        sRefreshLayout.finishLoadmoreWithNoMoreData();

                    } else {
                        llEmpty.setVisibility(View.GONE);
                        rv.setVisibility(View.VISIBLE);
                        // A short page, for example 7 items out of 10, means nothing more follows.
                        // Load-more is switched off, but those 7 items are still shown.
                        if (data.size() < 10) {
                            sRefreshLayout.finishLoadmoreWithNoMoreData();
                        }
                        if (page == 1) {
                            // The 1000 argument ends the refresh or load-more indicator after a
                            // 1000 ms delay.
                            sRefreshLayout.finishRefresh(1000);
                            agentStatisticsDetailsAdapter.setData(data);
                        } else {
                            sRefreshLayout.finishLoadmore(1000);
                            agentStatisticsDetailsAdapter.addData(data);
                        }
                    }
                } else {
                    rv.setVisibility(View.GONE);
                    llEmpty.setVisibility(View.VISIBLE);
                    ToastUtils.showShortToast(AgencySearchActivity.this,desc);
                    // A failure on page 1 only ends the refresh. A failure on a later page ends
                    // load-more and decrements page, so the next gesture asks for the same page
                    // again. For example, if page 4 fails, page goes back to 3 and the next
                    // load-more requests page 4.
                    if (page == 1) {
                        sRefreshLayout.finishRefresh(false);
                    } else {
                        sRefreshLayout.finishLoadmore(false);
                        page--;
                    }
                }
            }

            @Override
            public void onErrorText(Exception e) {
                dismissDialog();
                // Errors reported here leave the list and the empty view as they were, unlike the
                // non-success branch above. The page is rolled back in the same way.
                if (page == 1) {
                    sRefreshLayout.finishRefresh(false);
                } else {
                    sRefreshLayout.finishLoadmore(false);
                    page--;
                }
            }
        };
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // The increment comes before the request, so requestData sends the next page number.
        page++;
        requestData();
    }


    @OnClick(R.id.tv_cancel)
    public void onClick(View view) {
        if (view.getId() == R.id.tv_cancel) {
            finish();
        }
    }

    /**
     * Launch helper: s becomes the termModel extra that init reads.
     */
    public static void startActivity(Context context, String s) {
        Intent intent = new Intent(context, AgencySearchActivity.class);
        intent.putExtra("termModel", s);
        context.startActivity(intent);

    }
}
