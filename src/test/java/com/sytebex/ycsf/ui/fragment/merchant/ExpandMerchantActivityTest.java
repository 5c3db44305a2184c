package com.sytebex.ycsf.ui.fragment.merchant;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.sytebex.ycsf.App;
import com.sytebex.ycsf.R;
import com.sytebex.ycsf.ui.activity.home.MainActivity;
import com.sytebex.ycsf.ui.activity.merchant.ImageActivityTest;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** The invite-a-new-agent QR, drawn from the link, and its share. */
@RunWith(RobolectricTestRunner.class)
public class ExpandMerchantActivityTest {

    @Before
    public void setUp() throws Exception {
        App.server();
    }

    @Test
    public void inviteQrEncodesTheLinkAndIsShared() throws Exception {
        MainActivity main = App.login();
        App.click(App.frag(main, HomeFragment.class).getView().findViewById(R.id.tv_manage));
        ExpandMerchantActivity expand = App.next(main);
        App.await(() -> App.text(expand, R.id.tv_code).equals("邀请码： M100001"));

        Bitmap qr = ((BitmapDrawable) ((ImageView) expand.findViewById(R.id.code_image)).getDrawable()).getBitmap();
        int[] px = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(px, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // Read as a pure code: the finder-pattern search misses some links (about 1 port in 100).
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), px))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        assertEquals(BackendServer.running().origin() + "/static/register.html?type=agent&inviteCode=M100001", link);

        ImageActivityTest.share(expand, R.id.tv_wx);
        assertEquals("微信分享成功", ShadowToast.getTextOfLatestToast());
    }
}
