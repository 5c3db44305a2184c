package com.sytebex.ycsf.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.sytebex.ycsf.config.MyApplication;
import com.sytebex.ycsf.ui.activity.base.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the shared helpers carry: request headers, finishing all screens, amounts and masks. */
@RunWith(RobolectricTestRunner.class)
public class AppRulesTest {

    @Test
    public void headersCarryTheStoredTokenAndAnEmptyOneAfterLogout() {
        Context ctx = RuntimeEnvironment.getApplication();
        SharedPreferenceUtil.putString(ctx, "token", "t-1");
        assertEquals("t-1", MapUtil.getMap(ctx).get("token"));
        SharedPreferenceUtil.putString(ctx, "token", "");
        assertEquals("", MapUtil.getMap(ctx).get("token"));
    }

    @Test
    public void finishAllActivityFinishesEveryTrackedScreen() {
        Activity a = Robolectric.buildActivity(BaseActivity.class).setup().get();
        Activity b = Robolectric.buildActivity(BaseActivity.class).setup().get();
        assertEquals(b, AppManager.getAppManager().currentActivity());
        AppManager.getAppManager().finishAllActivity();
        assertTrue(a.isFinishing() && b.isFinishing());
    }

    @Test
    public void amountsAndMasks() {
        assertEquals("2.50", MyApplication.getPrice(2.5));
        assertEquals("0.600", MyApplication.getPrice3(0.6));
        assertEquals("138****5678", CommonUtils.changeTel("13812345678"));
        assertEquals("6222***********1234", CommonUtils.changeBankCard("6222000011112221234"));
        assertEquals("**** **** **** 1234", HideDataUtil.hideCardNo("6222 0000 1111 1234"));
    }
}
