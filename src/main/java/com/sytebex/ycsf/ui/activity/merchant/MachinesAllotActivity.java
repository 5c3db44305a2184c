/*
 * Shows, page by page, the serial numbers of one product's machines under the current agent
 * number. The user ticks some of them, picks a receiving agent and submits an allot request.
 * onCreate binds the views, builds the adapter, reads the product from the intent and loads page
 * 1. Pull-to-refresh resets to page 1 and clears the selection, and load-more moves currentPage
 * forward. The selection is kept in two places that must stay in step: the adapter's isSelected
 * flags, keyed by position, and selectDatas, which holds the ticked serial strings. The agent
 * chosen in SelectAgencyActivity comes back through onActivityResult and is packed, with the
 * product and the selection, into the AllotBean that sumbit sends.
 */
package com.sytebex.ycsf.ui.activity.merchant;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.sytebex.ycsf.R;
import com.sytebex.ycsf.adapter.MachinesAllotAdapter;
import com.sytebex.ycsf.config.BaseOkHttp;
import com.sytebex.ycsf.config.FrameConfig;
import com.sytebex.ycsf.config.MyApplication;
import com.sytebex.ycsf.model.AllotBean;
import com.sytebex.ycsf.model.MachinesAllot;
import com.sytebex.ycsf.model.Result;
import com.sytebex.ycsf.model.StockInquiryBean;
import com.sytebex.ycsf.ui.activity.base.BaseActivity;
import com.sytebex.ycsf.utils.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

