/*
 * Shows earnings as swipeable pages under a sliding tab strip, with two or three pages depending
 * on a stored flag. When lazy data loads, the page list is filled once and handed with its tab
 * titles to the tab strip, which wires it to the view pager. Tab taps and page swipes then both
 * restyle the titles, so only the current one is large and bold. View setup separately sizes a top
 * strip to the status bar height.
 */
package com.sytebex.ycsf.ui.fragment.merchant;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.sytebex.ycsf.R;
import com.sytebex.ycsf.config.MyApplication;
import com.sytebex.ycsf.ui.fragment.base.BaseFragment;
import com.sytebex.ycsf.utils.SharedPreferenceUtil;

import java.util.ArrayList;

//收益
public class EarningsFragment extends BaseFragment {

    private String tag = "EarningsFragment";

    @Bind(R.id.stl)
    SlidingTabLayout stl;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.ll_status)
    LinearLayout llStatus;

    /**
     * Pages backing the pager. Its size also bounds both restyling loops, so it must match the
     * number of titles given to setViewPager.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_earnings;
    }

    @Override
    protected void initLazyData() {
        // A missing preference falls back to an empty string, which takes the two-page branch, as
        // does any value other than exactly "Y".
        String bonusFlag = SharedPreferenceUtil.getString(mActivity,"bonusFlag","");


        // The list is filled only while it is empty, so a repeat call does not append a second set
        // of pages.
        if (mFragments.size() == 0) {
            if (bonusFlag.equals("Y")){
                mFragments.add(new FenRunFragment());
                mFragments.add(new FanxianFragment());
                mFragments.add(new FenHongFragment());
                stl.setViewPager(viewpager, new String[]{"分润","返现","分红"}, mActivity, mFragments);
            }else {
                mFragments.add(new FenRunFragment());
                mFragments.add(new FanxianFragment());
                stl.setViewPager(viewpager, new String[]{"分润","返现"}, mActivity, mFragments);
            }

        }
        // Styles the first tab as selected at start. Title views come from stl, so this must
        // follow setViewPager above.
        setTitleRes(0,15,true);

        stl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Example with three tabs and position 1: tabs 0 and 2 get size 12 and plain text,
                // and tab 1 gets size 15 and bold.
                for (int i = 0; i < mFragments.size(); i++) {
                    if (i == position){
                        setTitleRes(position,15,true);
                    }else {
                        setTitleRes(i, 12,false);
                    }
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // A swipe changes the page without a tab tap, so page changes repeat the same restyling to
        // keep the titles in step with the visible page.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < mFragments.size(); i++) {
                    if (i == position){
                        setTitleRes(position,15,true);
                    }else {
                        setTitleRes(i, 12,false);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        initStatus();
    }

    /**
     * The size goes to TextView.setTextSize, so it is in scaled pixels. Fake bold thickens the
     * stroke without switching typeface.
     */
    private void setTitleRes(int position,int res,boolean isBold){
        TextView titleView = stl.getTitleView(position);
        titleView.setTextSize(res);
        titleView.getPaint().setFakeBoldText(isBold);
    }

    //状态栏
    private void initStatus() {
        // Height is replaced with the status bar height from MyApplication, so the strip is
        // exactly that tall at full width.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.height = MyApplication.getStatusBarHeight();
        llStatus.setLayoutParams(params);
    }



}
