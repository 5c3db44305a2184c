package com.sytebex.ycsf.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.sytebex.ycsf.App;
import com.sytebex.ycsf.R;
import com.sytebex.ycsf.ui.activity.home.MainActivity;
import com.sytebex.ycsf.ui.activity.publicact.LoginAndRegsActivity;
import com.sytebex.ycsf.utils.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** A -1 reply (the stand-in's answer to an unknown token) leads back to login. */
@RunWith(RobolectricTestRunner.class)
public class BaseOkHttpTest {

    @After
    public void tearDown() throws Exception {
        App.settle();
    }

    @Test
    public void unknownTokenShowsTheExpiryDialogClearsTheTokenAndOpensLogin() throws Exception {
        MainActivity main = App.login();
        SharedPreferenceUtil.putString(main, "token", "no-such-token");
        App.click(main, R.id.tv_mine);
        App.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("提醒", shadowOf(d).getTitle().toString());
        assertEquals("您的登录已过期,请重新登录", shadowOf(d).getMessage().toString());
        assertFalse(shadowOf(d).isCancelable());
        assertEquals("", MyApplication.getToken_2(main));
        App.click(d.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(LoginAndRegsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