//机具调拨
public class MachinesAllotActivity extends BaseActivity implements OnRefreshLoadmoreListener {
    ImageView back;
    TextView left;
    TextView info;
    TextView rightText;
    ImageView rightImage;
    RelativeLayout right;
    RelativeLayout rlTitle;
    View vLine;
    TextView tvSelectCount;
    TextView tvAgency;
    TextView tvSumCount;
    RecyclerView rlv;
    TextView tvCommit;
    SmartRefreshLayout sRefreshLayout;//刷新控件
    private MachinesAllotAdapter machinesAllotAdapter;
    /**
     * Holds only the last page returned, not the whole list. onLoadmore checks it to decide
     * whether to ask for another page.
     */
    private List<String> stringList;
    /**
     * The product passed in through startActivity. requestSnList reads its id and sumbit reads its
     * logo and name.
     */
    private StockInquiryBean.DataBean dataBean;
    /**
     * The ticked serial numbers in the order they were ticked. Removing one matches by value.
     */
    private List<String> selectDatas = new ArrayList<>();
    /**
     * Page numbers start at 1. Page 1 replaces the adapter data, and any later page is appended to
     * it.
     */
    private int currentPage=1;
    /**
     * These stay null until the agent picker returns with result code 1.
     */
    private String name;
    private String merchantNo;
    private String mobileNo;
    private String tag = MachinesAllotActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_machines_allot);
        ButterKnife.bind(this);
        initView();
        // This is read before requestSnList because that request puts the product id into its
        // parameters.
        dataBean = (StockInquiryBean.DataBean) getIntent().getSerializableExtra("dataBean");
        requestSnList();
        sRefreshLayout.setOnRefreshLoadmoreListener(this);
    }

    /**
     * Asks for page currentPage with 10 items per page. For example, after two load-mores
     * currentPage is 3, which should bring items 21 to 30.
     */
    private void requestSnList() {
        HashMap<String,String> params = new HashMap<>();
        params.put("agenNo",MyApplication.getMerchantNo(this));
        params.put("productId",dataBean.getId());
        params.put("pageSize",String.valueOf(10));
        params.put("currentPage",String.valueOf(currentPage));
        // Both callbacks close this dialog.
        showDialog("");
        new BaseOkHttp(this, FrameConfig.ALL_SN_LIST,params) {

            @Override
            public void getData(String result, String code, String message) throws JSONException {
                Logger.i(tag, result);
                dismissDialog();

                // A TypeToken keeps the generic Result<MachinesAllot> type so that Gson can build
                // the nested data.
                Type type = new TypeToken<Result<MachinesAllot>>() {
                }.getType();
                Result<MachinesAllot> results = new Gson().fromJson(result, type);
                // The list and the totals change only when code is "1". Any other code leaves the
                // screen as it was.
                if (FrameConfig.SUCCESS_CODE.equals(code)) {
                    MachinesAllot machinesAllot = results.data;
                    stringList = machinesAllot.getData();
                    // The total shown comes from the server's record count, not from the number of
                    // rows loaded so far.
                    tvSumCount.setText(String.valueOf(machinesAllot.getTotalRecord()));
                    if (currentPage==1){
                        machinesAllotAdapter.setData(stringList);
                    }else {
                        machinesAllotAdapter.addData(stringList);
                    }
                }

            }

            @Override
            public void onErrorText(Exception e) {
                // On a network error the dialog is closed, and a later page that failed is given
                // back so the next load more asks for it again.
                dismissDialog();
                if (currentPage > 1) {
                    currentPage -= 1;
                }
            }
        };
    }

    private void initView() {
        back.setVisibility(View.VISIBLE);
        info.setText("机具调拨");
        rlv.setLayoutManager(new LinearLayoutManager(this));
        machinesAllotAdapter = new MachinesAllotAdapter(this);
        rlv.setAdapter(machinesAllotAdapter);

        machinesAllotAdapter.setOnItemClickLitener(new MachinesAllotAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                List<String> data = machinesAllotAdapter.getData();
                // Each tap flips the row's flag, redraws only that row and adds or removes its
                // serial. Tapping position 2 twice returns both the flag and selectDatas to where
                // they started.
                if (!MachinesAllotAdapter.isSelected.get(position)) {
                    MachinesAllotAdapter.isSelected.put(position, true);
                    machinesAllotAdapter.notifyItemChanged(position);
                    selectDatas.add(data.get(position));
                } else {
                    MachinesAllotAdapter.isSelected.put(position, false);
                    machinesAllotAdapter.notifyItemChanged(position);
                    selectDatas.remove(data.get(position));
                }
                // The count shown always equals the size of selectDatas.
                tvSelectCount.setText(String.valueOf(selectDatas.size()));
            }

        });
    }

    /**
     * The bean is sent as a Serializable extra under the key "dataBean", the same key onCreate
     * reads.
     */
    public static void startActivity(Context context, StockInquiryBean.DataBean dataBean) {
        Intent intent = new Intent(context, MachinesAllotActivity.class);
        intent.putExtra("dataBean", dataBean);
        context.startActivity(intent);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
          case R.id.tv_agency:
              Intent intent = new Intent(this, SelectAgencyActivity.class);
              // Type 1 is passed to the picker, and request code 1 is matched in onActivityResult.
              intent.putExtra("type",1);
              startActivityForResult(intent,1);
              break;
            case R.id.tv_commit:
                sumbit();
        }
    }

    /**
     * Sends nothing while the agency label still shows its "选择代理商" prompt or while no machine is
     * ticked. Each of these cases shows a toast instead.
     */
    private void sumbit() {
        if (tvAgency.getText().toString().equals("选择代理商")){
            ToastUtils.showShortToast(this,"请选择代理商!");
            return;
        }
        if (selectDatas.size()==0){
            ToastUtils.showShortToast(this,"请至少选择一台机器!");
            return;
        }
        // The constructor arguments are positional: the picked agent's name and number, the
        // product logo, the agent's mobile, then the current agent number, the product name and
        // the selected serial numbers.
        AllotBean allotBean = new AllotBean(name,
                merchantNo,
                dataBean.getLogo(),
                mobileNo,
                MyApplication.getMerchantNo(this),
                dataBean.getName(),
                selectDatas);
        showDialog("");
        // The bean goes out as a JSON body, not as form parameters.
        String s = new Gson().toJson(allotBean);
        new BaseOkHttp(this,FrameConfig.ALLOT,s) {
            @Override
            public void getData(String result, String code, String message) throws JSONException {
                Logger.i(tag, result);
                dismissDialog();
                // The screen closes only on success. On any other code the server message is shown
                // and the selection is kept for a retry.
                if (FrameConfig.SUCCESS_CODE.equals(code)) {
                    ToastUtils.showShortToast(MachinesAllotActivity.this,"调拨成功!");
                    finish();
                }else {
                    ToastUtils.showShortToast(MachinesAllotActivity.this,message);
                }
            }

            @Override
            public void onErrorText(Exception e) {
                dismissDialog();
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case 1:
                // Only result code 1 carries the agent extras. Any other code, such as the picker
                // being closed, keeps the agent chosen before.
                if (resultCode==1){
                    name = data.getStringExtra("name");
                    merchantNo = data.getStringExtra("merchantNo");
                    mobileNo = data.getStringExtra("mobileNo");
                    // The label shows the agent's name, which lets the prompt check in sumbit
                    // pass.
                    tvAgency.setText(name);

                }
                break;
            default:break;
        }

    }

    //刷新时调用
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh always goes back to the first page so that the adapter's list is replaced, not
        // appended to.
        currentPage=1;
        // The reloaded page starts unchecked, so the selection starts empty too.
        selectDatas.clear();
        tvSelectCount.setText(String.valueOf(selectDatas.size()));
        requestSnList();
        // The refresh animation stops after a fixed delay, not when the response arrives.
        sRefreshLayout.finishRefresh(1000);
    }

    //加载更多时调用
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        sRefreshLayout.finishLoadmore(1000);
        // A further page is asked for only while the last response had rows. Once a page comes
        // back empty, the next pull shows the no-more-data toast.
        if (stringList != null && stringList.size() > 0) {
            currentPage += 1;
            requestSnList();
        } else {

            Toast.makeText(MachinesAllotActivity.this, "没有更多数据了", Toast.LENGTH_SHORT).show();
        }
    }
}
