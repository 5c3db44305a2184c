/*
 * Withdrawal screen: onCreate starts two independent requests, one for the minimum withdrawal
 * amount and one for the bank card, and then the user types an amount, taps confirm and enters a
 * payment password. The intent's flags value picks one of three endpoint sets for both the arrival
 * estimate and the final submit. Shared fields link the steps: minValue decides whether typing
 * asks for an estimate, bankAcctNo from the card request goes into the submit body, and number is
 * stored by the confirm click and read again by submit.
 */
package com.sytebex.ycsf.ui.activity.merchant;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jungly.gridpasswordview.GridPasswordView;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.sytebex.ycsf.R;
import com.sytebex.ycsf.config.BaseOkHttp;
import com.sytebex.ycsf.config.FrameConfig;
import com.sytebex.ycsf.config.MyApplication;
import com.sytebex.ycsf.model.BalanceDepositParamBean;
import com.sytebex.ycsf.model.DepositBean;
import com.sytebex.ycsf.model.Result;
import com.sytebex.ycsf.ui.activity.base.BaseActivity;
import com.sytebex.ycsf.utils.GlideUtil;
import com.sytebex.ycsf.utils.Logger;
import com.sytebex.ycsf.utils.SharedPreferenceUtil;
import com.sytebex.ycsf.utils.ShowPopUtils;
import com.sytebex.ycsf.view.MyAlertDialog;

import java.lang.reflect.Type;
import java.util.HashMap;

import org.json.JSONException;

public class DepositActivity extends BaseActivity {

    /**
     * These views are assigned by DepositActivity$$ViewBinder and are null before ButterKnife.bind
     * and after unbind.
     */
    ImageView back;
    TextView info;
    TextView tvName;
    EditText etAmount;
    ImageView rightImage;
    ImageView ivIcon;
    TextView tvAll;
    TextView tvSure;
    TextView tvAccount;
    CheckBox cbContract;
    LinearLayout llContract;
    TextView rightText;

