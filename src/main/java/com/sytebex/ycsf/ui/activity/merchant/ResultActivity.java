/*
 * Searches either partner agencies or merchants, chosen by the flags of the launching Intent: 0
 * for agencies, 1 for merchants. init picks the heading and adapter for that mode and attaches the
 * adapter to the list. initListener then sends a request on each change to the search box. A reply
 * is dropped unless its keyword still matches the box. Otherwise it fills aList or mList, which
 * the adapter shows, and switches between the list and the empty view. Cancel closes the screen.
 */
package com.sytebex.ycsf.ui.activity.merchant;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sytebex.ycsf.R;
import com.sytebex.ycsf.adapter.AgencyAdapter;
import com.sytebex.ycsf.adapter.MerchantAdapter;
import com.sytebex.ycsf.config.BaseOkHttp;
import com.sytebex.ycsf.config.FrameConfig;
import com.sytebex.ycsf.config.MyApplication;
import com.sytebex.ycsf.model.AgencyBean;
import com.sytebex.ycsf.model.MerchantBean;
import com.sytebex.ycsf.model.Result;
import com.sytebex.ycsf.ui.activity.base.BaseActivity;
import com.sytebex.ycsf.utils.BarUtil;
import com.sytebex.ycsf.utils.Logger;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * 选择代理商和商户
 */
public class ResultActivity extends BaseActivity {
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

    /**
     * Wraps aList in agency mode or mList in merchant mode. The request callbacks change that same
     * list and then call notifyDataSetChanged.
     */
    private CommonAdapter adapter;
    /**
     * Sent as currentPage. While it is 1, each successful reply replaces the list instead of
     * adding to it.
     */
    private int page = 1;
    private String tag = "ResultActivity";

