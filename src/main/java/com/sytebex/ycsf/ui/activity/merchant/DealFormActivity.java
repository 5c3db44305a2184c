/*
 * Shows a trade report for a chosen date range. onCreate binds the views, and init sets both ends
 * of the range to today, builds the start and end date pickers and sends the first request. Each
 * picker's selection moves the opposite picker's allowed range and rebuilds that picker, so the
 * start date cannot pass the end date. requestDealForm posts the agent number and the two dates,
 * and on success turns the response into three report rows for the adapter.
 */
package com.sytebex.ycsf.ui.activity.merchant;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.sytebex.ycsf.adapter.DealFormAdapter;
import com.sytebex.ycsf.config.BaseOkHttp;
import com.sytebex.ycsf.config.FrameConfig;
import com.sytebex.ycsf.config.MyApplication;
import com.sytebex.ycsf.model.DealForm;
import com.sytebex.ycsf.model.DealFormBean;
import com.sytebex.ycsf.model.Result;
import com.sytebex.ycsf.ui.activity.base.BaseActivity;
import com.sytebex.ycsf.utils.BarUtil;
import com.sytebex.ycsf.utils.Logger;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class DealFormActivity extends BaseActivity {

    /**
     * Log tag used when the raw response is written out.
     */
    private String tag = "DealFormActivity";

    ImageView back;
    TextView left;
    TextView info;
    TextView rightText;
    ImageView rightImage;
    RelativeLayout right;
    RelativeLayout rlTitle;
    LinearLayout llStatus;
    View vLine;
    TextView tvStart;
    RelativeLayout rlStart;
    TextView tvEnd;
    RelativeLayout rlEnd;
    RecyclerView rlv;

    //数据集合
    private List<DealForm> dataList = new ArrayList<>();

    private DealFormAdapter dealFormAdapter;

    private TimePickerView startTimePick;
    private TimePickerView endTimePick;

    /**
     * The left pair is the range passed to the start picker and the right pair the range for the
     * end picker; the pickers read them only when built.
     */
    private Calendar leftStartCalendar; // 开始日期起始时间
    private Calendar leftEndCalendar; // 开始日期终点时间

    private Calendar rightStartCalendar;//结束日期起始字段
    private Calendar rightEndCalendar; //结束日期终点字段

    /**
     * Both hold yyyy-MM-dd strings and are sent as startDate and endDate.
     */
    private String startTime;//开始时间
    private String endTime;//结束时间

    private SimpleDateFormat simpleDateFormat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deal_form);
        ButterKnife.bind(this);
        init();
        BarUtil.setStatusBarTranslucent(this, true, 1);
        //给出补全statusBar的高度
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Sets the spacer's height to the status bar height, because the status bar is made
        // translucent just above.
        lp.height = MyApplication.getStatusBarHeight();
        llStatus.setLayoutParams(lp);

        rlv.setLayoutManager(new LinearLayoutManager(this));
        dealFormAdapter = new DealFormAdapter(this);
        rlv.setAdapter(dealFormAdapter);
    }

    //请求数据
    private void requestDealForm() {
        // Every path through the callbacks below dismisses this dialog again.
        showDialog("");

        HashMap map = new HashMap<>();
        map.put("agentNo", MyApplication.getMerchantNo(this));
        map.put("startDate", startTime);
        map.put("endDate", endTime);

        // The instance is not kept or called after construction; getData handles a response and
        // onErrorText handles a failure.
        new BaseOkHttp(this, FrameConfig.DEAL_FORM, map) {

            @Override
            public void getData(String result, String code, String msg) throws JSONException {
                Logger.i(tag, result);
                dismissDialog();

                // The TypeToken keeps the generic Result<DealFormBean> type so Gson can fill the
                // nested data object.
                Type type = new TypeToken<Result<DealFormBean>>(){}.getType();
                // The body is parsed before the code is checked, so a non-success response is
                // parsed too.
                Result<DealFormBean> obj = new Gson().fromJson(result, type);

                if (FrameConfig.SUCCESS_CODE.equals(code)){  //请求成功
                    // Clearing first means pressing confirm again replaces the three rows instead
                    // of adding three more.
                    if (dataList.size() > 0 ){
                        dataList.clear();
                    }

                    DealFormBean data = obj.data;
                    // When data is null the list has already been cleared but the adapter is not
                    // called.
                    if (data != null){
                        // Each row takes the total, then its two parts, then the labels for those
                        // three values in the same order, and a row title last. The first row is
                        // total, POS and QR trade flow; the third is total, activation and
                        // activity cashback.
                        dataList.add(new DealForm(data.getSumTradingFlow(),data.getPosTradingFlow(),data.getQrTradingFlow(),"合计交易流水","POS交易流水","二维码交易流水","交易流水"));

                        dataList.add(new DealForm(data.getSumProfitAmount(),data.getPosProfitAmount(),data.getQrProfitAmount(),"合计交易分润","POS交易分润","二维码交易分润","交易分润"));

                        dataList.add(new DealForm(data.getSumCashBackAmount(),data.getActiveCashBackAmount(),data.getStandardCashBackAmount(),"合计返现金额","激活返现","活动返现","返现金额"));

                        //数据填充
                        dealFormAdapter.setData(dataList);
                    }
                }else { //其他状态
                    // Any other code only closes the dialog, and the rows shown stay as they were.
                    dismissDialog();
                }

            }

            @Override
            public void onErrorText(Exception e) {
                dismissDialog();
            }
        };
    }


    //数据初始化
    private void init(){
        back.setVisibility(View.VISIBLE);
        info.setText("交易报表");



        // All four calendars are created, and then two of them are set to null. The start picker
        // gets null as its lower bound and the end picker gets null as its upper bound.
        leftStartCalendar = Calendar.getInstance(); // 开始日期起始时间
        leftEndCalendar = Calendar.getInstance(); // 开始日期终点时间

        rightStartCalendar = Calendar.getInstance();//结束日期起始字段
        rightEndCalendar = Calendar.getInstance(); //结束日期终点字段

        leftStartCalendar = null;
        rightEndCalendar = null;

        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(System.currentTimeMillis());
        String currentDate = simpleDateFormat.format(date);

        // Today becomes the start picker's upper bound and the end picker's lower bound, so at
        // first the start can only be on or before today and the end only on or after it.
        rightStartCalendar.setTime(date);
        leftEndCalendar.setTime(date);

        startTime = currentDate;
        endTime = currentDate;

        tvStart.setText(currentDate);
        tvEnd.setText(currentDate);

        initStartPickDialog();//初始化开始时间弹窗
        initEndPickDialog();//初始化结束时间弹窗

        // The first request covers today to today, matching the two labels.
        requestDealForm();
    }

    /**
     * Called by all four click listeners set in the view binder.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back: //点击退出
                finish();
                break;
            case R.id.rl_start: //点击选择开始时间
                if (startTimePick != null){
                    startTimePick.show();
                }
                break;
            case R.id.rl_end: //点击结束时间
                if (endTimePick != null){
                    endTimePick.show();
                }
                break;
            // Confirm sends a new request with the dates picked so far; choosing a date alone
            // sends nothing.
            case R.id.tv_sure: //点击确定
                requestDealForm();
                break;
        }
    }

    /**
     * The builder reads leftStartCalendar and leftEndCalendar here, so a later change to them
     * takes effect only when this method runs again.
     */
    private void initStartPickDialog() {
        startTimePick = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                startTime = simpleDateFormat.format(date);
                tvStart.setText(startTime);
                // The chosen start becomes the lower bound of the end picker, and the end picker
                // is rebuilt so it uses that bound.
                rightStartCalendar = Calendar.getInstance();
                rightStartCalendar.setTime(date);
                // The end picker's upper bound is set back to null on each rebuild.
                rightEndCalendar = null;

                initEndPickDialog(); //重新初始化结束时间

            }
        }).setTitleText("开始时间选择").setTitleSize(14).setSubCalSize(16)
                .setRangDate(leftStartCalendar, leftEndCalendar)
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
    }

    /**
     * Mirrors the start picker: its range comes from rightStartCalendar and rightEndCalendar,
     * which the start picker's selection updates.
     */
    private void initEndPickDialog() {
        endTimePick = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                endTime = simpleDateFormat.format(date);
                // The chosen end becomes the upper bound of the start picker, which is rebuilt
                // below; its lower bound is set back to null.
                leftEndCalendar = Calendar.getInstance();
                leftEndCalendar.setTime(date);

                leftStartCalendar = null;

                tvEnd.setText(endTime);
                initStartPickDialog();//初始化开始时间弹窗

            }
        }).setTitleText("结束时间选择").setTitleSize(14).setSubCalSize(16)
                .setRangDate(rightStartCalendar, rightEndCalendar)
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
    }



    /**
     * Opens this screen with no extras, so every report starts from today's date.
     */
    public static void startActivity(Context context){
        Intent intent = new Intent(context,DealFormActivity.class);
        context.startActivity(intent);
    }
}
