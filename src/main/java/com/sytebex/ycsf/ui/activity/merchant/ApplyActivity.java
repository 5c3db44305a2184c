/*
 * Shows the order screen for the products passed in by startActivity, fills the recipient and
 * region from the merchant's saved receiving address, and submits the order as JSON. onCreate
 * binds the views and starts two requests. It keeps only products with a nonzero count for the
 * list, and initList totals their price. The address response, or its failure, reaches initCity,
 * which creates the region picker that selectCity later opens. sumbit checks the form fields in
 * order and posts a CommitOrder built from them, the running total and the kept products; success
 * broadcasts CommitSucEvent and closes the screen.
 */
package com.sytebex.ycsf.ui.activity.merchant;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.sytebex.ycsf.R;
import com.sytebex.ycsf.adapter.ApplyAdapter;
import com.sytebex.ycsf.config.BaseOkHttp;
import com.sytebex.ycsf.config.FrameConfig;
import com.sytebex.ycsf.config.MyApplication;
import com.sytebex.ycsf.evntbus.CommitSucEvent;
import com.sytebex.ycsf.model.CommitOrder;
import com.sytebex.ycsf.model.ProductBean;
import com.sytebex.ycsf.model.ReceiveAddressBean;
import com.sytebex.ycsf.model.Result;
import com.sytebex.ycsf.model.ShoppingBean;
import com.sytebex.ycsf.ui.activity.base.BaseActivity;
import com.sytebex.ycsf.utils.CommonUtils;
import com.sytebex.ycsf.utils.Logger;
import com.sytebex.ycsf.utils.ShowPopUtils;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class ApplyActivity extends BaseActivity {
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
    @Bind(R.id.rv)
    RecyclerView rv;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.tv_city)
    TextView tvCity;
    @Bind(R.id.ll_select)
    LinearLayout llSelect;
    @Bind(R.id.et_address)
    EditText etAddress;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    @Bind(R.id.tv_sum_price)
    TextView tvSumPrice;
    //地址选择
    private CityPickerView mPicker;
    //商品集合
    private List<ShoppingBean.ShoppingData> list;
    private ApplyAdapter adapter;
    private ReceiveAddressBean receiveAddressBean;
    /**
     * Sum of count times price over the kept products, built in initList and sent as the order
     * amount.
     */
    private double sumPrice;
    private List<ProductBean.ProductData> dataList;
    /**
     * One productId and quantity entry per kept product, filled alongside sumPrice in initList.
     */
    private List<CommitOrder.CommitOrderData> itemList;

    /**
     * The lists are created here, before onCreate runs, so the cart callback and the filtering
     * loop can add to them without null checks.
     */
    public ApplyActivity() {
        list = new ArrayList<>();
        itemList = new ArrayList<>();
        dataBeanList=new ArrayList<>();
    }

    private CityConfig cityConfig;
    private String tag = "ApplyActivity";
    /**
     * Products with a nonzero count, used both as the adapter's data and as the submitted item
     * list.
     */
    private List<ProductBean.ProductData> dataBeanList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.apply_item);
        // Views must be bound before init, which sets the title views and starts the address
        // request.
        ButterKnife.bind(this);
        init();
        initListener();
        getShoppingCartPros();
        // The list comes from the "dataList" extra that startActivity stores.
        dataList = (List<ProductBean.ProductData>) getIntent().getSerializableExtra("dataList");
        rv.setLayoutManager(new LinearLayoutManager(ApplyActivity.this, LinearLayoutManager.VERTICAL, false));
        for (int i=0;i<dataList.size();i++){
            // Zero-count products are dropped, and each kept one gets productId and quantity
            // copied from id and count; for A count 2, B count 0 and C count 1, only A and C reach
            // the adapter.
            if (dataList.get(i).getCount()!=0){
                ProductBean.ProductData productData=dataList.get(i);
                productData.setProductId(productData.getId());
                productData.setQuantity(productData.getCount());
                dataBeanList.add(dataList.get(i));
            }
        }
        adapter = new ApplyAdapter(this, R.layout.commit_item, dataBeanList,1);
        rv.setAdapter(adapter);
        // Runs after filtering, so the total covers only the kept products.
        initList();
    }


    private void initList() {
        for (int i=0;i<dataBeanList.size();i++){
            // With A at price 10.5 and count 2, and C at price 3 and count 1, sumPrice goes 0,
            // then 21.0, then 24.0.
            sumPrice+=dataBeanList.get(i).getCount()*dataBeanList.get(i).getPrice();
            CommitOrder.CommitOrderData commitOrderData=new CommitOrder.CommitOrderData();
            commitOrderData.setProductId(String.valueOf(dataBeanList.get(i).getId()));
            commitOrderData.setQuantity(dataBeanList.get(i).getCount());
            itemList.add(commitOrderData);
        }
        // The total is shown with a ¥ prefix, formatted by MyApplication.getPrice.
        tvSumPrice.setText("¥"+MyApplication.getPrice(sumPrice));
    }

    /**
     * 初始化地址选择器
     */
    private void initCity(Result<ReceiveAddressBean> result) {
        receiveAddressBean = result.data;
        mPicker = new CityPickerView();
        mPicker.init(this);
        if (receiveAddressBean != null) {
            tvCity.setText(receiveAddressBean.getRegion());
            etAddress.setText(result.data.getAddress());
            // The region is split on "-" and its first three parts preselect province, city and
            // district, so the saved region must have the "province-city-district" form that
            // selectCity writes.
            String[] split = receiveAddressBean.getRegion().split("-");
            cityConfig = new CityConfig.Builder().visibleItemsCount(5)
                    .province(split[0])
                    .city(split[1])
                    .district(split[2])
                    .setCustomItemLayout(R.layout.item_city)
                    .setCustomItemTextViewId(R.id.item_city_name_tv).setLineHeigh(1).build();
        } else {
            // Without a saved address the picker is configured with no preselected region.
            cityConfig = new CityConfig.Builder().visibleItemsCount(5)
                    .setCustomItemLayout(R.layout.item_city)
                    .setCustomItemTextViewId(R.id.item_city_name_tv).setLineHeigh(1).build();
        }
        // mPicker exists only after this runs, and selectCity relies on it.
        mPicker.setConfig(cityConfig);
    }

    private void init() {
        back.setVisibility(View.VISIBLE);
        info.setText("提交申请");
        getReceiveAddress();
    }

    private void getReceiveAddress() {
        // The progress dialog shown here is dismissed in both callbacks.
        showDialog("");
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("merNo", MyApplication.getMerchantNo(ApplyActivity.this));
        new BaseOkHttp(ApplyActivity.this, FrameConfig.RECEIVER_ADDRESS, hashMap) {
            @Override
            public void getData(String json, String code, String msg) throws JSONException {
                dismissDialog();
                Type type = new TypeToken<Result<ReceiveAddressBean>>() {
                }.getType();
                Result<ReceiveAddressBean> result = new Gson().fromJson(json, type);
                // Name and phone are filled only on a success code, but initCity runs for any
                // parsed response, so the picker is still created.
                if (FrameConfig.SUCCESS_CODE.equals(code)) {
                    etName.setText(result.data.getAcceptName());
                    etPhone.setText(result.data.getMobile());
                }
                initCity(result);
            }

            @Override
            public void onErrorText(Exception e) {
                dismissDialog();
                // A failed request still builds the picker, with a fresh Result passed in place of
                // a response.
                initCity(new Result<ReceiveAddressBean>());
            }
        };
    }

    private void getShoppingCartPros() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("merchantNo", MyApplication.getMerchantNo(ApplyActivity.this));
        new BaseOkHttp(ApplyActivity.this, FrameConfig.SHOPPING_CART_PROS, hashMap) {
            @Override
            public void getData(String json, String code, String msg) throws JSONException {
                Logger.i(tag, json);
                Type type = new TypeToken<Result<ShoppingBean>>() {
                }.getType();
                Result<ShoppingBean> result = new Gson().fromJson(json, type);
                if (FrameConfig.SUCCESS_CODE.equals(code)) {
                    ShoppingBean shoppingBean = result.data;
                    // Cart items are added to list only when the response succeeds and holds at
                    // least one item; the error callback does nothing.
                    if (shoppingBean != null && shoppingBean.getData().size() > 0) {
                        list.addAll(shoppingBean.getData());
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onErrorText(Exception e) {

            }
        };
    }

    private void initListener() {

    }

    /**
     * The list is cast to Serializable for putExtra, so the list passed in must be Serializable at
     * runtime; an ArrayList qualifies.
     */
    public static void startActivity(Context context, List<ProductBean.ProductData> dataList) {
        Intent intent = new Intent(context, ApplyActivity.class);
        intent.putExtra("dataList", (Serializable) dataList);
        context.startActivity(intent);
    }


    /**
     * All three bound clicks arrive here and are told apart by view id.
     */
    @OnClick({R.id.back, R.id.tv_city, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_city:
                selectCity();
                break;
            case R.id.tv_submit:
                sumbit();
                break;
        }
    }

    private void selectCity() {
        // The listener is set again on each tap. A selection writes "province-city-district" into
        // tvCity, the form initCity splits, and a cancel leaves the text unchanged.
        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                tvCity.setText(province.getName() + "-" + city.getName() + "-" + district.getName());
            }

            @Override
            public void onCancel() {

            }

        });
        mPicker.showCityPicker();


    }

    private void sumbit() {
        // Name, phone and address are trimmed, while the region text is used as displayed.
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String address = etAddress.getText().toString().trim();
        String city = tvCity.getText().toString();
        // Checks run in field order and stop at the first failure, showing the message in a popup
        // anchored at that view; a blank name is reported even if the phone is also blank.
        if (name == null || TextUtils.isEmpty(name)) {
            ShowPopUtils.showToastPop(ApplyActivity.this, etName, "请输入收件人姓名");
            return;
        }
        if (phone == null || TextUtils.isEmpty(phone)) {
            ShowPopUtils.showToastPop(ApplyActivity.this, etPhone, "请输入手机号码");
            return;
        }
        // The format check runs only after the phone is known to be non-empty.
        if (!CommonUtils.matchPhone(phone)) {
            ShowPopUtils.showToastPop(ApplyActivity.this, etPhone, "手机号码格式不正确");
            return;
        }
        if (city.isEmpty()) {
            ShowPopUtils.showToastPop(ApplyActivity.this, tvCity, "请选择城市");
            return;
        }
        if (address == null || TextUtils.isEmpty(address)) {
            ShowPopUtils.showToastPop(ApplyActivity.this, etAddress, "请输入详细地址");
            return;
        }
        // The order carries the total from initList and the kept products as its items.
        CommitOrder commitOrder=new CommitOrder();
        commitOrder.setAcceptMobile(phone);
        commitOrder.setAcceptName(name);
        commitOrder.setAddress(address);
        commitOrder.setAmount(sumPrice);
        commitOrder.setMerchantNo(MyApplication.getMerchantNo(this));
        commitOrder.setRegion(city);
        commitOrder.setItemList(dataBeanList);
        String json=new Gson().toJson(commitOrder);
        showDialog("");
        // This request sends the JSON string built above in place of a parameter map.
        new BaseOkHttp(ApplyActivity.this, FrameConfig.SUMBIT,json) {
            @Override
            public void getData(String json, String code, String msg) throws JSONException {
                dismissDialog();
                if (FrameConfig.SUCCESS_CODE.equals(code)){
                    // Posted before finishing, so any subscriber to CommitSucEvent learns that the
                    // submission succeeded.
                    EventBus.getDefault().post(new CommitSucEvent());
                    Toast.makeText(ApplyActivity.this,"提交申请成功！",Toast.LENGTH_SHORT).show();
                    ApplyActivity.this.finish();
                }else {
                    // A failure shows the server's msg. The screen stays open so the user
                    // can retry.
                    Toast.makeText(ApplyActivity.this,msg,Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onErrorText(Exception e) {
                // A network error only closes the dialog, and the form keeps what was entered, so
                // it can be submitted again.
                dismissDialog();
            }
        };

    }

}
