/*
 * Shows a scrollable list of firms fetched from the server, grouped under floating section titles,
 * with a side index bar for jumping between them. onCreate inflates and binds the views. init then
 * wires the RecyclerView, its adapter, the SuspensionDecoration and the IndexBar to one shared
 * list, and initData requests the data. The request callback refills that list in place and tells
 * the adapter, index bar and decoration to redraw. When nothing comes back or the code is not a
 * success, it shows the empty view instead.
 */
package com.sytebex.ycsf.ui.activity.merchant;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;
import com.sytebex.ycsf.R;
import com.sytebex.ycsf.adapter.SelectFirmAdapter;
import com.sytebex.ycsf.config.BaseOkHttp;
import com.sytebex.ycsf.config.FrameConfig;
import com.sytebex.ycsf.model.FirmData;
import com.sytebex.ycsf.model.Result;
import com.sytebex.ycsf.ui.activity.base.BaseActivity;
import com.sytebex.ycsf.utils.DensityUtils;
import com.sytebex.ycsf.utils.Logger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class SelectFirmActivity extends BaseActivity {

    ImageView back;
    TextView info;
    RecyclerView rv;
    IndexBar indexBar;
    TextView tvSideBarHint;
    ImageView ivEmpty;
    TextView tvEmpty;
    LinearLayout llEmpty;

    /**
     * The adapter, decoration and index bar all share this list. It is cleared and refilled, never
     * reassigned, so every consumer keeps seeing the same instance.
     */
    private List<FirmData> list = new ArrayList<>();
    private SelectFirmAdapter adapter;

    private SuspensionDecoration decoration;

    private String tag = SelectFirmActivity.class.getSimpleName();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_agency_item);
        // Must follow setContentView so the binder can find the ids. It must also precede init,
        // which dereferences the bound fields.
        ButterKnife.bind(this);
        init();
        initData();
    }

    private void init() {
        back.setVisibility(View.VISIBLE);
        info.setText("选择厂商");

        ivEmpty.setImageResource(R.drawable.bill);
        tvEmpty.setText("暂无数据");

        // The same LayoutManager is later given to the IndexBar, so that touching an index letter
        // can scroll this list.
        LinearLayoutManager mManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(mManager);
        adapter = new SelectFirmAdapter(this, R.layout.firm_view, list, this);
        rv.setAdapter(adapter);

        // The decoration reads its section titles from the shared list, so it draws no headers
        // until data arrives.
        decoration = new SuspensionDecoration(this, list);
        decoration.setColorTitleBg(getResources().getColor(R.color.viewbg));
        decoration.setColorTitleFont(getResources().getColor(R.color.G1));
        decoration.setmTitleHeight(DensityUtils.dip2px(getApplicationContext(), 20));
        decoration.setTitleFontSize(DensityUtils.dip2px(getApplicationContext(), 15));
        //如果add两个，那么按照先后顺序，依次渲染。
        rv.addItemDecoration(decoration);

        //indexbar初始化
        indexBar.setmPressedShowTextView(tvSideBarHint)//设置HintTextView
                .setNeedRealIndex(false)//不需要真实的索引
                .setmLayoutManager(mManager);//设置RecyclerView的LayoutManager

    }

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, SelectFirmActivity.class));
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }

    }

    private void initData() {
        // The server result arrives through getData with the raw body plus the parsed code and
        // msg. onErrorText is empty, so a failed request leaves the screen unchanged.
        new BaseOkHttp(getApplicationContext(), FrameConfig.GETMANFACTURE_NAMELIST) {
            @Override
            public void getData(String json, String code, String msg) throws JSONException {
                Logger.i(tag, json);
                Type type = new TypeToken<Result<List<FirmData>>>() {
                }.getType();
                Result<List<FirmData>> result = new Gson().fromJson(json, type);
                if (FrameConfig.SUCCESS_CODE.equals(code)) {
                    List<FirmData> datalist = result.data;
                    // A null data field counts as empty. sizes becomes 0, and the else branch
                    // below shows the empty view.
                    int sizes = datalist == null ? 0 : datalist.size();

                    // Clearing first means a repeated load replaces the rows instead of appending
                    // to them. list is assigned only at its declaration, so the null test always
                    // passes.
                    if (list != null && list.size() > 0) {
                        list.clear();
                    }

                    if (datalist != null && sizes > 0) {
                        rv.setVisibility(View.VISIBLE);
                        llEmpty.setVisibility(View.GONE);
                        list.addAll(datalist);
                    } else {
                        llEmpty.setVisibility(View.VISIBLE);
                        rv.setVisibility(View.GONE);
                    }
                    // All three consumers are refreshed after the list changes, including in the
                    // empty case, so stale rows, index letters and headers disappear.
                    adapter.notifyDataSetChanged();
                    indexBar.setmSourceDatas(list)//设置数据
                            .invalidate();
                    decoration.setmDatas(list);
                } else {
                    llEmpty.setVisibility(View.VISIBLE);
                    rv.setVisibility(View.GONE);
                }

            }

            @Override
            public void onErrorText(Exception e) {

            }

        };
    }

}
