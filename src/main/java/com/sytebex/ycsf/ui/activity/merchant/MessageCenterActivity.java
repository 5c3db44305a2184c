/*
 * Message center screen that shows three fragment tabs in a ViewPager under a sliding tab strip.
 * onCreate binds the views and then calls initView, which sets the title, creates the fragments
 * and gives them to the tab strip together with their titles. Only the back view's click reaches
 * onClick, and it finishes the activity.
 */
package com.sytebex.ycsf.ui.activity.merchant;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.sytebex.ycsf.R;
import com.sytebex.ycsf.ui.activity.base.BaseActivity;
import com.sytebex.ycsf.ui.fragment.merchant.message.AwardFragment;
import com.sytebex.ycsf.ui.fragment.merchant.message.NoticeFragment;
import com.sytebex.ycsf.ui.fragment.merchant.message.WithdrawDepositFragment;

import java.util.ArrayList;

/**
 * 消息中心
 */

public class MessageCenterActivity extends BaseActivity {
    ImageView back;
    TextView left;
    TextView info;
    TextView rightText;
    ImageView rightImage;
    RelativeLayout right;
    RelativeLayout rlTitle;
    View vLine;
    SlidingTabLayout stl;
    ViewPager viewpager;

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Titles are paired with mFragments by index, so their order must match the order the
     * fragments are added in initView.
     */
    private String[] tabList = {"公告", "奖励", "提现"};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_center);
        // Binding must follow setContentView, since the views come from the inflated layout.
        ButterKnife.bind(this);
        initView();


    }

    private void initView() {
        back.setVisibility(View.VISIBLE);
        info.setText("消息中心");

        mFragments.add(new NoticeFragment());
        mFragments.add(new AwardFragment());
        mFragments.add(new WithdrawDepositFragment());

        // The tab strip builds the pager's content from the fragment list and pairs each fragment
        // with the title at the same index: three titles for three fragments.
        stl.setViewPager(viewpager, tabList, this, mFragments);

    }


    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MessageCenterActivity.class);
        context.startActivity(intent);
    }

    /**
     * The binder routes only the back view here.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }

    }
}
