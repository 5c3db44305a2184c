/*
 * Lets a user view and change the settlement fee rates of one agent, which is passed in as an
 * AgentManager.DataBean extra. onCreate picks one of two loads from the bean. For a completed
 * agent, requestData fills the five inputs with the current rates, and editing is allowed only
 * when its immediate flag is Y. For any other agent, getSupAndSubMerFeeInfo puts an allowed range
 * into each input's hint. Submitting runs changeFeeInfo, which copies and checks the inputs into
 * the str fields, and then upDateFeeInfo sends them as JSON and closes the screen on success.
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

import org.json.JSONException;

/**
 * 代理商结算费率调整2020
 */

public class FeeInfo2020Activity extends BaseActivity {


    /**
     * Package-private so the generated binder in the same package can assign the views.
     */
    ImageView back;
    TextView info;
    EditText etXyk;
    EditText etCxk;
    EditText etCxkMax;
    EditText etYsf;
    EditText etSm;
    TextView tvSumbit;


    private String merchantNo;
    private String tag = "FeeInfoActivity";

    /**
     * Trimmed input values, filled by changeFeeInfo and read by upDateFeeInfo, so the check must
     * run before the send.
     */
    private String strXyk, strCxk, strCxkMax, strYsf, strSm;

    /**
     * The agent being edited, taken from the dataBean extra; its merchant number keys every
     * request here.
     */
    private AgentManager.DataBean dataBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fee_info);
        ButterKnife.bind(this);
        initView();
        // Views are bound and initialised before the extra is read, because the branches below
        // touch the inputs. A missing extra leaves the screen with its title but no data and no
        // request.
        dataBean = (AgentManager.DataBean) getIntent().getSerializableExtra("dataBean");

        if (dataBean != null) {
            merchantNo = dataBean.getMerchantNo();
            // Only the exact status string of a completed agent loads the existing rates; any
            // other value goes to the range lookup, which calls neither focus nor noFocus, so
            // editability then follows the layout.
            if (dataBean.getInfo().equals("已完善")) {
                String status = dataBean.getImmediate();
                requestData();

                // Only status Y enables editing; any other value shows a toast and makes the
                // inputs read-only, while requestData has already been started to fill them.
                if (status.equals("Y")) {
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
     * Making the inputs unfocusable stops typing into them, and hiding submit removes the only
     * path to upDateFeeInfo.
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

    //待完善商户直接获取最低费率最高费率
    private void getSupAndSubMerFeeInfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("merchantNo", merchantNo);

        new BaseOkHttp(this, FrameConfig.SUPANDSUB_2020, params) {

            @Override
            public void getData(String json, String code, String msg) throws JSONException {
                Logger.i(tag, json);
                dismissDialog();
                Type type = new TypeToken<Result<List<FeeInfo>>>() {
                }.getType();
                Result<List<FeeInfo>> result = new Gson().fromJson(json, type);
                if (FrameConfig.SUCCESS_CODE.equals(code)) {
                    List<FeeInfo> feeInfoList = result.data;
                    if (feeInfoList != null) {
                        // Entry 0 gives the lower bound and entry 1 the upper one, so if getPrice3
                        // formats them as A and B the hint reads A-B, while the inputs themselves
                        // stay empty. Debit cap amounts are formatted with getPrice instead of
                        // getPrice3.
                        etXyk.setHint(MyApplication.getPrice3(feeInfoList.get(0).getCreditRate()) + "-" + MyApplication.getPrice3(feeInfoList.get(1).getCreditRate()));
                        etCxk.setHint(MyApplication.getPrice3(feeInfoList.get(0).getDebitRate()) + "-" + MyApplication.getPrice3(feeInfoList.get(1).getDebitRate()));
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

    private void requestData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("merchantNo", merchantNo);

        showDialog("");

        // Results arrive through getData on success and onErrorText on failure; on failure the
        // inputs keep whatever they held.
        new BaseOkHttp(this, FrameConfig.MERFEE_INFO_2020, params) {

            @Override
            public void getData(String json, String code, String msg) throws JSONException {
                Logger.i(tag, json);
                dismissDialog();
                Type type = new TypeToken<Result<FeeInfo>>() {
                }.getType();
                Result<FeeInfo> result = new Gson().fromJson(json, type);
                if (FrameConfig.SUCCESS_CODE.equals(code)) {
                    FeeInfo feeInfo = result.data;
                    if (feeInfo != null) {
                        etXyk.setText(MyApplication.getPrice3(feeInfo.getCreditRate()));
                        // Puts the cursor after the creditRate text so typing continues at its
                        // end.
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


    private void initView() {
        back.setVisibility(View.VISIBLE);
        info.setText("代理结算费率2020");

    }

    /**
     * The bean goes in as a Serializable extra under the key that onCreate reads back.
     */
    public static void startActivity(Context context, AgentManager.DataBean dataBean) {
        Intent intent = new Intent(context, FeeInfo2020Activity.class);
        intent.putExtra("dataBean", dataBean);
        context.startActivity(intent);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back://返回
                finish();
                break;
            case R.id.tv_sumbit://保存
                changeFeeInfo();
                break;
        }
    }

    //判断输入框
    private void changeFeeInfo() {
        // Checks run in input order and stop at the first empty one with its own toast, so only
        // one message shows per tap; values are checked only for presence, not for format or
        // range.
        strXyk = etXyk.getText().toString().trim();
        strCxk = etCxk.getText().toString().trim();
        strCxkMax = etCxkMax.getText().toString().trim();
        strYsf = etYsf.getText().toString().trim();
        strSm = etSm.getText().toString().trim();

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

    //修改费率信息
    private void upDateFeeInfo() {
        // merNo comes from the current user's merchant number, while agentNo is the number of the
        // agent being edited.
        HashMap<String, String> params = new HashMap<>();
        //传商户编号
        params.put("merNo", MyApplication.getMerchantNo(this));
        params.put("agentNo", merchantNo);
        params.put("creditRate", strXyk);
        params.put("debitCapAmount", strCxkMax);
        params.put("debitRate", strCxk);
        params.put("qrRate", strSm);
        params.put("quickPayRate", strYsf);
        // Unlike the two loads, this request passes the parameters as one JSON string rather than
        // as the map.
        String jsonparams = new Gson().toJson(params);

        showDialog("");

        new BaseOkHttp(this, FrameConfig.UPDATE_FEEINFO_2020, jsonparams) {
            @Override
            public void getData(String json, String code, String msg) throws JSONException {
                Logger.i(tag, json);
                dismissDialog();
                // Success shows a toast and closes the screen; any other code keeps the inputs and
                // shows the server's msg.
                if (FrameConfig.SUCCESS_CODE.equals(code)) {
                    ToastUtils.showShortToast(FeeInfo2020Activity.this, "费率信息保存成功!");
                    finish();
                } else {
                    ToastUtils.showShortToast(FeeInfo2020Activity.this, msg);
                }
            }

            // A transport failure only hides the dialog; the inputs remain for another try.
            @Override
            public void onErrorText(Exception e) {
                dismissDialog();
            }
        };
    }

}
