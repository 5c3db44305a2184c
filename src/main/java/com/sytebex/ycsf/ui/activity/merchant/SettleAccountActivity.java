/*
 * Lets a merchant bind or change the bank card that receives settlement. onCreate binds the views.
 * init then uses the "id" extra to choose between a new binding and a change, and fills in a
 * masked phone number; initData fetches the verified name and ID number from the server. On
 * confirm, check validates the fields and restores the real phone and ID behind any masked text,
 * getCardInfo looks up the bank for the card number, and on success BindCard posts the whole
 * binding as JSON. After a successful bind, certain entry flags lead on to a pay-password check
 * that opens either the deposit screen or the pay-setting screen.
 */
package com.sytebex.ycsf.ui.activity.merchant;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.sytebex.ycsf.R;
import com.sytebex.ycsf.config.BaseOkHttp;
import com.sytebex.ycsf.config.FrameConfig;
import com.sytebex.ycsf.config.MyApplication;
import com.sytebex.ycsf.model.AuthStatusBean;
import com.sytebex.ycsf.model.CardInfoBean;
import com.sytebex.ycsf.model.CardParamBean;
import com.sytebex.ycsf.model.Result;
import com.sytebex.ycsf.ui.activity.base.BaseActivity;
import com.sytebex.ycsf.utils.CommonUtils;
import com.sytebex.ycsf.utils.Logger;
import com.sytebex.ycsf.utils.ShowPopUtils;

import java.lang.reflect.Type;
import java.util.HashMap;

import org.json.JSONException;

/*
 * @Description  结算账户（绑定银行卡）
 * 1,先调获取是否认证接口，获取姓名和身份证号
 * 2，填写信息后查询银行信息并绑卡
 */
public class SettleAccountActivity extends BaseActivity {
    ImageView back;                   //返回
    TextView info;                    //结算账户
    TextView tvUsername;              //姓名
    TextView tvIdCard;                //身份证号
    EditText etCard;                  //结算账户
    EditText etPhone;                 //手机号
    TextView tvSure;
    LinearLayout loading;
    private String tag = "SettleAccountActivity";
    private String name;              //姓名
    private String idCard;            //身份证号
    private String phone;             //手机号（预留）
    private String card;              //结算账户
    /**
     * Id of the existing settlement account, read from the "id" extra; empty or null means a new
     * binding, and it is passed into the bind request as it stands.
     */
    private String id;
    /**
     * Intent flags read in init; values 2, 3 and 4 lead to the pay-password step after binding,
     * and the flag is passed on to the next screen.
     */
    private int flag;
    /**
     * Unmasked phone number; check swaps it in when the phone field still shows masked text.
     */
    private String mobilePhone;
    /**
     * Unmasked ID number from the status response; check swaps it in when the ID text it reads is
     * still masked.
     */
    private String idNo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settle_account_item);
        ButterKnife.bind(this);
        init();
        initData();
    }

    private void init() {
        back.setVisibility(View.VISIBLE);
        flag = getIntent().getFlags();//入口标识，绑卡成功后据此决定后续跳转
        id = getIntent().getStringExtra("id");
        // A missing id gives the new-binding title and the phone stored for the logged-in user;
        // otherwise the phone comes from the "bankMobile" extra. Either way only the masked form
        // is shown.
        info.setText(TextUtils.isEmpty(id) ? "结算账户" : "更改结算账户");
        if (TextUtils.isEmpty(id)) {
            mobilePhone = MyApplication.getPhone(getApplicationContext());
            etPhone.setText(CommonUtils.changeTel(mobilePhone));
        } else {
            mobilePhone = getIntent().getStringExtra("bankMobile");
            etPhone.setText(CommonUtils.changeTel(mobilePhone));
        }
        // Focusing the field while it still shows masked text empties it, so the user types a full
        // number instead of editing asterisks; text without "*" is left alone.
        etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b && etPhone.getText().toString().contains("*"))
                    etPhone.setText("");
            }
        });
    }

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("merchantNo", MyApplication.getMerchantNo(getApplicationContext()));
        // The response fills the read-only name and ID views. The raw ID is kept in idNo before
        // masking, because the view only ever holds the masked form.
        new BaseOkHttp(getApplicationContext(), FrameConfig.GET_STATUS, params) {
            @Override
            public void getData(String response, String status, String msg) throws JSONException {
                Logger.i(tag, response);
                Type type = new TypeToken<Result<AuthStatusBean>>() {
                }.getType();
                Result<AuthStatusBean> result = new Gson().fromJson(response, type);
                if (FrameConfig.SUCCESS_CODE.equals(status)) {
                    AuthStatusBean bean = result.data;
                    String name = bean.getName();
                    idNo = bean.getIdNo();
                    tvUsername.setText(name);
                    // Only the masked ID reaches the screen; check swaps idNo back in when the
                    // text it reads contains "*".
                    String account = CommonUtils.changeBankCard(idNo);
                    tvIdCard.setText(account);
                } else {
                    ToastUtils.showShortToast(SettleAccountActivity.this, msg);
                }
            }

            @Override
            public void onErrorText(Exception e) {

            }
        };
    }


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_sure:
                check();
                break;
            // Tapping the phone field clears it only while it still shows masked text.
            case R.id.et_phone:
                if (etPhone.getText().toString().contains("*"))
                    etPhone.setText("");
                break;
        }
    }
