package com.sytebex.ycsf;

import static com.sytebex.ycsf.App.count;
import static com.sytebex.ycsf.App.row;
import static com.sytebex.ycsf.App.text;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.app.Dialog;
import android.view.View;

import org.robolectric.Robolectric;
import org.junit.Assert;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** Test support for the screens only the host starts: start and host them; the review jobs. */
public final class More {

    private More() {
    }

    /** Starts cls from its manifest entry through an explicit intent, as the host does. */
    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        T a = Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get();
        App.idle();
        return a;
    }

    public static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent());
    }

    /** Hosts a fragment nothing hosts in a plain FragmentActivity. */
    public static FragmentActivity host(Fragment f) {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        App.idle();
        return a;
    }

    /**
     * A review job: in the pending tab agree to the first of two requests of table,
     * reject the other after "确认驳回?", then each shows in the agreed and the rejected tab.
     */
    public static void review(Fragment pending, Fragment agreed, Fragment rejected, String table, String sn) throws Exception {
        FragmentActivity host = host(pending);
        View rv = host.findViewById(R.id.rv);
        App.await(() -> count(rv) == 2);
        View row = row(rv, 0);
        Assert.assertEquals("SN序列号:  " + sn, text(row, R.id.tv_title1));
        App.click(row.findViewById(R.id.tv_aggree));
        App.await(() -> count(rv) == 1);
        Assert.assertEquals("已同意", ShadowToast.getTextOfLatestToast());
        BackendServer s = BackendServer.running();
        Assert.assertEquals(1, s.find(table, "termSn", sn).get("status").getAsInt());
        App.click(row(rv, 0).findViewById(R.id.tv_return));
        Dialog warn = ShadowDialog.getLatestDialog();
        Assert.assertEquals("确认驳回?", text(warn.getWindow().getDecorView(), R.id.tv_title));
        App.click(warn.findViewById(R.id.tv_queding));
        Assert.assertFalse(warn.isShowing());
        App.await(() -> host.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        Assert.assertEquals("已驳回", ShadowToast.getTextOfLatestToast());
        Assert.assertEquals(2, s.where(table, "status", "2").size());
        for (Fragment f : new Fragment[]{agreed, rejected}) {
            FragmentActivity tab = host(f);
            App.await(() -> count(tab.findViewById(R.id.rv)) == 2);
            Assert.assertEquals(f == agreed ? "已同意" : "已驳回", text(row(tab.findViewById(R.id.rv), 0), R.id.tv_check_status));
        }
    }
}
