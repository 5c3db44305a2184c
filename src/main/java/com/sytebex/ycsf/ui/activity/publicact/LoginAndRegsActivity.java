/*
 * Runs one screen with two panels, login and registration, and shows one panel while hiding the
 * other. If a stored token exists, onCreate goes straight to MainActivity. Otherwise it wires
 * input watchers, and every button tap arrives in onClick, which dispatches by view id. check
 * validates the form and then calls login or register. Each network call builds a BaseOkHttp
 * subclass and handles the reply in getData, or in onErrorText on failure. Shared fields carry
 * state between the callbacks and later taps: flags gates SMS-code requests, isClick decides
 * whether the SMS code is required, and the lastClickTime fields throttle submissions.
 */
package com.sytebex.ycsf.ui.activity.publicact;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.sytebex.ycsf.R;
import com.sytebex.ycsf.config.BaseOkHttp;
import com.sytebex.ycsf.config.FrameConfig;
import com.sytebex.ycsf.config.MyApplication;
import com.sytebex.ycsf.model.CaptchaBean;
import com.sytebex.ycsf.model.LoginBean;
import com.sytebex.ycsf.model.RegisterBean;
import com.sytebex.ycsf.model.RegisterParamBean;
import com.sytebex.ycsf.model.Result;
import com.sytebex.ycsf.receiver.TagAliasOperatorHelper;
import com.sytebex.ycsf.ui.activity.base.BaseActivity;
import com.sytebex.ycsf.ui.activity.home.MainActivity;
import com.sytebex.ycsf.ui.activity.merchant.ContractActivity;
import com.sytebex.ycsf.utils.AppManager;
import com.sytebex.ycsf.utils.BarUtil;
import com.sytebex.ycsf.utils.ButtonsCd;
import com.sytebex.ycsf.utils.CommonUtils;
import com.sytebex.ycsf.utils.DeviceUtils;
import com.sytebex.ycsf.utils.Logger;
import com.sytebex.ycsf.utils.SharedPreferenceUtil;
import com.sytebex.ycsf.utils.ShowPopUtils;
import com.sytebex.ycsf.utils.log.LogUtil;

import java.lang.reflect.Type;
import java.util.HashMap;

import org.json.JSONException;

public class LoginAndRegsActivity extends BaseActivity {

    /**
     * These fields are assigned by the view binder through package access. They stay null until
     * ButterKnife.bind runs in onCreate.
     */
    LinearLayout llLogin;
    TextInputLayout tilPsw;
    LinearLayout llRegister;
    TextView tvResCode;
    TextInputEditText etUsername;
    TextInputEditText etPsw;
    TextView tvGoLogin;
    TextInputEditText etUsernameRes;
    TextInputEditText etCodeRes;
    TextInputEditText etInviteCode;
    TextInputEditText etPswRes;
    TextView tvRes;
    TextInputLayout tlPsw;
    TextInputLayout tlResPsw;
    CheckBox cbContract;
    TextView tvContarct;
    ImageView loginRegisterImage;
    ProgressBar pbLoading;
    RelativeLayout getCodeLay;
    TextView tvForget;
    LinearLayout llCb;
    TextInputEditText codeImage;

