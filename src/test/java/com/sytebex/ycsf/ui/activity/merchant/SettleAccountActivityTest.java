package com.sytebex.ycsf.ui.activity.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.sytebex.ycsf.App;
import com.sytebex.ycsf.R;
import com.sytebex.ycsf.ui.activity.home.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** Bind a settlement bank card (after the real-name check), and its checks and follow-up. */
@RunWith(RobolectricTestRunner.class)
public class SettleAccountActivityTest {

    private BackendServer s;

    @Before
    public void setUp() throws Exception {
        s = App.server();
    }

    /** Logged in as the seeded account, which has passed the real-name check. */
    private static MainActivity login() throws Exception {
        MainActivity main = App.login();
        JsonObject u = WalletFlow.user("M100001");
        u.addProperty("rmStatus", "Y");
        u.addProperty("realName", "张三");
        u.addProperty("idCardNo", "440106198505124562");
        return main;
    }

    private static void bind(SettleAccountActivity a, String card) {
        ((EditText) a.findViewById(R.id.et_card)).setText(card);
        App.click(a, R.id.tv_sure);
    }

    @Test
    public void bindsTheCardInTheVerifiedName() throws Exception {
        MainActivity main = login();
        WalletFlow.mine(main, R.id.tv_account);
        SettleAccountActivity a = App.next(main);
        View v = a.getWindow().getDecorView();
        App.await(() -> App.text(v, R.id.tv_username).equals("张三"));
        assertEquals("4401**********4562", App.text(v, R.id.tv_id_card));
        assertEquals("138****0001", App.text(v, R.id.et_phone));
        bind(a, "6222021234567890123");
        App.await(a::isFinishing);
        assertEquals("绑卡成功！", ShadowToast.getTextOfLatestToast());
        JsonObject card = s.where("cards", "merchantNo", "M100001").get(0);
        assertEquals("中国工商银行", card.get("bankName").getAsString());
        assertEquals("13800000001", card.get("bankAcctBindMobile").getAsString());
        assertEquals("Y", WalletFlow.user("M100001").get("settleStatus").getAsString());
    }

    @Test
    public void fromTheWalletGateItChecksTheCardThenGoesOnToThePayPassword() throws Exception {
        MyWalletActivity w = WalletFlow.wallet(login());
        WalletFlow.withdraw(w, 1);
        WalletFlow.confirm();
        SettleAccountActivity a = App.next(w);
        App.settle();
        bind(a, "");
        assertEquals("请输入结算账号", App.pop());
        bind(a, "6000001234567890");
        App.await(() -> "暂不支持该银行的银行卡".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, a.findViewById(R.id.loading).getVisibility());

        // a typed phone stays when its field is tapped again
        App.click(a, R.id.et_phone);
        ((EditText) a.findViewById(R.id.et_phone)).setText("13912345678");
        App.click(a, R.id.et_phone);
        bind(a, "6228481234567890");
        App.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals("13912345678", s.where("cards", "merchantNo", "M100001").get(0).get("bankAcctBindMobile").getAsString());
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PaySettingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("flags", 0));
        assertTrue(a.isFinishing());
    }
}
