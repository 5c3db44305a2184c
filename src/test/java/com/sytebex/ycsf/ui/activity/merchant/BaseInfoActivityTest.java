package com.sytebex.ycsf.ui.activity.merchant;

import static com.sytebex.ycsf.App.text;
import static com.sytebex.ycsf.App.type;
import static com.sytebex.ycsf.ui.activity.merchant.Agents.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.google.gson.JsonObject;
import com.sytebex.ycsf.App;
import com.sytebex.ycsf.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

import javax.imageio.ImageIO;

import server.BackendServer;

/** Add an agent, edit an agent's base info with photos; the form's checks and locks. */
@RunWith(RobolectricTestRunner.class)
public class BaseInfoActivityTest {

    /** The host: permissions granted and a camera app. */
    @Before
    public void setUp() throws Exception {
        App.server();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "Camera";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // FileProvider keeps the folders of the first test; each test has its own
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** Taps a photo slot; the camera writes a picture to the given file and hands the result back. */
    static void photo(BaseInfoActivity b, int slot) throws Exception {
        App.click(b, slot);
        Intent shot = shadowOf(b).getNextStartedActivity();
        Uri out = shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File f = new File(b.getExternalFilesDir(Environment.DIRECTORY_PICTURES), out.getLastPathSegment());
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", f);
        shadowOf(b).receiveResult(shot, Activity.RESULT_OK, new Intent());
        idle();
    }

    @Test
    public void aNewAgentFromAnEmptyCheckedFormThenItsSectionsFollow() throws Exception {
        AgentManageActivity a = Agents.<AgentManageActivity>fromHome(R.id.tv_my_agent).get();
        App.click(a, R.id.tv_add_agent);
        AgentDetailsActivity d = App.next(a);
        App.click(d, R.id.rl_base_info);
        BaseInfoActivity b = App.next(d);
        App.click(b, R.id.rl_agent_type);
        App.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_from_gallery));
        assertEquals("个人", text(b, R.id.tv_agent_type));
        assertEquals(View.GONE, b.findViewById(R.id.ll_trading_info).getVisibility());
        int[] fields = {0, R.id.et_agent_name, R.id.et_card_number, R.id.et_phone_number, R.id.et_phone_number,
                R.id.et_bank_number, R.id.et_bank_phone_number, R.id.et_bank_phone_number};
        String[][] steps = {{"", "请输入代理商名称!"}, {"钱七", "请输入身份证号!"}, {"110101199101011234", "请输入手机号码!"},
                {"1391111", "手机号码格式不正确!"}, {"13911112222", "请输入银行卡号!"}, {"6222021111", "请输入银行预留手机号码!"},
                {"123", "银行预留手机号码格式不正确!"}, {"13911112222", "请上传身份证正面!"}};
        for (int i = 0; i < steps.length; i++) {
            if (fields[i] != 0) {
                type(b, fields[i], steps[i][0]);
            }
            App.click(b, R.id.tv_sumbit);
            assertEquals(steps[i][1], ShadowToast.getTextOfLatestToast());
        }
        photo(b, R.id.rl_font);
        photo(b, R.id.rl_back);
        App.click(b, R.id.tv_sumbit);
        App.await(b::isFinishing);
        assertEquals("提交成功!", ShadowToast.getTextOfLatestToast());
        JsonObject added = BackendServer.running().find("agents", "mobileNo", "13911112222");
        assertEquals("M100001", added.get("parentNo").getAsString());
        App.await(() -> "已完善".equals(text(d, R.id.tv_base_info)));
        App.click(d, R.id.rl_fee_info);
        assertTrue(App.next(d) instanceof FeeInfoActivity);
    }

    @Test
    public void editingKeepsTheMaskedPhonesAndANonDirectAgentIsLocked() throws Exception {
        SearchResultActivity s = search(0);
        AgentDetailsActivity d = open(s, "王五");
        App.click(d, R.id.rl_base_info);
        BaseInfoActivity b = App.next(d);
        App.await(() -> "王五商贸有限公司".equals(text(b, R.id.et_agent_name)));
        assertEquals("139****0001", text(b, R.id.et_phone_number));
        String front = agent("1").get("idCardFront").getAsString();
        type(b, R.id.et_agent_name, "王五商贸集团");
        photo(b, R.id.rl_font);
        App.click(b, R.id.tv_sumbit);
        App.await(b::isFinishing);
        JsonObject a1 = agent("1");
        assertEquals("王五商贸集团", a1.get("merName").getAsString());
        assertEquals("13900000001", a1.get("mobileNo").getAsString());
        assertNotEquals(front, a1.get("idCardFront").getAsString());

        AgentDetailsActivity wu = open(s, "吴氏");
        App.click(wu, R.id.rl_base_info);
        BaseInfoActivity locked = App.next(wu);
        App.await(() -> "吴氏实业有限公司".equals(text(locked, R.id.et_agent_name)));
        assertEquals("只允许修改直属代理商", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, locked.findViewById(R.id.tv_sumbit).getVisibility());
    }
}