    private int flag;// 页面标识0代理商1商户
    private Intent intent;
    /**
     * These lists are cleared and refilled in place and never reassigned, since the adapter was
     * built with these exact objects.
     */
    private List<AgencyBean.DataBean> aList = new ArrayList<>();
    private List<MerchantBean.DataBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.result_item);
        BarUtil.setStatusBarTranslucent(ResultActivity.this, true, 1);
        ButterKnife.bind(this);

        init();
        initListener();

    }

    private void init() {
        ivEmpty.setImageResource(R.drawable.bill);
        tvEmpty.setText("暂无数据");
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The spacer takes the status bar's height, so content starts below the translucent status
        // bar set up in onCreate.
        layoutParams.height = MyApplication.getStatusBarHeight();
        llStatus.setLayoutParams(layoutParams);

        intent = getIntent();
        // The mode comes from the Intent flags, not an extra, so the caller must launch with flags
        // 0 or 1 to pick agencies or merchants.
        flag = intent.getFlags();// 页面标识

        tvAgency.setText("合作代理");
        tvMerchant.setText("有效商户");

        if (flag == 0) {
            tvAgency.setVisibility(View.VISIBLE);
            tvMerchant.setVisibility(View.GONE);
            adapter = new AgencyAdapter(this, R.layout.agency_item, aList, 0);
        } else if (flag == 1) {
            tvAgency.setVisibility(View.GONE);
            tvMerchant.setVisibility(View.VISIBLE);
            adapter = new MerchantAdapter(this, R.layout.merchant_item, mList, 0);
        }
        rv.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(adapter);

    }


    private void initListener() {

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The box is trimmed, so a blank or spaces-only entry hides both the list and the
                // empty view. Each non-blank change sends its own request: typing "abc" queries
                // "a", then "ab", then "abc".
                String keyWord = etContent.getText().toString().trim();
                if (TextUtils.isEmpty(keyWord)) {
                    rv.setVisibility(View.GONE);
                    llEmpty.setVisibility(View.GONE);
                } else {
                    rv.setVisibility(View.VISIBLE);
                    if (flag == 0) {
                        getAgencyData(keyWord);
                    } else if (flag == 1) {
                        getMerchantyData(keyWord);
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 获取合作代理数据
     *
     * @param key
     */
    private void getAgencyData(final String key) {
        Map<String, String> map = new HashMap<>();
        map.put("currentPage", "" + page);
        map.put("pageSize", "50");
        map.put("key", key);
        map.put("merNo", MyApplication.getMerchantNo(getApplicationContext()));
        new BaseOkHttp(getApplicationContext(), FrameConfig.GET_AGENCY_LIST, map) {
            @Override
            public void getData(String retStr, String retCode, String retMsg) throws JSONException {
                Logger.i(tag, retStr);
                // Replies can arrive out of order, so a reply whose key differs from the current
                // trimmed box is ignored. For example, a late reply for "ab" after the user has
                // typed "abc" changes nothing.
                if (!key.equals(etContent.getText().toString().trim())) {
                    return;
                }
                Gson gson = new Gson();
                Type tokentype = new TypeToken<Result<AgencyBean>>() {
                }.getType();
                final Result<AgencyBean> result = gson.fromJson(retStr, tokentype);
                if (FrameConfig.SUCCESS_CODE.equals(retCode)) {
                    List<AgencyBean.DataBean> data = result.data.getData();
                    int size = data == null ? 0 : data.size();
                    // The list is cleared before rows are added, so a successful reply with no
                    // rows leaves it empty and shows the empty view instead.
                    if (page == 1) {
                        aList.clear();
                    }
                    if (data != null && size > 0) {
                        rv.setVisibility(View.VISIBLE);
                        llEmpty.setVisibility(View.GONE);
                        aList.addAll(data);
                    } else {
                        llEmpty.setVisibility(View.VISIBLE);
                        rv.setVisibility(View.GONE);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    llEmpty.setVisibility(View.VISIBLE);
                    rv.setVisibility(View.GONE);
                }

            }

            @Override
            public void onErrorText(Exception e) {
                // An error only shows the empty view while its keyword is still current, so a
                // stale failure does not hide results for a newer keyword.
                if (key.equals(etContent.getText().toString().trim())) {
                    llEmpty.setVisibility(View.VISIBLE);
                    rv.setVisibility(View.GONE);
                }
            }
        };

    }

    /**
     * 获取商户的数据
     *
     * @param merchantName
     */
    private void getMerchantyData(final String merchantName) {
        Map<String, String> map = new HashMap<>();
        map.put("currentPage", "" + page);
        map.put("pageSize", "50");
        map.put("merchantName", merchantName);
        // The merchant number goes out here as agentNo, while the agency query sends the same
        // value as merNo.
        map.put("agentNo", MyApplication.getMerchantNo(getApplicationContext()));
        new BaseOkHttp(getApplicationContext(), FrameConfig.GET_MERCHANT_LIST, map) {
            @Override
            public void getData(String retStr, String retCode, String retMsg) throws JSONException {
                Logger.i(tag, retStr);
                // This is the same staleness check as in getAgencyData, applied to merchantName.
                if (!merchantName.equals(etContent.getText().toString().trim())) {
                    return;
                }
                Gson gson = new Gson();
                Type tokentype = new TypeToken<Result<MerchantBean>>() {
                }.getType();
                final Result<MerchantBean> result = gson.fromJson(retStr, tokentype);
                if (FrameConfig.SUCCESS_CODE.equals(retCode)) {
                    List<MerchantBean.DataBean> data = result.data.getData();
                    int size = data == null ? 0 : data.size();
                    // With page at 1, mList is emptied first, so each reply replaces the earlier
                    // results.
                    if (page == 1) {
                        mList.clear();
                    }
                    if (data != null && size > 0) {
                        rv.setVisibility(View.VISIBLE);
                        llEmpty.setVisibility(View.GONE);
                        mList.addAll(data);
                    } else {
                        llEmpty.setVisibility(View.VISIBLE);
                        rv.setVisibility(View.GONE);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    llEmpty.setVisibility(View.VISIBLE);
                    rv.setVisibility(View.GONE);

                }

            }

            @Override
            public void onErrorText(Exception e) {
                if (merchantName.equals(etContent.getText().toString().trim())) {
                    llEmpty.setVisibility(View.VISIBLE);
                    rv.setVisibility(View.GONE);
                }
            }
        };
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search:

                break;
            // Cancel simply closes the screen and returns nothing to the caller.
            case R.id.tv_cancel:
                finish();
                break;

        }
    }
}
