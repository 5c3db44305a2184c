/*
 * Merchant home screen that shows an image banner, today's profit and cashback figures and a
 * monthly sum, with tiles that open other screens. onCreateView fills the view fields through the
 * ViewBinder. initView registers with EventBus and wires pull-to-refresh, initData loads the
 * banner and today's figures, and onResume loads the monthly sum while the fragment is visible.
 * Each load posts a parameter map through BaseOkHttp and parses the JSON with Gson into a Result
 * in getData. A pull or a RefreshEvent of type 1 repeats the loads, and onDestroyView unregisters
 * and unbinds.
 */
package com.sytebex.ycsf.ui.fragment.merchant;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.bgabanner.BGAViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lwj.widget.viewpagerindicator.ViewPagerIndicator;
import com.sytebex.ycsf.R;
import com.sytebex.ycsf.config.BaseOkHttp;
import com.sytebex.ycsf.config.FrameConfig;
import com.sytebex.ycsf.config.MyApplication;
import com.sytebex.ycsf.evntbus.RefreshEvent;
import com.sytebex.ycsf.model.BannerImgBean;
import com.sytebex.ycsf.model.Result;
import com.sytebex.ycsf.model.SplitAmount;
import com.sytebex.ycsf.model.TodayDataBean;
import com.sytebex.ycsf.ui.activity.merchant.AgentJjStatistisActivity;
import com.sytebex.ycsf.ui.activity.merchant.AgentManageActivity;
import com.sytebex.ycsf.ui.activity.merchant.DealFormActivity;
import com.sytebex.ycsf.ui.activity.merchant.ImageActivity;
import com.sytebex.ycsf.ui.activity.merchant.MyPartnerActivity;
import com.sytebex.ycsf.ui.activity.merchant.PerformanceActivity;
import com.sytebex.ycsf.ui.fragment.base.BaseFragment;
import com.sytebex.ycsf.utils.GlideUtil;
import com.sytebex.ycsf.utils.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * The class is both the banner's adapter, through fillBannerItem, and the refresh listener, so
 * both widgets call back into this instance.
 */
public class HomeFragment extends BaseFragment implements BGABanner.Adapter<ImageView, String>, OnRefreshListener {


    /**
     * These view fields are set by HomeFragment$$ViewBinder.bind and nulled by its unbind. They
     * are package-visible so the binder can assign them, and they are null outside that window.
     */
    LinearLayout llStatus;
    BGABanner bgaBanner;
    ViewPagerIndicator indicator;
    TextView tvPartner;
    TextView tvInventory;
    TextView tvMyAgent;
    TextView tvManage;
    TextView tvDealForm;
    SmartRefreshLayout sRefreshLayout;
    TextView tvDalAmount;
    TextView tvSplit;
    TextView tvCashback;

    private String tag = "HomeFragment";

    private boolean flag;
    /**
     * Holds the picture URLs handed to the banner. It is cleared and refilled on each banner
     * response, and its size drives autoplay and the indicator page count.
     */
    private List<String> imageList = new ArrayList<>();
    private BannerImgBean bannerImgBean;
    private List<BannerImgBean.DataBean> htmlList;
    /**
     * Set in initView as yyyy-MM-dd and recomputed before each request for today's figures.
     */
    private String selectDate;

    @Override
    protected int getLayoutId() {
        return R.layout.home_item;
    }

    @Override
    protected void initLazyData() {
    }

