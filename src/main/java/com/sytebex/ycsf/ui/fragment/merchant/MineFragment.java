/*
 * Shows the merchant "mine" page. initView expects the bound view fields to be set; it sizes the
 * status-bar spacer and hooks up pull-to-refresh. requestData then sends the merchant number,
 * fills the avatar, name and three counts, and caches the real-name and settlement flags. onClick
 * routes each tap by view id: it uses the cached flags to choose a settlement or authentication
 * screen, and the banner links fetched by initTs for two web pages. Data reloads on lazy init, on
 * pull-to-refresh, on a type-2 RefreshEvent, and on resume once such an event has cleared isFirst.
 */
package com.sytebex.ycsf.ui.fragment.merchant;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.sytebex.ycsf.R;
import com.sytebex.ycsf.config.BaseOkHttp;
import com.sytebex.ycsf.config.FrameConfig;
import com.sytebex.ycsf.config.MyApplication;
import com.sytebex.ycsf.evntbus.RefreshEvent;
import com.sytebex.ycsf.interfaces.Ensure;
import com.sytebex.ycsf.interfaces.OnCallback;
import com.sytebex.ycsf.model.BannerImgBean;
import com.sytebex.ycsf.model.MineInfoBean;
import com.sytebex.ycsf.model.Result;
import com.sytebex.ycsf.receiver.TagAliasOperatorHelper;
import com.sytebex.ycsf.ui.activity.home.PersonalCenterActivity;
import com.sytebex.ycsf.ui.activity.merchant.DealFormActivity;
import com.sytebex.ycsf.ui.activity.merchant.MessageCenterActivity;
import com.sytebex.ycsf.ui.activity.merchant.MyWalletActivity;
import com.sytebex.ycsf.ui.activity.merchant.Name1AuthActivity;
import com.sytebex.ycsf.ui.activity.merchant.SettingActivity;
import com.sytebex.ycsf.ui.activity.merchant.SettleAccountActivity;
import com.sytebex.ycsf.ui.activity.merchant.SettleAccountListActivity;
import com.sytebex.ycsf.ui.activity.merchant.WebActivity;
import com.sytebex.ycsf.ui.activity.publicact.LoginAndRegsActivity;
import com.sytebex.ycsf.ui.fragment.base.BaseFragment;
import com.sytebex.ycsf.utils.AppManager;
import com.sytebex.ycsf.utils.GlideUtil;
import com.sytebex.ycsf.utils.Logger;
import com.sytebex.ycsf.utils.SharedPreferenceUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * @overview 商家端 我的页面
 **/

public class MineFragment extends BaseFragment implements OnRefreshListener {


    /**
     * Log tag used when printing raw server responses.
     */
    private String tag = "MineFragment";
    LinearLayout llStatus;
    ImageView ivSetting;
    ImageView ivMsg;
    ImageView userIcon;

    TextView tvName;
    TextView tvLeft;
    TextView tvCenter;
    TextView tvRight;

    LinearLayout rlBasic;
    LinearLayout ll;
    TextView tvAuthName;
    TextView tvMyWallet;
    TextView tvApplyCard;
    TextView tvAccount;
    TextView tvPerformance;
    TextView tvIntegral;
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Avatar URL from the last successful load, also handed to PersonalCenterActivity when the
     * icon is tapped; null before that.
     */
    private String avatar;
    /**
     * Real-name flag, where "Y" means verified. It stays null until a successful response, and
     * statusLoaded relies on that to hold back the account and auth buttons.
     */
    private String rmStatus;
    /**
     * Settlement flag. Together with a "Y" real-name flag, a "Y" here sends the account button to
     * the account list instead of the setup screen.
     */
    private String settleStatus;
    private String price;
    /**
     * Starts true and only getRefreshEvent sets it false, so onResume reloads nothing until a
     * type-2 event has arrived.
     */
    private boolean isFirst = true;
    /**
     * Banner entries from initTs: index 0 backs the integral button and index 1 the apply-card
     * button. The list is null until initTs succeeds, which happens only after a pull-to-refresh
     * or a type-2 event.
     */
    private List<BannerImgBean.DataBean> htmlList;

    @Override
    protected int getLayoutId() {
        return R.layout.mine_item;
    }


