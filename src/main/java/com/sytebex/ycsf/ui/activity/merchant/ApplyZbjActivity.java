/*
 * Collects a merchant's application to register its own terminals and submits it as JSON. The user
 * picks a manufacturer through SelectFirmActivity, a policy from a list fetched at startup, and a
 * terminal model from a list fetched for that manufacturer and policy, then enters one or more SN
 * numbers in a RecyclerView. The model list loads only once both manufacturer and policy are set,
 * in either order. The shared fields list, selectPosition, flag and firmData carry this state
 * between the popups, the network callbacks and the submit step. Changing the manufacturer or the
 * model resets the SN rows to a single blank entry.
 */
package com.sytebex.ycsf.ui.activity.merchant;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.sytebex.ycsf.R;
import com.sytebex.ycsf.adapter.ApplyZbjAdapter;
import com.sytebex.ycsf.adapter.JjAdapter;
import com.sytebex.ycsf.adapter.PolicyAdapter;
import com.sytebex.ycsf.config.BaseOkHttp;
import com.sytebex.ycsf.config.FrameConfig;
import com.sytebex.ycsf.config.MyApplication;
import com.sytebex.ycsf.evntbus.DeleteEvent;
import com.sytebex.ycsf.model.ApplyZbjBean;
import com.sytebex.ycsf.model.FirmData;
import com.sytebex.ycsf.model.Result;
import com.sytebex.ycsf.model.TermMode;
import com.sytebex.ycsf.ui.activity.base.BaseActivity;
import com.sytebex.ycsf.utils.Logger;
import com.sytebex.ycsf.utils.SharedPreferenceUtil;
import com.sytebex.ycsf.utils.ShowPopUtils;
import com.sytebex.ycsf.utils.Utils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class ApplyZbjActivity extends BaseActivity {
    ImageView back;
    TextView info;
    TextView tvFirm;
    TextView tvJjNumber;
    RecyclerView rlv;
    private ApplyZbjAdapter applyZbjAdapter;
    /**
     * SN rows shared with ApplyZbjAdapter; seeded with one blank entry so the form starts with one
     * input, and replaced wholesale when a DeleteEvent arrives.
     */
    private List<String> dataList = new ArrayList<>();
    private FirmData firmData;
    private String tag = "ApplyZbjActivity";
    private JjAdapter adapter;
    /**
     * Model options for the current manufacturer and policy; empty until initData succeeds, and
     * emptied again when that request errors.
     */
    private List<TermMode> list = new ArrayList<>();
    /**
     * Index into list read by the popup's done button; initData resets it to 0 on each reload so
     * it stays inside the new list.
     */
    public int selectPosition;
    LinearLayout llRoot;
    /**
     * Reset to 0 whenever initData reloads or fails; showPop keeps the saved popup position only
     * when this is 1.
     */
    public int flag;
    private String termModel;
    /**
     * Stays null until the policy request succeeds, and the policy dialog refuses to open while it
     * is null.
     */
    private List<String> policyList;
    TextView tvPolicy;
    private int id;

    /**
     * ButterKnife.bind must come before initView, because initView uses the bound views.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_zbj);
        ButterKnife.bind(this);
        initView();
        EventBus.getDefault().register(this);
    }

    private void initView() {
        back.setVisibility(View.VISIBLE);
        info.setText("申请自备机入网");
        dataList.add("");
        rlv.setLayoutManager(new LinearLayoutManager(this));
        applyZbjAdapter = new ApplyZbjAdapter(this, dataList);
        rlv.setAdapter(applyZbjAdapter);
        // Policies are fetched once per activity creation and are not refreshed after a failure.
        requestPolicy();
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ApplyZbjActivity.class);
        context.startActivity(intent);
    }


    /**
     * Handles every click routed by the view binder, dispatching on the view id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rl_1:
                Intent intent = new Intent(this, SelectFirmActivity.class);
                // Request code 1 is matched in onActivityResult, which also requires result code 1
                // before it reads the chosen manufacturer.
                startActivityForResult(intent, 1);
                break;
            case R.id.rl_2:
                // list is filled only by initData, so the model picker stays unavailable until a
                // manufacturer and a policy have both been chosen.
                if (list.size() > 0) {
                    showPop();
                } else {
                    Toast.makeText(this, "暂无机具型号", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.rl_3:
                // The manufacturer check matters because picking a policy immediately calls
                // initData with firmData.
                if (tvFirm.getText().toString().isEmpty()) {
                    ToastUtils.showLongToast(this, "请先选择厂商名称");
                    return;
                }

                if (policyList == null) {
                    ToastUtils.showLongToast(this, "暂无政策");
                    return;
                }
                showSelectPolicyDialog();
                break;
            case R.id.tv_add_sn:
                // Passing the current size as the position makes the adapter append the new SN row
                // after the last one.
                applyZbjAdapter.addData(dataList.size());
                break;
            case R.id.tv_sumbit:
                //提交
                commit();
                break;
        }
    }

    /**
     * Shows the policy list as a full-width dialog at the bottom of the screen; tapping a policy
     * fills tvPolicy, reloads the models and closes the dialog.
     */
    private void showSelectPolicyDialog() {

        View view = LayoutInflater.from(this).
                inflate(R.layout.item_policy_dialog, null);
        final Dialog dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ViewGroup.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        // 设置显示动画
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // Setting y to the display height pushes the dialog to the bottom of the screen.
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        // 以下这两句是为了保证按钮可以水平满屏
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // 设置显示位置
        dialog.onWindowAttributesChanged(wl);
        // 设置点击外围解散
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rlv);

        TextView cancel = (TextView) view.findViewById(R.id.btn_cancle);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        PolicyAdapter policyAdapter = new PolicyAdapter(this, policyList);
        recyclerView.setAdapter(policyAdapter);

        policyAdapter.setItemClickListener(new PolicyAdapter.OnRecyclerViewClickListener() {

            @Override
            public void onItemClickListener(String data) {
                tvPolicy.setText(data);

                // firmData is non-null here because rl_3 only opens this dialog when tvFirm has
                // text, and tvFirm is set only in onActivityResult together with firmData.
                initData(firmData, data);
                dialog.dismiss();
            }
        });
    }

    /**
     * On success code the server's string list becomes policyList; otherwise the server message is
     * shown. A network error is ignored, so policyList stays null.
     */
    private void requestPolicy() {
        new BaseOkHttp(this, FrameConfig.POLICY_LIST) {
            @Override
            public void getData(String data, String code, String msg) throws JSONException {
                Logger.i(tag, data);
                Type type = new TypeToken<Result<List<String>>>() {
                }.getType();
                Result<List<String>> stringResult = new Gson().fromJson(data, type);


                if (FrameConfig.SUCCESS_CODE.equals(code)) {

                    policyList = stringResult.data;


                } else {
                    ToastUtils.showLongToast(ApplyZbjActivity.this, msg);
                }
            }

            @Override
            public void onErrorText(Exception e) {

            }
        };

    }

    /**
     * 重新申请机具清空SN号数据
     */
    private void initDatas() {
        // The clear-then-add keeps exactly one blank row; for example, rows ["A1","B2"] become
        // [""].
        if (dataList.size() > 0) {
            dataList.clear();
            dataList.add("");
            applyZbjAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Checks run in a fixed order (manufacturer, policy, model, then each SN), and the first
     * failure shows its toast and stops without sending anything.
     */
    private void commit() {

        String firm = tvFirm.getText().toString();

        String jjNumber = tvJjNumber.getText().toString();
        String policy = tvPolicy.getText().toString();
        if (TextUtils.isEmpty(firm)) {
            ToastUtils.showShortToast(this, "请先选择厂商");
            return;
        }

        if (TextUtils.isEmpty(policy)) {
            ToastUtils.showShortToast(this, "请先选择业务政策");
            return;
        }

        if (TextUtils.isEmpty(jjNumber)) {
            ToastUtils.showShortToast(this, "请先选择机具型号");
            return;
        }
        // SNs are read from the adapter, so rows ["A1",""] stop at the second row with the SN
        // prompt.
        List<String> data = applyZbjAdapter.getData();

        for (int i = 0; i < data.size(); i++) {
            String da = data.get(i);
            if (TextUtils.isEmpty(da)) {

                ToastUtils.showShortToast(this, "请输入SN号");
                return;
            }
        }

        ApplyZbjBean applyZbjBean = new ApplyZbjBean();
        applyZbjBean.setManufactureName(firm);
        // The merchant number is read from the application, so it is not entered on this screen.
        applyZbjBean.setMerNo(MyApplication.getMerchantNo(this));
        applyZbjBean.setTermModel(jjNumber);
        applyZbjBean.setTermSns(data);
        final String json = new Gson().toJson(applyZbjBean);
        // Both callbacks dismiss the progress dialog opened here, so it closes on success, on a
        // server error and on a network failure.
        showDialog("");
        new BaseOkHttp(this, FrameConfig.ADDPOS_ONESELF, json) {
            @Override
            public void getData(String data, String code, String msg) throws JSONException {
                Logger.i(tag, msg);
                dismissDialog();
                if (FrameConfig.SUCCESS_CODE.equals(code)) {
                    ToastUtils.showShortToast(ApplyZbjActivity.this, "申请入网成功！");
                    finish();
                } else {
                    ToastUtils.showShortToast(ApplyZbjActivity.this, msg);
                }


            }

            @Override
            public void onErrorText(Exception e) {
                dismissDialog();
            }
        };

    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Backing out of SelectFirmActivity without a result does not match these codes, so the
        // current manufacturer is kept.
        if (requestCode == 1 && resultCode == 1) {

            firmData = (FirmData) data.getSerializableExtra("firmData");
            tvFirm.setText(firmData.getManufactureName());

            String policy = tvPolicy.getText().toString();

            // If a policy was already chosen, the models are reloaded for the new manufacturer;
            // otherwise the load waits until a policy is picked.
            if (!TextUtils.isEmpty(policy)) {
                initData(firmData, policy);
            }

            //模拟点击重新申请机具
            initDatas();
        }
    }

    /**
     * Sends the manufacturer name and policy. On success it replaces list, resets the selection
     * and shows the first model, or clears the model text when none come back.
     */
    private void initData(final FirmData firmData, final String policy) {


        HashMap<String, String> map = new HashMap<>();

        map.put("manufactureName", firmData.getManufactureName());
        map.put("policy", policy);

        new BaseOkHttp(getApplicationContext(), FrameConfig.GET_TERM_MODEL_LIST, map) {
            private String termModel;

            @Override
            public void getData(String data, String code, String msg) throws JSONException {
                Logger.i(tag, data);


                Type type = new TypeToken<Result<List<TermMode>>>() {
                }.getType();

                Result<List<TermMode>> termModelResult = new Gson().fromJson(data, type);
                if (FrameConfig.SUCCESS_CODE.equals(code)) {


                    if (list != null || list.size() > 0) {
                        list.clear();
                    }
                    list.addAll(termModelResult.data);
                    // Resetting both index and flag makes the next showPop start at the first
                    // model of the new list.
                    selectPosition = 0;
                    flag = 0;


                    // With three models returned, the first one's id and name are shown; with
                    // zero, the model text is cleared and rl_2 then reports that there are no
                    // models.
                    if (list.size() > 0) {
                        TermMode termMode = list.get(0);
                        id = termMode.getId();
                        termModel = termMode.getTermModel();
                        tvJjNumber.setText(termModel);

                    } else {
                        tvJjNumber.setText("");

                    }

                } else {
                    ToastUtils.showShortToast(ApplyZbjActivity.this, msg);
                }
            }

            @Override
            public void onErrorText(Exception e) {
                // A failed request leaves no model selected, so commit will refuse to submit until
                // a reload succeeds.
                list.clear();
                selectPosition = 0;
                flag = 0;
                tvJjNumber.setText("");
            }
        };
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDeleteEvent(DeleteEvent event) {
        // The new list becomes what initDatas clears and what tv_add_sn uses as the next position;
        // commit reads SNs from the adapter instead.
        dataList = event.mDataList;

    }


    /**
     * Opens a bottom popup one third of the screen high that lists the models; done applies the
     * model at selectPosition, and cancel closes the popup without changes.
     */
    private void showPop() {

        View v = LayoutInflater.from(this).inflate(R.layout.type_view, null);
        final TextView tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);
        final TextView tv_done = (TextView) v.findViewById(R.id.tv_done);
        RecyclerView rv = (RecyclerView) v.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));

        /**
         * flag = 1用于判断是否是用户点击了该POP选择了其他Item
         * flag = 0 用户没有选择其他item 就不用保存本次选择的值
         */
        if (flag != 1) {
            // The highlighted row is stored under "tPosition" in shared preferences, and JjAdapter
            // receives it as the row to highlight when it is built.
            SharedPreferenceUtil.putInt(getApplicationContext(), "tPosition", 0);
        }
        Logger.i(tag, SharedPreferenceUtil.getInt(getApplicationContext(), "tPosition", 0) + "");
        adapter = new JjAdapter(this, this, R.layout.product_view, list, SharedPreferenceUtil.getInt(getApplicationContext(), "tPosition", 0));
        rv.setAdapter(adapter);
        // Passing true makes the popup focusable, so it takes input while shown.
        final PopupWindow popupWindow = new PopupWindow(v, Utils.screenWidth,
                Utils.screenHeight / 3, true);
        ShowPopUtils.showPopBottom(this,
                llRoot, popupWindow);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        tv_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // selectPosition indexes into list; initData resets it to 0 whenever it replaces
                // the list.
                TermMode termMode = list.get(selectPosition);

                id = termMode.getId();
                termModel = termMode.getTermModel();

                tvJjNumber.setText(termModel);

                //模拟重新申请机具
                initDatas();

                popupWindow.dismiss();

            }
        });
    }

    /**
     * Unregistering here matches the register call in onCreate, so no DeleteEvent reaches a
     * destroyed activity.
     */
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }
}
