/*
 * Shows the about page. onCreate inflates the layout, binds views, and fills the title bar, a
 * default phone number and the app version, then requests about-us content from the server. A
 * successful reply replaces the content text and phone number and stores the number. A failed
 * request or a non-success code leaves the defaults in place. Clicks arrive through onClick from
 * the view binder.
 */
package com.sytebex.ycsf.ui.activity.merchant;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sytebex.ycsf.R;
import com.sytebex.ycsf.config.BaseOkHttp;
import com.sytebex.ycsf.config.FrameConfig;
import com.sytebex.ycsf.config.MyApplication;
import com.sytebex.ycsf.model.AboutUsBean;
import com.sytebex.ycsf.model.Result;
import com.sytebex.ycsf.ui.activity.base.BaseActivity;
import com.sytebex.ycsf.utils.CommonUtils;
import com.sytebex.ycsf.utils.Logger;
import com.sytebex.ycsf.utils.SharedPreferenceUtil;

import java.lang.reflect.Type;

import org.json.JSONException;

public class AboutUsActivity extends BaseActivity {

    ImageView back;
    TextView info;
    TextView tvContent;
    TextView tvCall;
    LinearLayout llCall;
    private String tag = AboutUsActivity.class.getSimpleName();
    TextView tvVersion;
    private String phoneNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_us_item);
        // Binding must follow setContentView and come before init, since init writes into the
        // bound views.
        ButterKnife.bind(this);
        init();
        initData();
    }

    private void init() {
        back.setVisibility(View.VISIBLE);
        info.setText("关于我们");
        phoneNumber="000-00000000";
        String versionName = CommonUtils.getVersionName();
        tvVersion.setText("当前版本:"+versionName);
    }

    private void initData() {
        showDialog("");
        // No reference to the request object is kept. The outcome arrives only through getData or
        // onErrorText, and each of them closes the loading dialog opened above.
        new BaseOkHttp(getApplicationContext(), FrameConfig.ABOUT_US) {
            @Override
            public void getData(String data, String code, String msg)
                    throws JSONException {
                Logger.i(tag, data);
                dismissDialog();
                // The TypeToken keeps the generic argument, so Gson builds an AboutUsBean inside
                // result.data rather than a plain map.
                Type type = new TypeToken<Result<AboutUsBean>>() {
                }.getType();
                Result<AboutUsBean> result = new Gson().fromJson(data, type);
                if (FrameConfig.SUCCESS_CODE.equals(code)) {
                    AboutUsBean aboutUsBean = result.data;
                    String aboutUs = aboutUsBean.getAboutUs();
                    // phoneNumber is overwritten with the server's number, replacing the default
                    // set in init.
                    phoneNumber = aboutUsBean.getKfTel();
                    tvContent.setText(aboutUs);
                    tvCall.setText(phoneNumber);
                    // The shown number is saved under the key "customPhone" for the call popup.
                    SharedPreferenceUtil.putString(AboutUsActivity.this,"customPhone",phoneNumber);
                }
            }

            @Override
            public void onErrorText(Exception error) {
                dismissDialog();
            }
        };
    }

    /**
     * back closes the screen, ll_call opens the call popup, and tv_contarct opens the contract
     * screen; any other id does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.ll_call:
                MyApplication.showCallPop(this);
                break;
            case R.id.tv_contarct:
                ContractActivity.startActivity(this);
                break;
        }
    }

}
