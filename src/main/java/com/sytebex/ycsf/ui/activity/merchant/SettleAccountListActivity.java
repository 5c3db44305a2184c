/*
 * Shows the merchant's current settlement bank account and offers a way to change it. Each
 * onResume reloads the account, and the response fills the bank logo, the bank name and the first
 * and last four digits of the card. The account is kept so that onClick can open
 * SettleAccountActivity with the account id and the bound phone.
 */
package com.sytebex.ycsf.ui.activity.merchant;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sytebex.ycsf.R;
import com.sytebex.ycsf.config.BaseOkHttp;
import com.sytebex.ycsf.config.FrameConfig;
import com.sytebex.ycsf.config.MyApplication;
import com.sytebex.ycsf.model.AccountInfo;
import com.sytebex.ycsf.model.Result;
import com.sytebex.ycsf.ui.activity.base.BaseActivity;
import com.sytebex.ycsf.utils.GlideUtil;
import com.sytebex.ycsf.utils.Logger;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Type;
import java.util.HashMap;

import org.json.JSONException;

public class SettleAccountListActivity extends BaseActivity {
    ImageView back;
    TextView info;
    CircleImageView ivIcon;
    TextView tvBankName;
    TextView tvLeft;
    TextView tvRight;
    private AccountInfo accountInfo;
    private String tag = "SettleAccountListActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_list);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        back.setVisibility(View.VISIBLE);
        info.setText("结算账户");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in onCreate picks up a card changed in SettleAccountActivity
        // when the user comes back to this screen.
        initData();

    }

    /*
     * 获取结算账户数据
     */
    private void initData() {
        showDialog("");
        HashMap<String, String> params = new HashMap<>();
        params.put("merchantNo", MyApplication.getMerchantNo(this));
        new BaseOkHttp(this, FrameConfig.ACCOUNT_INFO, params) {
            @Override
            public void getData(String response, String state, String message) throws JSONException {
                Logger.i(tag, response);
                dismissDialog();
                Type type = new TypeToken<Result<AccountInfo>>() {
                }.getType();
                Result<AccountInfo> result = new Gson().fromJson(response, type);
                if (FrameConfig.SUCCESS_CODE.equals(state)) {
                    // Kept in a field because the change button needs its id and bound phone
                    // later.
                    accountInfo = result.data;
                    //银行logo
                    GlideUtil.loadImage(SettleAccountListActivity.this, accountInfo.getLogo(), ivIcon);
                    //银行name
                    tvBankName.setText(accountInfo.getBankName());
                    //银行卡账户

                    String card = accountInfo.getBankAcctNo();
                    // Shows only the first and last four characters; for example,
                    // "6222021234567890" gives "6222" and "7890". substring needs the number to
                    // have at least four characters.
                    tvLeft.setText(card.substring(0, 4));
                    tvRight.setText(card.substring(card.length() - 4, card.length()));
                }
            }

            @Override
            public void onErrorText(Exception e) {
                // On a network error the dialog is closed and whatever values were shown before
                // stay on screen.
                dismissDialog();
            }
        };
    }

    /*
     * 跳转结算账户列表
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, SettleAccountListActivity.class);
        context.startActivity(intent);
    }

    /*
     * 点击返回或更改账户
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_change_settle_account:
                // accountInfo stays null until a successful response arrives, so a tap before
                // then, or after a failed first load, does nothing.
                if (accountInfo != null) {
                    SettleAccountActivity.startActivity(this, accountInfo.getId(), accountInfo.getBankAcctBindMobile());
                }
                break;
        }
    }
}
