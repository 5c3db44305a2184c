/*
 * Hosts two fragments in a ViewPager under a sliding tab strip and restyles the tab titles so the
 * selected one is larger and bold. It also posts the shown page index as a TabChangeEvent on
 * EventBus. onCreate binds views and then calls initView, which fills the fragment list, attaches
 * the pager and registers the listeners. The page index kept in flags is reused when the screen
 * resumes and when search is opened.
 */
package com.sytebex.ycsf.ui.activity.merchant;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.sytebex.ycsf.R;
import com.sytebex.ycsf.model.TabChangeEvent;
import com.sytebex.ycsf.ui.activity.base.BaseActivity;
import com.sytebex.ycsf.ui.fragment.merchant.agentmanager.AgentManager1Fragment;
import com.sytebex.ycsf.ui.fragment.merchant.agentmanager.AgentManager2Fragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述： 代理商管理界面
 */

public class AgentManageActivity extends BaseActivity {

    /**
     * Pager pages in tab order; its size bounds the restyling loops, and its indexes line up with
     * the two titles given to the tab strip.
     */
    private ArrayList<Fragment> mFragments=new ArrayList<>();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_manager);
        ButterKnife.bind(this);
        initView();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The first resume follows onCreate and is skipped; each later return to the screen posts
        // the current page index again.
        if (isFirst){
            isFirst = false;
        }else{
            EventBus.getDefault().post(new TabChangeEvent(flags));
        }
    }
    /**
     * Follows the pager only through onPageSelected; it starts at 0, the page shown first.
     */
    private int flags = 0;   //全局切换,此变量记录切换的位置
    private boolean isFirst = true;
    ImageView back;//返回
    LinearLayout llSearch;//搜索
    SlidingTabLayout stl;
    TextView tvAddAgent;
    ViewPager viewpager;

    private void initView() {
        mFragments.add(AgentManager1Fragment.startFragment("非完整进件"));
        mFragments.add(AgentManager2Fragment.startFragment("完整进件"));

        stl.setViewPager(viewpager,new String[]{
                "非完整进件","完整进件"
        }, this, mFragments);

        // Styles the first tab as selected up front, because ViewPager raises no onPageSelected
        // for the initial page 0.
        setTitleRes(0,15,true);
        listener();
        // This listener only records the page and posts the event; title styling for the same page
        // change is done by the second listener added in listener().
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                flags = position;
                EventBus.getDefault().post(new TabChangeEvent(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void listener(){
        stl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The selected tab gets 15 sp bold and the rest 12 sp plain; for example, choosing
                // position 1 of two sets tab 0 to 12 plain and tab 1 to 15 bold.
                for (int i = 0; i < mFragments.size(); i++) {
                    if (i==position){
                        setTitleRes(position,15,true);
                    }else{
                        setTitleRes(i,12,false);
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
                for (int i = 0; i < mFragments.size(); i++) {
                    if (i==position){
                        setTitleRes(position,15,true);
                    }else{
                        setTitleRes(i,12,false);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Fetches the tab's title TextView and sets its size (sp, the TextView default unit) and fake
     * bold on its paint; position must be a valid tab index.
     */
    private void setTitleRes(int position,int size,boolean isBlod){
        TextView titTv = stl.getTitleView(position);
        titTv.setTextSize(size);
        titTv.getPaint().setFakeBoldText(isBlod);
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, AgentManageActivity.class);
        context.startActivity(intent);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_search:
                // Passes the current page index, 0 or 1, to the search screen.
                SearchResultActivity.startActivity(this, flags);
                break;
            case R.id.tv_add_agent:
                // Opens the details screen with null data and a title string for adding a new
                // entry.
                AgentDetailsActivity.startActivity(this,null,"新增代理");
                break;
        }
    }
}