/*
 * 跳转结算账户页面
 * id用于更改账户信息用
 */
    public static void startActivity(Context context, String id, String phone) {
        // This path adds only the id and bankMobile extras that init reads; it sets no intent
        // flags.
        Intent intent = new Intent(context, SettleAccountActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("bankMobile", phone);
        context.startActivity(intent);
    }


    private void check() {

        // The four values are stored in fields because getCardInfo and BindCard read them later.
        // Each empty value shows a pop-up next to its view and stops before any request is made.
        name = tvUsername.getText().toString().trim();
        idCard = tvIdCard.getText().toString().trim();
        card = etCard.getText().toString().trim();
        phone = etPhone.getText().toString().trim();
        if (name == null || TextUtils.isEmpty(name)) {
            ShowPopUtils.showToastPop(this, tvUsername, "请输入账户姓名");
            return;
        }
        if (idCard == null || TextUtils.isEmpty(idCard)) {
            ShowPopUtils.showToastPop(this, tvIdCard, "请输入身份证号");
            return;
        }
        if (card == null || TextUtils.isEmpty(card)) {
            ShowPopUtils.showToastPop(this, etCard, "请输入结算账号");
            return;
        }
        if (phone == null || TextUtils.isEmpty(phone)) {
            ShowPopUtils.showToastPop(this, etPhone, "请输入预留手机号");
            return;
        }
        // The loading view stays visible until getCardInfo reports a failure or BindCard receives
        // any response or error.
        loading.setVisibility(View.VISIBLE);
        // A phone containing "*" is still the masked default, so the unmasked number from init is
        // sent instead; a number the user typed is sent as written.
        if (phone.contains("*")) {
            phone = mobilePhone;
        }
        if (idCard.contains("*")) {
            idCard = idNo;
        }
        getCardInfo();

    }

    /**
     * Only the card number is sent. A success response supplies the bank name and logo that
     * BindCard needs; a failure hides the loading view and shows the server message.
     */
    private void getCardInfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("cardNo", card);
        new BaseOkHttp(getApplicationContext(), FrameConfig.GET_BANK_INFO, params) {
            @Override
            public void getData(String response, String status, String msg) throws JSONException {

                Logger.i(tag, response);
                Type type = new TypeToken<Result<CardInfoBean>>() {
                }.getType();
                Result<CardInfoBean> result = new Gson().fromJson(response, type);
                if (FrameConfig.SUCCESS_CODE.equals(status)) {
                    CardInfoBean userBean = result.data;
                    String bankName = userBean.getBankName();
                    String logo = userBean.getLogo();
                    BindCard(bankName, logo);
                } else {
                    loading.setVisibility(View.GONE);
                    Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onErrorText(Exception e) {
                loading.setVisibility(View.GONE);
            }
        };
    }


    private void BindCard(String bankName, String logo) {
        // The bean gathers the values check prepared plus the merchant number and the account id,
        // and it is sent as a JSON body rather than a parameter map.
        CardParamBean bean = new CardParamBean(phone, card, bankName, idCard, logo, MyApplication.getMerchantNo(getApplicationContext()), name, id);
        Gson gson = new Gson();
        String json = gson.toJson(bean);
        Logger.i(tag, json);
        new BaseOkHttp(getApplicationContext(), FrameConfig.BIND_CARD, json) {
            @Override
            public void getData(String response, String status, String msg) throws JSONException {
                loading.setVisibility(View.GONE);
                Logger.i(tag, response);
                if (FrameConfig.SUCCESS_CODE.equals(status)) {
                    Toast.makeText(getApplicationContext(), "绑卡成功！", Toast.LENGTH_SHORT).show();
                    // Only entry flags 2, 3 and 4 continue to the pay-password check; with any
                    // other flag, a successful bind just closes the screen.
                    if (flag == 2 || flag == 3 || flag == 4) {
                        checkPayPsw();
                    }
                    // On success the screen is finished whether or not checkPayPsw was started; on
                    // failure it stays open so the user can correct the data.
                    finish();
                } else {
                    Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onErrorText(Exception e) {
                loading.setVisibility(View.GONE);
            }
        };
    }

    private void checkPayPsw() {
        HashMap<String, String> params = new HashMap<>();
        params.put("merNo", MyApplication.getMerchantNo(this));
        new BaseOkHttp(this, FrameConfig.PAY_PSW, params) {

            @Override
            public void getData(String response, String state, String message) throws JSONException {
                Logger.i(tag, response);
                dismissDialog();
                Type type = new TypeToken<Result<String>>() {
                }.getType();
                Result<String> result = new Gson().fromJson(response, type);
                if (FrameConfig.SUCCESS_CODE.equals(state)) {
                    String data = result.data;
                    // A data value of "Y" opens DepositActivity with the same intent flags, and
                    // any other value opens PaySettingActivity with the flag; a failed status
                    // opens nothing.
                    if (data.equals("Y")) {
                        Intent intent = new Intent(SettleAccountActivity.this, DepositActivity.class);
                        intent.setFlags(flag);
                        startActivity(intent);
                    } else {
                        PaySettingActivity.startActivity(SettleAccountActivity.this, flag);
                    }

                }


            }

            @Override
            public void onErrorText(Exception e) {

            }
        };
    }
}
