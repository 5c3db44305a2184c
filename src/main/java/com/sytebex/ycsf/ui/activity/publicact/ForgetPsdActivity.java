/*
 * Lets the user reset a forgotten login password or change the current one, with the mode chosen
 * by the flag passed in the intent. onCreate binds the views, installs a watcher that mirrors the
 * phone field into tel, then sets the title and, in change mode, prefills the saved phone. The
 * get-code button validates the number and requests a code for tel. The confirm button validates
 * all four fields, serializes them with Gson and submits them, at most one request per three
 * seconds. On success, change mode clears the token and returns to the login screen, while forget
 * mode just closes.
 */
package com.sytebex.ycsf.ui.activity.publicact;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.sytebex.ycsf.R;
import com.sytebex.ycsf.config.BaseOkHttp;
import com.sytebex.ycsf.config.FrameConfig;
import com.sytebex.ycsf.config.MyApplication;
import com.sytebex.ycsf.model.PsdParamBean;
import com.sytebex.ycsf.ui.activity.base.BaseActivity;
import com.sytebex.ycsf.utils.AppManager;
import com.sytebex.ycsf.utils.ButtonsCd;
import com.sytebex.ycsf.utils.CommonUtils;
import com.sytebex.ycsf.utils.Logger;
import com.sytebex.ycsf.utils.SharedPreferenceUtil;

import java.util.HashMap;

import org.json.JSONException;

/**
 * @describe: 忘记密码   修改登录密码
 */
public class ForgetPsdActivity extends BaseActivity {

    private String tag = "ForgetPsdActivity";
    ImageView back;
    TextView info;
    EditText etUsername;
    EditText etCode;
    TextView tvGetCode;
    EditText etPsd;
    TextView tvSure;
    EditText etIspsd;

    /**
     * 1 selects forget-password mode; any other value is change mode.
     */
    private int flag;
    /**
     * Phone number last copied from etUsername; loadCode sends this value rather than re-reading
     * the field.
     */
    private String tel;
    private int flags;

