/*
 * Shows a three-page image guide on first launch and otherwise goes straight to the login screen.
 * A stored isFirst flag, true when absent, picks the path. The enter and skip views both open
 * login, store isFirst as false and close the guide. Leaving the guide any other way keeps the
 * flag true, so the guide shows again on the next launch.
 */
package com.sytebex.ycsf.ui.activity.publicact;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.bgabanner.BGALocalImageSize;

import com.sytebex.ycsf.R;
import com.sytebex.ycsf.ui.activity.base.BaseActivity;
import com.sytebex.ycsf.utils.BarUtil;
import com.sytebex.ycsf.utils.SharedPreferenceUtil;

/**
 * @describe: 引导页
 */
public class GuideActivity extends BaseActivity {

    BGABanner mBackgroundBanner;
    BGABanner mForegroundBanner;
    TextView tvGuideSkip;
    Button btnGuideEnter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);
        initStatusBar();


        // Defaults to true, so a fresh install or cleared preferences shows the guide.
        boolean isFirst = SharedPreferenceUtil.getBoolean(this, "isFirst", true);

        if (isFirst) {
            //是第一次进入  进入引导页
            initView();
        } else {
            // The guide has already been seen; finishing keeps back navigation from login from
            // returning here.
            LoginAndRegsActivity.startActivity(this);
            finish();
        }
    }

    private void initStatusBar() {
        BarUtil.setStatusBarTranslucent(this, true, 1);
    }

    private void initView() {
        // One delegate handles both enter and skip, and this is the only place the flag is saved.
        mBackgroundBanner.setEnterSkipViewIdAndDelegate(R.id.btn_guide_enter, R.id.tv_guide_skip, new BGABanner.GuideDelegate() {
            @Override
            public void onClickEnterOrSkip() {
                //登录页
                Intent intent = new Intent(getApplicationContext(),LoginAndRegsActivity.class);
                startActivity(intent);
                SharedPreferenceUtil.putBoolean(GuideActivity.this, "isFirst", false);
                finish();
            }
        });

        // 设置数据源
        BGALocalImageSize localImageSize = new BGALocalImageSize(720, 1280, 320, 640);
        mBackgroundBanner.setData(localImageSize, ImageView.ScaleType.CENTER_CROP, R.drawable.guide_1, R.drawable.guide_2, R.drawable.guide_3);
    }
}