    @Override
    protected void initView(View v) {
        // Registered here and unregistered in onDestroyView, so each created view holds one
        // registration. EventBus refuses to register the same subscriber twice.
        EventBus.getDefault().register(this);//EvantBus注册
        //状态栏(电池那一行)

        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The spacer takes the status bar's height so the header content sits below the bar.
        params1.height = MyApplication.getStatusBarHeight();
        llStatus.setLayoutParams(params1);
        smartRefreshLayout.setOnRefreshListener(this);
    }


    @Override
    public void onResume() {
        super.onResume();

        // Example: on the first resume isFirst is true, so nothing is sent and initLazyData does
        // the first load. After a type-2 event, returning to a visible fragment reloads.
        if (!isFirst && isVisible) {
            requestData();
        }

    }

    /**
     * 获取页面数据
     */
    private void requestData() {

        // The dialog is closed in both getData and onErrorText, so both outcomes of the request
        // dismiss it.
        showDialog("");
        HashMap map = new HashMap<>();
        // The request carries only the merchant number stored by MyApplication.
        map.put("merchantNo", MyApplication.getMerchantNo(mActivity));
        new BaseOkHttp(mActivity, FrameConfig.GET_MINE_DATA, map) {
            @Override
            public void getData(String datas, String code, String msg) throws JSONException {
                Logger.i(tag, datas);
                dismissDialog();
                Type type = new TypeToken<Result<MineInfoBean>>() {
                }.getType();
                // The body is parsed before the code is checked, but result.data is read only on
                // the success branch.
                Result<MineInfoBean> result = new Gson().fromJson(datas, type);
                if (FrameConfig.SUCCESS_CODE.equals(code)) {
                    //成功
                    MineInfoBean info = result.data;
                    rmStatus = info.getRmStatus();
                    settleStatus = info.getSettleStatus();
                    avatar = info.getAvatar();
                    // An empty or null avatar falls back to the bundled default icon; otherwise
                    // the image is loaded as a circle.
                    if (TextUtils.isEmpty(avatar))
                        userIcon.setImageResource(R.drawable.mine_icon_default);
                    else {


                        GlideUtil.loadCircleImage(mActivity, avatar, userIcon);
                    }

                    // Only a "Y" status shows the real name and stores it under userName. Any
                    // other value, including null, shows a fixed placeholder label and leaves the
                    // stored name as it was.
                    if ("Y".equals(rmStatus)) {
                        tvName.setText(info.getName());
                        SharedPreferenceUtil.putString(mActivity, "userName", info.getName());
                    } else {

                        tvName.setText("未实名");
                    }

                    if ("Y".equals(settleStatus)) {
                    } else {
                    }

                    //信息
                    tvLeft.setText(info.getAgentNum());
                    tvCenter.setText(info.getMerNum());
                    tvRight.setText(info.getRepertory());
                    price = MyApplication.getPrice(info.getAllBalance());

                } else {
                    //失败
                    ToastUtils.showShortToast(mActivity, msg);
                }
            }

            @Override
            public void onErrorText(Exception e) {
                // A failed request only closes the dialog and keeps the earlier values, so
                // rmStatus stays null if no load has succeeded yet.
                dismissDialog();
            }
        };

    }


    @Override
    protected void initLazyData() {


        // First page load; isFirst is left true here.
        requestData();


    }

