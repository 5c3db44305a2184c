/*
 * Shows a banner and a two-column grid of products fetched page by page. It keeps a running total
 * of the quantity and price the user selects, and hands that selection to ApplyActivity. onCreate
 * binds the views, then initView sets fixed texts and wires the adapter and the refresh listener,
 * and requestData fetches the banner followed by the current product page. The fields page, list
 * and totalRecord are shared between the refresh and load-more callbacks and the list response
 * handler. The EventBus registration made in initView is undone in onDestroy, and a commit event
 * resets the selection totals.
 */
package com.sytebex.ycsf.ui.activity.merchant;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sytebex.ycsf.R;
import com.sytebex.ycsf.adapter.MallAdapter;
import com.sytebex.ycsf.config.BaseOkHttp;
import com.sytebex.ycsf.config.FrameConfig;
import com.sytebex.ycsf.config.MyApplication;
import com.sytebex.ycsf.evntbus.CommitSucEvent;
import com.sytebex.ycsf.model.BannerBean;
import com.sytebex.ycsf.model.CartProNumber;
import com.sytebex.ycsf.model.ProductBean;
import com.sytebex.ycsf.model.Result;
import com.sytebex.ycsf.ui.activity.base.BaseActivity;
import com.sytebex.ycsf.utils.GlideUtil;
import com.sytebex.ycsf.utils.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * The activity itself serves as the banner's item adapter (fillBannerItem) and as the refresh and
 * load-more listener.
 */
