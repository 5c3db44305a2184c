/*
 * Shows the settings screen with back, change password, payment settings, about and log-out
 * entries, all routed through onClick by view id. onCreate binds the views and then asks the
 * server whether the password and payment entries should be hidden. Log-out goes through a
 * confirmation dialog. Its OK handler overwrites the stored token and opens the login screen with
 * the saved phone number. It then deletes the push alias and finishes every activity the
 * AppManager tracks, and this one.
 */
package com.sytebex.ycsf.ui.activity.merchant;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sytebex.ycsf.R;
import com.sytebex.ycsf.config.BaseOkHttp;
import com.sytebex.ycsf.config.FrameConfig;
import com.sytebex.ycsf.config.MyApplication;
import com.sytebex.ycsf.interfaces.Ensure;
import com.sytebex.ycsf.interfaces.OnCallback;
import com.sytebex.ycsf.model.CaptchaBean;
import com.sytebex.ycsf.model.Result;
import com.sytebex.ycsf.receiver.TagAliasOperatorHelper;
import com.sytebex.ycsf.ui.activity.base.BaseActivity;
import com.sytebex.ycsf.ui.activity.publicact.ForgetPsdActivity;
import com.sytebex.ycsf.ui.activity.publicact.LoginAndRegsActivity;
import com.sytebex.ycsf.utils.AppManager;
import com.sytebex.ycsf.utils.SharedPreferenceUtil;

import java.lang.reflect.Type;

import org.json.JSONException;

public class SettingActivity extends BaseActivity {

    ImageView back;
    TextView info;
    TextView changePsd;
    TextView paySetting;
    TextView aboutUs;
    TextView tvLoginOut;
    private String tag = SettingActivity.class.getSimpleName();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_item);
        // Must run after setContentView and before init, because init dereferences the bound back
        // and info fields.
        ButterKnife.bind(this);
        init();
        smsIsHide();
    }

    private void init() {
        back.setVisibility(View.VISIBLE);
        info.setText("设置");

    }

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.change_psd:
                Intent intent = new Intent(this, ForgetPsdActivity.class);
                // setFlags replaces any existing flags with the raw value 2, so the receiving
                // screen sees that value only through getFlags, not as an extra.
                intent.setFlags(2);
                startActivity(intent);
                break;
            case R.id.pay_setting:
                startActivity(new Intent(this, PaySettingActivity.class));
                break;
            case R.id.about_us:
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.tv_login_out:
                showPop();
                break;
        }

    }

    private void showPop() {
        // The OK handler runs only after the user confirms in the dialog. Dismissing the dialog
        // leaves the session as it is.
        MyApplication.showDialogs(this, "退出登录", new OnCallback(new Ensure() {
            @Override
            public void setOnOkClick() {
                // The token is overwritten before the login screen starts, so it no longer holds
                // the previous session's value.
                SharedPreferenceUtil.putString(getApplicationContext(), "token", "");
                Intent intent = new Intent(SettingActivity.this, LoginAndRegsActivity.class);
                intent.putExtra("phone", MyApplication.getPhone(getApplicationContext()));
                startActivity(intent);
                // deleteAlias is given the shared sequence number from TagAliasOperatorHelper,
                // which lets JPush's result callback be matched to this operation.
                JPushInterface.deleteAlias(SettingActivity.this, TagAliasOperatorHelper.sequence);//删除推送别名
                AppManager.getAppManager().finishAllActivity();
                finish();
            }//退出登录
        }));

    }

    /**
     * 是否隐藏修改密码和支付设置
     */
    private void smsIsHide() {
        // On success, both entries are hidden only for the exact value Y. Anything else, including
        // a null hide value, leaves them visible. Any other code shows the server message as a
        // toast and dismisses the progress dialog.
        new BaseOkHttp(getApplicationContext(), FrameConfig.SMSISHIDE) {

            @Override
            public void getData(String json, String code, String msg) throws JSONException {
                if (FrameConfig.SUCCESS_CODE.equals(code)) {
                    Type type = new TypeToken<Result<CaptchaBean>>() {
                    }.getType();
                    Result<CaptchaBean> result = new Gson().fromJson(json, type);
                    CaptchaBean ma = result.data;
                    String isHide = ma.getHide();
                    changePsd.setVisibility("Y".equals(isHide) ? View.GONE : View.VISIBLE);
                    paySetting.setVisibility("Y".equals(isHide) ? View.GONE : View.VISIBLE);
                } else {
                    Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                    dismissDialog();
                }
            }

            @Override
            public void onErrorText(Exception e) {
                // A failed request leaves both entries at their layout visibility and only
                // dismisses the dialog.
                dismissDialog();
            }
        };
    }

}
