/*
 * Shows the complete list of agency entries, fetched once on creation, with section titles drawn
 * by SuspensionDecoration and a side IndexBar. The type extra decides which of two list endpoints
 * is called. The adapter, the decoration and the index bar all read one shared list object. After
 * the reply arrives, that list is refilled in place and all three are updated from it. A failure
 * code shows the empty view, and the back view closes the screen.
 */
package com.sytebex.ycsf.ui.activity.merchant;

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
import com.sytebex.ycsf.adapter.SelectAdapter;
import com.sytebex.ycsf.config.BaseOkHttp;
import com.sytebex.ycsf.config.FrameConfig;
import com.sytebex.ycsf.config.MyApplication;
import com.sytebex.ycsf.model.AgencyData;
import com.sytebex.ycsf.model.Result;
import com.sytebex.ycsf.ui.activity.base.BaseActivity;
import com.sytebex.ycsf.utils.DensityUtils;
import com.sytebex.ycsf.utils.Logger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * @Describe 选择代理
 */

public class SelectAgencyActivity extends BaseActivity {

    ImageView back;
    TextView info;
    RecyclerView rv;
    IndexBar indexBar;
    TextView tvSideBarHint;
    ImageView ivEmpty;
    TextView tvEmpty;
    LinearLayout llEmpty;

    /**
     * type comes from the type extra and defaults to 0. Value 0 selects GET_ALL_AGENCY_LIST, and
     * any other value selects GET_ALL_AGENCY_LIST1.
     */
    private int type;
    /**
     * list is created once and never reassigned, and the adapter and decoration receive this
     * reference in init. It must therefore be changed in place, or they would keep showing the old
     * object.
     */
    private List<AgencyData> list = new ArrayList<>();
    private SelectAdapter adapter;
    private String tag = "SelectAgencyActivity";
    private SuspensionDecoration decoration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_agency_item);
        ButterKnife.bind(this);
        // type has to be read before initData, which uses it to choose the endpoint.
        type = getIntent().getIntExtra("type", 0);
        init();
        initData();
    }

    private void init() {
        back.setVisibility(View.VISIBLE);
        info.setText("选择代理");

        ivEmpty.setImageResource(R.drawable.bill);
        tvEmpty.setText("暂无数据");

        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(manager);
        // The adapter holds the shared list, so clearing or filling it followed by
        // notifyDataSetChanged is enough to redraw the rows.
        adapter = new SelectAdapter(this, R.layout.agency_view, list, this);
        rv.setAdapter(adapter);

        decoration = new SuspensionDecoration(this, list);
        decoration.setColorTitleBg(getResources().getColor(R.color.viewbg));//设置背景色
        decoration.setColorTitleFont(getResources().getColor(R.color.G1));//设置字体颜色
        // The title height and font size are given in dp and converted to pixels for the current
        // screen density.
        decoration.setmTitleHeight(DensityUtils.dip2px(getApplicationContext(), 20));//设置高度
        decoration.setTitleFontSize(DensityUtils.dip2px(getApplicationContext(), 15));//设置字体大小
        rv.addItemDecoration(decoration);

        //indexbar初始化

        indexBar.setmPressedShowTextView(tvSideBarHint)
                .setNeedRealIndex(false)
                .setmLayoutManager(manager);

    }

    private void initData() {
        Map<String, String> param = new HashMap<>();
        param.put("merNo", MyApplication.getMerchantNo(getApplicationContext()));
        // The request is sent with the application context, and type decides which endpoint is
        // called.
        new BaseOkHttp(getApplicationContext(), type == 0 ? FrameConfig.GET_ALL_AGENCY_LIST : FrameConfig.GET_ALL_AGENCY_LIST1, param) {
            @Override
            public void getData(String response, String code, String msg) throws JSONException {
                Logger.i(SelectAgencyActivity.this.tag, response);
                Type type = new TypeToken<Result<List<AgencyData>>>() {
                }.getType();
                Gson gson = new Gson();
                Result<List<AgencyData>> result = gson.fromJson(response, type);
                if (FrameConfig.SUCCESS_CODE.equals(code)) {
                    List<AgencyData> responseData = result.data;
                    // size is 0 when data is null, so a null list and an empty list both lead to
                    // the empty view.
                    int size = responseData == null ? 0 : responseData.size();
                    // Clearing before refilling keeps a repeated load from duplicating rows. An
                    // empty reply therefore leaves the list empty rather than stale.
                    if (list != null && list.size() > 0) {
                        list.clear();
                    }
                    if (responseData == null || size <= 0) {
                        llEmpty.setVisibility(View.VISIBLE);
                        rv.setVisibility(View.GONE);
                    } else {
                        rv.setVisibility(View.VISIBLE);
                        llEmpty.setVisibility(View.GONE);
                        list.addAll(responseData);
                    }

                    // All three readers of the shared list are refreshed together after every
                    // successful code, including the empty case, so none of them keeps pointing at
                    // old rows.
                    adapter.notifyDataSetChanged();
                    indexBar.setmSourceDatas(list)
                            .invalidate();
                    decoration.setmDatas(list);


                } else {
                    // A failure code shows the empty view but leaves whatever rows the list
                    // already held.
                    llEmpty.setVisibility(View.VISIBLE);
                    rv.setVisibility(View.GONE);
                }

            }

            @Override
            public void onErrorText(Exception e) {

            }
        };
    }

    /**
     * Only the back id is handled, and it closes this screen.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
