package com.sytebex.ycsf.ui.activity.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sytebex.ycsf.App;
import com.sytebex.ycsf.R;
import com.sytebex.ycsf.ui.activity.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** About us from Settings, and calling customer service at the server's number. */
@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    @Test
    public void showsTheServersTextAndCallsItsServiceNumber() throws Exception {
        MainActivity main = App.login();
        App.click(main, R.id.tv_mine);
        App.click(main, R.id.iv_setting);
        SettingActivity setting = App.next(main);
        App.click(setting, R.id.about_us);
        AboutUsActivity about = App.next(setting);
        TextView call = about.findViewById(R.id.tv_call);
        App.await(() -> "400-800-1234".equals(call.getText().toString()));
        assertTrue(((TextView) about.findViewById(R.id.tv_content)).getText().toString().startsWith("我们为终端代理商"));
        assertTrue(((TextView) about.findViewById(R.id.tv_version)).getText().toString().startsWith("当前版本:"));
        App.click(about, R.id.ll_call);
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("400-800-1234", ((TextView) pop.findViewById(R.id.pop_call_number)).getText().toString());
        App.click(pop.findViewById(R.id.pop_call_dial));
        Intent dial = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());
    }
}