    /**
     * Reached through the binder's debounced listeners for the ten clickable views. An id that
     * matches no case does nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_msg:
                MessageCenterActivity.startActivity(mActivity);
                break;
            case R.id.iv_setting:
                SettingActivity.startActivity(mActivity);
                break;
            case R.id.tv_account:

                // The routing below needs the real-name flag, so the tap is dropped and
                // statusLoaded starts a reload.
                if (!statusLoaded()) {
                    break;
                }
                // Three outcomes: verified and signed opens the account list; verified but
                // unsigned opens the setup screen with two empty arguments; unverified asks for
                // confirmation before opening real-name auth.
                if ("Y".equals(rmStatus)) {
                    if ("Y".equals(settleStatus)) {
                        //已签约
                        SettleAccountListActivity.startActivity(mActivity);
                    } else {
                        //未签约
                        SettleAccountActivity.startActivity(mActivity, "", "");

                    }


                } else {


                    MyApplication.showDialogs(mActivity, "请前去实名认证", new OnCallback(new Ensure() {
                        @Override
                        public void setOnOkClick() {

                            Intent intent = new Intent(mActivity, Name1AuthActivity.class);
                            intent.setFlags(1);
                            startActivity(intent);

                        }
                    }));

                }

                break;
            case R.id.tv_apply_card:
                // The apply-card link is the second banner entry, so at least two entries must
                // have loaded; with fewer, the tap does nothing.
                if (htmlList != null&&htmlList.size()>1) {
                    WebActivity.startActivity(mActivity, htmlList.get(1).getLinkUrl());
                }
                break;
            case R.id.tv_auth_name:
                if (!statusLoaded()) {
                    break;
                }
                if ("Y".equals(rmStatus)) {
                    //成功
                    Toast.makeText(mActivity, "你已认证成功,无需再次认证", Toast.LENGTH_SHORT).show();
                } else {
                    //失败,继续实名认证
                    startActivity(new Intent(mActivity, Name1AuthActivity.class));
                }
                break;
            case R.id.tv_integral:
                // Uses the first banner entry; an empty or unloaded list makes the tap do nothing.
                if (htmlList != null&&htmlList.size()>0) {
                    WebActivity.startActivity(mActivity, htmlList.get(0).getLinkUrl());
                }
                break;
            case R.id.tv_my_wallet:
                MyWalletActivity.startActivity(mActivity);
                break;
            case R.id.tv_performance:
                //我的业绩
                DealFormActivity.startActivity(mActivity);
                break;
            case R.id.tv_exit:
                showPop();
                break;
            case R.id.user_icon:
                //头像
                PersonalCenterActivity.startActivity(mActivity, avatar);
                break;


        }

    }


    /**
     * 退出登陆逻辑
     */
    private void showPop() {

        // Every step below runs only after the user confirms the dialog.
        MyApplication.showDialogs(mActivity, "退出登录", new OnCallback(new Ensure() {
            @Override
            public void setOnOkClick() {

                // The token is overwritten with an empty string rather than removed.
                SharedPreferenceUtil.putString(mActivity, "token", "");
                Intent intent = new Intent(mActivity, LoginAndRegsActivity.class);
                intent.putExtra("phone", MyApplication.getPhone(mActivity));
                // The login screen is started, with the saved phone number, before the push alias
                // is deleted and the activities tracked by AppManager and the host activity are
                // finished.
                startActivity(intent);
                JPushInterface.deleteAlias(mActivity, TagAliasOperatorHelper.sequence);
                AppManager.getAppManager().finishAllActivity();
                getActivity().finish();

            }
        }));
    }


    /**
     * Fetches banner entries for location "5" and keeps them for the two web-link buttons. A
     * failure is silent and leaves the previous list in place.
     */
    private void initTs() {
        HashMap map = new HashMap<>();
        map.put("location", "5");
        new BaseOkHttp(mActivity, FrameConfig.GET_BANNER, map) {
            @Override
            public void getData(String datas, String code, String msg) throws JSONException {
                Logger.i(tag, datas);
                Type type = new TypeToken<Result<BannerImgBean>>() {
                }.getType();
                Result<BannerImgBean> result = new Gson().fromJson(datas, type);
                if (FrameConfig.SUCCESS_CODE.equals(code)) {
                    // Each success replaces the whole list.
                    htmlList = result.data.getData();
                }

            }

            @Override
            public void onErrorText(Exception e) {

            }
        };
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        requestData();
        initTs();
        // The header closes after 1000 ms whether or not the two requests have answered; each
        // request handles its own result.
        smartRefreshLayout.finishRefresh(1000);

    }


    /**
     * 接收eventbus刷新事件,type为2时刷新页面数据
     * 在主线程执行
     * 必须是public ,否则会抛异常
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRefreshEvent(RefreshEvent event) {
        // Event types other than 2 are ignored.
        if (event.type == 2) {
            requestData();
            initTs();
            // From now on, onResume reloads whenever the fragment is visible.
            isFirst = false;
        }
    }

    /** False, asking for the status again, while the real-name status has not come in yet. */
    private boolean statusLoaded() {
        // Example: a tap on the account button before the first response shows a wait message,
        // sends a new request and returns false. Once a success has set rmStatus, the same tap
        // goes through.
        if (rmStatus == null) {
            ToastUtils.showShortToast(mActivity, "数据加载中,请稍后再试");
            requestData();
            return false;
        }
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }


}
