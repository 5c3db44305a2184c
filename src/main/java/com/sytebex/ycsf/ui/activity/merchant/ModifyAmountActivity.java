/*
 * Lets the user pick an agency, pick one of its device models and submit a new activation reward
 * amount for that model. Picking an agency returns through onActivityResult, which stores
 * merchantNo and calls initData to load the models into list and preselect the first one. The
 * ll_type popup can choose another model, and tv_sure sends amount, merchantNo, id and termModel
 * through modify. These three fields are the state shared between the steps, and etAmount stays
 * disabled until a nonempty model list has loaded.
 */
package com.sytebex.ycsf.ui.activity.merchant;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sytebex.ycsf.R;
import com.sytebex.ycsf.adapter.ProductAdapter;
import com.sytebex.ycsf.config.BaseOkHttp;
import com.sytebex.ycsf.config.FrameConfig;
import com.sytebex.ycsf.model.ModifyAmountParamBean;
import com.sytebex.ycsf.model.ProductAgencyBean;
import com.sytebex.ycsf.model.Result;
import com.sytebex.ycsf.ui.activity.base.BaseActivity;
import com.sytebex.ycsf.utils.Logger;
import com.sytebex.ycsf.utils.SharedPreferenceUtil;
import com.sytebex.ycsf.utils.ShowPopUtils;
import com.sytebex.ycsf.utils.Utils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class ModifyAmountActivity extends BaseActivity {
    //根视图
    LinearLayout llRoot;
    //返回
    ImageView back;
    //标题
    TextView info;
    //机构名   机构logo
    TextView tvAgency;
    ImageView ivAgency;
    //机具型号  下拉箭头
    TextView tvType;
    ImageView ivType;
    //amount
    EditText etAmount;
    //完成
    TextView tvSure;
    private String tag = ModifyAmountActivity.class.getSimpleName();
    /**
     * selectPosition and flag are public and this class only sets them to 0, in initData; any
     * other value must be set from outside this class.
     */
    public int selectPosition;
    public int flag;
    private ProductAdapter adapter;
    /**
     * The adapter built in showPop receives this same list object, which initData clears and
     * refills in place.
     */
    private List<ProductAgencyBean> list = new ArrayList<>();
    private String merchantNo;
    private String id;
    private String termModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.modify_amount_item);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        back.setVisibility(View.VISIBLE);
        info.setText("激活奖励金额修改");
        // Amount entry starts disabled; initData enables it only when the chosen agency has at
        // least one model.
        etAmount.setEnabled(false);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_agency:
            case R.id.tv_agency://选择机构
                Intent intent = new Intent(ModifyAmountActivity.this, SelectAgencyActivity.class);
                // Request code 1 must match the check in onActivityResult; "type" 0 is passed to
                // SelectAgencyActivity as it is.
                intent.putExtra("type", 0);
                startActivityForResult(intent, 1);
                break;
            case R.id.ll_type:
                // With no models loaded, for example before any agency has been picked, a toast is
                // shown instead of the popup.
                if (list.size() > 0) {
                    showPop();
                } else {
                    Toast.makeText(ModifyAmountActivity.this, "暂无机具型号", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_sure:
                // Surrounding spaces are trimmed, so an input of only spaces counts as empty and
                // shows a prompt anchored at the field instead of sending.
                String amount = etAmount.getText().toString().trim();
                if (TextUtils.isEmpty(amount)) {
                    ShowPopUtils.showToastPop(this, etAmount, "请输入金额");
                } else {
                    modify(amount);
                }
                break;
            default:
                break;
        }
    }


    private void showPop() {
        View v = LayoutInflater.from(this).inflate(R.layout.type_view, null);
        TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
        TextView tvDone = (TextView) v.findViewById(R.id.tv_done);
        RecyclerView rv = (RecyclerView) v.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        // The highlighted row comes from the "tPosition" preference; unless flag is 1 it is reset
        // to 0 first, so after a fresh load the first row is highlighted.
        if (flag != 1) {
            SharedPreferenceUtil.putInt(getApplicationContext(), "tPosition", 0);
        }
        Logger.i(tag, SharedPreferenceUtil.getInt(getApplicationContext(), "tPosition", 0) + "");
        adapter = new ProductAdapter(this, this, R.layout.product_view, list, SharedPreferenceUtil.getInt(getApplicationContext(), "tPosition", 0));
        rv.setAdapter(adapter);
        // The popup is focusable, spans the full screen width and one third of the screen height
        // (600 px on an 1800 px screen), and is shown at the bottom over llRoot.
        final PopupWindow popupWindow = new PopupWindow(v, Utils.screenWidth, Utils.screenHeight / 3, true);
        ShowPopUtils.showPopBottom(this, llRoot, popupWindow);
        //取消
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        //完成
        tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // selectPosition indexes list without a bounds check, so it must be within the
                // list's range when Done is tapped.
                ProductAgencyBean bean = list.get(selectPosition);
                id = bean.getId();
                termModel = bean.getTermModel();
                tvType.setText(termModel);
                // Only the hint changes to the model's current reward; any text already typed is
                // kept.
                etAmount.setHint("当前奖励金额¥" + bean.getActiveAmount());
                popupWindow.dismiss();
            }
        });
    }

    //获取据当机构
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 1. Request 1 is the agency picker, and result 1 is the result that
        // carries name and merchantNo. Any other result, such as RESULT_CANCELED after a back
        // press, leaves the screen as it was.
        if (requestCode == 1 && resultCode == 1) {
            String name = data.getStringExtra("name");
            merchantNo = data.getStringExtra("merchantNo");
            tvAgency.setText(name);
            // The old amount is cleared and input is disabled until the new agency's models
            // arrive.
            etAmount.setText("");
            etAmount.setEnabled(false);
            initData();
        }
    }

    /**
     * 获取对应机构的机具列表
     */
    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        // merNo carries the merchantNo returned by the picker.
        params.put("merNo", merchantNo);
        new BaseOkHttp(getApplicationContext(), FrameConfig.GET_PRODUCT_AGENCY, params) {
            @Override
            public void getData(String result, String returnCode, String msg) throws JSONException {
                Logger.i(tag, result);
                Type type = new TypeToken<Result<List<ProductAgencyBean>>>() {
                }.getType();
                Result<List<ProductAgencyBean>> list1 = new Gson().fromJson(result, type);
                // Only a success code changes state; on any other code the previous list and
                // selection stay.
                if (FrameConfig.SUCCESS_CODE.equals(returnCode)) {

                    if (list != null || list.size() > 0) {
                        list.clear();
                    }
                    // list1.data replaces the old contents, and selectPosition and flag return to
                    // 0 so the next popup starts at the first row.
                    list.addAll(list1.data);
                    selectPosition = 0;
                    flag = 0;
                    if (list.size() > 0) {
                        // The first model is preselected: for models A and B, id and termModel
                        // take A's values and the hint shows A's reward.
                        ProductAgencyBean bean = list.get(0);
                        id = bean.getId();
                        termModel = bean.getTermModel();
                        tvType.setText(termModel);
                        etAmount.setHint("当前奖励金额¥" + bean.getActiveAmount());
                        etAmount.setEnabled(true);
                    } else {
                        tvType.setText("");
                        etAmount.setHint("请输入奖励金额");
                        etAmount.setEnabled(false);
                    }
                }
            }

            @Override
            public void onErrorText(Exception e) {

            }
        };
    }


    /**
     * 修改接口
     */
    private void modify(String amount) {
        // id and termModel are those last set by initData or by Done in the popup.
        ModifyAmountParamBean bean = new ModifyAmountParamBean(amount, merchantNo, id, termModel);
        String json = new Gson().toJson(bean);
        Logger.i(tag, json);
        new BaseOkHttp(getApplicationContext(), FrameConfig.MODIFY_AMOUNT, json) {
            @Override
            public void getData(String result, String returnCode, String msg) throws JSONException {
                Logger.i(tag, result);
                // On success the screen closes; otherwise the server's msg is shown and the user
                // can edit the amount and retry.
                if (FrameConfig.SUCCESS_CODE.equals(returnCode)) {
                    Toast.makeText(getApplicationContext(), "修改奖励金额成功！", Toast.LENGTH_SHORT).show();
                    //修改 关闭页面
                    finish();
                } else {
                    Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onErrorText(Exception e) {

            }
        };
    }
}
