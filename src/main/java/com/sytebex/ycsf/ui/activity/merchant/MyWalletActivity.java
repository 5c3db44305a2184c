/*
 * Lists the merchant's wallets and routes a withdrawal through real-name and settlement-account
 * checks. Each time the screen resumes, it fetches the wallet list (requestData) and the
 * merchant's status (getData). withDraw takes a chosen wallet and records its balance and a flag
 * derived from its type. check then uses the fetched rmStatus and settleStatus to open real-name
 * auth, settlement binding, or checkPayPsw. checkPayPsw opens either the deposit screen or
 * payment-password setup. The flag travels to each next screen as the Intent's flags.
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

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.sytebex.ycsf.R;
import com.sytebex.ycsf.adapter.WalletAdapter;
import com.sytebex.ycsf.config.BaseOkHttp;
import com.sytebex.ycsf.config.FrameConfig;
import com.sytebex.ycsf.config.MyApplication;
import com.sytebex.ycsf.interfaces.Ensure;
import com.sytebex.ycsf.interfaces.OnCallback;
import com.sytebex.ycsf.model.MineInfoBean;
import com.sytebex.ycsf.model.Result;
import com.sytebex.ycsf.model.Wallet;
import com.sytebex.ycsf.ui.activity.base.BaseActivity;
import com.sytebex.ycsf.utils.CommonUtils;
import com.sytebex.ycsf.utils.Logger;
import com.sytebex.ycsf.utils.SharedPreferenceUtil;
import com.sytebex.ycsf.view.SpacesItemRoundDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class MyWalletActivity extends BaseActivity {

    private String tag = "MyWalletActivity";

    ImageView back;
    TextView left;
    TextView info;
    TextView rightText;
    ImageView rightImage;
    RelativeLayout right;
    RelativeLayout rlTitle;
    View vLine;
    RecyclerView rv;

    ImageView ivEmpty;
    TextView tvEmpty;
    LinearLayout llEmpty;
    SmartRefreshLayout sRefreshLayout;
    /**
     * Balance of the wallet last passed to withDraw; checkPayPsw forwards it as the "balance"
     * extra to DepositActivity.
     */
    private double mBalance;
    private WalletAdapter walletAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mywallet);
        // Binding must follow setContentView, because the binder looks the views up in this
        // layout; the field uses below would see null otherwise.
        ButterKnife.bind(this);
        back.setVisibility(View.VISIBLE);
        info.setText("我的钱包");

        // The empty-state text is set once here; requestData only toggles llEmpty's visibility
        // afterwards.
        tvEmpty.setText("暂无钱包信息");

        rv.setLayoutManager(new LinearLayoutManager(this));
        // Spacing of 10 dp is converted to pixels for the current screen density before being
        // given to the decoration.
        rv.addItemDecoration(new SpacesItemRoundDecoration(CommonUtils.dip2px(this, 10)));

        walletAdapter = new WalletAdapter(this, this);
        rv.setAdapter(walletAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs on first display and on every return from another screen, so both requests
        // repeat. For example, coming back from Name1AuthActivity refreshes rmStatus before the
        // next check().
        requestData();
        getData();
    }

    /**
     * Posts the merchant number as agentNo and shows a progress dialog until the response or an
     * error arrives.
     */
    private void requestData() {
        showDialog("");
        Map<String, String> params = new HashMap<>();
        params.put("agentNo", MyApplication.getMerchantNo(this));

        new BaseOkHttp(this, FrameConfig.GET_WALLET, params) {
            @Override
            public void getData(String apiResult, String status, String msg) throws JSONException {
                Logger.i(tag, apiResult);
                dismissDialog();
                // The anonymous TypeToken subclass keeps the generic type Result<List<Wallet>>,
                // which Gson needs to build Wallet objects rather than maps.
                Type type = new TypeToken<Result<List<Wallet>>>() {
                }.getType();
                Result<List<Wallet>> result = new Gson().fromJson(apiResult, type);
                // The body is parsed before the status check; on a non-success status only the
                // server message is toasted and the views are left as they were.
                if (FrameConfig.SUCCESS_CODE.equals(status)) {
                    List<Wallet> walletList = result.data;
                    if (walletList != null) {
                        // An empty list and a null list both switch to the empty layout, hiding
                        // the RecyclerView.
                        if (walletList.size() == 0) {
                            rv.setVisibility(View.GONE);
                            llEmpty.setVisibility(View.VISIBLE);
                        } else {
                            rv.setVisibility(View.VISIBLE);
                            llEmpty.setVisibility(View.GONE);
                            walletAdapter.addData(walletList);
                        }
                    } else {
                        rv.setVisibility(View.GONE);
                        llEmpty.setVisibility(View.VISIBLE);
                    }
                } else {
                    ToastUtils.showShortToast(MyWalletActivity.this, msg);
                }
            }

            @Override
            public void onErrorText(Exception e) {
                // A network failure also shows the empty layout, so the user sees "no wallet info"
                // rather than a stale or blank list.
                dismissDialog();
                llEmpty.setVisibility(View.VISIBLE);
                rv.setVisibility(View.GONE);
            }
        };
    }

    /**
     * Only the back id is handled; the binder wires this method to the back view alone.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * 启动本类
     */
    public static void startActivity(Context activity) {
        Intent intent = new Intent(activity, MyWalletActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Wallet kind passed on through Intent flags: "PROFIT" gives 2, "BACK_CASH" gives 3, and any
     * other type gives 4. For example, a BACK_CASH wallet sends flag 3 to Name1AuthActivity, which
     * reads it back with getIntent().getFlags().
     */
    private int flag;

    /**
     * Stores the balance both in mBalance and, as a string, under "balance" in SharedPreferences,
     * then derives flag. wallet.getType() must not be null, since equals is called on it.
     */
    public void withDraw(Wallet wallet) {
        mBalance = wallet.getBalance();
        SharedPreferenceUtil.putString(this, "balance", String.valueOf(wallet.getBalance()));

        if (wallet.getType().equals("PROFIT")) {
            flag = 2;
        } else if (wallet.getType().equals("BACK_CASH")) {
            flag = 3;
        } else {
            flag = 4;
        }

        check();
    }

    /**
     * Both stay null until getData() succeeds. Until then check() asks for them again instead of
     * leading anywhere.
     */
    private String rmStatus;
    private String settleStatus;

    /**
     * Routing order: if status is not loaded yet, it refetches and returns; if rmStatus is not
     * "Y", it asks for real-name auth; if settleStatus is not "Y", it asks to bind a settlement
     * account; otherwise it checks the payment password. Both dialogs start their screen only when
     * the user confirms.
     */
    private void check() {
        if (rmStatus == null) {
            ToastUtils.showShortToast(this, "数据加载中,请稍后再试");
            getData();
            return;
        }
        // Comparing with "Y".equals tolerates a null settleStatus, which then counts as not bound.
        if ("Y".equals(rmStatus)) {
            if ("Y".equals(settleStatus)) {
                checkPayPsw();
            } else {
                MyApplication.showDialogs(this, "请前去绑定结算账户", new OnCallback(new Ensure() {
                    @Override
                    public void setOnOkClick() {
                        Intent intent = new Intent(MyWalletActivity.this, SettleAccountActivity.class);
                        // setFlags carries the wallet flag (2, 3 or 4) to the next screen rather
                        // than a launch mode.
                        intent.setFlags(flag);
                        startActivity(intent);
                    }
                }));
            }
        } else {
            MyApplication.showDialogs(this, "请前去实名认证", new OnCallback(new Ensure() {
                @Override
                public void setOnOkClick() {
                    Intent intent = new Intent(MyWalletActivity.this, Name1AuthActivity.class);
                    intent.setFlags(flag);
                    startActivity(intent);
                }
            }));

        }
    }

    /**
     * Asks whether a payment password is set. "Y" opens DepositActivity with the flag and the
     * remembered balance. Any other value opens PaySettingActivity with the flag. A non-success status
     * does nothing, and result.data must be non-null on success.
     */
    private void checkPayPsw() {
        Map<String, String> params = new HashMap<>();
        params.put("merNo", MyApplication.getMerchantNo(this));
        new BaseOkHttp(this, FrameConfig.PAY_PSW, params) {
            @Override
            public void getData(String apiResult, String status, String msg) throws JSONException {
                Logger.i(tag, apiResult);
                Type type = new TypeToken<Result<String>>() {
                }.getType();
                Result<String> result = new Gson().fromJson(apiResult, type);
                if (FrameConfig.SUCCESS_CODE.equals(status)) {
                    String isCheck = result.data;
                    if (isCheck.equals("Y")) {
                        Intent intent = new Intent(MyWalletActivity.this, DepositActivity.class);
                        intent.setFlags(flag);
                        intent.putExtra("balance", mBalance);
                        startActivity(intent);
                    } else {
                        //去设置支付密码
                        PaySettingActivity.startActivity(MyWalletActivity.this, flag);
                    }
                }
            }

            // A failed request does nothing, leaving the user on this screen with no message.
            @Override
            public void onErrorText(Exception e) {
            }
        };
    }

    /**
     * Fetches the rmStatus and settleStatus used by check(). The user name is cached only when
     * rmStatus is "Y".
     */
    private void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("merchantNo", MyApplication.getMerchantNo(this));

        new BaseOkHttp(this, FrameConfig.GET_MINE_DATA, params) {
            @Override
            public void getData(String apiResult, String status, String msg) throws JSONException {
                Logger.i(tag, apiResult);
                Type type = new TypeToken<Result<MineInfoBean>>() {
                }.getType();
                Result<MineInfoBean> result = new Gson().fromJson(apiResult, type);
                if (FrameConfig.SUCCESS_CODE.equals(status)) {
                    // data is dereferenced without a null check, so a success response must carry
                    // a MineInfoBean.
                    MineInfoBean data = result.data;

                    // Once set, later check() calls go straight to routing; each onResume
                    // overwrites both values with fresh ones.
                    rmStatus = data.getRmStatus();
                    settleStatus = data.getSettleStatus();

                    if ("Y".equals(rmStatus)) {
                        SharedPreferenceUtil.putString(MyWalletActivity.this, "userName", data.getName());
                    }
                } else {
                    ToastUtils.showShortToast(MyWalletActivity.this, msg);
                }
            }

            @Override
            public void onErrorText(Exception e) {
            }
        };
    }

}
