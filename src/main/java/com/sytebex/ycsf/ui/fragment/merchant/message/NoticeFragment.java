/*
 * Shows one merchant's notice messages in a list that refreshes on pull and loads more in pages of
 * ten. initData attaches the adapter and this listener before making the first request, so the
 * reply always finds both in place. The callback of requestMessage clears the held rows on page 1
 * or appends to them, chooses between list and empty view, and records totalRecord for onLoadmore.
 * page is the one piece of state every path changes: refresh sets it to 1, load-more raises it
 * while rows are missing, and a failed later page lowers it back.
 */
package com.sytebex.ycsf.ui.fragment.merchant.message;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sytebex.ycsf.R;
import com.sytebex.ycsf.adapter.message.NoticeAdapter;
import com.sytebex.ycsf.config.BaseOkHttp;
import com.sytebex.ycsf.config.FrameConfig;
import com.sytebex.ycsf.config.MyApplication;
import com.sytebex.ycsf.model.MessageBean;
import com.sytebex.ycsf.model.Result;
import com.sytebex.ycsf.ui.fragment.base.BaseFragment;
import com.sytebex.ycsf.utils.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

/**
 * 通知消息列表
 */
public class NoticeFragment extends BaseFragment implements OnRefreshLoadmoreListener {
    /**
     * Assigned by NoticeFragment$$ViewBinder and used by every method below without a null check.
     */
    RecyclerView rv;
    ImageView ivEmpty;
    TextView tvEmpty;
    LinearLayout llEmpty;
    SmartRefreshLayout srl;
    private NoticeAdapter noticeAdapter;
    private List<String> dataList = new ArrayList<>();
    /**
     * 1-based page sent as currentPage; e.g. 1 after refresh, 2 after one load-more, and back to 1
     * if that request fails.
     */
    private int page=1;
    private String type="0";//消息类型。0公告；1奖励；2采购
    private String tag= "NoticeFragment";
    /**
     * Rows collected across pages; handed to noticeAdapter after each non-empty reply.
     */
    private List<MessageBean.DataBean> list = new ArrayList<>();
    /**
     * Total from the last successful reply; 0 until then, so load-more requests nothing before the
     * first reply.
     */
    private int totalRecord;

    @Override
    protected void initData() {
        super.initData();
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        noticeAdapter = new NoticeAdapter(mActivity);
        rv.setAdapter(noticeAdapter);
        srl.setOnRefreshLoadmoreListener(this);
        // The request is made after the adapter and listener are set, because its callback uses
        // noticeAdapter.
        requestMessage();
    }

    /**
     * Left empty because the first page is already requested in initData.
     */
    @Override
    protected void initLazyData() {

    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // The empty-state image and text are set once; replies only change llEmpty's visibility.
        ivEmpty.setImageResource(R.drawable.message_empty_icon);
        tvEmpty.setText("暂无消息");
    }
    private void requestMessage() {

        // Parameters: current page, the merchant number from the application, page size 10 and
        // this list's message type.
        HashMap<String, String> params = new HashMap<>();
        params.put("currentPage",String.valueOf(page));
        params.put("merNo", MyApplication.getMerchantNo(mActivity));
        params.put("pageSize",String.valueOf(10));
        params.put("type", type);


        // The dialog is closed at the start of both getData and onErrorText.
        showDialog("");
        new BaseOkHttp(mActivity, FrameConfig.MESSAGE, params) {
            @Override
            public void getData(String json, String code, String message) throws JSONException {
                Logger.i(tag, json);
                dismissDialog();
                Type type = new TypeToken<Result<MessageBean>>() {
                }.getType();
                // Parsed before the code is checked, but result.data is read only on a success
                // code.
                Result<MessageBean> result = new Gson().fromJson(json, type);
                if (FrameConfig.SUCCESS_CODE.equals(code)) {
                    MessageBean messageBean = result.data;
                    totalRecord= messageBean.getTotalRecord();
                    // This local shadows the field, which is written as NoticeFragment.this.list.
                    List<MessageBean.DataBean> list = messageBean.getData();
                    // Page 1 replaces the held rows, so a refresh shows each row once.
                    if(page==1){
                        NoticeFragment.this.list.clear();
                    }
                    if (list!=null) {
                        // An empty page stops further loading; only on page 1 does it also hide
                        // the list, so rows from earlier pages stay shown.
                        if (list.size()==0){
                            if(page==1){
                                llEmpty.setVisibility(View.VISIBLE);
                                rv.setVisibility(View.GONE);
                            }
                            srl.finishLoadmoreWithNoMoreData();
                        }else{
                            rv.setVisibility(View.VISIBLE);
                            llEmpty.setVisibility(View.GONE);
                            NoticeFragment.this.list.addAll(list);
                            noticeAdapter.setData(NoticeFragment.this.list);
                        }

                    }else{
                        // A null data array shows the empty view regardless of page or held rows.
                        llEmpty.setVisibility(View.VISIBLE);
                        rv.setVisibility(View.GONE);
                    }
                    // Called on each successful reply, so clearing on page 1 is also redrawn.
                    noticeAdapter.notifyDataSetChanged();
                } else if (page > 1) {
                    // A failing code on a later page undoes onLoadmore's increment, e.g. 4 back to
                    // 3, so the next load-more repeats page 4.
                    page--;
                }
            }

            @Override
            public void onErrorText(Exception e) {
                // On failure the dialog is closed and a load-more page is stepped back; rows keep their values.
                dismissDialog();
                if (page > 1) {
                    page--;
                }

            }

        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page=1;
        // No-more-data is lifted before the request, so an empty page 1 in the reply can set it
        // again.
        srl.resetNoMoreData();
        requestMessage();
        // The refresh indicator closes after a fixed 1000 ms rather than on reply.
        srl.finishRefresh(1000);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // E.g. 10 held of a totalRecord of 15 requests page 2; 15 of 15 marks no more data with no
        // request.
        if(list.size()<totalRecord){
            page++;
            requestMessage();
        }else {
            srl.finishLoadmoreWithNoMoreData();
        }
        // Closes the load-more indicator after 1000 ms in both branches.
        srl.finishLoadmore(1000);
    }
}
