/*
 * Lets an agent look up a terminal by its SN and change its five fee values. A lookup runs when
 * the SN field loses focus, or when the keyboard hides while that field has focus, except on the
 * first hide. requestSn shows the terminal's current fees as hints in the fee fields. commit
 * checks that all six fields are filled, then sends them with the agent number as JSON. A
 * successful update closes the screen.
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
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.sytebex.ycsf.R;
import com.sytebex.ycsf.config.BaseOkHttp;
import com.sytebex.ycsf.config.FrameConfig;
import com.sytebex.ycsf.config.MyApplication;
import com.sytebex.ycsf.model.Result;
import com.sytebex.ycsf.model.SnBean;
import com.sytebex.ycsf.ui.activity.base.BaseActivity;
import com.sytebex.ycsf.utils.Logger;
import com.sytebex.ycsf.utils.ShowPopUtils;
import com.sytebex.ycsf.view.KeyboardStateObserver;

import java.lang.reflect.Type;
import java.util.HashMap;

import org.json.JSONException;

public class MerchantRateChangeActivity extends BaseActivity implements KeyboardStateObserver.OnKeyboardVisibilityListener {
    ImageView back;
    TextView info;
    EditText etSn;
    EditText etXyk;
    EditText etCxk;
    EditText etCxkMax;
    EditText etYsf;
    EditText etSm;
    private String tag = MerchantRateChangeActivity.class.getSimpleName();
    /**
     * The first keyboard-hide callback is skipped, and every later hide can start a lookup.
     */
    private boolean isfirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchantrate_change);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        back.setVisibility(View.VISIBLE);
        info.setText("商户费率修改");
        // This activity receives the keyboard show and hide callbacks, and only the hide callback
        // does any work.
        KeyboardStateObserver.getKeyboardStateObserver(this).setKeyboardVisibilityListener(this);
        etSn.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Leaving the SN field starts a lookup for whatever text it holds.
                if (hasFocus == false) {
                    requestSn();
                }
            }
        });
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MerchantRateChangeActivity.class);
        context.startActivity(intent);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_sumbit:
                //提交
                commit();
                break;
        }
    }

    @Override
    public void onKeyboardShow() {

    }

    @Override
    public void onKeyboardHide() {

        if (isfirst) {
            isfirst = false;
        } else {
            // A lookup runs here only if the SN field still has focus when the keyboard closes.
            if (etSn.isFocused() == true){
                requestSn();
            }
        }

    }

    /**
     * The trimmed SN is sent even when it is empty. The server's answer decides what is shown.
     */
    private void requestSn() {
        showDialog("");
        HashMap<String, String> params = new HashMap<>();
        params.put("agenNo", MyApplication.getMerchantNo(this));
        params.put("termSn", etSn.getText().toString().trim());
        String s = new Gson().toJson(params);
        new BaseOkHttp(this, FrameConfig.GET_FEE,s) {

            @Override
            public void getData(String result, String code, String message) throws JSONException {
                Logger.i(tag, result);
                Type type = new TypeToken<Result<SnBean>>() {
                }.getType();
                Result<SnBean> results = new Gson().fromJson(result, type);
                dismissDialog();
                if (FrameConfig.SUCCESS_CODE.equals(code)) {
                    SnBean bean = results.data;
                    if (bean != null) {
                        // The current fees are set as hints, not as text, so the fields stay empty
                        // and commit still needs each value to be typed. The four rate strings are
                        // parsed as doubles for getPrice3, while the cap is passed to getPrice as
                        // it arrives.
                        etXyk.setHint("当前手续费"+MyApplication.getPrice3(Double.parseDouble(bean.getCreditCardFee())));
                        etCxk.setHint("当前手续费"+MyApplication.getPrice3(Double.parseDouble(bean.getCashCardFee())));
                        etCxkMax.setHint("当前封顶值"+MyApplication.getPrice(bean.getCashCardFeeCap()));
                        etYsf.setHint("当前手续费"+MyApplication.getPrice3(Double.parseDouble(bean.getCloudFlashPayFee())));
                        etSm.setHint("当前手续费"+MyApplication.getPrice3(Double.parseDouble(bean.getQrFee())));
                    }else {
                        // With no data, any typed text is cleared, but the hints from an earlier
                        // lookup stay in place.
                        etXyk.setText("");
                        etCxk.setText("");
                        etCxkMax.setText("");
                        etYsf.setText("");
                        etSm.setText("");
                    }
                } else {
                    ToastUtils.showShortToast(MerchantRateChangeActivity.this, message);
                }

            }

            @Override
            public void onErrorText(Exception e) {
                dismissDialog();
            }
        };


    }

    /**
     * The fields are checked in this order: SN, credit card, debit card, debit cap, QR payment,
     * then cloud-flash payment. The first empty field gets a popup next to it and the submit
     * stops.
     */
    private void commit() {
        String sn = etSn.getText().toString().trim();
        String xyk = etXyk.getText().toString().trim();
        String cxk = etCxk.getText().toString().trim();
        String cxkMax = etCxkMax.getText().toString().trim();
        String ysf = etYsf.getText().toString().trim();
        String sm = etSm.getText().toString().trim();
        if(TextUtils.isEmpty(sn)){
            ShowPopUtils.showToastPop(this,etSn,"请输入SN号");
            return;
        }
        if(TextUtils.isEmpty(xyk)){
            ShowPopUtils.showToastPop(this,etXyk,"请输入信用卡手续费");
            return;
        }
        if(TextUtils.isEmpty(cxk)){
            ShowPopUtils.showToastPop(this,etCxk,"请输入储蓄卡手续费");
            return;
        }
        if(TextUtils.isEmpty(cxkMax)){
            ShowPopUtils.showToastPop(this,etCxkMax,"请输入储蓄卡手续费封顶值");
            return;
        }
        if(TextUtils.isEmpty(sm)){
            ShowPopUtils.showToastPop(this,etSm,"请输入扫码支付手续费");
            return;
        }
        if(TextUtils.isEmpty(ysf)){
            ShowPopUtils.showToastPop(this,etYsf,"请输入云闪付手续费");
            return;
        }
        // Every value is sent as the trimmed string the user typed. The values are not checked as
        // numbers before sending.
        HashMap<String, String> params = new HashMap<>();
        params.put("agenNo", MyApplication.getMerchantNo(this));
        params.put("creditCardFee",xyk);
        params.put("cashCardFee",cxk);
        params.put("cashCardFeeCap",cxkMax);
        params.put("cloudFlashPayFee",ysf);
        params.put("qrFee",sm);
        params.put("termSn",sn);
        showDialog("");
        String s = new Gson().toJson(params);
        new BaseOkHttp(this, FrameConfig.UPDATE_TERMINAL_FEE,s) {

            @Override
            public void getData(String result, String code, String message) throws JSONException {
                dismissDialog();
                Logger.i(tag, result);
                // The screen closes only on success. Otherwise the server message is shown and the
                // typed values are kept.
                if (FrameConfig.SUCCESS_CODE.equals(code)) {
                    Toast.makeText(getApplicationContext(), "修改成功！", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onErrorText(Exception content) {
                dismissDialog();
            }
        };

    }
}
