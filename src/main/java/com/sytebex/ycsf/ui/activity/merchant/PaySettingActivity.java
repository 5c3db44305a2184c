/*
 * Lets a merchant set a payment password after proving control of a phone number through an SMS
 * code. The steps run in order: fill in or type the phone number, request a code (getCode,
 * loadCode), enter the code and press confirm (check), have the server verify it (setCodeCorrect),
 * collect the password in a grid dialog (showPop), and send everything (submit). check stores tel
 * and code in fields, and setCodeCorrect and submit read them later, so they hold what was on
 * screen when confirm was pressed. flags comes from the launching intent and decides whether a
 * successful submit goes on to DepositActivity.
 */
package com.sytebex.ycsf.ui.activity.merchant;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jungly.gridpasswordview.GridPasswordView;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.sytebex.ycsf.R;
import com.sytebex.ycsf.config.BaseOkHttp;
import com.sytebex.ycsf.config.FrameConfig;
import com.sytebex.ycsf.config.MyApplication;
import com.sytebex.ycsf.model.UpdateSettingPsdParamBean;
import com.sytebex.ycsf.ui.activity.base.BaseActivity;
import com.sytebex.ycsf.utils.ButtonsCd;
import com.sytebex.ycsf.utils.CommonUtils;
import com.sytebex.ycsf.utils.Logger;
import com.sytebex.ycsf.utils.ShowPopUtils;
import com.sytebex.ycsf.view.MyAlertDialog;

import java.util.HashMap;

import org.json.JSONException;

