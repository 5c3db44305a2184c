/*
 * Shows the agent's equipment summary statistics as a list fetched from the server. onCreate binds
 * the views, sets the title and the empty-state image and text, and attaches the adapter and a 10
 * dp spacing decoration. onResume calls requestData each time the screen comes to the front.
 * requestData sends only agentNo and parses the reply as a list. A non-empty list goes to the
 * adapter and shows the top section; a non-success code or an empty list shows the empty view
 * instead.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sytebex.ycsf.R;
import com.sytebex.ycsf.adapter.AgentJjStatistisAdapter;
import com.sytebex.ycsf.config.BaseOkHttp;
import com.sytebex.ycsf.config.FrameConfig;
import com.sytebex.ycsf.config.MyApplication;
import com.sytebex.ycsf.model.AgentJjStatistisBean;
import com.sytebex.ycsf.model.Result;
import com.sytebex.ycsf.ui.activity.base.BaseActivity;
import com.sytebex.ycsf.utils.CommonUtils;
import com.sytebex.ycsf.utils.Logger;
import com.sytebex.ycsf.view.SpacesItemRoundDecoration;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class AgentJjStatistisActivity extends BaseActivity {
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.left)
    TextView left;
    @Bind(R.id.info)
    TextView info;
    @Bind(R.id.rightText)
    TextView rightText;
    @Bind(R.id.rightImage)
    ImageView rightImage;
    @Bind(R.id.right)
    RelativeLayout right;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.v_line)
    View vLine;
    @Bind(R.id.rlv)
    RecyclerView rlv;
    @Bind(R.id.ll_top)
    LinearLayout llTop;
    @Bind(R.id.iv_empty)
    ImageView ivEmpty;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    @Bind(R.id.ll_empty)
    LinearLayout llEmpty;
    /**
     * The adapter is created once in onCreate, so every request made from onResume feeds this same
     * adapter.
     */
    private AgentJjStatistisAdapter agentJjStatistisAdapter;
    private String tag = "AgentJjStatistisActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agentjj_statists);
        ButterKnife.bind(this);
        back.setVisibility(View.VISIBLE);
        info.setText("机具汇总统计");
        ivEmpty.setImageResource(R.drawable.empty_detail_icon);
        tvEmpty.setText("暂无数据");
        rlv.setLayoutManager(new LinearLayoutManager(this));
        agentJjStatistisAdapter = new AgentJjStatistisAdapter(this);
        rlv.setAdapter(agentJjStatistisAdapter);
        // dip2px turns 10 dp into pixels for the device's screen density before the value is given
        // to the spacing decoration.
        rlv.addItemDecoration(new SpacesItemRoundDecoration(CommonUtils.dip2px(this, 10.0F)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because the request is made here rather than in onCreate, data is fetched on first
        // display and again every time the user returns to this screen.
        requestData();
    }

    /**
     * 请求数据
     */
    private void requestData() {
        showDialog("");
        Map<String, String> params = new HashMap<>();
        params.put("agentNo", MyApplication.getMerchantNo(this));
        new BaseOkHttp(this, FrameConfig.AGENT_JJSTATISTS, params) {
            @Override
            public void getData(String json, String code, String desc) throws JSONException {
                Logger.i(tag, json);
                dismissDialog();
                // The TypeToken keeps the generic List element type, so Gson builds
                // AgentJjStatistisBean objects and not generic maps.
                Type type = new TypeToken<Result<List<AgentJjStatistisBean>>>() {
                }.getType();
                Result<List<AgentJjStatistisBean>> result = new Gson().fromJson(json, type);
                if (FrameConfig.SUCCESS_CODE.equals(code)) {
                    List<AgentJjStatistisBean> data = result.data;
                    // llTop and llEmpty are switched as a pair, so exactly one of them is visible
                    // after a successful reply.
                    if (data != null && data.size() > 0) {
                        llTop.setVisibility(View.VISIBLE);
                        llEmpty.setVisibility(View.GONE);
                        agentJjStatistisAdapter.addData(data);
                    } else {
                        llEmpty.setVisibility(View.VISIBLE);
                        llTop.setVisibility(View.GONE);
                    }
                } else {
                    // A non-success code is handled like an empty result, and no message is shown
                    // to the user.
                    llEmpty.setVisibility(View.VISIBLE);
                    llTop.setVisibility(View.GONE);
                }
            }

            @Override
            public void onErrorText(Exception e) {
                // On an error only the dialog is closed, and the views keep whatever state they
                // already had.
                dismissDialog();
            }
        };
    }


    @OnClick(R.id.back)
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        }
    }

    /**
     * Launch helper: this screen needs no intent extras.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, AgentJjStatistisActivity.class);
        context.startActivity(intent);
    }
}
