/*
 * Shows an order center with three tabs for all orders, orders to ship and shipped orders, each
 * backed by its own fragment in a pager. onCreate sets the layout, binds the views, then builds
 * the fragments and hands the titles and fragments to the sliding tab strip.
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
import com.sytebex.ycsf.R;
import com.sytebex.ycsf.ui.activity.base.BaseActivity;
import com.sytebex.ycsf.ui.fragment.merchant.order.AllOrderFragment;
import com.sytebex.ycsf.ui.fragment.merchant.order.HasSendFragment;
import com.sytebex.ycsf.ui.fragment.merchant.order.UnSendFragment;

import java.util.ArrayList;

public class OrderCenterActivity extends BaseActivity{
    ImageView back;
    TextView info;
    SlidingTabLayout stl;
    ViewPager viewpager;

    /**
     * Titles are matched to mFragments by position, so this order must match the order of the adds
     * in initView.
     */
    private String[] tabList={"全部","待发货","已发货"};
    private ArrayList<Fragment> mFragments=new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_center);
        ButterKnife.bind(this);
        initView();
    }

    private void initView(){
        back.setVisibility(View.VISIBLE);
        info.setText("订单中心");
        mFragments.add(new AllOrderFragment());
        mFragments.add(new UnSendFragment());
        mFragments.add(new HasSendFragment());
        stl.setViewPager(viewpager,tabList,this,mFragments);
    }

    /**
     * Opens this screen from any Context, with no extras or flags.
     */
    public static void startActivity(Context context){
        Intent intent=new Intent(context,OrderCenterActivity.class);
        context.startActivity(intent);
    }

    /**
     * Only the back button is wired to this handler; other ids fall through and do nothing.
     */
    public void onClick(View view){
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
        }
    }
}
