package com.sytebex.ycsf.ui.activity.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.view.View;

import com.sytebex.ycsf.App;
import com.sytebex.ycsf.R;
import com.sytebex.ycsf.config.MyApplication;
import com.sytebex.ycsf.ui.activity.home.MainActivity;
import com.sytebex.ycsf.ui.activity.publicact.LoginAndRegsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Log out, from Mine and from Settings. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private MainActivity main;
    private View mine;

    @Before
    public void setUp() throws Exception {
        main = App.login();
        App.click(main, R.id.tv_mine);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && f.getView().findViewById(R.id.tv_exit) != null) {
                mine = f.getView();
            }
        }
    }


    /** Answers the "退出登录" dialog with which button. */
    private void answer(int which) {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("退出登录", shadowOf(d).getMessage().toString());
        App.click(d.getButton(which));
    }

    private void assertLoggedOut(Activity from) {
        assertEquals("", MyApplication.getToken_2(main));
        assertNull(main.getSharedPreferences("jpush", 0).getString("alias", null));
        assertEquals(LoginAndRegsActivity.class.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing() && from.isFinishing());
    }

    @Test
    public void logOutFromMineAfterACancel() throws Exception {
        App.click(mine.findViewById(R.id.tv_exit));
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(MyApplication.getToken_2(main).length() > 0);
        App.click(mine.findViewById(R.id.tv_exit));
        answer(DialogInterface.BUTTON_POSITIVE);
        assertLoggedOut(main);
    }

    @Test
    public void logOutFromSettings() throws Exception {
        App.click(mine.findViewById(R.id.iv_setting));
        Activity settings = App.next(main);
        App.click(settings, R.id.tv_login_out);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertLoggedOut(settings);
    }
}
