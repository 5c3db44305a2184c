package com.sytebex.ycsf.ui.activity.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.jungly.gridpasswordview.GridPasswordView;
import com.sytebex.ycsf.App;
import com.sytebex.ycsf.R;
import com.sytebex.ycsf.ui.activity.home.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** Setting the payment password with an SMS code, from Settings and from a withdrawal gate. */
@RunWith(RobolectricTestRunner.class)
public class PaySettingActivityTest {

    private MainActivity main;
    private BackendServer server;
    private JsonObject user;

    @Before
    public void setUp() throws Exception {
        main = App.login();
        server = BackendServer.running();
        user = server.db.getAsJsonArray("users").get(0).getAsJsonObject();
    }

    private String smsCode() {
        return server.where("smsCodes", "mobile", App.PHONE).get(0).get("code").getAsString();
    }

    /** Gets a code and confirms it (null: the one the server sent). */
    private void confirmCode(PaySettingActivity pay, String code) throws Exception {
        App.click(pay, R.id.tv_get_code);
        App.await(() -> "获取验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) pay.findViewById(R.id.et_code)).setText(code == null ? smsCode() : code);
        App.click(pay, R.id.tv_sure);
        App.settle();
    }

    private void typePassword(String digits) throws Exception {
        ((GridPasswordView) ShadowDialog.getLatestDialog().findViewById(R.id.psw_view)).setPassword(digits);
        App.await(() -> "支付密码设置成功！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void fromSettingsTheCheckedCodeLetsTheNewPasswordBeStored() throws Exception {
        App.click(main, R.id.tv_mine);
        App.click(main, R.id.iv_setting);
        SettingActivity setting = App.next(main);
        App.click(setting, R.id.pay_setting);
        PaySettingActivity pay = App.next(setting);
        assertEquals(App.PHONE, ((EditText) pay.findViewById(R.id.et_username)).getText().toString());
        confirmCode(pay, null);
        typePassword("135790");
        assertEquals("135790", user.get("payPassword").getAsString());
        assertTrue(pay.isFinishing());
        assertNull(shadowOf(pay).getNextStartedActivity());
    }

    @Test
    public void checksFieldsAndCodeThenAWithdrawalGateGoesOnToDeposit() throws Exception {
        user.addProperty("rmStatus", "Y");
        user.addProperty("settleStatus", "Y");
        App.click(main, R.id.tv_mine);
        App.click(main, R.id.tv_my_wallet);
        MyWalletActivity wallet = App.next(main);
        RecyclerView rv = wallet.findViewById(R.id.rv);
        App.await(() -> rv.getAdapter().getItemCount() == 3);
        App.click(App.row(rv, 0).findViewById(R.id.tv_withdraw));
        App.await(() -> shadowOf(wallet).peekNextStartedActivity() != null);
        PaySettingActivity pay = App.next(wallet);

        EditText phone = pay.findViewById(R.id.et_username);
        phone.setText("");
        App.click(pay, R.id.tv_get_code);
        assertEquals("请输入手机号", App.pop());
        phone.setText(App.PHONE);
        App.click(pay, R.id.tv_sure);
        assertEquals("请输入验证码", App.pop());
        confirmCode(pay, "x");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.psw_view));
        confirmCode(pay, null);
        typePassword("246801");
        Intent deposit = shadowOf(pay).getNextStartedActivity();
        assertEquals(DepositActivity.class.getName(), deposit.getComponent().getClassName());
        assertEquals(2, deposit.getFlags());
    }
}
