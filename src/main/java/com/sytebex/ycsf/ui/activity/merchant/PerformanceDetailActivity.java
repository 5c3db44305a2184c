/*
 * Shows one agent's performance detail: headline totals, a monthly transaction breakdown and a
 * monthly terminal activation count, with a separate month chosen for each section. initView reads
 * the RankSplitData passed in the intent, seeds both date labels with its tranDate and calls
 * requestData(0). Picking a month from either label calls requestData with mode 1 or 2.
 * requestData sends agentNo and a first-of-month date to the RANK_DETAIL endpoint, and on success
 * fills only the views that belong to its mode.
 */
package com.sytebex.ycsf.ui.activity.merchant;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sytebex.ycsf.R;
import com.sytebex.ycsf.config.BaseOkHttp;
import com.sytebex.ycsf.config.FrameConfig;
import com.sytebex.ycsf.config.MyApplication;
import com.sytebex.ycsf.model.RankDetailBean;
import com.sytebex.ycsf.model.RankSplitBean;
import com.sytebex.ycsf.model.Result;
import com.sytebex.ycsf.ui.activity.base.BaseActivity;
import com.sytebex.ycsf.utils.BarUtil;
import com.sytebex.ycsf.utils.Logger;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;

public class PerformanceDetailActivity extends BaseActivity {


    ImageView back;
    TextView left;
    TextView info;
    TextView rightText;
    ImageView rightImage;
    RelativeLayout right;
    RelativeLayout rlTitle;
    View vLine;
    TextView tvDealSum;
    TextView tvActiveSum;
    TextView tvDealDate;
    TextView tvSumDeal;
    TextView tvDealPos;
    TextView tvDealCode;
    LinearLayout ll;
    TextView tvActiveDate;
    TextView tvUnActive;
    TextView tvActive;
    LinearLayout llStatus;

