package com.sytebex.ycsf.ui.activity.publicact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.sytebex.ycsf.App;
import com.sytebex.ycsf.R;
import com.sytebex.ycsf.config.MyApplication;
import com.sytebex.ycsf.ui.activity.home.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** Forgot password (from login) and change the login password (Mine, Settings). */
@RunWith(RobolectricTestRunner.class)
public class ForgetPsdActivityTest {

    private BackendServer server;
    private ForgetPsdActivity forget;

    @Before
    public void setUp() throws Exception {
        server = App.server();
    }


    private LoginAndRegsActivity openForget() throws Exception {
        Activity guide = App.launch();
        App.click(guide, R.id.tv_guide_skip);
        LoginAndRegsActivity login = App.next(guide);
        App.click(login, R.id.tv_forget_psw);
        forget = App.next(login);
        return login;
    }

    private void type(int id, String text) {
        ((EditText) forget.findViewById(id)).setText(text);
    }

    private String toastAfter(int id) {
        App.click(forget, id);
        return ShadowToast.getTextOfLatestToast();
    }

    private String text(int id) {
        return App.text(forget, id);
    }

    /** Gets an SMS code, then submits the new password. */
    private void reset(String password) throws Exception {
        App.click(forget, R.id.tv_get_code);
        App.await(() -> "验证码获取成功".equals(ShadowToast.getTextOfLatestToast()));
        type(R.id.et_code, BackendServer.str(server.find("smsCodes", "mobile", App.PHONE), "code"));
        type(R.id.et_psd, password);
        type(R.id.et_ispsd, password);
        App.click(forget, R.id.tv_sure);
        App.await(() -> "修改密码成功！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void forgotPasswordReplacesTheOldOne() throws Exception {
        LoginAndRegsActivity login = openForget();
        assertEquals("忘记密码", text(R.id.info));
        type(R.id.et_username, App.PHONE);
        reset("new654321");
        assertTrue(forget.isFinishing());
        App.login(login, App.PHONE, "new654321");
        assertEquals("new654321", BackendServer.str(server.find("users", "phone", App.PHONE), "password"));
    }

    @Test
    public void changePasswordClearsTheTokenAndReturnsToLogin() throws Exception {
        MainActivity main = App.login();
        App.click(main, R.id.tv_mine);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && f.getView().findViewById(R.id.iv_setting) != null) {
                App.click(f.getView().findViewById(R.id.iv_setting));
            }
        }
        Activity settings = App.next(main);
        App.click(settings, R.id.change_psd);
        forget = App.next(settings);
        assertEquals("修改登录密码", text(R.id.info));
        assertEquals(App.PHONE, text(R.id.et_username));
        reset("new654321");
        assertEquals("", MyApplication.getToken_2(forget));
        assertTrue(main.isFinishing() && settings.isFinishing());
        LoginAndRegsActivity login = App.next(forget);
        ((EditText) login.findViewById(R.id.et_psw)).setText(App.PASSWORD);
        App.click(login, R.id.ll_cb);
        App.click(login, R.id.tv_login);
        App.await(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void formChecks() throws Exception {
        openForget();
        assertEquals("请输入手机号码", toastAfter(R.id.tv_get_code));
        assertEquals("请输入手机号码", toastAfter(R.id.tv_sure));
        type(R.id.et_username, "12345");
        assertEquals("手机号码格式不正确", toastAfter(R.id.tv_get_code));
        assertEquals("请输入验证码", toastAfter(R.id.tv_sure));
        type(R.id.et_code, "000000");
        type(R.id.et_psd, "abc12");
        assertEquals("请设置6-16位密码", toastAfter(R.id.tv_sure));
        type(R.id.et_psd, "abc123456");
        assertEquals("请再次输入密码", toastAfter(R.id.tv_sure));
        type(R.id.et_ispsd, "abc123457");
        assertEquals("两次密码输入不一致", toastAfter(R.id.tv_sure));
        type(R.id.et_ispsd, "abc123456");
        type(R.id.et_username, App.PHONE);
        App.click(forget, R.id.tv_sure);
        App.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("您已经点击过了", toastAfter(R.id.tv_sure));
    }
}