    private String tag = "DepositActivity";
    /**
     * The balance text from shared preferences is used as the hint, as the value that fill-all
     * puts in the field, and as the upper limit checked on confirm.
     */
    private String balance;
    /**
     * bankAcctNo stays null until the card request succeeds, and minValue stays null until the
     * minimum request succeeds.
     */
    private String bankAcctNo, minValue;
    /**
     * Holds the raw intent flags; 2 and 3 pick the FENRUN and FANXIAN endpoints, and any other
     * value uses the FENHONG ones.
     */
    private int flag;
    /**
     * The trimmed amount captured when confirm passes validation, read later by submit.
     */
    private String number;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.deposit_item);
        // Binding must follow setContentView and come before init, which writes to the bound views
        // straight away.
        ButterKnife.bind(this);
        minWithdrawValue();
        init();
        initData();
    }

    private void minWithdrawValue() {
        HashMap<String, String> param = new HashMap<>();
        param.put("merchantNo", MyApplication.getMerchantNo(this));

        // Nothing is called on the object after it is built, so building it is what sends the
        // request, and its result arrives later in getData.
        new BaseOkHttp(this, FrameConfig.MIN_DEPOSIT_VALUE, param) {
            @Override
            public void getData(String data, String code, String msg) throws JSONException {
                Logger.i(tag, data);
                Type type = new TypeToken<Result<DepositBean>>() {
                }.getType();
                Result<DepositBean> result = new Gson().fromJson(data, type);
                if (FrameConfig.SUCCESS_CODE.equals(code)) {
                    DepositBean bean = result.data;
                    // Only the minimum is kept here; with a failing code minValue stays null and
                    // typing never asks for an estimate.
                    minValue = bean.getMinValue();

                } else {
                    ToastUtils.showShortToast(DepositActivity.this, msg);
                }
            }

            @Override
            public void onErrorText(Exception e) {

            }
        };
    }

    private void init() {
        back.setVisibility(View.VISIBLE);
        info.setText("提现");
        rightText.setVisibility(View.VISIBLE);
        rightText.setText("查看明细");
        rightText.setTextColor(getResources().getColor(R.color.c_3F7FFB));

        // Reading the flags here means later changes to the intent have no effect on which
        // endpoints are used.
        flag = getIntent().getFlags();

        // Without a stored balance the default is an empty string, and the hint and fill-all both
        // use that text.
        balance = SharedPreferenceUtil.getString(this, "balance", "");
        etAmount.setHint("可提现" + balance + "元");

        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An estimate is requested only for amounts at or above minValue, and each
                // qualifying keystroke sends its own request. Below the minimum, or before the
                // minimum has arrived, the label is reset to 0.00.
                try {
                    if (!TextUtils.isEmpty(s.toString()) && minValue != null &&
                            (Double.parseDouble(s.toString()) >= Double.parseDouble(minValue))) {
                        getWithdrawalAmount(s.toString().trim());
                    } else {
                        tvAccount.setText("到账金额:0.00元");
                    }
                } catch (NumberFormatException e) {
                    tvAccount.setText("到账金额:0.00元");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    //计算提现到账金额
    private void getWithdrawalAmount(final String amount) {
        // Uses the same flag-to-endpoint choice as submit, so the estimate and the real withdrawal
        // go to matching services.
        String url;
        if (flag == 2) {
            url = FrameConfig.FENRUN_WITHDRAWAL_AMOUNT;
        } else if (flag == 3) {
            url = FrameConfig.FANXIAN_WITHDRAWAL_AMOUNT;
        } else {
            url = FrameConfig.FENHONG_WITHDRAWAL_AMOUNT;
        }

        HashMap<String, String> param = new HashMap<>();
        param.put("merNo", MyApplication.getMerchantNo(this));
        param.put("amount", amount);

        new BaseOkHttp(this, url, param) {
            @Override
            public void getData(String data, String code, String msg) throws JSONException {
                Logger.i(tag, data);
                Type type = new TypeToken<Result<DepositBean>>() {
                }.getType();
                Result<DepositBean> result = new Gson().fromJson(data, type);
                // Requests sent on successive keystrokes can come back out of order. A reply whose
                // amount no longer matches the field is dropped; for example, a reply for "10"
                // that arrives after the user has typed "100" does not overwrite the label.
                if (!amount.equals(etAmount.getText().toString().trim())) {
                    return;
                }
                if (FrameConfig.SUCCESS_CODE.equals(code)) {
                    DepositBean bean = result.data;
                    // arrivalAmount arrives as a string, is parsed to a double and is formatted by
                    // MyApplication.getPrice before it is shown.
                    tvAccount.setText("到账金额:" + MyApplication.getPrice(Double.parseDouble(bean.getArrivalAmount())) + "元");
                } else {
                    ToastUtils.showShortToast(DepositActivity.this, msg);
                }
            }

            @Override
            public void onErrorText(Exception e) {

            }
        };
    }

    private void initData() {
        HashMap<String, String> param = new HashMap<>();
        param.put("merchantNo", MyApplication.getMerchantNo(getApplicationContext()));

        // This request uses the application context, while the other two requests in this class
        // pass the activity.
        new BaseOkHttp(getApplicationContext(), FrameConfig.GET_DEPOSIT_INFO, param) {
            @Override
            public void getData(String data, String code, String msg) throws JSONException {
                Logger.i(tag, data);
                Type type = new TypeToken<Result<DepositBean>>() {
                }.getType();
                Result<DepositBean> result = new Gson().fromJson(data, type);
                // Any code other than success leaves the card row unchanged.
                if (FrameConfig.SUCCESS_CODE.equals(code)) {
                    DepositBean bean = result.data;
                    String iconUrl = bean.getLogo();
                    String bankName = bean.getBankName();
                    String bankAcctNoHidden = bean.getBankAcctNoHidden();
                    // The full account number is stored for the submit body, while the screen
                    // shows only the masked form next to the bank name.
                    bankAcctNo = bean.getBankAcctNo();

                    GlideUtil.loadImage(getApplicationContext(), iconUrl, ivIcon);
                    tvName.setText(bankName + "（" + bankAcctNoHidden + "）");
                }
            }

            @Override
            public void onErrorText(Exception e) {

            }
        };
    }

    /**
     * Called by the view binder for the five clickable ids; any other id falls through the switch
     * and does nothing.
     */
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_contract:
                // Opening the contract screen also ticks the agreement box, so visiting it meets
                // the check made on confirm.
                cbContract.setChecked(true);
                ContractActivity.startActivity(DepositActivity.this);

                break;
            case R.id.rightText:
                intent = new Intent(DepositActivity.this, DepositRecordActivity.class);
                startActivity(intent);

                break;
            case R.id.tv_all:
                etAmount.setText(balance);
                // Moves the cursor to the end of the filled-in balance, using its string length as
                // the offset.
                etAmount.setSelection(balance.length());
                break;
            case R.id.tv_sure:
                number = etAmount.getText().toString().trim();
                // A lone "." is rejected here because parseDouble on the comparison line below
                // would throw for it.
                if (TextUtils.isEmpty(number) || ".".equals(number)) {
                    ShowPopUtils.showToastPop(this, etAmount, "请输入金额");
                    return;
                }
                // The check compares numbers, not strings; for example, "100.5" against a balance
                // of "100" is blocked, while "99.99" passes.
                if (Double.parseDouble(number) > Double.parseDouble(balance)) {
                    ToastUtils.showShortToast(this, "金额不可大于可提现金额");
                    return;
                }

                if (!cbContract.isChecked()) {
                    ToastUtils.showShortToast(this, "请先勾选共享经济合作伙伴协议");
                    return;
                }

                // Confirm opens the password dialog only after the amount is present, within the
                // balance, and the agreement box is ticked.
                showPop(number);
                break;
        }
    }

    /**
     * The number parameter hides the field of the same name, but both hold the same value because
     * onClick passes the field.
     */
    private void showPop(String number) {
        final View view2 = LayoutInflater.from(DepositActivity.this).inflate(R.layout.pay_psd, null);
        ImageView iv_cancel = (ImageView) view2.findViewById(R.id.iv_cancel);
        TextView tv_num = (TextView) view2.findViewById(R.id.tv_num);
        final GridPasswordView pswView = (GridPasswordView) view2.findViewById(R.id.psw_view);
        tv_num.setText("¥ " + number);

        final MyAlertDialog myAlertDialog = new MyAlertDialog(DepositActivity.this, view2);
        myAlertDialog.builder(0.7f);
        myAlertDialog.setBgNoVanish();
        myAlertDialog.show();

        pswView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {
            }

            // When the grid reports that the input is finished, the password is sent and the
            // dialog closes straight away; the outcome of the request is shown later by a toast
            // from submit.
            @Override
            public void onInputFinish(String psw) {

                String passWord = pswView.getPassWord();
                submit(passWord);
                myAlertDialog.dismissDialog();
            }
        });

        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling closes the dialog without sending anything, and the user can confirm
                // again.
                myAlertDialog.dismissDialog();
            }
        });
    }

    private void submit(String passWord) {

        String url;
        if (flag == 2) {
            url = FrameConfig.FENRUN_BALANCE_DEPOSIT;
        } else if (flag == 3) {
            url = FrameConfig.FANXIAN_BALANCE_DEPOSIT;
        } else {
            url = FrameConfig.FENHONG_BALANCE_DEPOSIT;
        }

        // The amount is sent in normalised form; for example, "12" becomes "12.0" and "0012.50"
        // becomes "12.5".
        BalanceDepositParamBean paramBean = new BalanceDepositParamBean(String.valueOf(Double.parseDouble(number)),
                bankAcctNo, MyApplication.getMerchantNo(getApplicationContext()), passWord);
        // Unlike the other requests, this one sends the parameters as a JSON string built from
        // BalanceDepositParamBean, not as a map.
        String param = new Gson().toJson(paramBean);
        new BaseOkHttp(getApplicationContext(), url, param) {
            @Override
            public void getData(String data, String code, String msg) throws JSONException {
                Logger.i(tag, data);
                if (FrameConfig.SUCCESS_CODE.equals(code)) {
                    Toast.makeText(getApplicationContext(), "提现成功！", Toast.LENGTH_SHORT).show();
                    // Only a success code closes the screen; any other code shows the server
                    // message and keeps the entered amount so the user can try again.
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
