/*
 * Shows a merchant's cashback settings for devices whose price is not adjusted, in two lists, and
 * lets the user submit edited amounts. initView reads the merchant from the launching intent, or
 * falls back to the app's own merchant number, and decides from the immediate flag whether the
 * submit button is shown and which mode the adapters get. It then requests the list from the
 * server and hands the same list to both adapters. On submit, every row of the activity list is
 * checked for both amounts, and save then posts that list as JSON and closes the screen on
 * success.
 */
package com.sytebex.ycsf.ui.activity.merchant;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.sytebex.ycsf.R;
import com.sytebex.ycsf.adapter.HdAdapter;
import com.sytebex.ycsf.adapter.JhAdapter;
import com.sytebex.ycsf.config.BaseOkHttp;
import com.sytebex.ycsf.config.FrameConfig;
import com.sytebex.ycsf.config.MyApplication;
import com.sytebex.ycsf.model.AgentManager;
import com.sytebex.ycsf.model.MerCashBack;
import com.sytebex.ycsf.model.Result;
import com.sytebex.ycsf.ui.activity.base.BaseActivity;
import com.sytebex.ycsf.ui.dialog.CommonDialog;
import com.sytebex.ycsf.utils.Logger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class CashConfigNoPriceActivity extends BaseActivity {


    ImageView back;
    TextView info;
    TextView tvSumbit;
    TextView left;
    TextView rightText;
    ImageView rightImage;
    RelativeLayout right;
    RelativeLayout rlTitle;
    View vLine;
    RecyclerView rlvJh;
    RecyclerView rlvHd;

    private JhAdapter jhAdapter;
    private HdAdapter hdAdapter;

    /**
     * Log tag used when printing the raw server responses.
     */
    private String tag = "CashConfigActivity";
    private List<MerCashBack.MerCashBackBean> cashList = new ArrayList<>();

    private AgentManager.DataBean dataBean;
    /**
     * Set only when the server returns the success code; it stays null otherwise.
     */
    private List<MerCashBack.MerCashBackBean> merCashBackList;

    private String merchantNo;//商户编号

    /**
     * Stays 0 when no dataBean is passed or its info is not the completed status, so the adapters
     * then receive the direct-agent mode.
     */
    private int types = 0;//0 直属代理商 1 非直属代理商

    /**
     * Taken from hdAdapter at submit time and reused by save as the feeList payload, so save
     * depends on onClick having set it first.
     */
    private List<MerCashBack.MerCashBackBean> hdAdapterList;//活动返现信息集合


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_config1);
        // ButterKnife.bind has to follow setContentView because the binder looks the views up in
        // the inflated layout, and initView already uses back, info and both lists.
        ButterKnife.bind(this);
        initView();
        rlvJh.setHasFixedSize(true);
        rlvHd.setHasFixedSize(true);
        // Nested scrolling is switched off on both lists so they do not consume scroll gestures
        // themselves.
        rlvJh.setNestedScrollingEnabled(false);
        rlvHd.setNestedScrollingEnabled(false);
    }

    private void initView() {
        back.setVisibility(View.VISIBLE);
        info.setText("不调价机具返现信息");

        // The key matches the one written by startActivity below; the extra is null when the
        // screen is opened without it.
        dataBean = (AgentManager.DataBean) getIntent().getSerializableExtra("dataBean");

        if (dataBean != null) {
            merchantNo = dataBean.getMerchantNo();
            String immediate = dataBean.getImmediate();

            // The button decision is made only for merchants whose info is the completed status.
            // Immediate "Y" shows submit and sets types 0. Any other value toasts that only direct
            // agents may be changed, hides submit and sets types 1.
            if (dataBean.getInfo().equals("已完善")) {
                if (immediate.equals("Y")) {
                    focus();
                    types = 0;
                } else {
                    ToastUtils.showShortToast(CashConfigNoPriceActivity.this, "只允许修改直属代理商");
                    noFocus();
                    types = 1;
                }
            }

        } else {

            merchantNo = MyApplication.getMerchantNo(this);
        }

        requestData();

        rlvJh.setLayoutManager(new LinearLayoutManager(this));
        jhAdapter = new JhAdapter(this);
        rlvJh.setAdapter(jhAdapter);


        rlvHd.setLayoutManager(new LinearLayoutManager(this));
        hdAdapter = new HdAdapter(this);
        rlvHd.setAdapter(hdAdapter);


    }

    private void noFocus() {
        tvSumbit.setVisibility(View.GONE);
    }

    private void focus() {
        tvSumbit.setVisibility(View.VISIBLE);
    }

    private void requestData() {

        Map<String, Object> map = new HashMap<>();
        map.put("merchantNo", merchantNo);
        // A loading dialog is shown here; both callbacks below dismiss it.
        showDialog("");

        // The anonymous BaseOkHttp instance is neither kept nor called afterwards; getData
        // receives the raw body with its code and message, and onErrorText handles failures.
        new BaseOkHttp(CashConfigNoPriceActivity.this, FrameConfig.MERACT_CASHBACK_NOPRICE, map) {
            @Override
            public void getData(String result, String code, String msg) throws JSONException {

                Logger.i(tag, result);
                dismissDialog();
                // TypeToken captures the generic type Result<MerCashBack>, so Gson builds the
                // nested data object instead of a plain map.
                Type type = new TypeToken<Result<MerCashBack>>() {
                }.getType();
                dismissDialog();
                Result<MerCashBack> tResult = new Gson().fromJson(result, type);

                // Success is judged from the code argument, not from the parsed body. Both
                // adapters receive the same list and the current types value; on any other code,
                // the server message is shown as a toast.
                if (FrameConfig.SUCCESS_CODE.equals(code)) {
                    MerCashBack data = tResult.data;
                    merCashBackList = data.getList();
                    jhAdapter.setData(merCashBackList, types);
                    hdAdapter.setData(merCashBackList, types);

                } else {
                    ToastUtils.showShortToast(CashConfigNoPriceActivity.this, msg);
                }

            }

            @Override
            public void onErrorText(Exception e) {
                dismissDialog();
            }
        };

    }


    /**
     * Entry point for callers; it stores dataBean under the key that initView reads back.
     */
    public static void startActivity(Context context, AgentManager.DataBean dataBean) {

        Intent intent = new Intent(context, CashConfigNoPriceActivity.class);
        intent.putExtra("dataBean", dataBean);
        context.startActivity(intent);
    }


    /**
     * The view binder wires this to both back and tv_sumbit.
     */
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.back:
                finish();
                break;

            case R.id.tv_sumbit:

                // Rows are checked in order, and the first row missing either amount stops with a
                // toast naming that amount. Example: row 0 is complete but row 1 has an empty
                // actAmount, so the activation toast shows and save does not run. An empty list
                // goes straight to save.
                hdAdapterList = hdAdapter.getList();

                for (int i = 0; i < hdAdapterList.size(); i++) {

                    if (TextUtils.isEmpty(hdAdapterList.get(i).getActAmount())) {

                        ToastUtils.showShortToast(CashConfigNoPriceActivity.this, "请输入激活返现金额");
                        return;
                    }

                    if (TextUtils.isEmpty(hdAdapterList.get(i).getCumulativeAmount())) {

                        ToastUtils.showShortToast(CashConfigNoPriceActivity.this, "请输入活动返现金额");
                        return;

                    }
                }

                save();
                break;
        }
    }

    /**
     * 保存
     */
    private void save() {


        // The payload {feeList, merchantNo} is turned into one JSON string by Gson and passed as a
        // string, unlike the plain map used by requestData.
        Map<String, Object> map = new HashMap<>();

        map.put("feeList", hdAdapterList);
        map.put("merchantNo", merchantNo);
        String jsonObject = new Gson().toJson(map);

        showDialog("");

        new BaseOkHttp(CashConfigNoPriceActivity.this, FrameConfig.UPDATE_MERCASH_NOPRICE, jsonObject) {
            @Override
            public void getData(String result, String code, String msg) throws JSONException {

                Logger.i(tag, result);
                dismissDialog();
                // On success a toast is shown and the screen closes. Otherwise a CommonDialog
                // shows the server message and the entered values stay on screen.
                if (FrameConfig.SUCCESS_CODE.equals(code)) {
                    ToastUtils.showShortToast(CashConfigNoPriceActivity.this, "提交成功");
                    finish();

                } else {
                    new CommonDialog(CashConfigNoPriceActivity.this, msg, "", "知道了").show();
                }
            }

            @Override
            public void onErrorText(Exception e) {
                dismissDialog();

            }
        };


    }


}
