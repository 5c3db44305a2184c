/*
 * Shows how far the set-up of one agent's merchant record has progressed across seven sections,
 * and opens each section's screen only when the earlier sections are done. The record is
 * identified by an id and merchant number, taken from the launching intent's DataBean or from a
 * MerNewEvent posted on EventBus. Each resume, or each event, asks the server for the section
 * statuses. updateStatus turns each status into 已完善 or 未完善 on its label. onClick then reads those
 * label texts back as the completion state when it builds the chain of prerequisites.
 */
package com.sytebex.ycsf.ui.activity.merchant;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.sytebex.ycsf.R;
import com.sytebex.ycsf.config.BaseOkHttp;
import com.sytebex.ycsf.config.FrameConfig;
import com.sytebex.ycsf.config.MyApplication;
import com.sytebex.ycsf.evntbus.MerNewEvent;
import com.sytebex.ycsf.model.AgentManager;
import com.sytebex.ycsf.model.MerStatus;
import com.sytebex.ycsf.model.Result;
import com.sytebex.ycsf.ui.activity.base.BaseActivity;
import com.sytebex.ycsf.utils.Logger;
import com.sytebex.ycsf.utils.SharedPreferenceUtil;

import java.lang.reflect.Type;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class AgentDetailsActivity extends BaseActivity {
    ImageView back;
    TextView info;

    TextView tvBaseInfo;
    TextView tvFeeInfo;
    TextView tvCashInfo;
    TextView tvFee2019;
    TextView tvCash2019;
    RelativeLayout rlFeeInfo2020;
    RelativeLayout rlCashInfo2020;
    TextView tvFeeInfo2020;
    TextView tvCashInfo2020;
    TextView tvFeeNoprice;
    TextView tvCashNoprice;
    LinearLayout llNoPrice;
    /**
     * The record passed on to every child screen; onClick overwrites its info with the clicked
     * row's label text first. It is null when the intent carried none, until getMerNo creates one.
     */
    private AgentManager.DataBean dataBean;
    /**
     * Value of the "string" extra, forwarded only to BaseInfoActivity.
     */
    private String type;

    private String tag = AgentDetailsActivity.class.getSimpleName();
    /**
     * 基本信息状态
     */
    private String basicStatus;
    /**
     * 费率信息状态
     */
    private String feeStatus;
    /**
     * 返现信息状态
     */
    private String cashBackStatus;
    /**
     * 费率状态
     */
    private String feeStatusTwoZero;
    /**
     * 返现状态
     */
    private String cashBackStatusTwoZero;
    /**
     * 费率状态
     */
    private String feeStatusNoPricing;
    /**
     * 返现信息状态
     */
    private String cashBackStatusNoPricing;
    /**
     * 商户信息状态
     */
    private MerStatus merStatus;
    /**
     * Stays empty when the activity opens without a DataBean, which stops onResume from querying
     * until getMerNo supplies an id.
     */
    private String id;
    private String merchantNo;
    /**
     * Each label's colours as they were before the first status update. The default colour can
     * then be restored after a label has been switched to the highlight colour.
     */
    private final HashMap<TextView, ColorStateList> defaultStatusColors = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_details);
        // Binding has to come before initView, which sets the visibility of back and the text of
        // info.
        ButterKnife.bind(this);
        initView();
        // Registered after the views exist, so a MerNewEvent delivered on the main thread can go
        // straight into requestData and updateStatus.
        EventBus.getDefault().register(this);
        String twoZeroFlag = SharedPreferenceUtil.getString(this,
                "twoZeroFlag", "");
        String noPricingFlag = SharedPreferenceUtil.getString(this,
                "noPricingFlag", "");
        // The check is endsWith, not an exact match, so "Y" or any value ending in Y (for example
        // "NY") shows the no-price rows. The empty default hides them.
        if (noPricingFlag.endsWith("Y")) {
            llNoPrice.setVisibility(View.VISIBLE);
        } else {
            llNoPrice.setVisibility(View.GONE);
        }
    }

    private void initView() {
        back.setVisibility(View.VISIBLE);
        info.setText("代理商详情");
        // Reads the "string" extra that startActivity below sets; the key names there and here
        // must match.
        type = getIntent().getExtras().getString("string");
        dataBean = (AgentManager.DataBean) getIntent().getSerializableExtra("dataBean");
        if (dataBean != null) {
            id = dataBean.getId();
            merchantNo = dataBean.getMerchantNo();
        } else {
            // With no DataBean the merchant number comes from the application. id is left empty,
            // so the server is not queried until an event arrives.
            merchantNo = MyApplication.getMerchantNo(AgentDetailsActivity.this);
            id = "";
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from a child screen refreshes all labels. It is
        // skipped while either value is null or empty.
        if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(merchantNo)) {
            requestData();
        }
    }

    /**
     * 查询商户信息状态
     */
    private void requestData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("merNo", merchantNo);
        // The progress dialog opened here is closed in both the success callback and the error
        // callback.
        showDialog("");
        //查询商户各项信息总体状态
        new BaseOkHttp(this, FrameConfig.MER_PERFECT_STATUS, map) {

            @Override
            public void getData(String result, String code, String msg) throws
                    JSONException {
                Logger.i(tag, result);
                dismissDialog();
                // A TypeToken carries the generic Result<MerStatus> type to Gson, because the type
                // argument is erased at runtime.
                Type type = new TypeToken<Result<MerStatus>>() {
                }.getType();
                Result<MerStatus> results = new Gson().fromJson(result, type);
                // Only a success code reads results.data. The seven statuses are stored in their
                // fields and shown independently, so the order of the calls below does not matter.
                if (FrameConfig.SUCCESS_CODE.equals(code)) {
                    merStatus = results.data;
                    //基本信息
                    basicStatus = merStatus.getBasicStatus();
                    updateStatus(basicStatus, tvBaseInfo);
                    //费率信息
                    feeStatus = merStatus.getFeeStatus();
                    updateStatus(feeStatus, tvFeeInfo);
                    //返现信息
                    cashBackStatus = merStatus.getCashBackStatus();
                    updateStatus(cashBackStatus, tvCashInfo);
                    //费率信息2020
                    feeStatusTwoZero = merStatus.getFeeStatusTwoZero();
                    updateStatus(feeStatusTwoZero, tvFeeInfo2020);
                    //返现信息2020
                    cashBackStatusTwoZero = merStatus.getCashBackStatusTwoZero();
                    updateStatus(cashBackStatusTwoZero, tvCashInfo2020);
                    //不调价费率信息
                    feeStatusNoPricing = merStatus.getFeeStatusNoPricing();
                    updateStatus(feeStatusNoPricing, tvFeeNoprice);
                    //不调价返现信息
                    cashBackStatusNoPricing = merStatus.
                            getCashBackStatusNoPricing();
                    updateStatus(cashBackStatusNoPricing, tvCashNoprice);
                } else {
                    // On any other code only the server message is shown. The labels keep whatever
                    // text they had before.
                    ToastUtils.showShortToast(AgentDetailsActivity.this, msg);
                }
            }

            @Override
            public void onErrorText(Exception e) {
                // A failed request only closes the dialog; labels and status fields are left as
                // they were.
                dismissDialog();
            }
        };
    }

    /**
     * Only an exact "Y" reads as complete; null, empty or any other value shows 未完善. The highlight
     * colour is set only in the complete branch; otherwise the label's original colour is restored.
     */
    private void updateStatus(String status, TextView textView) {
        // The first call for a label records its current colours before any change. Later calls
        // that find a status other than "Y" can then undo an earlier highlight.
        if (!defaultStatusColors.containsKey(textView)) {
            defaultStatusColors.put(textView, textView.getTextColors());
        }
        if ("Y".equals(status)) {
            textView.setText("已完善");
            textView.setTextColor(getResources().getColor(R
                    .color.c_358eff));
        } else {
            textView.setText("未完善");
            textView.setTextColor(defaultStatusColors.get(textView));
        }
    }

    /**
     * Rows are gated in a fixed order: base, 2019 fee, 2019 cash, 2020 fee, 2020 cash, no-price
     * fee, no-price cash. Each row needs every earlier label not to read 未完善. Only an exact 未完善
     * blocks, so a label showing any other text, such as its text before a status response set it,
     * lets the row open. ouDanShangFlag is read on every click but used only for the base-info
     * row.
     */
    public void onClick(View view) {
        String ouDanShangFlag = SharedPreferenceUtil.getString(this,
                "ouDanShangFlag", "");
        switch (view.getId()) {
            case R.id.rl_base_info:
                //基本信息
                if (dataBean != null) {
                    // Before each navigation, the clicked row's label text is copied into
                    // dataBean.info so the child screen receives it.
                    dataBean.setInfo(tvBaseInfo.getText().toString());
                    // Blocks only when all three hold: the label reads 未完善, ouDanShangFlag is not
                    // "Y", and immediate is "N". Example: label 未完善, flag "", immediate "N" shows
                    // the toast and stays. Immediate "Y", or flag "Y", opens BaseInfoActivity
                    // anyway.
                    if (tvBaseInfo.getText().toString().equals("未完善")
                            && !"Y".equals(ouDanShangFlag) && dataBean
                            .getImmediate().equals("N")) {
                        ToastUtils.showShortToast(AgentDetailsActivity.this, "信息未完善");
                        return;
                    }
                }
                // Also reached when dataBean is null; the child screen then receives null.
                BaseInfoActivity.startActivity(this, dataBean, type);
                break;
            case R.id.rl_fee_info:
                //费率信息
                if (dataBean != null) {
                    dataBean.setInfo(tvFeeInfo.getText().toString());
                    // Unlike the base row, this guard ignores ouDanShangFlag; it depends only on
                    // the label and immediate.
                    if (tvFeeInfo.getText().toString().equals("未完善") && dataBean
                            .getImmediate().equals("N")) {
                        ToastUtils.showShortToast(AgentDetailsActivity.this, "信息未完善");
                        return;
                    }
                }
                // The 2019 fee row only needs the base-info label not to read 未完善.
                if (!tvBaseInfo.getText().toString().equals("未完善")) {
                    FeeInfoActivity.startActivity(this, dataBean);
                } else {
                    ToastUtils.showShortToast(AgentDetailsActivity.this, "请先完成基本信息");
                }
                break;
            case R.id.rl_cash_info:
                //返现信息
                if (dataBean != null) {
                    dataBean.setInfo(tvCashInfo.getText().toString());
                    if (tvCashInfo.getText().toString().equals("未完善") && dataBean != null && dataBean
                            .getImmediate().equals("N")) {
                        ToastUtils.showShortToast(AgentDetailsActivity.this, "信息未完善");
                        return;
                    }
                }
                //判断是否已完善基本信息
                if (tvBaseInfo.getText().toString().equals("未完善")) {
                    ToastUtils.showShortToast(AgentDetailsActivity.this, "请先完成基本信息");
                    return;
                }

                //判断是否已完善费率信息
                if (tvFeeInfo.getText().toString().equals("未完善")) {
                    ToastUtils.showShortToast(AgentDetailsActivity.this, "请先完成2019费率信息");
                    return;
                }
                CashConfig1Activity.startActivity(this, dataBean);
                break;
            case R.id.rl_fee_info2020:
                //费率信息2020
                if (dataBean != null) {
                    dataBean.setInfo(tvFeeInfo2020.getText().toString());
                    if (tvFeeInfo2020.getText().toString().equals("未完善") && dataBean != null && dataBean
                            .getImmediate().equals("N")) {
                        ToastUtils.showShortToast(AgentDetailsActivity.this, "信息未完善");
                        return;
                    }
                }
                //判断是否已完善基本信息
                if (tvBaseInfo.getText().toString().equals("未完善")) {
                    ToastUtils.showShortToast(AgentDetailsActivity.this, "请先完成基本信息");
                    return;
                }

                //判断是否已完善费率信息
                if (tvFeeInfo.getText().toString().equals("未完善")) {
                    ToastUtils.showShortToast(AgentDetailsActivity.this, "请先完成费率2019信息");
                    return;
                }

                //判断是否已完善2019年返现信息
                if (tvCashInfo.getText().toString().equals("未完善")) {
                    ToastUtils.showShortToast(AgentDetailsActivity.this, "请先完成返现2019配置信息");
                    return;
                }

                FeeInfo2020Activity.startActivity(this, dataBean);
                break;
            case R.id.rl_cash_info2020:
                //返现信息2020
                if (dataBean != null) {
                    dataBean.setInfo(tvCashInfo2020.getText().toString());
                    if (tvCashInfo2020.getText().toString().equals("未完善") && dataBean != null && dataBean
                            .getImmediate().equals("N")) {
                        ToastUtils.showShortToast(AgentDetailsActivity.this, "信息未完善");
                        return;
                    }
                }
                //判断是否已完善基本信息
                if (tvBaseInfo.getText().toString().equals("未完善")) {
                    ToastUtils.showShortToast(AgentDetailsActivity.this, "请先完成基本信息");
                    return;
                }
                //判断是否已完善费率信息
                if (tvFeeInfo.getText().toString().equals("未完善")) {
                    ToastUtils.showShortToast(AgentDetailsActivity.this, "请先完成费率2019信息");
                    return;
                }

                //判断是否已完善2019年返现信息
                if (tvCashInfo.getText().toString().equals("未完善")) {
                    ToastUtils.showShortToast(AgentDetailsActivity.this, "请先完成返现2019配置信息");
                    return;
                }
                //判断是否已完善费率信息
                if (tvFeeInfo2020.getText().toString().equals("未完善")) {
                    ToastUtils.showShortToast(AgentDetailsActivity.this, "请先完成费率2020信息");
                    return;
                }
                CashConfig2020Activity.startActivity(this, dataBean);
                break;
            case R.id.back:
                finish();
                break;

            case R.id.rl_fee_noprice:
                //不调价机具费率信息
                if (dataBean != null) {
                    dataBean.setInfo(tvFeeNoprice.getText().toString());
                    if (tvFeeNoprice.getText().toString().equals("未完善") && dataBean != null && dataBean
                            .getImmediate().equals("N")) {
                        ToastUtils.showShortToast(AgentDetailsActivity.this, "信息未完善");
                        return;
                    }
                }
                //判断是否已完善基本信息
                if (tvBaseInfo.getText().toString().equals("未完善")) {
                    ToastUtils.showShortToast(AgentDetailsActivity.this, "请先完成基本信息");
                    return;
                }

                //判断是否已完善费率信息
                if (tvFeeInfo.getText().toString().equals("未完善")) {
                    ToastUtils.showShortToast(AgentDetailsActivity.this, "请先完成费率信息");
                    return;
                }

                //判断是否已完善2019年返现信息
                if (tvCashInfo.getText().toString().equals("未完善")) {
                    ToastUtils.showShortToast(AgentDetailsActivity.this, "请先完成返现配置信息");
                    return;
                }

                //判断是否已完善费率信息
                if (tvFeeInfo2020.getText().toString().equals("未完善")) {
                    ToastUtils.showShortToast(AgentDetailsActivity.this, "请先完成费率2020信息");
                    return;
                }

                //判断是否已完成返现信息
                if (tvCashInfo2020.getText().toString().equals("未完善")) {
                    ToastUtils.showShortToast(AgentDetailsActivity.this, "请先完成返现2020信息");
                    return;
                }
                FeeInfoNoPriceActivity.startActivity(this, dataBean);
                break;
            case R.id.rl_cash_noprice:
                //不调价机具返现信息
                if (dataBean != null) {
                    dataBean.setInfo(tvCashNoprice.getText().toString());
                    if (tvCashNoprice.getText().toString().equals("未完善") && dataBean != null && dataBean
                            .getImmediate().equals("N")) {
                        ToastUtils.showShortToast(AgentDetailsActivity.this, "信息未完善");
                        return;
                    }
                }
                //判断是否已完善基本信息
                if (tvBaseInfo.getText().toString().equals("未完善")) {
                    ToastUtils.showShortToast(AgentDetailsActivity.this, "请先完成基本信息");
                    return;
                }

                //判断是否已完善费率信息
                if (tvFeeInfo.getText().toString().equals("未完善")) {
                    ToastUtils.showShortToast(AgentDetailsActivity.this, "请先完成费率信息");
                    return;
                }

                //判断是否已完善返现信息
                if (tvCashInfo.getText().toString().equals("未完善")) {
                    ToastUtils.showShortToast(AgentDetailsActivity.this, "请先完成返现配置信息");
                    return;
                }

                //判断是否已完善费率信息
                if (tvFeeInfo2020.getText().toString().equals("未完善")) {
                    ToastUtils.showShortToast(AgentDetailsActivity.this, "请先完成费率2020信息");
                    return;
                }

                //判断是否已完成返现信息
                if (tvCashInfo2020.getText().toString().equals("未完善")) {
                    ToastUtils.showShortToast(AgentDetailsActivity.this, "请先完成返现2020信息");
                    return;
                }
                if (tvFeeNoprice.getText().toString().equals("未完善")) {
                    ToastUtils.showShortToast(AgentDetailsActivity.this, "请先完成不调价机具费率信息");
                    return;
                }
                CashConfigNoPriceActivity.startActivity(this, dataBean);
                break;
        }
    }

    /**
     * Puts the record and the string under the keys initView reads, "dataBean" and "string".
     */
    public static void startActivity(Context context, AgentManager.DataBean
            dataBean, String string) {
        Intent intent = new Intent(context, AgentDetailsActivity
                .class);
        intent.putExtra("dataBean", dataBean);
        intent.putExtra("string", string);
        context.startActivity(intent);
    }

    /**
     * Delivered on the main thread. It always replaces id and merchantNo and queries at once,
     * without the empty check used in onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMerNo(MerNewEvent event) {
        id = event.id;
        merchantNo = event.merchantNo;
        // A DataBean is built only when none exists, and its immediate is set to "Y", so the
        // "信息未完善" guards in onClick do not block. An existing dataBean keeps its own id and
        // merchant number.
        if (dataBean == null) {
            dataBean = new AgentManager.DataBean();
            dataBean.setId(id);
            dataBean.setMerchantNo(merchantNo);
            dataBean.setImmediate("Y");
        }
        requestData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus stops delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
