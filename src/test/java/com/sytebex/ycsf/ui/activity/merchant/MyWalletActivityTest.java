package com.sytebex.ycsf.ui.activity.merchant;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sytebex.ycsf.App;
import com.sytebex.ycsf.R;
import com.sytebex.ycsf.ui.activity.home.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The wallet, and the gates its withdraw button passes. */
@RunWith(RobolectricTestRunner.class)
public class MyWalletActivityTest {

    @Before
    public void setUp() throws Exception {
        App.server();
    }

    @Test
    public void walletListsEachBalanceWithItsTerms() throws Exception {
        MyWalletActivity w = WalletFlow.wallet(App.login());
        RecyclerView rv = w.findViewById(R.id.rv);
        assertEquals(3, rv.getAdapter().getItemCount());
        View row = App.row(rv, 2);
        assertEquals("分红钱包", App.text(row, R.id.tv_name));
        assertEquals("¥ 320.00", App.text(row, R.id.tv_money));
        assertEquals("09:00-22:00", App.text(row, R.id.tv_withdraw_time));
        assertEquals("8%+2元/笔", App.text(row, R.id.tv_fee));
    }

    @Test
    public void withdrawAsksForRealNameThenCardThenPayPasswordKeepingTheKind() throws Exception {
        MainActivity main = App.login();
        MyWalletActivity w = WalletFlow.wallet(main);
        WalletFlow.withdraw(w, 1);
        assertEquals("请前去实名认证", WalletFlow.confirm());
        Intent i = shadowOf(w).getNextStartedActivity();
        assertEquals(Name1AuthActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(3, i.getFlags());

        WalletFlow.user("M100001").addProperty("rmStatus", "Y");
        w = WalletFlow.wallet(main);
        WalletFlow.withdraw(w, 2);
        assertEquals("请前去绑定结算账户", WalletFlow.confirm());
        i = shadowOf(w).getNextStartedActivity();
        assertEquals(SettleAccountActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(4, i.getFlags());

        WalletFlow.user("M100001").addProperty("settleStatus", "Y");
        MyWalletActivity w3 = WalletFlow.wallet(main);
        WalletFlow.withdraw(w3, 1);
        App.await(() -> shadowOf(w3).peekNextStartedActivity() != null);
        i = shadowOf(w3).getNextStartedActivity();
        assertEquals(PaySettingActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(3, i.getIntExtra("flags", 0));
    }
}
