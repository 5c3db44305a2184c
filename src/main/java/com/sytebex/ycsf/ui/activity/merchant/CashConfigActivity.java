/*
 * Loads the cashback settings for one merchant, covering two products, and lets the user edit and
 * submit them. initView takes the merchant number from an agent record passed in the intent, or
 * from MyApplication when there is none, and may lock the screen for editing. It then calls
 * requestData, which fills in the product names, an activation amount and an activity amount per
 * product, and the yes/no "open backend" choice. On submit, onClick checks the inputs and builds
 * cashList from the typed amounts plus the pid and name of the loaded entries. save then posts
 * that list as JSON and closes the screen on success. merCashBackList, set by the load and read on
 * submit, links the two requests.
 */
package com.sytebex.ycsf.ui.activity.merchant;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.sytebex.ycsf.R;
import com.sytebex.ycsf.config.BaseOkHttp;
import com.sytebex.ycsf.config.FrameConfig;
import com.sytebex.ycsf.config.MyApplication;
import com.sytebex.ycsf.model.AgentManager;
import com.sytebex.ycsf.model.MerCashBack;
import com.sytebex.ycsf.model.Result;
import com.sytebex.ycsf.ui.activity.base.BaseActivity;
import com.sytebex.ycsf.utils.Logger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

/**
 * 返现配置页面
 */

public class CashConfigActivity extends BaseActivity {

