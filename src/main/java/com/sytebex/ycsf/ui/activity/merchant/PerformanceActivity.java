/*
 * Shows a performance ranking screen with two tabs, each a DealSplitFragment created with "0" or
 * "1", plus a month label that opens a year-month picker. onCreate binds the views, then init
 * fills the title bar, status bar spacer, current month and tabs, and then initTimePicker builds
 * the picker that onClick later shows. Choosing a month rewrites the label and posts a DateEvent
 * carrying that text on the default EventBus, which is how the selection leaves this activity.
 * Both tab taps and page swipes restyle the titles so the selected one is larger and bold.
 */
package com.sytebex.ycsf.ui.activity.merchant;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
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
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.sytebex.ycsf.R;
import com.sytebex.ycsf.config.MyApplication;
import com.sytebex.ycsf.evntbus.DateEvent;
import com.sytebex.ycsf.ui.activity.base.BaseActivity;
import com.sytebex.ycsf.ui.fragment.merchant.DealSplitFragment;
import com.sytebex.ycsf.utils.BarUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class PerformanceActivity extends BaseActivity {

    /**
     * The view fields are package-private so the binder in this package can assign them; they are
     * only valid after ButterKnife.bind in onCreate.
     */
    ImageView back;
    TextView left;
    TextView info;
    TextView rightText;
    ImageView rightImage;
    RelativeLayout right;
    RelativeLayout rlTitle;
    View vLine;
    SlidingTabLayout stl;
    TextView tvTime;
    ViewPager viewpager;
    LinearLayout llStatus;

    /**
     * Holds one fragment per tab, in tab order; its size drives both restyling loops, so the
     * fragment count must match the title count.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * Built in initTimePicker during onCreate, before any click can reach onClick, which
     * dereferences it without a null check.
     */
    private TimePickerView pvTime;//时间选择器


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_performance);
        // Must run before init, which dereferences the bound fields.
        ButterKnife.bind(this);
        init();
        initTimePicker();
    }

    private void init() {
        info.setText("业绩排行");
        back.setVisibility(View.VISIBLE);

        //设置全局透明化
        BarUtil.setStatusBarTranslucent(this, true, 1);
        //设置状态栏顶部布局高度
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Sizes the spacer to the status bar height so that, with the translucent bar set just
        // above, content starts below the bar instead of under it.
        layoutParams.height = MyApplication.getStatusBarHeight();
        llStatus.setLayoutParams(layoutParams);
        //时间Formart  年-月
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM");
        // The label starts on the current month in the same yyyy-MM pattern getTime uses, so it
        // looks the same before and after a pick.
        Date curDate = new Date(System.currentTimeMillis());
        //设置时间
        tvTime.setText(formatter.format(curDate));


        // Tab 0 gets argument "0" and tab 1 gets "1"; this order must match the titles array
        // passed on the next line.
        mFragments.add(DealSplitFragment.newInstance("0"));
        mFragments.add(DealSplitFragment.newInstance("1"));
        stl.setViewPager(viewpager, new String[]{"交易流水", "激活器具"}, this, mFragments);
        // Runs after setViewPager, which creates the title views getTitleView looks up. Only tab 0
        // is styled here; tab 1 keeps its layout style until the first selection.
        setTitleRes(0, 15, true);
        listener();
    }


    /**
     * Target of both debounced listeners: back closes the screen, and tv_time opens the picker
     * anchored to tvTime, which the picker later hands back as v in onTimeSelect.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_time:
                pvTime.show(tvTime, true);
                break;
        }
    }

    /**
     * setTextSize with a plain number uses sp units, and setFakeBoldText thickens the stroke
     * through the paint without changing the typeface.
     */
    private void setTitleRes(int position, int size, boolean flag) {
        TextView tv = stl.getTitleView(position);
        tv.setTextSize(size);
        tv.getPaint().setFakeBoldText(flag);
    }

    private void listener() {
        stl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // For position 1 of two tabs, tab 1 becomes size 15 and bold, and tab 0 becomes
                // size 12 and regular.
                for (int i = 0; i < mFragments.size(); i++) {
                    if (i == position) {
                        setTitleRes(position, 15, true);
                    } else {
                        setTitleRes(i, 12, false);
                    }
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // This listener is needed as well as the tab listener because a swipe changes the page
        // without a tab tap, and both apply the same styling loop.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < mFragments.size(); i++) {
                    if (i == position) {
                        setTitleRes(position, 15, true);
                    } else {
                        setTitleRes(i, 12, false);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initTimePicker() {
        //控制时间范围
        Calendar calendar = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so the month argument 0 means the first month; this sets
        // the earliest selectable point.
        startDate.set(2000, 0, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, 11, 28);
        // setDate opens the picker on the current month, and setRangDate ends the range at that
        // same calendar, so months after the current one cannot be chosen.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {// 选中事件回调
                // The label is rewritten first and its trimmed text is then posted, so the event
                // carries exactly the yyyy-MM string shown on screen.
                tvTime.setText(getTime(date));
                EventBus.getDefault().post(new DateEvent(tvTime.getText().toString().trim()));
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

    //时间格式化
    private String getTime(Date date) {
        // Creates a new formatter on each call; MM pads to two digits, so the fifth month prints
        // as 05.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);
    }

    /**
     * Passes no extras, so the screen always opens on the current month.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, PerformanceActivity.class);
        context.startActivity(intent);
    }
}
