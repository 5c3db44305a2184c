/*
 * Shows and edits one agent's settlement fee rates. The agent record arrives as a serializable
 * "dataBean" extra, set by startActivity. onCreate uses its info and immediate flags to choose a
 * path: a completed record loads the current rates into the five inputs through requestData, and
 * they stay editable with a submit button only when immediate is "Y"; any other record calls
 * getSupAndSubMerFeeInfo to show allowed ranges as hints. Submitting runs changeFeeInfo, which
 * copies the trimmed inputs into the str fields, then upDateFeeInfo, which posts them and closes
 * the screen on success.
 */
package com.sytebex.ycsf.ui.activity.merchant;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.sytebex.ycsf.R;
import com.sytebex.ycsf.config.BaseOkHttp;
import com.sytebex.ycsf.config.FrameConfig;
import com.sytebex.ycsf.config.MyApplication;
import com.sytebex.ycsf.model.AgentManager;
import com.sytebex.ycsf.model.FeeInfo;
import com.sytebex.ycsf.model.Result;
import com.sytebex.ycsf.ui.activity.base.BaseActivity;
import com.sytebex.ycsf.utils.CommonUtils;
import com.sytebex.ycsf.utils.Logger;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class FeeInfoActivity extends BaseActivity {

    /**
     * Filled by the generated ViewBinder during ButterKnife.bind, which is why these fields are
     * package-visible rather than private.
     */
    ImageView back;
    TextView info;
    EditText etXyk;
    EditText etCxk;
    EditText etCxkMax;
    EditText etYsf;
    EditText etSm;
    TextView tvSumbit;

    /**
     * The agent whose rates are shown; its merchantNo is the key sent by every request on this
     * screen.
     */
    private AgentManager.DataBean dataBean;
    private String merchantNo;
    /**
     * Snapshot of the inputs, taken by changeFeeInfo and read by upDateFeeInfo.
     */
    private String strXyk;
    private String strCxk;
    private String strCxkMax;
    private String strYsf;
    private String strSm;
    private String tag = "FeeInfoActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fee_info);
        // Binding must come before initView, which dereferences back and info.
        ButterKnife.bind(this);

        initView();
        // Without the extra, dataBean is null and no request is made, leaving the inputs empty.
        dataBean = (AgentManager.DataBean) getIntent().getSerializableExtra("dataBean");
        if (null != dataBean) {
            merchantNo = dataBean.getMerchantNo();
            String info = dataBean.getInfo();
            // Example: info "已完善" with immediate "N" still loads the rates, but a toast says only
            // direct agents may be changed, and noFocus locks the inputs and hides submit.
            if (info.equals("已完善")) {
                String immediate = dataBean.getImmediate();
                requestData();
                if (immediate.equals("Y")) {
                    focus();
                } else {
                    ToastUtils.showShortToast(this, "只允许修改直属代理商");
                    noFocus();
                }
            } else {
                getSupAndSubMerFeeInfo();
            }
        }

    }

    /**
     * Unfocusable inputs cannot take typing, and hiding tvSumbit removes the only route to
     * changeFeeInfo.
     */
    private void noFocus() {
        etSm.setFocusable(false);
        etYsf.setFocusable(false);
        etCxkMax.setFocusable(false);
        etCxk.setFocusable(false);
        etXyk.setFocusable(false);
        tvSumbit.setVisibility(View.GONE);
    }

    private void focus() {
        etSm.setFocusable(true);
        etYsf.setFocusable(true);
        etCxkMax.setFocusable(true);
        etCxk.setFocusable(true);
        etXyk.setFocusable(true);
        tvSumbit.setVisibility(View.VISIBLE);
    }

    //获取费率上下限，作为输入框提示
    private void getSupAndSubMerFeeInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("merchantNo", merchantNo);
        new BaseOkHttp(FeeInfoActivity.this, FrameConfig.SUPANDSUB, map) {
            @Override
            public void getData(String data, String code, String desc) throws JSONException {
                Logger.i(tag, data);
                dismissDialog();
                // The anonymous TypeToken subclass keeps the generic type Result<List<FeeInfo>> so
                // Gson can build the nested list.
                Type type = new TypeToken<Result<List<FeeInfo>>>() {
                }.getType();
                Result<List<FeeInfo>> mLoginResult
                        = new Gson().fromJson(data, type);


                // The body is parsed before the code is checked; only a success code updates the
                // hints.
                if (FrameConfig.SUCCESS_CODE.equals(code)) {
                    List<FeeInfo> feeInfoList = mLoginResult.data;
                    if (null != feeInfoList) {
                        // Each hint reads "first-second", with entry 0 before the dash and entry 1
                        // after, so this relies on the list holding at least two entries.
                        etXyk.setHint(MyApplication.getPrice3(feeInfoList.get(0).getCreditRate()) + "-" + MyApplication.getPrice3(feeInfoList.get(1).getCreditRate()));
                        etCxk.setHint(MyApplication.getPrice3(feeInfoList.get(0).getDebitRate()) + "-" + MyApplication.getPrice3(feeInfoList.get(1).getDebitRate()));
                        // The cap amount is formatted with getPrice while the four rates use
                        // getPrice3, matching how requestData fills the same fields.
                        etCxkMax.setHint(MyApplication.getPrice(feeInfoList.get(0).getDebitCapAmount()) + "-" + MyApplication.getPrice(feeInfoList.get(1).getDebitCapAmount()));
                        etYsf.setHint(MyApplication.getPrice3(feeInfoList.get(0).getQuickPayRate()) + "-" + MyApplication.getPrice3(feeInfoList.get(1).getQuickPayRate()));
                        etSm.setHint(MyApplication.getPrice3(feeInfoList.get(0).getQrRate()) + "-" + MyApplication.getPrice3(feeInfoList.get(1).getQrRate()));
                    }

                }

            }

            @Override
            public void onErrorText(Exception e) {
            }
        };
    }

    /**
     * 获取费率
     */
    private void requestData() {
        Map<String, String> map = new HashMap<>();
        map.put("merchantNo", merchantNo);
        // This dialog is closed in both getData and onErrorText.
        showDialog("");
        new BaseOkHttp(FeeInfoActivity.this, FrameConfig.MERFEE_INFO, map) {
            @Override
            public void getData(String data, String code, String desc) throws JSONException {
                Logger.i(tag, data);
                dismissDialog();
                Type type = new TypeToken<Result<FeeInfo>>() {
                }.getType();
                Result<FeeInfo> mLoginResult
                        = new Gson().fromJson(data, type);


                if (FrameConfig.SUCCESS_CODE.equals(code)) {
                    FeeInfo feeInfo = mLoginResult.data;
                    if (null != feeInfo) {
                        etXyk.setText(MyApplication.getPrice3(feeInfo.getCreditRate()));
                        // Moves the cursor to the end of the text loaded from getCreditRate, so
                        // typing continues after the loaded value.
                        etXyk.setSelection(etXyk.getText().length());
                        etCxk.setText(MyApplication.getPrice3(feeInfo.getDebitRate()));
                        etCxkMax.setText(MyApplication.getPrice(feeInfo.getDebitCapAmount()));
                        etYsf.setText(MyApplication.getPrice3(feeInfo.getQuickPayRate()));
                        etSm.setText(MyApplication.getPrice3(feeInfo.getQrRate()));
                        CommonUtils.setEditTextCursorLocation(etXyk);
                    }

                }

            }

            @Override
            public void onErrorText(Exception e) {
                dismissDialog();
            }
        };
    }

    /**
     * Shows the back button and sets the page title.
     */
    private void initView() {
        back.setVisibility(View.VISIBLE);
        info.setText("代理结算费率");
    }

    /**
     * The dataBean travels as a serializable extra, which onCreate reads back under the same
     * "dataBean" key.
     */
    public static void startActivity(Context context, AgentManager.DataBean dataBean) {
        Intent intent = new Intent(context, FeeInfoActivity.class);
        intent.putExtra("dataBean", dataBean);
        context.startActivity(intent);

    }

    /**
     * Receives clicks from the listeners that the ViewBinder attaches to back and tv_sumbit.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            // 返回键
            case R.id.back:
                finish();
                break;

            case R.id.tv_sumbit:
                changeFeeInfo();

                break;

        }
    }

    private void changeFeeInfo() {
        // The trimmed values are kept in fields because upDateFeeInfo reads them there instead of
        // taking parameters.
        strXyk = etXyk.getText().toString().trim();
        strCxk = etCxk.getText().toString().trim();
        strCxkMax = etCxkMax.getText().toString().trim();
        strYsf = etYsf.getText().toString().trim();
        strSm = etSm.getText().toString().trim();
        // The fields are checked in order, and the first empty one shows its own toast and stops
        // the submit; only emptiness is tested here.
        if (TextUtils.isEmpty(strXyk)) {
            ToastUtils.showShortToast(this, "请输入信用卡手续费!");
            return;
        }

        if (TextUtils.isEmpty(strCxk)) {
            ToastUtils.showShortToast(this, "请输入储蓄卡手续费!");
            return;
        }

        if (TextUtils.isEmpty(strCxkMax)) {
            ToastUtils.showShortToast(this, "请输入储蓄卡手续费封顶值!");
            return;
        }

        if (TextUtils.isEmpty(strYsf)) {
            ToastUtils.showShortToast(this, "请输入云闪付手续费!");
            return;
        }

        if (TextUtils.isEmpty(strSm)) {
            ToastUtils.showShortToast(this, "请输入二维码手续费!");
            return;
        }

        upDateFeeInfo();

    }

    private void upDateFeeInfo() {
        Map<String, String> map = new HashMap<>();
        // merNo comes from MyApplication, while agentNo is the selected agent's number.
        map.put("merNo", MyApplication.getMerchantNo(FeeInfoActivity.this));
        map.put("agentNo", merchantNo);
        map.put("creditRate", strXyk);
        map.put("debitCapAmount", strCxkMax);
        map.put("debitRate", strCxk);
        map.put("qrRate", strSm);
        map.put("quickPayRate", strYsf);
        // Unlike the two lookups, which pass the map itself, this request passes the map
        // serialized to a JSON string.
        String json = new Gson().toJson(map);

        showDialog("");
        new BaseOkHttp(FeeInfoActivity.this, FrameConfig.UPDATE_FEEINFO, json) {
            @Override
            public void getData(String data, String code, String desc) throws JSONException {
                Logger.i(tag, data);
                dismissDialog();
                // On success the screen closes; otherwise the server's desc is shown and the
                // inputs stay for another try.
                if (FrameConfig.SUCCESS_CODE.equals(code)) {
                    ToastUtils.showShortToast(FeeInfoActivity.this, "费率信息保存成功!");
                    finish();
                } else {
                    ToastUtils.showShortToast(FeeInfoActivity.this, desc);
                }


            }

            @Override
            public void onErrorText(Exception e) {
                dismissDialog();
            }
        };
    }

}
