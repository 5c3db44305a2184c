package com.sytebex.ycsf.ui.fragment.merchant;

import static com.sytebex.ycsf.App.frag;
import static com.sytebex.ycsf.App.layout;
import static com.sytebex.ycsf.App.text;
import static com.sytebex.ycsf.ui.activity.merchant.Biz.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.app.Instrumentation;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import com.example.library.banner.BannerLayout;
import com.sytebex.ycsf.App;
import com.sytebex.ycsf.R;
import com.sytebex.ycsf.ui.activity.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import server.BackendServer;

/** My QR code over the posters, shared only while the audit status allows it. */
@RunWith(RobolectricTestRunner.class)
public class CodeFragmentTest {

    @Test
    public void theQrPagesShareToWeChatAndQqAndAreRefusedOnceTheAuditFails() throws Exception {
        BackendServer server = App.server();
        MainActivity main = App.login();
        App.click(main, R.id.tv_code);
        View root = frag(main, CodeFragment.class).getView();
        BannerLayout banner = root.findViewById(R.id.banner);
        RecyclerView pages = (RecyclerView) banner.getChildAt(0);
        App.await(() -> pages.getAdapter().getItemCount() == server.table("posters").size());
        App.settle();
        layout(main, 800);
        assertEquals(true, text(banner.getRecyclerView(0), R.id.tv_code).matches("邀请码:.+"));

        App.click(root.findViewById(R.id.rightImage));
        App.click(window(R.id.tv_wx));
        assertEquals("微信分享成功", getTextOfLatestToast());

        App.click(root.findViewById(R.id.rightImage));
        App.click(window(R.id.tv_qq));
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        shadowOf(main.getApplication()).grantPermissions(asked.requestedPermissions);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[2]);
        App.idle();
        assertEquals("QQ分享成功", getTextOfLatestToast());

        server.find("users", "merchantNo", "M100001").addProperty("autidStatus", 0);
        Instrumentation host = InstrumentationRegistry.getInstrumentation();
        host.callActivityOnPause(main);
        host.callActivityOnResume(main);
        App.settle();
        App.click(root.findViewById(R.id.rightImage));
        assertEquals("您的资质审核未通过，暂时无法分享！", getTextOfLatestToast());
    }
}