public class BusinessHandActivity extends BaseActivity implements BGABanner.Adapter<ImageView, String>,OnRefreshLoadmoreListener{
    private String tag = BusinessHandActivity.class.getSimpleName();
    @Bind(R.id.ll_status)
    LinearLayout llStatus;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.left)
    TextView left;
    @Bind(R.id.info)
    TextView info;
    @Bind(R.id.rightText)
    TextView rightText;
    @Bind(R.id.rightImage)
    ImageView rightImage;
    @Bind(R.id.right)
    RelativeLayout right;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.v_line)
    View vLine;
    @Bind(R.id.bga_banner)
    BGABanner bgaBanner;
    @Bind(R.id.rv)
    RecyclerView rv;
    @Bind(R.id.iv_empty)
    ImageView ivEmpty;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    @Bind(R.id.ll_empty)
    LinearLayout llEmpty;
    @Bind(R.id.sRefreshLayout)
    SmartRefreshLayout sRefreshLayout;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    @Bind(R.id.tv_count)
    TextView tvCount;
    @Bind(R.id.rl_bottom)
    RelativeLayout rlBottom;
    private MallAdapter adapter;
    private Result<CartProNumber> bannerBeanResult;
    //保存banner中地址
    private List<String> imageList = new ArrayList<>();
    /**
     * This is the 1-based page sent as currentPage. Load-more increments it and refresh resets it
     * to 1. It is stepped back when a later page fails, so the next load-more asks for the same
     * page again.
     */
    private int page = 1;
    /**
     * Products gathered across all loaded pages. It is cleared only when page 1 comes back with
     * data.
     */
    private List<ProductBean.ProductData> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mall_item);
        // ButterKnife.bind must run before initView, because initView dereferences the bound
        // fields.
        ButterKnife.bind(this);
        initView();
        requestData();
    }

    /**
     * This is the total record count reported by the server. onLoadmore compares it with
     * list.size() to decide whether another page exists.
     */
    private int totalRecord;
    private void initView() {
        EventBus.getDefault().register(this);
        back.setVisibility(View.VISIBLE);
        ivEmpty.setImageResource(R.drawable.mall_empty_icon);
        tvEmpty.setText("暂无数据");
        info.setText("招商政策");
        tvMoney.setText("¥"+MyApplication.getPrice(0.0));

        GridLayoutManager layoutManager = new GridLayoutManager(this,2, GridLayoutManager.VERTICAL,false);
        rv.setLayoutManager(layoutManager);//设置manager

        adapter = new MallAdapter(this);
        rv.setAdapter(adapter);
        //点击回调
        adapter.setOnItemClickListener(new MallAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(List<ProductBean.ProductData> list) {
                // The selection list comes from the adapter, not the list field. For example,
                // items with count 2 at price 15.5 and count 1 at price 30 give a price of 61.0
                // and a count of 3.
                int count = 0;
                double price = 0d;
                for(int i=0;i<list.size();i++){
                    price=price+(list.get(i).getCount()*list.get(i).getPrice());
                    count = count+list.get(i).getCount();
                }
                tvMoney.setText("¥"+ MyApplication.getPrice(price));
                tvCount.setText(String.valueOf(count));
                // The adapter's list is kept by reference, and the submit branch passes it on to
                // ApplyActivity.
                dataBeanList = list;
            }
        });
        sRefreshLayout.setOnRefreshLoadmoreListener((OnRefreshLoadmoreListener) this);
    }
    private List<ProductBean.ProductData> productData;
    private void initProductList() {
        HashMap<String,String> map = new HashMap<>();
        // With pageSize 10, page n asks for records (n-1)*10+1 through n*10, so page 3 covers
        // records 21 to 30.
        map.put("currentPage",""+page);
        map.put("merchantNo", MyApplication.getMerchantNo(this));
        map.put("pageSize","10");
        map.put("productName","");
        map.put("termModel","");
        new BaseOkHttp(this, FrameConfig.PRODUCT_LIST, map){
            @Override
            public void getData(String response, String status, String message) throws JSONException {
                Logger.i(tag, response);
                Type type = new TypeToken<Result<ProductBean>>(){}.getType();
                // This closes the dialog opened in requestData. The banner handler never closes
                // it, so the dialog is left to this list response or its error.
                dismissDialog();
                // The reply is parsed before the status is checked, and TypeToken keeps the
                // generic Result<ProductBean> type for Gson.
                Result<ProductBean> result = new Gson().fromJson(response, type);
                if(FrameConfig.SUCCESS_CODE.equals(status)){
                    ProductBean data = result.data;
                    totalRecord = data.getTotalRecord();
                    productData = data.getData();
                    if(null != productData && productData.size() > 0){
                        rv.setVisibility(View.VISIBLE);
                        llEmpty.setVisibility(View.GONE);
                        // Page 1 replaces the shown products and later pages append to them.
                        if (page == 1) {
                            list.clear();
                        }
                        list.addAll(productData);
                        adapter.setDatas(list);
                    }else if (page == 1) {
                        llEmpty.setVisibility(View.VISIBLE);
                        rv.setVisibility(View.GONE);
                    }
                    adapter.notifyDataSetChanged();
                }else{
                    llEmpty.setVisibility(View.VISIBLE);
                    rv.setVisibility(View.GONE);
                    // A non-success status on a later page rolls page back, so the failed page is
                    // requested again on the next load-more.
                    if (page > 1) {
                        page--;
                    }
                }
            }
            @Override
            public void onErrorText(Exception e) {
                dismissDialog();
                if (page > 1) {
                    page--;
                }
            }
        };
    }
    /**
     * Called from onCreate, onRefresh and onLoadmore, so every page load also refetches the
     * banner. The banner request is started first, and then the product list for the current page.
     */
    private void requestData() {
        showDialog("");
        HashMap<String,String> map = new HashMap<>();
        map.put("location","3");
        new BaseOkHttp(this, FrameConfig.GET_BANNER, map){
            @Override
            public void getData(String response, String status, String message) throws JSONException {
                Logger.i(tag, response);
                Type type = new TypeToken<Result<BannerBean>>(){}.getType();
                Result<BannerBean> result = new Gson().fromJson(response, type);
                if(FrameConfig.SUCCESS_CODE.equals(status)){
                    BannerBean data = result.data;
                    //初始化banner
                    showBanner(data);

                }
            }

            // A banner failure is ignored, and the previously shown banner stays.
            @Override
            public void onErrorText(Exception e) {
            }
        };
        //获取商品列表
        initProductList();

    }

    /**
     * data.getData() must be non-null, because the loop below dereferences it without a check.
     * Clearing imageList first makes each response replace the images instead of appending to
     * them.
     */
    private void showBanner(BannerBean data) {
        if(imageList != null){
            imageList.clear();
        }
        for(int i = 0; i < data.getData().size(); i++){
            imageList.add(data.getData().get(i).getPicture());
        }
        // Autoplay is switched on only when there is more than one image, so a single banner image
        // stays still.
        boolean isAutoPlay = imageList.size() > 1 ? true : false;
        bgaBanner.setAutoPlayAble(isAutoPlay);
        bgaBanner.setAdapter(this);
        bgaBanner.setData(imageList,null);
    }

    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
        // Called for each banner item with that item's picture address, which is loaded into the
        // item view. The click listener attached here does nothing.
        GlideUtil.loadImage(BusinessHandActivity.this, model ,itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
    /* 下拉刷新 */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Resetting page to 1 makes the list response clear the old products before adding new
        // ones.
        page = 1;
        requestData();
        // The header is closed after a fixed one-second delay, whether or not the requests have
        // finished.
        sRefreshLayout.finishRefresh(1000);
    }

    /* 上拉加载 */
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // For example, with totalRecord 25 and 20 products loaded, page goes from 2 to 3. Once 25
        // are loaded, the next pull shows the no-more-data toast.
        if(list.size() < totalRecord){
            ++page;
            requestData();
        }else{
            Toast.makeText(this,"没有更多数据了",Toast.LENGTH_SHORT).show();
        }
        sRefreshLayout.finishLoadmore(1000);
    }
    /**
     * Holds the latest selection reported by the adapter and stays empty until the first item
     * click.
     */
    private List<ProductBean.ProductData> dataBeanList = new ArrayList<>();
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_submit:
                // tvCount holds the summed quantity, or "0" after a commit, so "0" means nothing
                // is selected.
                if(tvCount.getText().equals("0")){
                    Toast.makeText(this,"请先选购商品",Toast.LENGTH_SHORT).show();
                }else{
                    //确认下单点击下单 页面
                    ApplyActivity.startActivity(BusinessHandActivity.this,dataBeanList);
                }
                break;
        }
    }

    /**
     * The event is delivered on the main thread because the handler updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCommitSuc(CommitSucEvent event) {
        //按钮切换为编辑
        adapter.changeEditStatus(true);
        // The displayed totals are reset, and since the submit check reads tvCount, another submit
        // is blocked until items are chosen again.
        tvCount.setText("0");
        tvMoney.setText("¥0.00");
    }

    @Override
    protected void onDestroy() {
        // This pairs with the register call in initView, so the destroyed activity no longer
        // receives commit events.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
