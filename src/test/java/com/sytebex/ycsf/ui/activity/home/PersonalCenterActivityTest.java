package com.sytebex.ycsf.ui.activity.home;

import static com.sytebex.ycsf.App.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.google.gson.JsonObject;
import com.sytebex.ycsf.App;
import com.sytebex.ycsf.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

import server.BackendServer;

/** The profile, and a new avatar from the camera or the album (the host hands back the result). */
@RunWith(RobolectricTestRunner.class)
public class PersonalCenterActivityTest {

    private MainActivity main;
    private JsonObject user;

    @Before
    public void setUp() throws Exception {
        main = App.login();
        user = BackendServer.running().db.getAsJsonArray("users").get(0).getAsJsonObject();
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        App.click(main, R.id.tv_mine);
        App.settle();
    }

    private PersonalCenterActivity open() throws Exception {
        App.click(main, R.id.user_icon);
        return App.next(main);
    }

    /** Opens the camera or the album from the avatar row; the intent the host gets. */
    private Intent pick(PersonalCenterActivity p, int item) {
        App.click(p, R.id.rl_icon);
        App.click(ShadowDialog.getLatestDialog().findViewById(item));
        return shadowOf(p).getNextStartedActivityForResult().intent;
    }

    @Test
    public void profileShowsMaskedPhoneInviteCodeAndStatus() throws Exception {
        PersonalCenterActivity p = open();
        assertEquals("138****0001", text(p, R.id.tv_username));
        assertEquals("M100001", text(p, R.id.tv_invite_code));
        App.await(() -> "未绑定".equals(text(p, R.id.tv_bank)));
        assertEquals("未实名", text(p, R.id.tv_id_card));

        user.addProperty("rmStatus", "Y");
        user.addProperty("settleStatus", "Y");
        user.addProperty("realName", "张三丰");
        user.addProperty("idCardNo", "110101199001011234");
        JsonObject card = new JsonObject();
        card.addProperty("merchantNo", "M100001");
        card.addProperty("bankAcctNo", "6222021234567890");
        BackendServer.running().table("cards").add(card);
        PersonalCenterActivity q = open();
        App.await(() -> "张三丰".equals(text(q, R.id.tv_name)));
        assertEquals("110101********1234", text(q, R.id.tv_id_card));
        assertEquals("**** **** **** 7890", text(q, R.id.tv_bank));
    }

    @Test
    public void cameraPhotoOrAlbumPickBecomesTheAvatarShownOnMine() throws Exception {
        ComponentName camera = new ComponentName("host.camera", "host.camera.Capture");
        IntentFilter filter = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(camera);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(camera, filter);
        PersonalCenterActivity p = open();
        Intent capture = pick(p, R.id.tv_take_pic);
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.write(new File(p.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment()).toPath(), new byte[]{1, 2});
        shadowOf(p).receiveResult(capture, Activity.RESULT_OK, null);
        App.await(() -> "头像上传成功！".equals(ShadowToast.getTextOfLatestToast()));
        String url = user.get("avatar").getAsString();
        App.click(main, R.id.tv_mine);
        App.settle();
        assertEquals(url, open().getIntent().getStringExtra("avatar"));

        Intent album = pick(p, R.id.tv_from_gallery);
        Uri photo = Uri.parse("content://media/external/images/media/7");
        shadowOf(p.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(new byte[]{4, 5}));
        shadowOf(p).receiveResult(album, Activity.RESULT_OK, new Intent().setData(photo));
        App.await(() -> !url.equals(user.get("avatar").getAsString()));
    }
}
