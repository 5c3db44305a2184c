package com.sytebex.ycsf.ui.activity.merchant;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.sytebex.ycsf.App;
import com.sytebex.ycsf.R;
import com.sytebex.ycsf.ui.activity.home.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** The real-name check by hand: both ID-card photos from the album, name and number. */
@RunWith(RobolectricTestRunner.class)
public class Name1AuthActivityTest {

    @Before
    public void setUp() throws Exception {
        App.server();
    }

    /** Picks a photo for the side's frame from the album and lets its upload finish. */
    private static void photo(Activity a, int side) throws Exception {
        App.click(a, side);
        App.click(ShadowDialog.getLatestDialog().findViewById(R.id.vd_tv_album));
        File f = new File(a.getCacheDir(), side + ".jpg");
        Files.write(f.toPath(), ("card " + side).getBytes());
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        App.settle();
    }

    private static void apply(Activity a, String name, String id) {
        ((EditText) a.findViewById(R.id.et_name)).setText(name);
        ((EditText) a.findViewById(R.id.et_id)).setText(id);
        App.click(a, R.id.tv_apply);
    }

    @Test
    public void verifiedNameShowsOnMine() throws Exception {
        MainActivity main = App.login();
        WalletFlow.mine(main, R.id.tv_auth_name);
        Name1AuthActivity a = App.next(main);
        photo(a, R.id.rl_font);
        photo(a, R.id.rl_back);
        apply(a, "王小明", "110101199003071233");
        App.await(a::isFinishing);
        assertEquals("实名认证成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("Y", WalletFlow.user("M100001").get("rmStatus").getAsString());
        assertEquals("王小明", WalletFlow.mineName(main));
    }

    @Test
    public void fromTheSettlementGateEachItemIsCheckedThenTheCardIsNext() throws Exception {
        MainActivity main = App.login();
        WalletFlow.mine(main, R.id.tv_account);
        assertEquals("请前去实名认证", WalletFlow.confirm());
        Name1AuthActivity a = App.next(main);
        String[] toasts = {"请上传身份证正面照片", "请上传身份证反面照片", "请输入姓名", "请输入身份证号码"};
        for (int i = 0; i < toasts.length; i++) {
            if (i == 1) {
                photo(a, R.id.rl_font);
            } else if (i == 2) {
                photo(a, R.id.rl_back);
            }
            apply(a, i < 3 ? "" : "王小明", "");
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
        apply(a, "王小明", "110101199003071234");
        App.await(() -> "身份证号码有误".equals(ShadowToast.getTextOfLatestToast()));
        apply(a, "王小明", "110101199003071233");
        assertEquals("请勿重复点击", ShadowToast.getTextOfLatestToast());

        Thread.sleep(3100);
        apply(a, "王小明", "110101199003071233");
        App.await(a::isFinishing);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SettleAccountActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getFlags());
    }
}
