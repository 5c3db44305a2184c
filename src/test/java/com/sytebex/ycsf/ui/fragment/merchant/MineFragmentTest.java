package com.sytebex.ycsf.ui.fragment.merchant;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.sytebex.ycsf.App;
import com.sytebex.ycsf.R;
import com.sytebex.ycsf.ui.activity.home.MainActivity;
import com.sytebex.ycsf.ui.activity.merchant.WebActivity;
import com.sytebex.ycsf.utils.SharedPreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** The Mine dashboard and its gates, and the card and points pages. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    private MainActivity main;
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        main = App.login();
        server = BackendServer.running();
        App.click(main, R.id.tv_mine);
        App.await(() -> count("agents", "parentNo").equals(text(R.id.tv_left)));
    }

    private String count(String table, String owner) {
        return String.valueOf(server.where(table, owner, "M100001").size());
    }

    private String text(int id) {
        return App.text(main, id);
    }

    private String started() {
        Intent i = shadowOf(main).getNextStartedActivity();
        return i == null ? null : i.getComponent().getShortClassName() + "/" + i.getFlags();
    }

    private String tap(int id) {
        App.click(main, id);
        return started();
    }

    @Test
    public void dashboardShowsTheFiguresAndGatesLeadToRealNameCheck() throws Exception {
        assertEquals("未实名", text(R.id.tv_name));
        assertEquals(count("merchants", "agentNo"), text(R.id.tv_center));
        assertEquals(count("terminals", "agentNo"), text(R.id.tv_right));
        assertEquals(".ui.activity.merchant.Name1AuthActivity/0", tap(R.id.tv_auth_name));
        tap(R.id.tv_account);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请前去实名认证", shadowOf(d).getMessage().toString());
        App.click(d.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(".ui.activity.merchant.Name1AuthActivity/1", started());
        assertEquals(".ui.activity.merchant.MessageCenterActivity/0", tap(R.id.iv_msg));
    }

    @Test
    public void verifiedAccountShowsItsNameAndOpensTheSettlementScreen() throws Exception {
        JsonObject u = server.db.getAsJsonArray("users").get(0).getAsJsonObject();
        u.addProperty("rmStatus", "Y");
        u.addProperty("realName", "张三丰");
        App.click(main, R.id.tv_mine);
        App.await(() -> "张三丰".equals(text(R.id.tv_name)));
        assertEquals("张三丰", SharedPreferenceUtil.getString(main, "userName", ""));
        tap(R.id.tv_auth_name);
        assertEquals("你已认证成功,无需再次认证", ShadowToast.getTextOfLatestToast());
        assertEquals(".ui.activity.merchant.SettleAccountActivity/0", tap(R.id.tv_account));
    }

    @Test
    public void cardAndPointsOpenTheBannersLinksInTheWebScreen() throws Exception {
        App.settle();
        App.click(main, R.id.tv_integral);
        WebActivity web = App.next(main);
        assertEquals(server.origin() + "/static/integral.html", shadowOf((WebView) web.findViewById(R.id.vd_web_view)).getLastLoadedUrl());
        App.click(main, R.id.tv_apply_card);
        assertEquals(server.origin() + "/static/card.html", shadowOf(main).getNextStartedActivity().getStringExtra(WebActivity.EXTRA_URL));
    }
}
