/*
 * Lets the user change five fee values tied to the number from MyApplication.getMerchantNo. On
 * create it requests the current values and shows them as hints in the five inputs. On submit,
 * commit checks that every input is filled, posts all five back and closes the screen on success.
 * Both requests go through anonymous BaseOkHttp subclasses; a loading dialog is shown before each
 * request and dismissed in both its callbacks.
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
import com.sytebex.ycsf.R;
import com.sytebex.ycsf.config.BaseOkHttp;
import com.sytebex.ycsf.config.FrameConfig;
import com.sytebex.ycsf.config.MyApplication;
import com.sytebex.ycsf.model.Result;
import com.sytebex.ycsf.model.SnBean;
import com.sytebex.ycsf.ui.activity.base.BaseActivity;
import com.sytebex.ycsf.utils.Logger;
import com.sytebex.ycsf.utils.ShowPopUtils;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class AgentRateChangeActivity extends BaseActivity {

    /**
     * Log tag for the response bodies.
     */
    private String tag = "AgentRateChangeActivity";

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agentrate_change);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        // The request body is JSON with the single key agenNo.
        final Map map = new HashMap();
        map.put("agenNo", MyApplication.getMerchantNo(this));
        showDialog("");
        new BaseOkHttp(this, FrameConfig.AGEN_FEE, new Gson().toJson(map)) {
            private SnBean snBean;
            @Override
            public void getData(String data, String stateCode, String msg) throws JSONException {
                Logger.i(tag, data);
                dismissDialog();
                // The body is parsed into Result<SnBean> before stateCode is checked, so a failure
                // response still goes through Gson.
                Type type = new TypeToken<Result<SnBean>>() {
                }.getType();
                Result<SnBean> snBeanResult = new Gson().fromJson(data, type);
                if (FrameConfig.SUCCESS_CODE.equals(stateCode)) {
                    snBean = snBeanResult.data;
                    if (snBean != null) {
                        // Current values go into hints, not text, so the fields stay empty and
                        // commit still needs every one typed in. Fee strings are parsed to double
                        // and formatted by getPrice3, while the cap is passed to getPrice as
                        // returned.
                        etXyk.setHint("当前手续费" + MyApplication.getPrice3(Double.parseDouble(snBean.getCreditCardFee())));
                        etCxk.setHint("当前手续费" + MyApplication.getPrice3(Double.parseDouble(snBean.getCashCardFee())));
                        etCxkMax.setHint("当前封顶值" + MyApplication.getPrice(snBean.getCashCardFeeCap()));
                        etYsf.setHint("当前手续费" + MyApplication.getPrice3(Double.parseDouble(snBean.getCloudFlashPayFee())));
                        etSm.setHint("当前手续费" + MyApplication.getPrice3(Double.parseDouble(snBean.getQrFee())));
                    } else {
                        // With no data the inputs are emptied; on a non-success code nothing is
                        // shown apart from closing the dialog.
                        etXyk.setText("");
                        etCxk.setText("");
                        etCxkMax.setText("");
                        etYsf.setText("");
                        etSm.setText("");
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
        info.setText("代理结算费率修改");
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, AgentRateChangeActivity.class);
        context.startActivity(intent);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_sumbit:
                commit();
                break;
        }
    }

    ImageView back;
    TextView info;
    EditText etXyk;
    EditText etCxk;
    EditText etCxkMax;
    EditText etYsf;
    EditText etSm;

    private void commit() {
        // Inputs are trimmed, so whitespace-only entries count as empty.
        String xyk = etXyk.getText().toString().trim();
        String cxk = etCxk.getText().toString().trim();
        String cxkMax = etCxkMax.getText().toString().trim();
        String ysf = etYsf.getText().toString().trim();
        String sm = etSm.getText().toString().trim();
        // Checks run in field order and stop at the first empty one, pointing a popup at that
        // input; values are not checked for being numbers.
        if (TextUtils.isEmpty(xyk)) {
            ShowPopUtils.showToastPop(this, etXyk, "请输入信用卡手续费");
            return;
        }
        if (TextUtils.isEmpty(cxk)) {
            ShowPopUtils.showToastPop(this, etCxk, "请输入储蓄卡手续费");
            return;
        }
        if (TextUtils.isEmpty(cxkMax)) {
            ShowPopUtils.showToastPop(this, etCxkMax, "请输入储蓄卡手续费封顶值");
            return;
        }
        if (TextUtils.isEmpty(ysf)) {
            ShowPopUtils.showToastPop(this, etYsf, "请输入云闪付手续费");
            return;
        }
        if (TextUtils.isEmpty(sm)) {
            ShowPopUtils.showToastPop(this, etSm, "请输入扫码支付手续费");
            return;
        }
        Map map = new HashMap();
        // Keys match the SnBean getters read in initData; all five values are sent as the entered
        // strings.
        map.put("agenNo", MyApplication.getMerchantNo(this));
        map.put("creditCardFee", xyk);
        map.put("cashCardFee", cxk);
        map.put("cashCardFeeCap", cxkMax);
        map.put("cloudFlashPayFee", ysf);
        map.put("qrFee", sm);
        String data = new Gson().toJson(map);
        showDialog("");
        new BaseOkHttp(this, FrameConfig.UPDATE_AGEN_FEE, data) {
            @Override
            public void getData(String data, String stateCode, String msg) throws JSONException {
                dismissDialog();
                Logger.i(tag, data);
                if (FrameConfig.SUCCESS_CODE.equals(stateCode)) {
                    // The toast uses the application context so it stays up after finish() closes
                    // this activity on the next line.
                    Toast.makeText(AgentRateChangeActivity.this.getApplicationContext(), "修改成功！", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    // Any other state code shows the server's msg and keeps the screen open for
                    // correction.
                    Toast.makeText(AgentRateChangeActivity.this.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onErrorText(Exception e) {
                // After a failure the screen stays open with the entered values kept.
                dismissDialog();
            }
        };
    }
}
