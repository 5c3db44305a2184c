package com.sytebex.ycsf.ui.activity.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sytebex.ycsf.App;
import com.sytebex.ycsf.R;
import com.sytebex.ycsf.ui.activity.home.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.BackendServer;

/** Withdraw each kind of balance to the bank card, and the withdrawal screen's checks. */
@RunWith(RobolectricTestRunner.class)
public class DepositActivityTest {

    private BackendServer s;

    @Before
    public void setUp() throws Exception {
        s = App.server();
    }

    private double balance(String type) {
        for (JsonObject w : s.where("wallets", "agentNo", "M100002")) {
            if (type.equals(w.get("type").getAsString())) {
                return w.get("balance").getAsDouble();
            }
        }
        throw new AssertionError(type);
    }

    @Test
    public void eachKindGoesThroughItsOwnEndpointsAndLowersItsBalance() throws Exception {
        MainActivity main = WalletFlow.loginVerified();
        String[] types = {"PROFIT", "BACK_CASH", "BONUS"};
        String[] arrivals = {"44.00", "47.00", "44.00"};
        double[] left = {150, 50, 30};
        for (int row = 0; row < 3; row++) {
            DepositActivity d = WalletFlow.deposit(main, row);
            assertEquals(row + 2, d.getIntent().getFlags());
            assertEquals("中国建设银行（6217****4567）", App.text(d, R.id.tv_name));
            String arrival = "到账金额:" + arrivals[row] + "元";
            TextView account = d.findViewById(R.id.tv_account);
            ((EditText) d.findViewById(R.id.et_amount)).setText("50");
            App.await(() -> account.getText().toString().equals(arrival));

            WalletFlow.submit(d, "50", "123456");
            App.await(d::isFinishing);
            assertEquals("提现成功！", ShadowToast.getTextOfLatestToast());
            assertEquals(left[row], balance(types[row]), 0.001);
            List<JsonObject> done = s.where("withdrawals", "merNo", "M100002");
            assertEquals(types[row], done.get(done.size() - 1).get("type").getAsString());
        }
    }

    @Test
    public void amountAgreementAndPasswordAreCheckedBeforeTheBalanceMoves() throws Exception {
        MainActivity main = WalletFlow.loginVerified();
        JsonObject settings = s.db.getAsJsonObject("settings");
        settings.remove("minWithdraw");
        DepositActivity d = WalletFlow.deposit(main, 0);
        assertEquals("暂未开放提现", ShadowToast.getTextOfLatestToast());
        EditText amount = d.findViewById(R.id.et_amount);
        amount.setText("20");
        assertEquals("到账金额:0.00元", App.text(d, R.id.tv_account));
        settings.addProperty("minWithdraw", "10");

        amount.setText("");
        App.click(d, R.id.tv_sure);
        assertEquals("请输入金额", App.pop());
        amount.setText(".");
        assertEquals("到账金额:0.00元", App.text(d, R.id.tv_account));
        App.click(d, R.id.tv_sure);
        assertEquals("请输入金额", App.pop());
        amount.setText("200.01");
        App.click(d, R.id.tv_sure);
        assertEquals("金额不可大于可提现金额", ShadowToast.getTextOfLatestToast());
        amount.setText("20");
        App.click(d, R.id.tv_sure);
        assertEquals("请先勾选共享经济合作伙伴协议", ShadowToast.getTextOfLatestToast());

        WalletFlow.submit(d, "20", "654321");
        App.await(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(d.isFinishing());
        assertEquals(200, balance("PROFIT"), 0.001);
    }
}
