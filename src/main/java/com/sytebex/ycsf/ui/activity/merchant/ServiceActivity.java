/*
 * Shows a customer-service contact list on top of RefreshActivity, which supplies the title view,
 * empty view, RecyclerView and refresh layout that these overrides fill in. onCreate lets the base
 * set up first and then fetches the service QQ number. The callback puts that number into the
 * shared list and notifies the adapter. Pull-to-refresh repeats the fetch, and load-more only
 * closes its own indicator after the base handling.
 */
package com.sytebex.ycsf.ui.activity.merchant;

import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sytebex.ycsf.R;
import com.sytebex.ycsf.adapter.ServiceAdapter;
import com.sytebex.ycsf.config.BaseOkHttp;
import com.sytebex.ycsf.config.FrameConfig;
import com.sytebex.ycsf.model.Result;
import com.sytebex.ycsf.model.ServiceQQBean;
import com.sytebex.ycsf.ui.activity.base.RefreshActivity;
import com.sytebex.ycsf.utils.Logger;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class ServiceActivity extends RefreshActivity {

    private ServiceAdapter adapter;
    private String tag = ServiceActivity.class.getSimpleName();
    private List<String> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    public void setTitle() {
        info.setText("联系客服");
    }

    @Override
    public void setEmptyView() {
        ivEmpty.setImageResource(R.drawable.bill);
        tvEmpty.setText("暂无数据");
    }

    private void initData() {
        new BaseOkHttp(getApplicationContext(), FrameConfig.GET_SERVICE_QQ) {
            @Override
            public void getData(String json, String code, String msg) throws JSONException {
                Logger.i(tag, json);
                Type type = new TypeToken<Result<ServiceQQBean>>() {
                }.getType();
                Result<ServiceQQBean> result = new Gson().fromJson(json, type);
                if (FrameConfig.SUCCESS_CODE.equals(code)) {
                    // qqBean is used without a null check, so a success response has to carry a
                    // data object.
                    ServiceQQBean qqBean = result.data;
                    // The size check keeps the list at a single entry. A refresh therefore never
                    // duplicates the number, and it also never replaces the entry with a newer
                    // value.
                    if (list.size() == 0) {
                        list.add(qqBean.getKfQq());
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onErrorText(Exception e) {

            }

        };
    }

    @Override
    public void setAdapter() {
        // The adapter wraps the same list instance that the callback fills, so
        // notifyDataSetChanged picks up the added number.
        adapter = new ServiceAdapter(this, R.layout.service_item, list);
        rv.setAdapter(adapter);

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        initData();
        // finishRefresh(1000) closes the spinner after a fixed 1000 ms delay, whether or not the
        // request has completed by then.
        sRefreshLayout.finishRefresh(1000);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        super.onLoadmore(refreshlayout);
        // Load-more fetches nothing new here. Its indicator just closes after the same 1000 ms
        // delay.
        sRefreshLayout.finishLoadmore(1000);
    }

}
