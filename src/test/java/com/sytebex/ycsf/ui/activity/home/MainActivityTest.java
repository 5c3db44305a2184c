package com.sytebex.ycsf.ui.activity.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.os.Environment;
import android.widget.TextView;

import com.sytebex.ycsf.App;
import com.sytebex.ycsf.R;
import com.sytebex.ycsf.ui.dialog.UpDateDialog;
import com.sytebex.ycsf.view.CircleProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;

import server.BackendServer;

/** The version check on the main screen (app version 1.0.0) and the update download. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {



    /** Serves version, starts the app again (the stored token leads to the main screen), gives the update dialog. */
    private static UpDateDialog updateFor(BackendServer server, String version) throws Exception {
        server.find("appVersions", "os", "ANDROID").addProperty("version", version);
        App.next(App.next(App.launch()));
        App.settle();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof UpDateDialog && d.isShowing()) {
                return (UpDateDialog) d;
            }
        }
        return null;
    }

    @Test
    public void newerVersionByPartsShowsTheDialogAndDownloadsTheServedFile() throws Exception {
        App.login();
        BackendServer server = App.server();
        assertNull(updateFor(server, "0.9.10"));
        UpDateDialog d = updateFor(server, "1.0.10");
        assertEquals("有新版本发布,请更新", ((TextView) d.findViewById(R.id.tv_title)).getText().toString());
        App.click(d.findViewById(R.id.tv_ok));
        App.await(() -> !d.isShowing());
        assertEquals("正在下载中...", ((TextView) d.findViewById(R.id.tv_ok)).getText().toString());
        assertEquals(100, ((CircleProgressBar) d.findViewById(R.id.cpb)).getProgress());
        File apk = new File(Environment.getExternalStorageDirectory() + "/AppUpdate", "chuangjieyun.apk");
        byte[] served = new URL(server.origin() + "/static/update.apk").openStream().readAllBytes();
        assertArrayEquals(served, Files.readAllBytes(apk.toPath()));
    }
}
