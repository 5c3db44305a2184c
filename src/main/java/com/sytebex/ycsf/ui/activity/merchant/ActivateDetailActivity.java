/*
 * Shows two tabbed lists, one per fragment, for an agent number and terminal model passed in
 * through the intent. init builds the two fragments in the same order as the tab titles, attaches
 * them to the SlidingTabLayout and ViewPager, and installs listeners that restyle the titles on
 * each selection. Sticky TabTitleEvents from EventBus add record counts to the titles.
 * Registration happens after init and is undone in onDestroy.
 */
package com.sytebex.ycsf.ui.activity.merchant;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.sytebex.ycsf.R;
import com.sytebex.ycsf.evntbus.TabTitleEvent;
import com.sytebex.ycsf.ui.activity.base.BaseActivity;
import com.sytebex.ycsf.ui.fragment.merchant.activate.HasActivateFragment;
import com.sytebex.ycsf.ui.fragment.merchant.activate.NoActivateFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivateDetailActivity extends BaseActivity {

    TextView info;
    SlidingTabLayout stl;
    ViewPager viewpager;
    ImageView back;
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activate_detail);
        ButterKnife.bind(this);
        init();
        // Registering after init matters: a sticky event is delivered at registration, and
        // getTabTitle needs the tab title views to exist already.
        EventBus.getDefault().register(this);
    }


    private void init() {
        back.setVisibility(View.VISIBLE);
        info.setText("激活详情");
        // getStringExtra returns null when the starter omitted a key. Both values are passed
        // unchanged to both fragments.
        String agentNo = getIntent().getStringExtra("AgentNo");
        String termModel= getIntent().getStringExtra("termModel");
        // Index 0 is NoActivateFragment and index 1 is HasActivateFragment, matching the title
        // array; getTabTitle and setTitleRes rely on these positions.
        mFragments.add(NoActivateFragment.newInstance(agentNo,termModel));
        mFragments.add(HasActivateFragment.newInstance(agentNo,termModel));
        stl.setViewPager(viewpager,
                new String[]{"未激活", "已激活"},
                this,
                mFragments);
        listener();
    }

    /**
     * These keys must match the ones read in init, "AgentNo" and "termModel".
     */
    public static void startActivity(Context context,String agentNo,String termModel){
        Intent intent = new Intent(context, ActivateDetailActivity.class);
        intent.putExtra("AgentNo",agentNo);
        intent.putExtra("termModel",termModel);
        context.startActivity(intent);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                this.finish();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getTabTitle(TabTitleEvent tabTitleEvent) {
        // Type 0 updates the first tab and any other value updates the second. For example, type 1
        // with totalRecord 8 sets the second title to its label followed by (8).
        if (tabTitleEvent.type == 0) {
            stl.getTitleView(0).setText("未激活(" + tabTitleEvent.totalRecord + ")");
        } else {
            stl.getTitleView(1).setText("已激活(" + tabTitleEvent.totalRecord + ")");
        }
    }

    private void listener() {
        stl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The selected tab becomes 15sp bold and the rest 12sp plain. With position 1, tab
                // 0 gets 12sp plain and tab 1 gets 15sp bold.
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
        // Swiping pages applies the same styling as tapping a tab, so both paths leave the titles
        // alike.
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

    /**
     * index must be a valid tab position. Sizes are in sp, the unit the single-argument
     * TextView.setTextSize uses.
     */
    private void setTitleRes(int index, int sp, boolean isFakeBold) {
        TextView titleView = stl.getTitleView(index);
        titleView.setTextSize(sp);
        titleView.getPaint().setFakeBoldText(isFakeBold);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
