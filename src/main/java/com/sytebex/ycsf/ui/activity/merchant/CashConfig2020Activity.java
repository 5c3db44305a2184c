/*
 * Fetches a merchant's 2020 cashback configuration, lists it twice and submits the edited rows.
 * initView reads the merchant number from the DataBean extra, or from MyApplication when there is
 * no bean. It decides types and the submit button's visibility, then calls requestData against
 * FrameConfig.MERACT_CASHBACK_2020. The response list is given to JhAdapter and HdAdapter with
 * types. onClick checks HdAdapter's rows for empty amounts before save posts them with merchantNo
 * to FrameConfig.UPDATE_MERCASH_INFO_2020. The layout inflated is activity_cash_config1.
 */
package com.sytebex.ycsf.ui.activity.merchant;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.sytebex.ycsf.R;
import com.sytebex.ycsf.adapter.HdAdapter;
import com.sytebex.ycsf.adapter.JhAdapter;
import com.sytebex.ycsf.config.BaseOkHttp;
import com.sytebex.ycsf.config.FrameConfig;
import com.sytebex.ycsf.config.MyApplication;
import com.sytebex.ycsf.model.AgentManager;
import com.sytebex.ycsf.model.MerCashBack;
import com.sytebex.ycsf.model.Result;
import com.sytebex.ycsf.ui.activity.base.BaseActivity;
import com.sytebex.ycsf.ui.dialog.CommonDialog;
import com.sytebex.ycsf.utils.Logger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class CashConfig2020Activity extends BaseActivity {
    ImageView back;
    TextView info;
    TextView tvSumbit;
    TextView left;
    TextView rightText;
    ImageView rightImage;
    RelativeLayout right;
    RelativeLayout rlTitle;
    View vLine;
    RecyclerView rlvJh;
    RecyclerView rlvHd;
    private String tag = "CashConfigActivity";
    private List<MerCashBack.MerCashBackBean> cashList = new ArrayList<>();
    private JhAdapter jhAdapter;
    private HdAdapter hdAdapter;
    private AgentManager.DataBean dataBean;
    private List<MerCashBack.MerCashBackBean> merCashBackList;
    private String merchantNo;
    private List<MerCashBack.MerCashBackBean> hdAdapterList;
    /**
     * types is 1 only for a completed bean whose immediate value isn't "Y", and 0 otherwise. Both
     * adapters receive it when the response arrives.
     */
    private int types = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_config1);
        ButterKnife.bind(this);
        initView();
        // Applied after initView has set the adapters. Nested scrolling is disabled on both lists,
        // so they don't pass nested scroll events to a scrolling parent.
        rlvJh.setHasFixedSize(true);
        rlvHd.setHasFixedSize(true);
        rlvJh.setNestedScrollingEnabled(false);
        rlvHd.setNestedScrollingEnabled(false);
    }

    private void initView() {
        back.setVisibility(View.VISIBLE);
        info.setText("返现配置2020");
        // 如果商编不为空，在传进去获取信息
        dataBean = (AgentManager.DataBean) getIntent().getSerializableExtra("dataBean");
        if (dataBean != null) {
            merchantNo = dataBean.getMerchantNo();
            String immediate = dataBean.getImmediate(); // Y 直属,N 所有
            // Only when info equals "已完善" is the submit button touched. A direct agent ("Y") shows
            // it; anything else shows a toast, hides it and sets types 1. Other statuses keep the
            // layout's visibility and types 0.
            if (dataBean.getInfo().equals("已完善")) {
                if (immediate.equals("Y")) {
                    focus();
                    types = 0;
                } else {
                    ToastUtils.showShortToast(this, "只允许修改直属代理商");
                    noFocus();
                    types = 1;
                }
            }
        } else {
            merchantNo = MyApplication.getMerchantNo(this);
        }
        // types is set before this call because the callback reads it. jhAdapter and hdAdapter are
        // assigned below, so getData relies on the response arriving after initView finishes.
        requestData();
        rlvJh.setLayoutManager(new LinearLayoutManager(this));
        jhAdapter = new JhAdapter(this);
        rlvJh.setAdapter(jhAdapter);
        rlvHd.setLayoutManager(new LinearLayoutManager(this));
        hdAdapter = new HdAdapter(this);
        rlvHd.setAdapter(hdAdapter);

    }

    // 隐藏提交按钮
    private void noFocus() {
        tvSumbit.setVisibility(View.GONE);
    }

    // 显示提交按钮
    private void focus() {
        tvSumbit.setVisibility(View.VISIBLE);
    }

    private void requestData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("merchantNo", merchantNo);
        showDialog("");
        new BaseOkHttp(this, FrameConfig.MERACT_CASHBACK_2020, map) {
            @Override
            public void getData(String data, String code, String info) throws JSONException {
                Logger.i(tag, data);
                dismissDialog();
                Type myType = new TypeToken<Result<MerCashBack>>() {
                }.getType();
                Gson gson = new Gson();
                dismissDialog();
                // Parsing happens before the code check. On success, the list in result.data is
                // kept in merCashBackList, and the same object goes to both adapters.
                Result<MerCashBack> result = gson.fromJson(data, myType);
                if (FrameConfig.SUCCESS_CODE.equals(code)) {
                    MerCashBack merCashBack = result.data;
                    merCashBackList = merCashBack.getList();
                    jhAdapter.setData(merCashBackList,types);
                    hdAdapter.setData(merCashBackList,types);
                } else {
                    ToastUtils.showShortToast(CashConfig2020Activity.this, info);
                }
            }

            // A failed request just closes the loading dialog. The adapters get no data and the
            // user sees no message.
            @Override
            public void onErrorText(Exception exception) {
                dismissDialog();
            }
        };
    }

    /**
     * A null bean makes initView use MyApplication's merchant number. The extra key "dataBean"
     * must match the one read in initView.
     */
    public static void startActivity(Context context, AgentManager.DataBean dataBean) {
        Intent intent = new Intent(context, CashConfig2020Activity.class);
        intent.putExtra("dataBean", dataBean);
        context.startActivity(intent);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_sumbit:
                // Each row needs a non-empty actAmount and cumulativeAmount, and null counts as
                // empty. Example: rows (5, 10) and ("", 8) stop at the second row with the
                // activation-amount toast, and save is not called. An empty list goes straight to
                // save with an empty feeList.
                hdAdapterList = hdAdapter.getList();
                for (int i = 0; i < hdAdapterList.size(); i++) {
                    String actAmount = hdAdapterList.get(i).getActAmount();
                    if (TextUtils.isEmpty(actAmount)) {
                        ToastUtils.showShortToast(this, "请输入激活返现金额");
                        return;
                    }
                    String cumulativeAmount = hdAdapterList.get(i).getCumulativeAmount();
                    if (TextUtils.isEmpty(cumulativeAmount)) {
                        ToastUtils.showShortToast(this, "请输入活动返现金额");
                        return;
                    }
                }
                save();
                break;
        }
    }

    private void save() {
        // The JSON body has the form {"feeList":[...],"merchantNo":"..."} with keys in HashMap
        // order. Gson omits merchantNo if it is null, since nulls are skipped by default.
        HashMap<String, Object> map = new HashMap<>();
        map.put("feeList", hdAdapterList);
        map.put("merchantNo", merchantNo);
        Gson gson = new Gson();
        String inJson = gson.toJson(map);
        showDialog("");
        new BaseOkHttp(CashConfig2020Activity.this, FrameConfig.UPDATE_MERCASH_INFO_2020, inJson) {
            @Override
            public void getData(String data, String code, String info) throws JSONException {
                Logger.i(tag, data);
                dismissDialog();
                // A success code shows a toast and closes the screen. Any other code shows the
                // server's info text in a CommonDialog and leaves the rows for another try.
                if (FrameConfig.SUCCESS_CODE.equals(code)) {
                    ToastUtils.showShortToast(CashConfig2020Activity.this, "提交成功");
                    finish();
                } else {
                    CommonDialog dialog = new CommonDialog(CashConfig2020Activity.this, info, "", "知道了");
                    dialog.show();
                }
            }

            @Override
            public void onErrorText(Exception exception) {
                dismissDialog();
            }
        };

    }

}