    @Override
    protected void initView(View view) {
        // This registration is undone in onDestroyView. EventBus throws if the same subscriber
        // registers twice, so the two calls must stay paired.
        EventBus.getDefault().register(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Sizes the llStatus spacer to the status bar height so the content below starts under the
        // bar.
        params.height = MyApplication.getStatusBarHeight();
        llStatus.setLayoutParams(params);
        sRefreshLayout.setOnRefreshListener(this);

        selectDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
    }

    @Override
    protected void initData() {
        super.initData();
        // The banner and today's figures load independently, and their responses may arrive in
        // either order because each updates only its own views.
        initBanner();
        getTodayData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // isVisible comes from the base class, and the monthly sum is only requested while it is
        // set.
        if (isVisible) {
            getSplitAmount();
        }
    }

    /**
     * Fetches the merchant's monthly sum.
     */
    private void getSplitAmount() {
        HashMap<String, String> map = new HashMap<>();
        // The id is sent under the key merchantNo here, while getTodayData sends the same value as
        // agentNo.
        map.put("merchantNo", MyApplication.getMerchantNo(mActivity));
        new BaseOkHttp(mActivity, FrameConfig.SPLIT_AMOUNT, map) {
            @Override
            public void getData(String data, String code, String msg) throws JSONException {
                Logger.i(tag, data);
                Type type = new TypeToken<Result<SplitAmount>>() {
                }.getType();
                Result<SplitAmount> result = new Gson().fromJson(data, type);
                // Only a success code updates the view; any other code leaves the previously shown
                // value.
                if (FrameConfig.SUCCESS_CODE.equals(code)) {
                    SplitAmount data1 = result.data;
                    if (data1 != null) {
                        // shown in units of ten thousand
                        double amount = Double.parseDouble(data1.getSumAmountMonth()) / 10000;
                        String price = MyApplication.getPrice3(amount);
                        tvDalAmount.setText(price);
                    }
                }
            }

            @Override
            public void onErrorText(Exception e) {

            }
        };
    }

    private void initBanner() {
        HashMap<String, String> map = new HashMap<>();
        map.put("location", "11");
        new BaseOkHttp(mActivity, FrameConfig.GET_BANNER, map) {
            @Override
            public void getData(String data, String code, String msg) throws JSONException {
                Logger.i(tag, data);
                Type type = new TypeToken<Result<BannerImgBean>>() {
                }.getType();
                Result<BannerImgBean> result = new Gson().fromJson(data, type);
                if (FrameConfig.SUCCESS_CODE.equals(code)) {
                    BannerImgBean data1 = result.data;
                    // showBanner reads data1.getData() straight away, so a success response must
                    // carry data with a list.
                    showBanner(data1);
                }
            }

            @Override
            public void onErrorText(Exception e) {

            }
        };
    }

    private void getTodayData() {
        // The dialog is dismissed in both callbacks, so success and error both close it.
        showDialog("");
        HashMap<String, String> map = new HashMap<>();
        map.put("agentNo", MyApplication.getMerchantNo(mActivity));
        // The date is recomputed on each call, so a refresh after midnight asks for the new day.
        selectDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
        map.put("selectDate", selectDate);
        new BaseOkHttp(mActivity, FrameConfig.GET_TODAY_DATA, map) {
            @Override
            public void getData(String data, String code, String msg) throws JSONException {
                Logger.i(tag, data);
                // Dismissing before parsing means the dialog closes even if parsing below throws.
                dismissDialog();
                Type type = new TypeToken<Result<TodayDataBean>>() {
                }.getType();
                Result<TodayDataBean> result = new Gson().fromJson(data, type);
                if (FrameConfig.SUCCESS_CODE.equals(code)) {
                    TodayDataBean data1 = result.data;
                    // Unlike getSplitAmount, nothing checks data1 for null here, so a success
                    // response must include data.
                    String price = MyApplication.getPrice3(data1.getProfitAmount());
                    tvSplit.setText(price);
                    String cashbackPrice = MyApplication.getPrice3(data1.getCashBackAmount());
                    tvCashback.setText(cashbackPrice);
                }
            }

            @Override
            public void onErrorText(Exception e) {
                dismissDialog();
            }
        };
    }

    /**
     * One handler serves all seven clickable views wired by the binder, and ids that are not
     * listed do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_partner:
                startActivity(new Intent(mActivity, MyPartnerActivity.class));
                break;
            case R.id.tv_inventory:
                ImageActivity.startActivity(mActivity);
                break;
            case R.id.tv_my_agent:
                AgentManageActivity.startActivity(mActivity);
                break;
            case R.id.tv_manage:
                ExpandMerchantActivity.startActivity(mActivity);
                break;
            case R.id.tv_deal_form:
                PerformanceActivity.startActivity(mActivity);
                break;
            case R.id.tv_deal_form1:
                DealFormActivity.startActivity(mActivity);
                break;
            case R.id.tv_machines_statistis:
                AgentJjStatistisActivity.startActivity(mActivity);
                break;
        }
    }

    private void showBanner(BannerImgBean data1) {
        if (imageList != null) {
            // Clearing first keeps a repeated banner load from appending a second copy of the
            // URLs.
            imageList.clear();
        }
        for (int i = 0; i < data1.getData().size(); i++) {
            imageList.add(data1.getData().get(i).getPicture());
        }
        // Autoplay is only on with two or more images, so a single image stays still.
        bgaBanner.setAutoPlayAble(imageList.size() > 1);
        bgaBanner.setAdapter(this);
        bgaBanner.setData(imageList, null);
        BGAViewPager vp = bgaBanner.getViewPager();
        // The indicator is tied to the pager only when the banner returns one, and it gets one
        // page per URL.
        if (vp != null) {
            indicator.setViewPager(vp, imageList.size());
        }
    }

    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
        // model is the URL at this position in imageList, and Glide loads it into the recycled
        // item view.
        GlideUtil.loadImage(mActivity, model, itemView);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // All three loads restart. finishRefresh(1000) ends the refresh animation after a delay
        // whether or not the responses have arrived.
        initBanner();
        getTodayData();
        getSplitAmount();
        sRefreshLayout.finishRefresh(1000);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRefreshEvent(RefreshEvent event) {
        // Only type 1 reloads the figures and the monthly sum, and the banner is not reloaded by
        // an event.
        if (event.type == 1) {
            getTodayData();
            getSplitAmount();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding here fills the view fields from the inflated view, so any code that touches them
        // must run after this call.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering before unbind stops events from reaching getRefreshEvent once the view
        // fields are nulled.
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }
}
