/*
 * Shows a partner screen with two pages, direct and non-direct, behind a sliding tab strip, and
 * opens a search for whichever page is current. init creates the two fragments, links them to the
 * pager and tabs, styles tab 0 as selected and installs the listeners. Tab selection and page
 * changes both restyle the titles, while a separate page listener records the page index in flags.
 * onClick passes flags to MerchantSearchResultActivity.
 */
package com.sytebex.ycsf.ui.activity.merchant;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextPaint;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.sytebex.ycsf.R;
import com.sytebex.ycsf.ui.activity.base.BaseActivity;
import com.sytebex.ycsf.ui.fragment.merchant.mymerchant.DirectlyUnderFragment;
import com.sytebex.ycsf.ui.fragment.merchant.mymerchant.NoDirectlyUnderFragment;

import java.util.ArrayList;

public class MyPartnerActivity extends BaseActivity {
    SlidingTabLayout stl;
    ViewPager viewpager;


    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Index of the current page, 0 for direct and 1 for non-direct; it starts at 0 to match the
     * first page shown.
     */
    private int flags = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_partner_item);
        ButterKnife.bind(this);
        init();
        initListener();

    }

    private void init() {
        mFragments.add(new DirectlyUnderFragment());
        mFragments.add(new NoDirectlyUnderFragment());
        // Titles are paired with mFragments by position, so the array and the list must have the
        // same order and length.
        stl.setViewPager(viewpager, new String[]{"直属", "非直属"}, MyPartnerActivity.this, mFragments);
        // Only tab 0 is styled here; tab 1 keeps its default style until a selection restyles it.
        setTitleRes(0, 15, true);
        listener();

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                flags = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private void listener() {
        stl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Restyles every tab: the selected one at 15 sp bold and the rest at 12 sp plain.
                // Selecting position 1 makes tab 0 12 sp plain and tab 1 15 sp bold.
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
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping changes the page without a tab tap, so the titles are restyled here as
                // well.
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

    private void setTitleRes(int position, int mTextSize, boolean isBold) {
        // setTextSize with a plain number uses sp units; fake bold thickens the glyphs through the
        // paint without needing a bold typeface.
        TextView titleView = stl.getTitleView(position);
        titleView.setTextSize(mTextSize);
        TextPaint paint = titleView.getPaint();
        paint.setFakeBoldText(isBold);
    }

    private void initListener() {
    }


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_search:
                // flags tells the search which page, direct or non-direct, was showing.
                MerchantSearchResultActivity.startActivity(MyPartnerActivity.this, flags);
                break;
            default:
                break;
        }
    }
}
