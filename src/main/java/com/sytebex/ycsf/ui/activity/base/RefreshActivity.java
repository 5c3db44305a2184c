/*
 * Base for list screens built on one shared layout: a back button, a title, a RecyclerView inside
 * a pull-to-refresh layout, and an empty-state view. onCreate sets the layout, binds the views,
 * runs init, and then registers this activity as the refresh and load-more listener. Subclasses
 * supply the title, the empty view and the adapter. They also override onRefresh and onLoadmore,
 * which do nothing here.
 */
package com.sytebex.ycsf.ui.activity.base;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sytebex.ycsf.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public abstract class RefreshActivity extends BaseActivity implements OnRefreshLoadmoreListener {
    protected ImageView back;
    protected TextView info;
    TextView rightText;
    protected RecyclerView rv;
    protected SmartRefreshLayout sRefreshLayout;
    protected ImageView ivEmpty;
    protected TextView tvEmpty;
    protected LinearLayout llEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.refresh_item);
        // Binding must come before init, because init dereferences back and rv.
        ButterKnife.bind(this);
        init();
        initListener();
    }

    private void init() {
        back.setVisibility(View.VISIBLE);
//设置title
        setTitle();
        setEmptyView();
        // The layout manager is set before setAdapter, so the subclass's adapter is attached to a
        // list that can already lay out items vertically.
        rv.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        setAdapter();
    }

    /**
     * 设置空布局文字等
     */
    public abstract void setEmptyView();

    /**
     * 设置adapter
     */
    public abstract void setAdapter();

    /**
     * 设置Title
     */
    public abstract void setTitle();


    public void initListener() {
        sRefreshLayout.setOnRefreshLoadmoreListener(this);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
