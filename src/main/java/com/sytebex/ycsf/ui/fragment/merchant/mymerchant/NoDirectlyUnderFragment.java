/*
 * Lists the merchants not directly under the current agent, using the same my-merchant request as
 * the direct list but with direct "N", ten rows per page by currentPage. initView sets up the
 * adapter and requests page 1, and initListener makes this fragment the refresh and load-more
 * listener. A successful reply replaces the adapter rows on page 1 or appends them on later pages,
 * and an empty or short page ends load-more. A rejected code or an error closes the indicator as
 * failed and steps a load-more page back.
 */
package com.sytebex.ycsf.ui.fragment.merchant.mymerchant;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sytebex.ycsf.R;
import com.sytebex.ycsf.adapter.MyMerchantAdapter;
import com.sytebex.ycsf.config.BaseOkHttp;
import com.sytebex.ycsf.config.FrameConfig;
import com.sytebex.ycsf.config.MyApplication;
import com.sytebex.ycsf.model.MyMerchant;
import com.sytebex.ycsf.model.Result;
import com.sytebex.ycsf.ui.fragment.base.BaseFragment;
import com.sytebex.ycsf.utils.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class NoDirectlyUnderFragment extends BaseFragment implements OnRefreshLoadmoreListener {
    RecyclerView rv;
    ImageView ivEmpty;
    TextView tvEmpty;
    LinearLayout llEmpty;
    SmartRefreshLayout sRefreshLayout;
    private MyMerchantAdapter myMerchantAdapter;
    private int page = 1;
    private String tag = "DirectlyUnderFragment";

    /**
     * Empty; loading starts from initView instead.
     */
    @Override
    protected void initLazyData() {

    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        ivEmpty.setImageResource(R.drawable.partner_empty_icon);
        tvEmpty.setText("暂无数据");
        rv.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        myMerchantAdapter = new MyMerchantAdapter(mActivity);
        rv.setAdapter(myMerchantAdapter);
        requestData();

    }

    /**
     * The field page sets the currentPage that is sent, and is read again when the reply arrives
     * to decide whether to replace or append rows.
     */
    private void requestData() {
        HashMap<String, String> param = new HashMap<>();
        param.put("agentNo", MyApplication.getMerchantNo(mActivity));
        param.put("currentPage", String.valueOf(page));
        param.put("pageSize", String.valueOf(10));
        param.put("direct", "N");
        showDialog("");
        new BaseOkHttp(mActivity, FrameConfig.MY_MERCHANT, param) {
            @Override
            public void getData(String json, String code, String msg) throws JSONException {
                Logger.i(tag, json);
                dismissDialog();
                Type type = new TypeToken<Result<MyMerchant>>() {
                }.getType();
                Result result = (Result) new Gson().fromJson(json, type);
                if (FrameConfig.SUCCESS_CODE.equals(code)) {
                    MyMerchant o = (MyMerchant) result.data;
                    List<MyMerchant.DataBean> data = o.getData();
                    // An empty reply switches the footer to no-more-data on every page, page 1
                    // included. On page 1 it also shows the empty view and ends the refresh,
                    // leaving the adapter's earlier rows in place.
                    if (data == null || data.size() == 0) {
                        if (page == 1) {
                            llEmpty.setVisibility(View.VISIBLE);
                            rv.setVisibility(View.GONE);
                            sRefreshLayout.finishRefresh(1000);
                        }
                        sRefreshLayout.finishLoadmoreWithNoMoreData();
                    } else {
                        llEmpty.setVisibility(View.GONE);
                        rv.setVisibility(View.VISIBLE);
                        // The end-of-data check runs before the rows are applied. E.g. 4 rows on
                        // page 2 set no-more-data, then load-more finishes and those 4 rows are
                        // appended.
                        if (data.size() < 10) {
                            sRefreshLayout.finishLoadmoreWithNoMoreData();
                        }
                        if (page == 1) {
                            sRefreshLayout.finishRefresh(1000);
                            myMerchantAdapter.setData(data);
                        } else {
                            sRefreshLayout.finishLoadmore(1000);
                            myMerchantAdapter.addData(data);
                        }
                    }
                } else if (page == 1) {
                    sRefreshLayout.finishRefresh(false);
                } else {
                    sRefreshLayout.finishLoadmore(false);
                    page--;
                }
            }

            @Override
            public void onErrorText(Exception e) {
                dismissDialog();
                if (page == 1) {
                    sRefreshLayout.finishRefresh(false);
                } else {
                    sRefreshLayout.finishLoadmore(false);
                    page--;
                }
            }
        };
    }

    /**
     * Registers the refresh and load-more listener; initView has already requested page 1 by this
     * point.
     */
    @Override
    protected void initListener() {
        super.initListener();
        sRefreshLayout.setOnRefreshLoadmoreListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frament_agent_manager;
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        page++;
        requestData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        sRefreshLayout.resetNoMoreData();
        requestData();
    }
}
