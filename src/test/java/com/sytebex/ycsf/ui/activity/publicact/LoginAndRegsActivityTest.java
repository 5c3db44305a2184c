package com.sytebex.ycsf.ui.activity.publicact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import com.sytebex.ycsf.App;
import com.sytebex.ycsf.R;
import com.sytebex.ycsf.config.MyApplication;
import com.sytebex.ycsf.utils.DeviceUtils;
import com.sytebex.ycsf.utils.SharedPreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.nio.charset.StandardCharsets;

import server.BackendServer;

/** Log in, register, and the agreement link: the login screen against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginAndRegsActivityTest {

    private BackendServer server;
    private LoginAndRegsActivity login;

    @Before
    public void setUp() throws Exception {
        server = App.server();
        Activity guide = App.launch();
        App.click(guide, R.id.tv_guide_skip);
        login = App.next(guide);
    }


    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    /** The message shown under a field after clicking id. */
    private String pop(int id) {
        App.click(login, id);
        return App.pop();
    }

    private void awaitToast(String text) throws InterruptedException {
        App.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Registers phone with the latest image code (and the SMS code sent, unless sms is false). */
    private void register(String phone, String inviteCode, boolean sms) throws Exception {
        App.click(login, R.id.tv_register);
        App.await(() -> login.findViewById(R.id.pb_loading).getVisibility() == View.GONE);
        assertNotNull(((ImageView) login.findViewById(R.id.login_register_image)).getDrawable());
        type(R.id.et_username_res, phone);
        type(R.id.et_invite_code, inviteCode);
        type(R.id.code_image, server.table("captchas").get(0).getAsString());
        if (sms) {
            App.click(login, R.id.tv_res_code);
            awaitToast("验证码获取成功");
            type(R.id.et_code_res, BackendServer.str(server.find("smsCodes", "mobile", phone), "code"));
        }
        type(R.id.et_psw_res, "new123456");
        App.click(login, R.id.tv_res);
        App.await(() -> shadowOf(login).peekNextStartedActivity() != null);
    }

    @Test
    public void loginStoresTokenAndFlags() throws Exception {
        Activity main = App.login(login, App.PHONE, App.PASSWORD);
        assertTrue(MyApplication.getToken_2(main).length() > 0);
        assertEquals("M100001", MyApplication.getMerchantNo(main));
        assertEquals(2, MyApplication.getRoleId(main));
        assertEquals(App.PHONE, MyApplication.getPhone(main));
        assertEquals("Y", SharedPreferenceUtil.getString(main, "bonusFlag", ""));
        assertEquals(DeviceUtils.getUniqueId(main), main.getSharedPreferences("jpush", 0).getString("alias", null));
    }

    @Test
    public void loginChecks() throws Exception {
        assertEquals("请输入账号", pop(R.id.tv_login));
        type(R.id.et_username, App.PHONE);
        assertEquals("请输入密码", pop(R.id.tv_login));
        type(R.id.et_psw, "wrong123");
        App.click(login, R.id.tv_login);
        assertEquals("请先勾选公司隐私权政策", ShadowToast.getTextOfLatestToast());
        App.click(login, R.id.ll_cb);
        App.click(login, R.id.tv_login);
        awaitToast("账号或密码错误");
        App.click(login, R.id.tv_login);
        assertEquals("您已经点击过了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registeredAccountLogsIn() throws Exception {
        register("13900000009", "M100001", true);
        assertEquals("注册成功！", ShadowToast.getTextOfLatestToast());
        LoginAndRegsActivity again = App.next(login);
        assertEquals("13900000009", ((EditText) again.findViewById(R.id.et_username)).getText().toString());
        assertEquals("M100003", MyApplication.getMerchantNo(App.login(again, "13900000009", "new123456")));
    }

    @Test
    public void registerChecks() throws Exception {
        App.click(login, R.id.tv_register);
        assertEquals("请输入手机号", pop(R.id.tv_res_code));
        type(R.id.et_username_res, "1390000");
        assertEquals("手机号码格式不正确", pop(R.id.tv_res));
        type(R.id.et_username_res, "13900000009");
        assertEquals("请输入邀请码", pop(R.id.tv_res));
        type(R.id.et_invite_code, "M999999");
        assertEquals("请输入图形验证码", pop(R.id.tv_res));
        type(R.id.code_image, "wrong");
        assertEquals("请输入验证码", pop(R.id.tv_res));
        type(R.id.et_code_res, "123456");
        type(R.id.et_psw_res, "abc12");
        assertEquals("请设置6-16位密码", pop(R.id.tv_res));
        App.click(login, R.id.tv_res_code);
        awaitToast("邀请码不存在");
        type(R.id.et_invite_code, "M100001");
        App.click(login, R.id.tv_res_code);
        awaitToast("图形验证码错误");
    }

    @Test
    public void hiddenSmsHidesForgetAndCodeRowAndNeedsNoSmsCode() throws Exception {
        server.db.getAsJsonObject("settings").addProperty("smsHide", "Y");
        App.click(login, R.id.tv_go_login);
        App.await(() -> login.findViewById(R.id.tv_forget_psw).getVisibility() == View.INVISIBLE);
        register("13900000008", "M100002", false);
        assertEquals(View.GONE, login.findViewById(R.id.get_code_lay).getVisibility());
        assertEquals("M100002", BackendServer.str(server.find("users", "phone", "13900000008"), "parentNo"));
    }

    @Test
    public void agreementLinkTicksTheBoxAndShowsTheServedPage() throws Exception {
        App.click(login, R.id.tv_contarct);
        assertTrue(((CheckBox) login.findViewById(R.id.cb_contract)).isChecked());
        Activity contract = App.next(login);
        String url = shadowOf((WebView) contract.findViewById(R.id.webView)).getLastLoadedUrl();
        String page = new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(page.contains("<title>用户协议</title>"));
    }
}