    /**
     * Each time holds the epoch milliseconds of the last accepted action. lastClickTime serves
     * register, lastClickTime1 serves login, and exitTime serves the back-key double press.
     */
    private long lastClickTime, lastClickTime1, lastClickTime2, exitTime;
    /**
     * This is the minimum gap in milliseconds between two accepted login or register submissions.
     */
    private double DELAY = 3000;
    /**
     * The value is 0 until the registration phone field first changes. It is then 1 while that
     * field is non-empty and 2 once it is emptied, and getCode only proceeds when it is 1.
     */
    private int flags;
    private String tag = "LoginAndRegsActivity";
    private String token, merNo, merchantNo;
    private String tel;
    private int roleId;
    /**
     * Becomes true after a captcha image is decoded and shown. From then on, switching to the
     * registration panel stops fetching a new image, although the refresh image still fetches one.
     */
    private boolean isShowCodeImage = false;
    /**
     * Mirrors the server's hide flag from smsIsHide. While it is true, registration accepts an
     * empty SMS code.
     */
    private boolean isClick = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_regs);
        ButterKnife.bind(this);
        BarUtil.setStatusBarTranslucent(this, true, 1);
        // A non-empty stored token counts as already logged in. The activity then opens
        // MainActivity and finishes without wiring any inputs.
        token = MyApplication.getToken_2(LoginAndRegsActivity.this);

        if (!TextUtils.isEmpty(token)) {
            startActivity(new Intent(LoginAndRegsActivity.this, MainActivity.class));
            finish();
        } else {
            initView();
        }
        // Runs on both paths, so the SMS-row visibility is requested from the server even when the
        // activity is finishing.
        smsIsHide();
    }

    private void initView() {
        // The space filter and the 16-character cap are installed from inside the watcher on each
        // edit, rather than once up front.
        etPsw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                etPsw.setFilters(new InputFilter[]{new SpaceFilter(), new InputFilter.LengthFilter(16)});
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etPswRes.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                etPswRes.setFilters(new InputFilter[]{new SpaceFilter(), new InputFilter.LengthFilter(16)});
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
        });
        // Tracks the registration phone on every edit. Typing "1" sets flags to 1 and the code
        // button's background to code_bg_sel. Deleting back to "" sets flags to 2 and the
        // background to code_bg_nor.
        etUsernameRes.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // tel takes the untrimmed text here. check(1) later replaces it with the trimmed
                // value.
                tel = etUsernameRes.getText().toString();
                if (!TextUtils.isEmpty(tel)) {
                    flags = 1;
                    tvResCode.setBackgroundResource(R.drawable.code_bg_sel);
                } else {
                    flags = 2;
                    tvResCode.setBackgroundResource(R.drawable.code_bg_nor);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
        });

        // Prefills the login account with the phone saved by an earlier login or registration, and
        // places the cursor at its end.
        String phone = SharedPreferenceUtil.getString(this, "phone", "");
        if (!TextUtils.isEmpty(phone)) {
            etUsername.setText(phone);
            etUsername.setSelection(phone.length());
        }
    }

    /**
     * This static helper opens the screen from any Context.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, LoginAndRegsActivity.class));
    }

    /**
     * The binder sends every bound view's click here, and the view id selects the action.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_contarct:
                // Tapping the contract link also ticks the agreement box before the contract
                // screen opens.
                cbContract.setChecked(true);
                ContractActivity.startActivity(LoginAndRegsActivity.this);
                break;
            case R.id.tv_login:
                check(0);
                break;
            case R.id.tv_register:
                llRegister.setVisibility(View.VISIBLE);
                llLogin.setVisibility(View.GONE);
                // Re-queries the hide flag each time the panels switch, so the SMS row and the
                // forget link follow the latest server setting.
                smsIsHide();
                // The captcha is fetched only on the first visit to the registration panel. After
                // that, only the image tap refreshes it.
                if (!isShowCodeImage) {
                    getCaptcha();
                }
                break;
            case R.id.tv_go_login:
                llRegister.setVisibility(View.GONE);
                llLogin.setVisibility(View.VISIBLE);
                smsIsHide();
                break;
            case R.id.tv_res_code:
                getCode();
                break;
            case R.id.tv_res:
                check(1);
                break;
            case R.id.login_register_image:
                getCaptcha();
                break;
            case R.id.tv_forget_psw:
                ForgetPsdActivity.startActivity(this, 1);
                break;
            // Tapping anywhere on the checkbox row toggles the box, so the row acts as one larger
            // touch target.
            case R.id.ll_cb:
                if (cbContract.isChecked()) {
                    cbContract.setChecked(false);
                } else {
                    cbContract.setChecked(true);
                }
                break;
        }
    }

    /**
     * action 0 validates the login form and anything else validates the registration form. The
     * first failing field gets a popup or toast, and no request is made.
     */
    private void check(int action) {
        if (action == 0) {
            String psw, username;
            username = etUsername.getText().toString().trim();
            psw = etPsw.getText().toString().trim();
            // Checks run in a fixed order: account, then password, then the agreement box. Only
            // the first problem is reported.
            if (username == null || TextUtils.isEmpty(username)) {
                ShowPopUtils.showToastPop(this, etUsername, "请输入账号");
            } else if (psw == null || TextUtils.isEmpty(psw)) {
                ShowPopUtils.showToastPop(this, etPsw, "请输入密码");
            } else if (!cbContract.isChecked()) {
                ToastUtils.showShortToast(this, "请先勾选公司隐私权政策");
            } else {
                login(username, psw);
            }
        } else {
            String code, psw, inviteCode, imageCode;
            tel = etUsernameRes.getText().toString().trim();
            code = etCodeRes.getText().toString().trim();
            imageCode = codeImage.getText().toString().trim();
            inviteCode = etInviteCode.getText().toString().trim();
            psw = etPswRes.getText().toString().trim();

            // Registration checks run in a fixed order: phone present, phone format via
            // CommonUtils.matchPhone, invite code, then image code.
            if (tel == null || TextUtils.isEmpty(tel)) {
                ShowPopUtils.showToastPop(this, etUsernameRes, "请输入手机号");
                return;
            } else if (!CommonUtils.matchPhone(tel)) {
                ShowPopUtils.showToastPop(this, etUsernameRes, "手机号码格式不正确");
                return;
            } else if (inviteCode == null || TextUtils.isEmpty(inviteCode)) {
                ShowPopUtils.showToastPop(this, etInviteCode, "请输入邀请码");
                return;
            } else if (imageCode == null || TextUtils.isEmpty(imageCode)) {
                ShowPopUtils.showToastPop(this, codeImage, "请输入图形验证码");
                return;
            }
            LogUtil.e("我的状态是"+isClick);
            // The SMS code is required only while isClick is false. When the server hides the SMS
            // row, an empty code passes and is sent as "".
            if (!isClick) {
                //添加判断，短信是否隐藏了，如果是就不验证
                if (code == null || TextUtils.isEmpty(code)) {
                    ShowPopUtils.showToastPop(this, etCodeRes, "请输入验证码");
                    return;
                }
            }

            // Only the lower bound of 6 is checked here. Typed input is held to 16 characters by
            // the LengthFilter installed in initView.
            if (psw == null || TextUtils.isEmpty(psw) || psw.length() < 6) {
                ShowPopUtils.showToastPop(this, etPswRes, "请设置6-16位密码");
                return;
            }

            // The request body is the JSON form of RegisterParamBean built with Gson, and register
            // posts that string.
            RegisterParamBean bean = new RegisterParamBean(psw, tel, inviteCode, code, imageCode);
            Gson g = new Gson();
            Type type = new TypeToken<RegisterParamBean>() {
            }.getType();
            String param = g.toJson(bean, type);

            register(param);
        }
    }

    /**
     * Asks the server whether the SMS step is hidden. A hide value of "Y" makes the forget link
     * INVISIBLE, which keeps its space, removes the code row with GONE and sets isClick. Any other
     * value shows both and clears isClick.
     */
    private void smsIsHide() {

        new BaseOkHttp(getApplicationContext(), FrameConfig.SMSISHIDE) {

            @Override
            public void getData(String result, String code, String msg) throws JSONException {
                if (FrameConfig.SUCCESS_CODE.equals(code)) {
                    Gson g = new Gson();
                    Type type = new TypeToken<Result<CaptchaBean>>() {
                    }.getType();
                    Result<CaptchaBean> result2 = g.fromJson(result, type);
                    CaptchaBean myBean = result2.data;
                    tvForget.setVisibility(("Y".equals(myBean.getHide())) ? View.INVISIBLE : View.VISIBLE);
                    getCodeLay.setVisibility(("Y".equals(myBean.getHide())) ? View.GONE : View.VISIBLE);
                    isClick = ("Y".equals(myBean.getHide()))? true : false;
                } else {
                    // A non-success reply shows the server message. The views then keep their
                    // current visibility and isClick keeps its value.
                    Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                    dismissDialog();
                }
            }

            @Override
            public void onErrorText(Exception e) {
                dismissDialog();
            }
        };
    }

    /**
     * Requests a captcha with type "1". On success, the Base64 image is decoded into a Bitmap on
     * the refresh image, isShowCodeImage is set and the loading spinner is hidden.
     */
    private void getCaptcha() {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "1");
        new BaseOkHttp(getApplicationContext(), FrameConfig.REGISTER_CAPTCHA, map) {

            @Override
            public void getData(String result, String code, String msg) throws JSONException {
                if (FrameConfig.SUCCESS_CODE.equals(code)) {
                    Gson g = new Gson();
                    Type type = new TypeToken<Result<CaptchaBean>>() {
                    }.getType();
                    Result<CaptchaBean> result2 = g.fromJson(result, type);
                    CaptchaBean myBean = result2.data;
                    byte[] input = Base64.decode(myBean.getImg(), Base64.DEFAULT);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(input, 0, input.length);
                    loginRegisterImage.setImageBitmap(bitmap);
                    isShowCodeImage = true;
                    pbLoading.setVisibility(View.GONE);
                } else {
                    Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                    dismissDialog();
                }
            }

            @Override
            public void onErrorText(Exception e) {
                dismissDialog();
            }
        };
    }

    /**
     * The device id goes into the request and also becomes the push alias on success.
     */
    private void login(String username, String psw) {
        final String phone = username;
        final String deviceId = DeviceUtils.getUniqueId(getApplicationContext());
        HashMap<String, String> map = new HashMap<>();
        map.put("deviceNumber", deviceId);
        map.put("loginName", username);
        map.put("password", psw);
        long currentTime1 = System.currentTimeMillis();
        // Throttles login to one request per 3000 ms. The first call passes because lastClickTime1
        // starts at 0. A second tap 2000 ms later only shows a toast.
        if ((currentTime1 - lastClickTime1) > DELAY) {
            lastClickTime1 = currentTime1;
            showDialog("");
            new BaseOkHttp(getApplicationContext(), FrameConfig.LOGIN, map) {

                @Override
                public void getData(String result, String code, String msg) throws JSONException {
                    Gson g = new Gson();
                    Type type = new TypeToken<Result<LoginBean>>() {
                    }.getType();
                    // The reply is parsed before the code is checked. data is read only when the
                    // code is a success.
                    Result<LoginBean> result2 = g.fromJson(result, type);

                    if (FrameConfig.SUCCESS_CODE.equals(code)) {
                        LoginBean myBean = result2.data;

                        token = myBean.getToken();
                        merchantNo = myBean.getMerchantNo();
                        roleId = myBean.getRoleId();

                        JPushInterface.setAlias(LoginAndRegsActivity.this, TagAliasOperatorHelper.sequence, deviceId);

                        // Stores the phone, token, merchant number, role id and four flag strings
                        // in shared preferences for the rest of the app. A stored non-empty token
                        // is what onCreate later treats as logged in.
                        SharedPreferenceUtil.putString(LoginAndRegsActivity.this, "phone", phone);
                        SharedPreferenceUtil.putString(LoginAndRegsActivity.this, "token", token);
                        SharedPreferenceUtil.putString(LoginAndRegsActivity.this, "merchantNo", merchantNo);
                        SharedPreferenceUtil.putInt(LoginAndRegsActivity.this, "roleId", roleId);

                        SharedPreferenceUtil.putString(LoginAndRegsActivity.this, "bonusFlag", myBean.getBonusFlag());
                        SharedPreferenceUtil.putString(LoginAndRegsActivity.this, "twoZeroFlag", myBean.getTwoZeroFlag());
                        SharedPreferenceUtil.putString(LoginAndRegsActivity.this, "noPricingFlag", myBean.getNoPricingFlag());
                        SharedPreferenceUtil.putString(LoginAndRegsActivity.this, "ouDanShangFlag", myBean.getOuDanShangFlag());

                        // MainActivity is started first. This activity and its dialog stay up for
                        // 1500 ms more, and then both are closed.
                        startActivity(new Intent(LoginAndRegsActivity.this, MainActivity.class));
                        Handler mHandler = new Handler();
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dismissDialog();
                                finish();
                            }
                        }, 1500);
                    } else {
                        // A rejected login keeps lastClickTime1, so the next attempt must wait the
                        // full 3000 ms.
                        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                        dismissDialog();
                    }
                }

                @Override
                public void onErrorText(Exception e) {
                    // Resetting the time to 0 lets the user retry at once after a transport error.
                    lastClickTime1 = 0;
                    Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    dismissDialog();
                }
            };
        } else {
            Toast.makeText(getApplicationContext(), "您已经点击过了", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Throttles registration to one request per 3000 ms, in the same way as login but with its own
     * timestamp. No progress dialog is shown here.
     */
    private void register(String param) {
        long currentTime2 = System.currentTimeMillis();
        if ((currentTime2 - lastClickTime) > DELAY) {
            lastClickTime = currentTime2;
            new BaseOkHttp(getApplicationContext(), FrameConfig.REGISTER, param) {

                @Override
                public void getData(String result, String code, String msg) throws JSONException {
                    Logger.i(tag, result);
                    Gson g = new Gson();
                    Type type = new TypeToken<Result<RegisterBean>>() {
                    }.getType();
                    Result<RegisterBean> result2 = g.fromJson(result, type);
                    if (FrameConfig.SUCCESS_CODE.equals(code)) {
                        Toast.makeText(getApplicationContext(), "注册成功！", Toast.LENGTH_SHORT).show();
                        RegisterBean myBean = result2.data;
                        merNo = myBean.getMerNo();
                        SharedPreferenceUtil.putString(LoginAndRegsActivity.this, "merNo", merNo);
                        SharedPreferenceUtil.putString(LoginAndRegsActivity.this, "phone", tel);
                        // Restarts this activity. With no token stored, initView prefills the
                        // login account with the phone just saved.
                        startActivity(new Intent(LoginAndRegsActivity.this, LoginAndRegsActivity.class));
                        finish();
                    } else {
                        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onErrorText(Exception e) {
                    // After a failed request the throttle is cleared so the user can resubmit
                    // immediately. No message is shown.
                    lastClickTime = 0;
                }
            };
        } else {
            Toast.makeText(getApplicationContext(), "您已经点击过了", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * flags is 1 only while the registration phone field is non-empty. Even then, the invite code
     * and the image code must both be filled before loadCode runs.
     */
    public void getCode() {
        //flags == 1 就是手机号不为空
        if (flags == 1) {
            if (TextUtils.isEmpty(etInviteCode.getText().toString().trim())) {
                ShowPopUtils.showToastPop(this, etInviteCode, "请输入邀请码");
                return;
            } else if (TextUtils.isEmpty(codeImage.getText().toString().trim())) {
                ShowPopUtils.showToastPop(this, codeImage, "请输入图形验证码");
            } else {
                loadCode();
            }
        } else {
            ShowPopUtils.showToastPop(this, etUsernameRes, "请输入手机号");
        }
    }

    /**
     * 获取验证码
     */
    private void loadCode() {
        // The mobile number is the tel kept by the watcher or by check(1). The invite code is sent
        // untrimmed and the captcha code trimmed.
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", tel);
        map.put("sn", etInviteCode.getText().toString());
        map.put("captchaCode", codeImage.getText().toString().trim());
        map.put("type", "1");
        map.put("backgroundVersion", "0608");

        new BaseOkHttp(getApplicationContext(), FrameConfig.REGISTER_CODE, map, 1) {

            @Override
            public void getData(String result, String code, String msg) throws JSONException {
                Logger.i(tag, result);
                if (FrameConfig.SUCCESS_CODE.equals(code)) {
                    ToastUtils.showShortToast(LoginAndRegsActivity.this, "验证码获取成功");
                    // On success, ButtonsCd is started on the send-code button with 60000 and 1000
                    // ms.
                    new ButtonsCd(60000, 1000, tvResCode).start();
                } else {
                    Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                }
            }

            // Transport failures here are dropped silently and the button is left as it was.
            @Override
            public void onErrorText(Exception e) {

            }
        };

    }

    /**
     * The first back press shows a prompt and records the time. A second press within 2000 ms
     * exits through AppManager. A press at t+1500 exits, while one at t+2500 prompts again.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //按下返回键，提示再按一次退出
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            long currentTime = System.currentTimeMillis();
            //两秒内点击两次就退出程序
            if (currentTime - exitTime > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出应用程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                AppManager.getAppManager().AppExit(getApplicationContext());
            }
            // Returning true consumes the back key, so the default handling never finishes the
            // activity. All other keys go to super.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Rejects an insertion only when the inserted text is exactly one space. Pasting "a b" passes
     * unchanged, because only the whole source is compared.
     */
    class SpaceFilter implements InputFilter {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (" ".equals(source.toString())) {
                // Returning "" replaces the insertion with nothing. Returning null keeps the
                // source as typed, per the InputFilter contract.
                return "";
            }
            return null;
        }
    }
}