public class PaySettingActivity extends BaseActivity {
    private String tag = "PaySettingActivity";
    ImageView back;
    TextView info;
    EditText etUsername;
    EditText etCode;
    TextView tvGetCode;
    TextView tvSure;
    /**
     * Phone number that the watcher, getCode and check keep updating; the request methods send
     * whatever value was stored last.
     */
    private String tel;
    /**
     * SMS code stored by check and sent again with the password in submit. Inside the BaseOkHttp
     * callbacks a parameter also named code hides this field, so there it means the server's
     * result code.
     */
    private String code;
    /**
     * Set from the "flags" extra, or 0 when the extra is missing; the values 2, 3 and 4 make a
     * successful submit open DepositActivity.
     */
    private int flags;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.pay_setting_item);
        ButterKnife.bind(this);
        flags = getIntent().getIntExtra("flags", 0);
        init();
        initListener();
    }

    private void init() {
        back.setVisibility(View.VISIBLE);
        info.setText("支付设置");

        // The saved phone is filled in before initListener adds the watcher, so the watcher never
        // sees this text; the get-code background is set here by hand to match.
        String phone = MyApplication.getPhone(this);
        if (!TextUtils.isEmpty(phone)) {
            etUsername.setText(phone);
            CommonUtils.setEditTextCursorLocation(etUsername);
            tvGetCode.setBackgroundResource(R.drawable.code_bg_sel);
        }
    }

    private void initListener() {
        etUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Keeps the get-code button's look in step with the field: a selected background
                // while it has any text, the normal one when it is empty.
                tel = etUsername.getText().toString();
                if (!TextUtils.isEmpty(tel)) {
                    tvGetCode.setBackgroundResource(R.drawable.code_bg_sel);
                } else {
                    tvGetCode.setBackgroundResource(R.drawable.code_bg_nor);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_get_code:
                getCode();
                break;
            case R.id.tv_sure:
                check();
                break;
        }
    }

    public void getCode() {
        // The number is trimmed, so a field of only spaces counts as empty and shows a popup at
        // the phone field instead of sending a request.
        tel = etUsername.getText().toString().trim();
        if (tel != null && !TextUtils.isEmpty(tel)) {
            loadCode();
        } else {
            ShowPopUtils.showToastPop(PaySettingActivity.this, etUsername, "请输入手机号");
        }
    }

    private void check() {
        tel = etUsername.getText().toString().trim();
        code = etCode.getText().toString().trim();
        // The phone is checked before the code, and each popup is anchored to the first empty
        // field, so with both empty only the phone prompt appears.
        if (tel != null && !TextUtils.isEmpty(tel)) {
            if (code != null && !TextUtils.isEmpty(code)) {
                // 验证码是否正确
                setCodeCorrect();
            } else {
                ShowPopUtils.showToastPop(PaySettingActivity.this, etCode, "请输入验证码");
            }
        } else {
            ShowPopUtils.showToastPop(PaySettingActivity.this, etUsername, "请输入手机号");
        }
    }

    /**
     * Sends the phone and code to the verification endpoint. On success it opens the password
     * dialog; otherwise it shows the server's message. onErrorText does nothing, so a failed
     * request leaves the screen as it was.
     */
    private void setCodeCorrect() {
        HashMap<String, String> map = new HashMap<>();
        map.put("mobileNo", tel);
        map.put("smsCode", code);
        new BaseOkHttp(getApplicationContext(), FrameConfig.CODE_CORRECT, map) {
            @Override
            public void getData(String response, String code, String msg) throws JSONException {
                if (FrameConfig.SUCCESS_CODE.equals(code)) {
                    showPop();
                } else {
                    Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onErrorText(Exception e) {

            }
        };
    }

    private void loadCode() {
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", tel);
        map.put("type", "3");
        map.put("backgroundVersion", "0608");
        new BaseOkHttp(getApplicationContext(), FrameConfig.REGISTER_CODE, map, 1) {
            @Override
            public void getData(String response, String code, String msg) throws JSONException {
                Logger.i(tag, response);
                if (FrameConfig.SUCCESS_CODE.equals(code)) {
                    // ButtonsCd is started on tvGetCode with 60 000 ms in total and a 1 000 ms
                    // step, so the countdown begins only after the server accepts the request.
                    new ButtonsCd(60 * 1000, 1000, tvGetCode).start();
                    ToastUtils.showShortToast(PaySettingActivity.this, "获取验证码成功");
                } else {
                    Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onErrorText(Exception e) {

            }
        };
    }

    /**
     * Inflates the password layout into a MyAlertDialog and shows it. Finishing the password input
     * submits it and closes the dialog, while the cancel icon only closes it.
     */
    private void showPop() {
        View v = LayoutInflater.from(this).inflate(R.layout.pay_psd_setting, null);
        ImageView cancelIcon = (ImageView) v.findViewById(R.id.iv_cancel);
        final GridPasswordView pswView = (GridPasswordView) v.findViewById(R.id.psw_view);

        final MyAlertDialog myAlertDialog = new MyAlertDialog(PaySettingActivity.this, v);
        myAlertDialog.builder(0.7f);
        myAlertDialog.setBgNoVanish();
        myAlertDialog.show();

        // 模拟点击事件弹出虚拟键盘
        pswView.post(new Runnable() {
            @Override
            public void run() {
                pswView.performClick();
            }
        });

        pswView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {

            }

            @Override
            public void onInputFinish(String psw) {
                // The password is read from the view itself rather than the callback argument, and
                // submit starts before the dialog is dismissed.
                String passWord = pswView.getPassWord();
                submit(passWord);
                myAlertDialog.dismissDialog();
            }
        });

        cancelIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myAlertDialog.dismissDialog();
            }
        });
    }

    /**
     * 设置密码
     */
    private void submit(String passWord) {
        // Unlike the other requests, this one sends a JSON body built from the merchant number,
        // phone, password and the code verified earlier.
        UpdateSettingPsdParamBean psdParamBean = new UpdateSettingPsdParamBean(MyApplication.getMerchantNo(getApplicationContext()), tel, passWord, code);
        String json = new Gson().toJson(psdParamBean);
        new BaseOkHttp(getApplicationContext(), FrameConfig.UPDATE_BALANCE_DEPOSIT, json) {
            @Override
            public void getData(String response, String code, String msg) throws JSONException {
                Logger.i(tag, response);
                if (FrameConfig.SUCCESS_CODE.equals(code)) {
                    Toast.makeText(getApplicationContext(), "支付密码设置成功！", Toast.LENGTH_SHORT).show();
                    // The launch value is passed on to DepositActivity's intent through setFlags;
                    // any other value just closes this screen.
                    if (flags == 2 || flags == 3 || flags == 4) {
                        Intent intent = new Intent(PaySettingActivity.this, DepositActivity.class);
                        intent.setFlags(flags);
                        startActivity(intent);
                    }
                    // The activity finishes on every success, so pressing back from
                    // DepositActivity does not return to the password form.
                    finish();
                } else {
                    Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onErrorText(Exception e) {

            }
        };
    }

    /**
     * Entry point for callers; i is stored as the "flags" extra that onCreate reads.
     */
    public static void startActivity(Context context, int i) {
        Intent intent = new Intent(context, PaySettingActivity.class);
        intent.putExtra("flags", i);
        context.startActivity(intent);
    }
}
