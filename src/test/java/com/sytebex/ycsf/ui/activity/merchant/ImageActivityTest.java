package com.sytebex.ycsf.ui.activity.merchant;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.sytebex.ycsf.App;
import com.sytebex.ycsf.R;
import com.sytebex.ycsf.ui.activity.home.MainActivity;
import com.sytebex.ycsf.ui.fragment.merchant.HomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.BackendServer;

/** The merchant-registration QR, and its share with the outcome shown. */
@RunWith(RobolectricTestRunner.class)
public class ImageActivityTest {

    @Before
    public void setUp() throws Exception {
        App.server();
    }

    /** Opens a's share popup and taps the entry id. */
    public static void share(Activity a, int id) {
        App.click(a, R.id.rightImage);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        App.click(pop.getContentView().findViewById(id));
    }

    @Test
    public void registrationQrIsLoadedAndItsSnapshotShared() throws Exception {
        MainActivity main = App.login();
        App.click(App.frag(main, HomeFragment.class).getView().findViewById(R.id.tv_inventory));
        ImageActivity image = App.next(main);
        // made once for the account, then kept
        JsonObject user = BackendServer.running().db.getAsJsonArray("users").get(0).getAsJsonObject();
        App.await(() -> user.has("qrcodeUrl"));
        App.settle();
        // the snapshot of the share area comes 800 ms after the load
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        share(image, R.id.tv_wx);
        assertEquals("微信分享成功", ShadowToast.getTextOfLatestToast());
        share(image, R.id.tv_pyq);
        assertEquals("朋友圈分享成功", ShadowToast.getTextOfLatestToast());

        // QQ asks for storage first; granted, it shares
        share(image, R.id.tv_qq);
        assertEquals(2, shadowOf(image).getLastRequestedPermission().requestedPermissions.length);
        image.onRequestPermissionsResult(123, new String[2], new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        App.idle();
        assertEquals("QQ分享成功", ShadowToast.getTextOfLatestToast());
    }
}