    private long lastClickTime;
    /**
     * Time of the last accepted submit; a value of 0 lets the next submit through at once.
     */
    private long lastClickTime1;
    /**
     * Minimum gap in milliseconds between two accepted submits.
     */
    private long DELAY = 3000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forget_psd_item);
        ButterKnife.bind(this);

        // The watcher goes on first, so the phone prefilled by init() also sets tel for loadCode.
        initListener();
        init();
    }

    private void init() {
        back.setVisibility(View.VISIBLE);
        //跳转标记
        flag = getIntent().getFlags();
        if (flag == 1) {
            info.setText("忘记密码");
        } else {
            info.setText("修改登录密码");

            String phone = MyApplication.getPhone(this);
            // With no stored phone, the field stays empty and the get-code view keeps its default
            // background.
            if (!TextUtils.isEmpty(phone)) {
                etUsername.setText(phone);
                CommonUtils.setEditTextCursorLocation(etUsername);
                tvGetCode.setBackgroundResource(R.drawable.code_bg_sel);
            }
        }
    }

    /**
     * Entry point for other screens; flag becomes the intent flags that init reads back.
     */
    public static void startActivity(Context context, int flag) {
        Intent intent = new Intent(context, ForgetPsdActivity.class);
        intent.setFlags(flag);
        context.startActivity(intent);
    }

    private void initListener() {
        etUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, including the setText call in init, so tel and the get-code
                // background always follow the field.
                tel = etUsername.getText().toString();
                if (!TextUtils.isEmpty(tel)) {
                    flags = 1;
                    tvGetCode.setBackgroundResource(R.drawable.code_bg_sel);
                } else {
                    flags = 2;
                    tvGetCode.setBackgroundResource(R.drawable.code_bg_nor);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void onClick(View view) {
        //必须防抖动
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_get_code:
                //获取验证码
                String mobile = etUsername.getText().toString();
                // Validated here, but loadCode sends tel, which the watcher keeps equal to this
                // text.
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtils.showShortToast(this, "请输入手机号码");
                    return;
                }
                if (!CommonUtils.isMobileNO(mobile)) {
                    ToastUtils.showShortToast(this, "手机号码格式不正确");
                    return;
                }

                loadCode();

                break;
            case R.id.tv_sure:
                //确定
                check();
                break;
        }
    }


    /**
     * Checks run in order and stop at the first failure with a toast. For example, the password
     * "12345" fails the length rule even when both entries match.
     */
    private void check() {
        // Trimming here also updates tel, so a later code request sends the trimmed number.
        tel = etUsername.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        String psd = etPsd.getText().toString().trim();
        String isPsd = etIspsd.getText().toString().trim();
        if (TextUtils.isEmpty(tel)) {
            ToastUtils.showShortToast(this, "请输入手机号码");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShortToast(this, "请输入验证码");
            return;
        }

        // Only a minimum of 6 characters after trimming is enforced here.
        if (TextUtils.isEmpty(psd) || psd.length() < 6) {
            ToastUtils.showShortToast(this, "请设置6-16位密码");
            return;
        }
        if (TextUtils.isEmpty(isPsd)) {
            ToastUtils.showShortToast(this, "请再次输入密码");
            return;
        }
        if (!isPsd.equals(psd)) {
            ToastUtils.showShortToast(this, "两次密码输入不一致");
            return;
        }

        // The constructor arguments go in the order password, phone, code.
        PsdParamBean psdParamBean = new PsdParamBean(psd, tel, code);
        String s = new Gson().toJson(psdParamBean);
        Logger.i(tag, s);
        submit(s);
    }

    /**
     * @describe:获取验证码
     */
    private void loadCode() {
        // Form parameters for the code request; type and backgroundVersion are fixed values sent
        // as given.
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", tel);
        params.put("type", "2");
        params.put("backgroundVersion", "0608");
        new BaseOkHttp(getApplicationContext(), FrameConfig.REGISTER_CODE
                , params, 1) {
            @Override
            public void getData(String response, String err_code, String
                    err_msg) throws JSONException {
                Logger.i(ForgetPsdActivity.this.tag, response);
                // Only a success code starts ButtonsCd on the get-code view, with 60000 and 1000
                // as arguments; any other code shows the server's message.
                if (FrameConfig.SUCCESS_CODE.equals(err_code)) {
                    ButtonsCd butto = new ButtonsCd(60000, 1000, tvGetCode);
                    butto.start();
                    ToastUtils.showShortToast(ForgetPsdActivity.this, "验证码获取成功");
                } else {
                    Toast.makeText(getApplicationContext(), err_msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onErrorText(Exception e) {
            }
        };
    }

    /**
     * @describe:修改/忘记登录密码信息提交
     */

    private void submit(String params) {
        long time = System.currentTimeMillis();
        // With DELAY at 3000, a submit at 10000 ms followed by one at 12000 ms gives a gap of
        // 2000, not above 3000, so the second is refused; a submit at 13001 would pass.
        if ((time - lastClickTime1) > DELAY) {
            lastClickTime1 = time;
            new BaseOkHttp(getApplicationContext(), FrameConfig.FORGET_PASSWORD
                    , params) {
                @Override
                public void getData(String response, String err_code, String
                        err_msg) throws JSONException {
                    Logger.i(ForgetPsdActivity.this.tag, response);
                    if (FrameConfig.SUCCESS_CODE.equals(err_code)) {
                        // In change mode, the token is cleared and the tracked activities are
                        // finished, so the user must log in again with the new password.
                        if (flag != 1) {
                            SharedPreferenceUtil.putString(getApplicationContext(), "token", "");
                            Intent intent = new Intent(ForgetPsdActivity.this, LoginAndRegsActivity.class);
                            intent.putExtra("phone", MyApplication.getPhone(getApplicationContext()));
                            // The login screen is started before the tracked activities are
                            // finished.
                            startActivity(intent);
                            AppManager.getAppManager().finishAllActivity();
                        } else {
                            ForgetPsdActivity.this.finish();
                        }
                        Toast.makeText(getApplicationContext(), "修改密码成功！", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getApplicationContext(), err_msg, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onErrorText(Exception e) {
                    // A failed request resets the throttle so the user can retry at once.
                    lastClickTime1 = 0;
                }
            };
        } else {
            Toast.makeText(getApplicationContext(), "您已经点击过了", Toast.LENGTH_SHORT).show();
        }

    }

}