    /**
     * Read from the "rankSplitData" extra, the key startActivity writes; it stays null if the
     * activity is started without that extra.
     */
    private RankSplitBean.RankSplitData rankSplitData;
    /**
     * Set once in initView and sent unchanged with every request.
     */
    private String agentNo;
    private String tranDate;
    /**
     * Log tag under which each raw response json is written.
     */
    private String tag = "PerformanceDetailActivity";
    private TimePickerView pvTime;//时间选择器

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_performance_detail);
        ButterKnife.bind(this);
        initView();
        initTimePicker();
    }

    private void initView() {
        back.setVisibility(View.VISIBLE);
        info.setText("业绩详情");
        //设置全局透明化
        BarUtil.setStatusBarTranslucent(this, true, 1);
        //设置状态栏顶部布局高度
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.height = MyApplication.getStatusBarHeight();
        llStatus.setLayoutParams(layoutParams);
        //获取传递过来的直达代理信息
        rankSplitData = (RankSplitBean.RankSplitData) getIntent().getSerializableExtra("rankSplitData");
        if (rankSplitData != null) {
            agentNo = rankSplitData.getAgentNo();
            tranDate = rankSplitData.getTranDate();
            //设置默认
            tvDealDate.setText(tranDate);
            tvActiveDate.setText(tranDate);
        }
        //请求数据
        requestData(0);
    }


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_deal_date:
                // The tapped label is passed to show, so onTimeSelect receives it as v and can
                // tell which section the pick belongs to.
                pvTime.show(tvDealDate, true);
                break;
            case R.id.tv_active_date:
                pvTime.show(tvActiveDate, true);
                break;
        }
    }

    /**
     * Stores the extra under "rankSplitData", the same string initView reads back.
     */
    public static void startActivity(Context context, RankSplitBean.RankSplitData rankSplitData) {
        Intent intent = new Intent(context, PerformanceDetailActivity.class);
        intent.putExtra("rankSplitData", rankSplitData);
        context.startActivity(intent);
    }

    private void initTimePicker() {
        //控制时间范围
        Calendar calendar = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2000, 0, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, 11, 28);
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {// 选中事件回调
                // One picker serves both labels; v is compared by identity, and any view other
                // than tvDealDate is treated as the activation label.
                if (tvDealDate == v) {
                    tvDealDate.setText(getTime(date));
                    // The label is updated first because mode 1 reads the month back from
                    // tvDealDate's text.
                    requestData(1);
                } else {
                    tvActiveDate.setText(getTime(date));
                    requestData(2);
                }
            }
        }).setType(new boolean[]{true, true, false, false, false, false})// 只显示年月
                .setLabel("年", "月", "", "", "", "")
                .setDividerColor(getResources().getColor(R.color.G4)).setContentTextSize(18)
                .setDate(calendar)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, calendar)
                .isCyclic(false)// 是否循环滚动
                .setOutSideCancelable(true)
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        //屏蔽返回键
        pvTime.setKeyBackCancelable(false);
    }

    /**
     * The argument i selects both the date source and the views to update: 0 uses tranDate and
     * fills everything, 1 uses tvDealDate and fills transactions, and 2 uses tvActiveDate and
     * fills activation counts.
     */
    private void requestData(int i) {
        HashMap<String, String> cache = new HashMap<>();
        //直达代理编号
        cache.put("agentNo", agentNo);
        //时间
        if (i == 0) {
            // Appending "-01" turns month text such as yyyy-MM into yyyy-MM-01, the first day of
            // that month.
            cache.put("date", tranDate + "-01");
        } else if (i == 1) {
            cache.put("date", tvDealDate.getText().toString().trim() + "-01");
        } else {
            cache.put("date", tvActiveDate.getText().toString().trim() + "-01");
        }
        new BaseOkHttp(getApplicationContext(), FrameConfig.RANK_DETAIL, cache) {
            @Override
            public void getData(String json, String code, String msg) throws JSONException {
                Logger.i(tag, json);
                //返回数据处理
                Type listType = new TypeToken<Result<RankDetailBean>>() {
                }.getType();
                Result<RankDetailBean> information = new Gson().fromJson(json, listType);
                // Data is applied only when code is "1". Otherwise, and on onErrorText, the views
                // keep their previous text.
                if (FrameConfig.SUCCESS_CODE.equals(code)) {
                    RankDetailBean detailBean = information.data;
                    // Only mode 0 writes the two headline totals; modes 1 and 2 leave them as
                    // first loaded.
                    if (i == 0) {
                        //终端总数
                        tvActiveSum.setText(detailBean.getTerminalNum() + "台");
                        //交易金额
                        double sumAmount = detailBean.getSumAmount();
                        // Only amounts strictly above 10000 switch to units of ten thousand: 25000
                        // shows getPrice(2.5) followed by 万元, while exactly 10000 takes the else
                        // branch and shows getPrice(10000) followed by 元.
                        if (sumAmount > 10000) {
                            tvDealSum.setText(MyApplication.getPrice(sumAmount / 10000) + "万元");
                        } else {
                            tvDealSum.setText(MyApplication.getPrice(sumAmount) + "元");
                        }
                        //激活器具
                        setActiveData(detailBean);
                        //交易流水
                        setTransData(detailBean);
                    }
                    if (i == 1) {
                        //交易流水
                        setTransData(detailBean);
                    }
                    if (i == 2) {
                        //激活器具
                        setActiveData(detailBean);
                    }
                }
            }

            @Override
            public void onErrorText(Exception error) {
            }
        };
    }

    /**
     * Applies the same over-10000 rule to each of the three monthly amounts independently, so one
     * line can show 万元 while another shows 元.
     */
    private void setTransData(RankDetailBean detailBean) {
        //总交易
        double sumAmount = detailBean.getSumAmountMonth();
        if (sumAmount > 10000) {
            tvSumDeal.setText(MyApplication.getPrice(sumAmount / 10000) + "万元");
        } else {
            tvSumDeal.setText(MyApplication.getPrice(sumAmount) + "元");
        }
        //pos
        double posAmount = detailBean.getPosAmountMonth();
        if (posAmount > 10000) {
            tvDealPos.setText(MyApplication.getPrice(posAmount / 10000) + "万元");
        } else {
            tvDealPos.setText(MyApplication.getPrice(posAmount) + "元");
        }
        //二维码
        double qrAmount = detailBean.getQrAmountMonth();
        if (qrAmount > 10000) {
            tvDealCode.setText(MyApplication.getPrice(qrAmount / 10000) + "万元");
        } else {
            tvDealCode.setText(MyApplication.getPrice(qrAmount) + "元");
        }
    }

    /**
     * Appends 台 to each monthly count as returned; no scaling is applied.
     */
    private void setActiveData(RankDetailBean detailBean) {
        //激活器具
        tvActive.setText(detailBean.getActivateTerminalNumMon() + "台");
        tvUnActive.setText(detailBean.getUnactivatedTerminalNumMon() + "台");
    }

    //时间格式化
    private String getTime(Date date) {
        // Produces the yyyy-MM text that the labels hold and that requestData extends with -01.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);
    }
}
