/*
 * Shows the same kind of paged list as AgentManager1Fragment, fetched with initType "web-c" and
 * reloaded by a tab event for position 1. initView only sets up the adapter and registers for
 * events, so the first load comes from that tab event or from a pull-to-refresh. Every load goes
 * through requestData, which reads the shared page field. Its callback replaces rows on page 1,
 * appends them on later pages, toggles the empty view and tells the refresh layout whether more
 * pages remain.
 */
package com.sytebex.ycsf.ui.fragment.merchant.agentmanager;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.sytebex.ycsf.R;
import com.sytebex.ycsf.adapter.AgentMangerAdapter;
import com.sytebex.ycsf.config.BaseOkHttp;
import com.sytebex.ycsf.config.FrameConfig;
import com.sytebex.ycsf.config.MyApplication;
import com.sytebex.ycsf.model.AgentManager;
import com.sytebex.ycsf.model.Result;
import com.sytebex.ycsf.model.TabChangeEvent;
import com.sytebex.ycsf.ui.fragment.base.BaseFragment;
import com.sytebex.ycsf.utils.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class AgentManager2Fragment extends BaseFragment implements OnRefreshLoadmoreListener {

    @Bind(R.id.rv)
    RecyclerView rv;
    @Bind(R.id.iv_empty)
    ImageView ivEmpty;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    @Bind(R.id.ll_empty)
    LinearLayout llEmpty;
    @Bind(R.id.sRefreshLayout)
    SmartRefreshLayout sRefreshLayout;

    /**
     * One-based page number sent as currentPage. onRefresh and tab events reset it to 1,
     * onLoadmore increments it first, and a failed load-more decrements it again.
     */
    private int page = 1;
    private AgentMangerAdapter agentMangerAdapter;
    /**
     * Read from the arguments written by startFragment and passed to the adapter; it stays null
     * when the fragment has no arguments.
     */
    private String type;
    private String tag = "AgentManager2Fragment";
    private boolean isFirst = true;

    /**
     * Stores type under the key "string", which initView reads back; create instances through this
     * method so the adapter receives the value.
     */
    public static AgentManager2Fragment startFragment(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("string", type);
        AgentManager2Fragment f = new AgentManager2Fragment();
        f.setArguments(bundle);
        return f;
    }

    /**
     * Reloads only when tab 1 is selected and starts again from page 1. Runs on the main
     * thread because the response handler touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getTabChangeEvent(TabChangeEvent position){
        if(position.position == 1){
            page = 1;
            // Clears a no-more-data state left by an earlier short page, so load-more works again
            // after the reload.
            sRefreshLayout.resetNoMoreData();
            requestData();
        }
    }
    
    @Override
    protected void initView(View v) {
        super.initView(v);
        // Paired with the unregister call in onDestroyView, so tab events reach this fragment only
        // while its views are bound.
        EventBus.getDefault().register(this);
        Bundle arguments = getArguments();
        ivEmpty.setImageResource(R.drawable.partner_empty_icon);
        if(arguments!=null){
            type = arguments.getString("string");
        }
        tvEmpty.setText("暂无数据");
        rv.setLayoutManager(new LinearLayoutManager(mActivity,LinearLayoutManager.VERTICAL,false));
        agentMangerAdapter = new AgentMangerAdapter(mActivity,type);
        rv.setAdapter(agentMangerAdapter);
    }

    public void onResume() {
        super.onResume();
        if (!isFirst) {
            isFirst = false;
            requestData();
        }
    }

    /**
     * The caller sets page before calling this. The dialog shown here is dismissed in both the
     * success and the error callback.
     */
    private void requestData() {
        Map<String,String> map = new HashMap<>();
        map.put("currentPage",String.valueOf(page));
        // Must stay equal to the size checked in getData, because a page shorter than this is how
        // the end of the list is detected.
        map.put("pageSize",String.valueOf(10));
        map.put("initType","web-c");
        map.put("merNo", MyApplication.getMerchantNo(mActivity));
        showDialog("");
        new BaseOkHttp(mActivity, FrameConfig.AGENT_MANAGER_LIST,map){
            @Override
            public void getData(String json, String code, String mgs) throws JSONException {
                Logger.i(tag,json);
                dismissDialog();
                // Ends any running refresh before the payload is examined, including on
                // non-success codes.
                sRefreshLayout.finishRefresh(true);
                Type type = new TypeToken<Result<AgentManager>>(){}.getType();
                Result<AgentManager> data = new Gson().fromJson(json, type);
                // On a non-success code the list and page are left as they are, and only the
                // server's message is shown.
                if(FrameConfig.SUCCESS_CODE.equals(code)){
                    List<AgentManager.DataBean> dataBeans = data.data.getData();
                    if(dataBeans!=null && dataBeans.size()!=0){
                        llEmpty.setVisibility(View.GONE);
                        rv.setVisibility(View.VISIBLE);
                        // Example: a page of 4 rows marks the end, so load-more stops. A full page
                        // of 10 leaves load-more enabled until a later page comes back short or
                        // empty.
                        if(dataBeans.size() < 10){//每页10数据
                            sRefreshLayout.finishLoadmoreWithNoMoreData();
                        }
                        // Page 1 replaces the adapter's rows; later pages are appended to what is
                        // shown.
                        if(page == 1){
                            sRefreshLayout.finishRefresh(1000);
                            agentMangerAdapter.setData(dataBeans);
                        }else {
                            sRefreshLayout.finishLoadmore(1000);
                            agentMangerAdapter.addData(dataBeans);
                        }

                    }else {
                        // Only an empty first page swaps in the empty view; an empty later page
                        // keeps the rows already shown.
                        if(page == 1) {
                            llEmpty.setVisibility(View.VISIBLE);
                            rv.setVisibility(View.GONE);
                            sRefreshLayout.finishRefresh(1000);//无数据直接隐藏界面
                        }
                        sRefreshLayout.finishLoadmoreWithNoMoreData();
                    }
                }else {//非成功状态码时提示失败原因
                    ToastUtils.showShortToast(mActivity,mgs);
                }
            }

            @Override
            public void onErrorText(Exception e) {
                dismissDialog();
                if(page == 1) {
                    sRefreshLayout.finishRefresh(false);
                }else {
                    sRefreshLayout.finishLoadmore(false);
                    // Undoes the increment from onLoadmore: if page 2 fails, page returns to 1 and
                    // the next load-more requests 2 again.
                    page--;
                }
            }
        };
    }

    @Override
    protected void initLazyData() {

    }

    @Override
    protected void initListener() {
        super.initListener();
        // This single listener handles both pull-to-refresh and load-more.
        sRefreshLayout.setOnRefreshLoadmoreListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frament_agent_manager;
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Starting again from page 1 makes the response replace the adapter's data instead of
        // appending to it.
        page = 1;
        sRefreshLayout.resetNoMoreData();//设置加载更多
        requestData();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Incremented before requestData reads it; onErrorText rolls it back on failure.
        page++;
        requestData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this, the bus would keep delivering tab events to a fragment whose views have
        // been released.
        EventBus.getDefault().unregister(this);
    }

}
