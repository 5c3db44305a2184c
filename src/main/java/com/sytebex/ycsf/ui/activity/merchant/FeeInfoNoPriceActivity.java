/*
 * Shows and edits one merchant's fee rates for the tier without price adjustment: credit card
 * rate, debit card rate with its cap amount, quick pay rate and QR scan rate. The record arrives
 * as a serialized AgentManager.DataBean extra. When the record is marked complete, its own rates
 * are fetched into the five inputs, and editing is unlocked only when the record's immediate flag
 * is "Y". Otherwise only a permitted range is fetched and shown as hints. Submitting checks that
 * all five inputs are filled and posts them as JSON, closing the screen on success.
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

import butterknife.Bind;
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

import org.json.JSONException;

public class FeeInfoNoPriceActivity extends BaseActivity {
    /**
     * Log tag for the response body printed in each of the three request callbacks.
     */
    private String tag = "FeeInfoActivity";
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.info)
    TextView info;
    @Bind(R.id.et_xyk)
    EditText etXyk;
    @Bind(R.id.et_cxk)
    EditText etCxk;
    @Bind(R.id.et_cxk_max)
    EditText etCxkMax;
    @Bind(R.id.et_ysf)
    EditText etYsf;
    @Bind(R.id.et_sm)
    EditText etSm;
    @Bind(R.id.tv_sumbit)
    TextView tvSumbit;
    /**
     * Set from the intent extra in onCreate; when it is null, no request is sent.
     */
    private AgentManager.DataBean dataBean;
    /**
     * Number of the record shown; sent as merchantNo in both reads and as agentNo on save.
     */
    private String merchantNo;
    /**
     * These five fields are filled by changeFeeInfo just before upDateFeeInfo reads them to build
     * the save request.
     */
    private String strXyk;//信用卡
    private String strCxk;//储蓄卡
    private String strCxkMax;//储蓄卡封顶
    private String strYsf;//云闪付
    private String strSm;//扫码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before binding, and binding runs before initView and the focus
        // helpers, because they all use the bound fields.
        setContentView(R.layout.activity_fee_info);
        ButterKnife.bind(this);
        initView();
        // A missing extra leaves dataBean null, so the screen shows only its title and back
        // button.
        dataBean = (AgentManager.DataBean) getIntent().getSerializableExtra("dataBean");
        if (dataBean != null) {
            merchantNo = dataBean.getMerchantNo();
            // Only info exactly equal to 已完善 (completed) takes this branch; any other text takes
            // the range branch below.
            if (dataBean.getInfo().equals("已完善")) {
                String immediate = dataBean.getImmediate();
                //这里请求自己的费率信息
                requestData();
                // The rate request above runs either way, so locked inputs still show the current
                // values; any immediate value other than "Y" locks them.
                if (immediate.equals("Y")) {//可以修改
                    focus();
                } else {
                    ToastUtils.showShortToast(this, "只允许修改直属代理商");
                    noFocus();
                }
            } else {//费率只有区间
                // An incomplete record gets no values of its own here, only the allowed range as
                // hints.
                getSupAndSubMerFeeInfo();
            }
        }
    }

    //设置EditText无法编辑
    private void noFocus() {
        // Non-focusable inputs cannot be edited, and hiding submit keeps changeFeeInfo from being
        // reached.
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

    /**
     * Fetches a list of fee records for this merchant and builds each hint as "left-right", with
     * index 0 giving the left value and index 1 the right.
     */
    private void getSupAndSubMerFeeInfo() {
        HashMap<String, String> map = new HashMap<>();
        map.put("merchantNo", merchantNo);
        new BaseOkHttp(this, FrameConfig.SUPANDSUB_NOPRICE, map) {
            @Override
            public void getData(String data, String respcd, String resperr) throws JSONException {
                Logger.i(FeeInfoNoPriceActivity.this.tag, data);
                FeeInfoNoPriceActivity.this.dismissDialog();
                Type type = new TypeToken<Result<List<FeeInfo>>>() {
                }.getType();
                // The body is parsed before respcd is checked, and result.data is used only on the
                // success code.
                Result<List<FeeInfo>> result = new Gson().fromJson(data, type);
                if (FrameConfig.SUCCESS_CODE.equals(respcd)) {
                    List<FeeInfo> infoList = result.data;
                    if (infoList != null) {
                        // The credit, debit, quick pay and QR rates are formatted with getPrice3;
                        // the debit cap uses getPrice.
                        etXyk.setHint(MyApplication.getPrice3(infoList.get(0).getCreditRate())
                                + "-" + MyApplication.getPrice3(infoList.get(1).getCreditRate()));
                        etCxk.setHint(MyApplication.getPrice3(infoList.get(0).getDebitRate())
                                + "-" + MyApplication.getPrice3(infoList.get(1).getDebitRate()));
                        etCxkMax.setHint(MyApplication.getPrice(infoList.get(0).getDebitCapAmount())
                                + "-" + MyApplication.getPrice(infoList.get(1).getDebitCapAmount()));
                        etYsf.setHint(MyApplication.getPrice3(infoList.get(0).getQuickPayRate())
                                + "-" + MyApplication.getPrice3(infoList.get(1).getQuickPayRate()));
                        etSm.setHint(MyApplication.getPrice3(infoList.get(0).getQrRate())
                                + "-" + MyApplication.getPrice3(infoList.get(1).getQrRate()));
                    }
                }
            }

            @Override
            public void onErrorText(Exception e) {

            }
        };
    }

    //请求自己信息 存在就填写
    private void requestData() {
        // The dialog shown here is dismissed in getData and in onErrorText.
        final HashMap<String, String> map = new HashMap<>();
        map.put("merchantNo", merchantNo);
        showDialog("");
        new BaseOkHttp(this, FrameConfig.MERFEE_INFO_NOPRICE, map) {
            @Override
            public void getData(String data, String respcd, String resperr) throws JSONException {
                Logger.i(FeeInfoNoPriceActivity.this.tag, data);
                FeeInfoNoPriceActivity.this.dismissDialog();
                Type type = new TypeToken<Result<FeeInfo>>() {
                }.getType();
                // This reply carries a single FeeInfo rather than the list used by the range
                // request.
                Result<FeeInfo> result = new Gson().fromJson(data, type);
                if (FrameConfig.SUCCESS_CODE.equals(respcd)) {
                    FeeInfo infoList = result.data;
                    if (infoList != null) {
                        // Values go in as text rather than hints, so changeFeeInfo reads them even
                        // if the user saves without typing.
                        etXyk.setText(MyApplication.getPrice3(infoList.getCreditRate()));
                        // Puts the cursor after the credit rate so that typing appends to it.
                        etXyk.setSelection(etXyk.getText().length());
                        etCxk.setText(MyApplication.getPrice3(infoList.getDebitRate()));
                        etCxkMax.setText(MyApplication.getPrice(infoList.getDebitCapAmount()));
                        etYsf.setText(MyApplication.getPrice3(infoList.getQuickPayRate()));
                        etSm.setText(MyApplication.getPrice3(infoList.getQrRate()));
                        CommonUtils.setEditTextCursorLocation(etXyk);
                    }
                }
            }

            @Override
            public void onErrorText(Exception e) {
                FeeInfoNoPriceActivity.this.dismissDialog();
            }
        };
    }

    private void initView() {
        // Runs before the extra is read, so the back button and title appear even when no record
        // arrives.
        back.setVisibility(View.VISIBLE);
        info.setText("不调价机具费率信息");
    }


    /**
     * onCreate reads the extra back with getSerializableExtra under the same key, so the key here
     * must stay "dataBean".
     */
    public static void startActivity(Context context, AgentManager.DataBean dataBean) {
        Intent intent = new Intent(context, FeeInfoNoPriceActivity.class);
        intent.putExtra("dataBean", dataBean);
        context.startActivity(intent);
    }

    /**
     * Shared by back and submit through the generated binder; any other id is ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_sumbit:
                changeFeeInfo();
                break;
        }
    }

    private void changeFeeInfo() {
        // Each input is trimmed, so text made only of spaces counts as empty in the checks below.
        strXyk = etXyk.getText().toString().trim();
        strCxk = etCxk.getText().toString().trim();
        strCxkMax = etCxkMax.getText().toString().trim();
        strYsf = etYsf.getText().toString().trim();
        strSm = etSm.getText().toString().trim();
        // Checks run in screen order and stop at the first empty input with its own toast, so
        // upDateFeeInfo runs only when all five are present.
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

        upDateFeeInfo();//修改费率信息
    }

    private void upDateFeeInfo() {
        HashMap<String, String> map = new HashMap<>();
        // merNo comes from the logged-in account via MyApplication, while agentNo carries the
        // number of the record shown here.
        map.put("merNo", MyApplication.getMerchantNo(this));
        map.put("agentNo", merchantNo);
        map.put("creditRate", strXyk);
        map.put("debitCapAmount", strCxkMax);
        map.put("debitRate", strCxk);
        map.put("qrRate", strSm);
        map.put("quickPayRate", strYsf);
        // The two reads pass the map itself, but the save sends the map as a JSON string.
        String json = new Gson().toJson(map);
        showDialog("");
        new BaseOkHttp(this, FrameConfig.UPDATE_FEEINFO_NOPRICE, json) {
            @Override
            public void getData(String data, String respcd, String resperr) throws JSONException {
                Logger.i(FeeInfoNoPriceActivity.this.tag, data);
                FeeInfoNoPriceActivity.this.dismissDialog();
                // Success shows a toast and closes the screen; any other code shows the server's
                // error text and keeps the inputs.
                if (FrameConfig.SUCCESS_CODE.equals(respcd)) {
                    ToastUtils.showShortToast(FeeInfoNoPriceActivity.this, "费率信息保存成功!");
                    FeeInfoNoPriceActivity.this.finish();
                } else {
                    ToastUtils.showShortToast(FeeInfoNoPriceActivity.this, resperr);
                }
            }

            @Override
            public void onErrorText(Exception e) {
                // A failed request only dismisses the dialog, leaving the screen open with no
                // message.
                FeeInfoNoPriceActivity.this.dismissDialog();
            }
        };
    }
}