    /**
     * Set to "Y" or "N" from the checkboxes just before save sends it. requestData uses a local
     * variable of the same name, so loading never sets this field.
     */
    private String webStatus;

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.info)
    TextView info;
    @Bind(R.id.tv_jh_name1)
    TextView tvJhName1;
    @Bind(R.id.et_jh1)
    EditText etJh1;
    @Bind(R.id.tv_jh_name2)
    TextView tvJhName2;
    @Bind(R.id.et_jh2)
    EditText etJh2;
    @Bind(R.id.tv_hd_name1)
    TextView tvHdName1;
    @Bind(R.id.et_hd1)
    EditText etHd1;
    @Bind(R.id.tv_hd_name2)
    TextView tvHdName2;
    @Bind(R.id.et_hd2)
    EditText etHd2;
    @Bind(R.id.tv_sumbit)
    TextView tvSumbit;
    @Bind(R.id.left)
    TextView left;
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
    @Bind(R.id.cb_true)
    CheckBox cbTrue;
    @Bind(R.id.ll_true)
    LinearLayout llTrue;
    @Bind(R.id.cb_false)
    CheckBox cbFalse;
    @Bind(R.id.ll_false)
    LinearLayout llFalse;
    /**
     * Null when the intent carries no "dataBean" extra; in that case the merchant number comes
     * from MyApplication instead.
     */
    private AgentManager.DataBean dataBean;
    private String merchantNo;
    /**
     * Stays null until a load succeeds, and submit refuses to run while it is null. Both
     * requestData and onClick read indexes 0 and 1, so the server must return at least two
     * entries.
     */
    private List<MerCashBack.MerCashBackBean> merCashBackList;
    private String tag = CashConfigActivity.class.getSimpleName();
    /**
     * Built at declaration and reused; each submit clears it first, so every save sends exactly
     * two entries.
     */
    private List<MerCashBack.MerCashBackBean> cashList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_config);
        // Binding has to come before initView, which reads the bound views at once.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        back.setVisibility(View.VISIBLE);
        info.setText("返现配置");
        dataBean = (AgentManager.DataBean) getIntent().getSerializableExtra("dataBean");
        if (dataBean != null) {
            merchantNo = dataBean.getMerchantNo();//从代理商进来
            String immediate = dataBean.getImmediate();
            // Editability is decided only when the record's info is "已完善". A direct subordinate
            // (immediate "Y") gets editable fields; anyone else gets a toast and a read-only
            // screen. For any other info value, the fields keep their layout defaults.
            if (dataBean.getInfo().equals("已完善")) {
                if (immediate.equals("Y")) {//直属下级
                    focus();
                } else {
                    ToastUtils.showShortToast(this, "只允许修改直属代理商");
                    noFocus();
                }
            }
        } else {
            merchantNo = MyApplication.getMerchantNo(this);
        }
        // Runs on every path, so a read-only screen still shows the current values.
        requestData();
    }

    /**
     * Read-only mode: the four amount fields lose focus, the yes/no rows stop taking clicks and
     * submit is hidden, so save cannot be reached.
     */
    private void noFocus() {
        etJh1.setFocusable(false);
        etJh2.setFocusable(false);
        etHd1.setFocusable(false);
        etHd2.setFocusable(false);
        llTrue.setClickable(false);
        llFalse.setClickable(false);
        tvSumbit.setVisibility(View.GONE);
    }

    private void focus() {
        etJh1.setFocusable(true);
        etJh2.setFocusable(true);
        etHd1.setFocusable(true);
        etHd2.setFocusable(true);
        llTrue.setClickable(true);
        llFalse.setClickable(true);
        tvSumbit.setVisibility(View.VISIBLE);
    }

    /**
     * Posts merchantNo to MERACT_CASHBACK and fills the screen from the reply; the reply is parsed
     * before the code is checked.
     */
    private void requestData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("merchantNo", merchantNo);
        new BaseOkHttp(this, FrameConfig.MERACT_CASHBACK, map) {
            @Override
            public void getData(String json, String code, String msg) throws JSONException {
                Logger.i(tag, json);
                dismissDialog();
                // The TypeToken keeps the generic type Result<MerCashBack>, so Gson can build the
                // nested data object and not a plain map.
                Type type = new TypeToken<Result<MerCashBack>>() {
                }.getType();
                Result<MerCashBack> result = new Gson().fromJson(json, type);
                if (FrameConfig.SUCCESS_CODE.equals(code)) {
                    MerCashBack data = result.data;
                    merCashBackList = data.getList();

                    // Entry 0 feeds every field ending in 1 and entry 1 every field ending in 2;
                    // each product name labels both its activation row and its activity row.
                    MerCashBack.MerCashBackBean bean1 = merCashBackList.get(0);
                    MerCashBack.MerCashBackBean bean2 = merCashBackList.get(1);
                    tvJhName1.setText(bean1.getProName());
                    tvJhName2.setText(bean2.getProName());
                    tvHdName1.setText(bean1.getProName());
                    tvHdName2.setText(bean2.getProName());

                    String webStatus = data.getWebStatus();
                    // Any status other than exactly "Y", such as "N", checks the "no" box.
                    if (webStatus.equals("Y")) {
                        cbTrue.setChecked(true);
                        cbFalse.setChecked(false);
                    } else {
                        cbTrue.setChecked(false);
                        cbFalse.setChecked(true);
                    }

                    // Only bean1's activation amount decides the mode: if it is empty, all four
                    // fields show range hints and no values. For example, a min of 10.9 and a max
                    // of 200.0 show as "返现金额限制:10-200", because the int cast truncates.
                    if (TextUtils.isEmpty(bean1.getActAmount())) {
                        etJh1.setHint("返现金额限制:" + (int) bean1.getActAmountMin() + "-" + (int) bean1.getActAmountMax());
                        etJh2.setHint("返现金额限制:" + (int) bean2.getActAmountMin() + "-" + (int) bean2.getActAmountMax());
                        etHd1.setHint("返现金额限制:" + (int) bean1.getCumulativeAmountMin() + "-" + (int) bean1.getCumulativeAmountMax());
                        etHd2.setHint("返现金额限制:" + (int) bean2.getCumulativeAmountMin() + "-" + (int) bean2.getCumulativeAmountMax());
                    } else {
                        // Stored amounts are parsed as doubles and formatted by
                        // MyApplication.getPrice; only the first field gets its cursor moved to
                        // the end.
                        etJh1.setText(MyApplication.getPrice(Double.parseDouble(bean1.getActAmount())));
                        etJh1.setSelection(etJh1.getText().length());
                        etJh2.setText(MyApplication.getPrice(Double.parseDouble(bean2.getActAmount())));
                        etHd1.setText(MyApplication.getPrice(Double.parseDouble(bean1.getCumulativeAmount())));
                        etHd2.setText(MyApplication.getPrice(Double.parseDouble(bean2.getCumulativeAmount())));
                    }
                } else {
                    ToastUtils.showShortToast(CashConfigActivity.this, msg);
                }
            }

            // A failed load does nothing here, so the fields stay blank and merCashBackList stays
            // null. A later submit with typed values then stops at the "loading" toast.
            @Override
            public void onErrorText(Exception e) {

            }
        };
    }

    /**
     * Starts this screen with the agent record in the "dataBean" extra, which initView reads back
     * with getSerializableExtra.
     */
    public static void startActivity(Context context, AgentManager.DataBean dataBean) {
        Intent intent = new Intent(context, CashConfigActivity.class);
        intent.putExtra("dataBean", dataBean);
        context.startActivity(intent);
    }

    @OnClick({R.id.back, R.id.ll_false, R.id.ll_true, R.id.tv_sumbit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // The two rows behave as a radio pair: each checks its own box and clears the other,
            // so at most one is checked.
            case R.id.ll_false:
                cbTrue.setChecked(false);
                cbFalse.setChecked(true);
                break;
            case R.id.ll_true:
                cbTrue.setChecked(true);
                cbFalse.setChecked(false);
                break;
            case R.id.tv_sumbit:
                // Values are trimmed, so input that is only whitespace counts as empty and fails
                // the checks below.
                String jh1 = etJh1.getText().toString().trim();
                String jh2 = etJh2.getText().toString().trim();
                String hd1 = etHd1.getText().toString().trim();
                String hd2 = etHd2.getText().toString().trim();
                if (TextUtils.isEmpty(jh1)) {
                    ToastUtils.showShortToast(this, "请输入激活返现金额");
                    return;
                } else if (TextUtils.isEmpty(jh2)) {
                    ToastUtils.showShortToast(this, "请输入激活返现金额");
                    return;
                } else if (TextUtils.isEmpty(hd1)) {
                    ToastUtils.showShortToast(this, "请输入活动返现金额");
                    return;
                } else if (TextUtils.isEmpty(hd2)) {
                    ToastUtils.showShortToast(this, "请输入活动返现金额");
                    return;
                } else if (!cbTrue.isChecked() && !cbFalse.isChecked()) {
                    ToastUtils.showShortToast(this, "请选择是否开放后台");
                    return;
                }

                // This check runs after the field checks, so empty fields are reported before a
                // missing load.
                if (merCashBackList == null) {
                    ToastUtils.showShortToast(this, "数据加载中,请稍后再试");
                    return;
                }
                // The new entries pair the typed amounts, sent as raw strings with no numeric or
                // range check, with the pid and name of the loaded entry at the same index.
                MerCashBack.MerCashBackBean bean1 = new MerCashBack.MerCashBackBean();
                bean1.setActAmount(jh1);
                bean1.setPid(merCashBackList.get(0).getPid());
                bean1.setProName(merCashBackList.get(0).getProName());
                bean1.setCumulativeAmount(hd1);
                MerCashBack.MerCashBackBean bean2 = new MerCashBack.MerCashBackBean();
                bean2.setActAmount(jh2);
                bean2.setPid(merCashBackList.get(1).getPid());
                bean2.setProName(merCashBackList.get(1).getProName());
                bean2.setCumulativeAmount(hd2);
                // cashList is set at declaration and never reassigned, so the clear always runs
                // and repeated submits do not pile up entries.
                if (cashList != null) cashList.clear();
                cashList.add(bean1);
                cashList.add(bean2);

                if (cbTrue.isChecked()) {
                    webStatus = "Y";
                } else {
                    webStatus = "N";
                }
                save();
                break;
        }
    }

    /**
     * Sends feeList, merchantNo and webStatus as one JSON string, where requestData sends a map.
     * The progress dialog is shown before the request and dismissed in both callbacks.
     */
    private void save() {
        HashMap<String, Object> data = new HashMap<>();
        data.put("feeList", cashList);
        data.put("merchantNo", merchantNo);
        data.put("webStatus", webStatus);
        String json = new Gson().toJson(data);
        showDialog("");
        new BaseOkHttp(this, FrameConfig.UPDATE_MERCASH_INFO, json) {
            @Override
            public void getData(String json, String code, String msg) throws JSONException {
                Logger.i(tag, json);
                dismissDialog();
                // Success shows a toast and closes the screen. A failure shows the server's
                // message and leaves the edits in place so the user can submit again.
                if (FrameConfig.SUCCESS_CODE.equals(code)) {
                    ToastUtils.showShortToast(CashConfigActivity.this, "提交成功");
                    finish();
                } else {
                    ToastUtils.showShortToast(CashConfigActivity.this, msg);
                }
            }

            @Override
            public void onErrorText(Exception e) {
                dismissDialog();
            }
        };
    }
}
