package com.sytebex.ycsf.ui.activity.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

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

import server.BackendServer;

/** View and change the settlement card. */
@RunWith(RobolectricTestRunner.class)
public class SettleAccountListActivityTest {

    private BackendServer s;

    @Before
    public void setUp() throws Exception {
        s = App.server();
    }

    @Test
    public void showsTheCardAndChangesItInPlace() throws Exception {
        MainActivity main = WalletFlow.loginVerified();
        WalletFlow.mine(main, R.id.tv_account);
        SettleAccountListActivity list = App.next(main);
        View v = list.getWindow().getDecorView();
        App.await(() -> App.text(v, R.id.tv_bank_name).equals("中国建设银行"));
        assertEquals("6217", App.text(v, R.id.tv_left));
        assertEquals("4567", App.text(v, R.id.tv_right));

        App.click(list, R.id.tv_change_settle_account);
        SettleAccountActivity a = App.next(list);
        assertEquals("更改结算账户", App.text(a, R.id.info));
        assertEquals("138****0002", App.text(a, R.id.et_phone));
        App.settle();
        ((EditText) a.findViewById(R.id.et_card)).setText("6222021234567890123");
        App.click(a, R.id.tv_sure);
        App.await(a::isFinishing);
        JsonObject card = s.find("cards", "id", "C1");
        assertEquals("中国工商银行", card.get("bankName").getAsString());
        assertEquals("6222021234567890123", card.get("bankAcctNo").getAsString());
        assertEquals(1, s.where("cards", "merchantNo", "M100002").size());
    }

    @Test
    public void changeDoesNothingWhileNoCardIsLoaded() throws Exception {
        MainActivity main = WalletFlow.loginVerified();
        s.table("cards").remove(0);
        WalletFlow.mine(main, R.id.tv_account);
        SettleAccountListActivity list = App.next(main);
        App.settle();
        App.click(list, R.id.tv_change_settle_account);
        assertNull(shadowOf(list).getNextStartedActivity());
    }
}
