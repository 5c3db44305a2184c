package com.sytebex.ycsf.ui.activity.merchant;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sytebex.ycsf.App;
import com.sytebex.ycsf.R;
import com.sytebex.ycsf.ui.activity.home.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.BackendServer;

/** Withdrawal history: DepositActivity → 查看明细. */
@RunWith(RobolectricTestRunner.class)
public class DepositRecordActivityTest {

    private BackendServer s;

    @Before
    public void setUp() throws Exception {
        s = App.server();
    }

    private static DepositRecordActivity history(MainActivity main) throws Exception {
        DepositActivity d = WalletFlow.deposit(main, 0);
        App.click(d, R.id.rightText);
        return App.next(d);
    }

    @Test
    public void historyShowsTheWithdrawalJustMadeFirst() throws Exception {
        MainActivity main = WalletFlow.loginVerified();
        DepositActivity d = WalletFlow.deposit(main, 0);
        WalletFlow.submit(d, "50", "123456");
        App.await(d::isFinishing);

        DepositRecordActivity r = history(main);
        RecyclerView rv = r.findViewById(R.id.rv);
        App.await(() -> rv.getAdapter().getItemCount() == 2);
        View row = App.row(rv, 0);
        assertEquals("中国建设银行（6217****4567）", App.text(row, R.id.tv_bank));
        assertEquals("分润提现", App.text(row, R.id.tv_type));
        assertEquals("¥50.00", App.text(row, R.id.tv_amount));
    }

    @Test
    public void loadsTenAtATimeUntilAllAreShown() throws Exception {
        MainActivity main = WalletFlow.loginVerified();
        for (int i = 0; i < 11; i++) {
            JsonObject w = s.where("withdrawals", "id", "WD3").get(0).deepCopy();
            w.addProperty("id", "WX" + i);
            s.table("withdrawals").add(w);
        }
        DepositRecordActivity r = history(main);
        RecyclerView rv = r.findViewById(R.id.rv);
        App.await(() -> rv.getAdapter().getItemCount() == 10);
        SmartRefreshLayout refresh = r.findViewById(R.id.sRefreshLayout);
        refresh.autoLoadmore();
        App.await(() -> rv.getAdapter().getItemCount() == 12);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        refresh.autoLoadmore();
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
    }
}
