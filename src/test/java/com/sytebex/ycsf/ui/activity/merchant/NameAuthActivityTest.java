package com.sytebex.ycsf.ui.activity.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.belleria.faceu.sdk.common.ui.ZQCardInfoActivity;
import com.sytebex.ycsf.App;
import com.sytebex.ycsf.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The real-name check with the SDK's ID-card recognition (host only). */
@RunWith(RobolectricTestRunner.class)
public class NameAuthActivityTest {

    @Before
    public void setUp() throws Exception {
        App.server();
    }

    /** As the host starts it, with the given flags; then both sides are scanned and read. */
    private static NameAuthActivity scanned(int flags) throws Exception {
        App.login();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), NameAuthActivity.class).setFlags(flags);
        NameAuthActivity a = Robolectric.buildActivity(NameAuthActivity.class, i).setup().get();
        App.click(a, R.id.tv_apply);
        assertEquals("请上传全部资料", ShadowToast.getTextOfLatestToast());
        App.click(a, R.id.iv_scan_1);
        Activity ocr = App.next(a);
        App.click(a, R.id.rl_font);
        assertEquals("请勿重复点击", ShadowToast.getTextOfLatestToast());
        App.await(() -> shadowOf(ocr).peekNextStartedActivity() != null);
        assertEquals(ZQCardInfoActivity.class.getName(), shadowOf(ocr).getNextStartedActivity().getComponent().getClassName());
        EditText id = a.findViewById(R.id.et_id);
        App.await(() -> id.getText().length() == 18);
        App.settle();
        return a;
    }

    @Test
    public void recognisedCardIsSubmittedAsTheRealName() throws Exception {
        NameAuthActivity a = scanned(0);
        String name = ((EditText) a.findViewById(R.id.et_name)).getText().toString();
        App.click(a, R.id.tv_apply);
        App.await(a::isFinishing);
        assertEquals("实名认证成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(name, WalletFlow.user("M100001").get("realName").getAsString());
        assertEquals(((EditText) a.findViewById(R.id.et_id)).getText().toString(),
                WalletFlow.user("M100001").get("idCardNo").getAsString());
    }

    @Test
    public void nameTakesChineseOnlyAndAWalletEntryGoesOnToTheCard() throws Exception {
        NameAuthActivity a = scanned(4);
        EditText name = a.findViewById(R.id.et_name);
        assertTrue(name.isEnabled());
        name.setText("Tom");
        assertEquals("", name.getText().toString());
        name.setText("王五");
        App.click(a, R.id.tv_apply);
        App.await(a::isFinishing);
        assertEquals("王五", WalletFlow.user("M100001").get("realName").getAsString());
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SettleAccountActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(4, next.getFlags());
    }
}
