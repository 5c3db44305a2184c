/*
 * Sets up the business-handling tab: a title bar with a message icon, a spacer sized to the status
 * bar, and four entries. Taps on the entries arrive through BusinessFragment$$ViewBinder, and
 * onClick opens a separate merchant activity for each one.
 */
package com.sytebex.ycsf.ui.fragment.merchant;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sytebex.ycsf.R;
import com.sytebex.ycsf.config.MyApplication;
import com.sytebex.ycsf.ui.activity.merchant.ApplyZbjActivity;
import com.sytebex.ycsf.ui.activity.merchant.MerchantRateChangeActivity;
import com.sytebex.ycsf.ui.activity.merchant.StockInquiryActivity;
import com.sytebex.ycsf.ui.activity.merchant.WeaningApplyActivity;
import com.sytebex.ycsf.ui.fragment.base.BaseFragment;

// 业务办理
public class BusinessFragment extends BaseFragment {


    LinearLayout llStatus;
    ImageView back;
    TextView info;
    ImageView rightImage;
    RelativeLayout rlRight;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_business;
    }

    @Override
    protected void initLazyData() {

    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        info.setText("业务办理");
        // The icon is set as rightImage's background rather than its image source.
        rightImage.setVisibility(View.VISIBLE);
        rightImage.setBackgroundResource(R.drawable.message_icon);
        // The WRAP_CONTENT height passed to the constructor is replaced on the next line by the
        // status bar height, so the spacer is exactly that tall.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.height = MyApplication.getStatusBarHeight();
        llStatus.setLayoutParams(layoutParams);

    }

    public void onClick(View view) {
        // Ids other than these four fall through the switch and do nothing.
        switch (view.getId()) {
            case R.id.tv_machines_allot:// 机具配量
                StockInquiryActivity.startActivity(mActivity);

                break;
            case R.id.tv_merchant_cj:// 商户断奶
                WeaningApplyActivity.startActivity(mActivity);

                break;
            case R.id.tv_fee_change:// 费率变更
                MerchantRateChangeActivity.startActivity(mActivity);

                break;
            case R.id.tv_machines_net:// 机具联网
                ApplyZbjActivity.startActivity(mActivity);

                break;
        }
    }
}
