// Part of the backend stand-in: log in, register, passwords, version check.
package server;

import static server.BackendServer.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sytebex.ycsf.config.FrameConfig;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Base64;
import java.util.Random;

import javax.imageio.ImageIO;

class AccountApi {

    static void register(BackendServer s) {
        s.openRoute(FrameConfig.SMSISHIDE, req -> {
            JsonObject o = new JsonObject();
            o.addProperty("hide", str(s.db.getAsJsonObject("settings"), "smsHide"));
            return o;
        });
        // multipart: the part "file" (and e.g. fileType); the reply's data is the stored file's URL
        s.route(FrameConfig.FILE_UPLOAD, req -> {
            if (req.file == null || req.file.length == 0) {
                throw new Fail("请选择文件");
            }
            return s.saveFile(req.file);
        });
        s.openRoute(FrameConfig.LOGIN, req -> {
            String name = req.need("loginName", "请输入账号");
            String password = req.need("password", "请输入密码");
            JsonObject user = null;
            for (JsonObject u : s.where("users", "phone", name)) {
                user = u;
            }
            if (user == null || !password.equals(str(user, "password"))) {
                throw new Fail("账号或密码错误");
            }
            JsonObject o = new JsonObject();
            o.addProperty("token", s.newToken(str(user, "merchantNo")));
            for (String f : new String[]{"merchantNo", "roleId", "bonusFlag", "twoZeroFlag", "noPricingFlag", "ouDanShangFlag"}) {
                o.add(f, user.get(f));
            }
            return o;
        });
        // type=1: a new image code, remembered (the latest one counts) until REGISTER uses it
        s.openRoute(FrameConfig.REGISTER_CAPTCHA, req -> {
            String code = String.format("%04d", RANDOM.nextInt(10000));
            s.table("captchas").add(code);
            JsonObject o = new JsonObject();
            o.addProperty("img", Base64.getEncoder().encodeToString(png(code)));
            return o;
        });
        // form: mobile, type (1 register: also sn = invite code, captchaCode; 2 login password;
        // 3 payment password); the code is kept in smsCodes {mobile, type, code}, no SMS is sent
        s.openRoute(FrameConfig.REGISTER_CODE, req -> {
            String mobile = phone(req.need("mobile", "请输入手机号"));
            String type = req.need("type", "类型不能为空");
            boolean known = !s.where("users", "phone", mobile).isEmpty();
            if ("1".equals(type)) {
                if (known) {
                    throw new Fail("该手机号已注册");
                }
                inviter(s, req.need("sn", "请输入邀请码"));
                captcha(s, req.need("captchaCode", "请输入图形验证码"));
            } else if (!"2".equals(type) && !"3".equals(type)) {
                throw new Fail("类型不正确");
            } else if (!known) {
                throw new Fail("该手机号未注册");
            }
            JsonObject sms = null;
            for (JsonObject c : s.where("smsCodes", "mobile", mobile)) {
                if (type.equals(str(c, "type"))) {
                    sms = c;
                }
            }
            if (sms == null) {
                sms = new JsonObject();
                sms.addProperty("mobile", mobile);
                sms.addProperty("type", type);
                s.table("smsCodes").add(sms);
            }
            sms.addProperty("code", String.format("%06d", RANDOM.nextInt(1000000)));
            return "";
        });
        // JSON RegisterParamBean{psw, tel, inviteCode, code, imageCode}; the SMS code only while SMS is shown
        s.openRoute(FrameConfig.REGISTER, req -> {
            String tel = phone(req.need("tel", "请输入手机号"));
            if (!s.where("users", "phone", tel).isEmpty()) {
                throw new Fail("该手机号已注册");
            }
            JsonObject parent = inviter(s, req.need("inviteCode", "请输入邀请码"));
            String image = req.need("imageCode", "请输入图形验证码");
            if (!"Y".equals(str(s.db.getAsJsonObject("settings"), "smsHide"))) {
                useCode(s, tel, "1", req.need("code", "请输入验证码"));
            }
            captcha(s, image);
            s.table("captchas").remove(new JsonPrimitive(image));
            String psw = password(req.get("psw"));
            long max = 0;
            for (JsonObject u : s.where("users", "", "")) {
                max = Math.max(max, Long.parseLong(str(u, "merchantNo").replaceAll("\\D", "0")));
            }
            JsonObject user = new JsonObject();
            user.addProperty("merchantNo", "M" + (max + 1));
            user.addProperty("phone", tel);
            user.addProperty("password", psw);
            user.addProperty("parentNo", str(parent, "merchantNo"));
            user.addProperty("roleId", 2);
            for (String f : new String[]{"bonusFlag", "twoZeroFlag", "noPricingFlag", "ouDanShangFlag", "rmStatus", "settleStatus"}) {
                user.addProperty(f, "N");
            }
            user.addProperty("name", "");
            user.addProperty("avatar", "");
            s.table("users").add(user);
            JsonObject o = new JsonObject();
            o.addProperty("merNo", str(user, "merchantNo"));
            return o;
        });
        // JSON PsdParamBean{psd, tel, code}: forgotten and changed login password alike (SMS type 2)
        s.openRoute(FrameConfig.FORGET_PASSWORD, req -> {
            String tel = req.need("tel", "请输入手机号码");
            JsonObject user = null;
            for (JsonObject u : s.where("users", "phone", tel)) {
                user = u;
            }
            if (user == null) {
                throw new Fail("该手机号未注册");
            }
            String psd = password(req.get("psd"));
            useCode(s, tel, "2", req.need("code", "请输入验证码"));
            user.addProperty("password", psd);
            return "";
        });
        // os=ANDROID|IOS: {version, updateUrl}, a relative updateUrl is a file this stand-in serves
        s.openRoute(FrameConfig.APP_VERSION, req -> {
            JsonObject v = s.find("appVersions", "os", req.need("os", "系统不能为空"));
            String url = str(v, "updateUrl");
            JsonObject o = new JsonObject();
            o.addProperty("version", str(v, "version"));
            o.addProperty("updateUrl", url.isEmpty() || url.startsWith("http") ? url : s.origin() + "/" + url);
            return o;
        });
    }

    private static final Random RANDOM = new Random();

    private static String phone(String tel) {
        if (!tel.matches("1\\d{10}")) {
            throw new Fail("手机号码格式不正确");
        }
        return tel;
    }

    private static String password(String psw) {
        if (psw.length() < 6 || psw.length() > 16) {
            throw new Fail("请设置6-16位密码");
        }
        return psw;
    }

    /** The account whose merchantNo is the invite code. */
    private static JsonObject inviter(BackendServer s, String inviteCode) {
        for (JsonObject u : s.where("users", "merchantNo", inviteCode)) {
            return u;
        }
        throw new Fail("邀请码不存在");
    }

    /** The latest image code must match (case aside). */
    private static void captcha(BackendServer s, String code) {
        int n = s.table("captchas").size();
        if (n == 0 || !code.equalsIgnoreCase(s.table("captchas").get(n - 1).getAsString())) {
            throw new Fail("图形验证码错误");
        }
    }

    /** Checks the SMS code sent to mobile for type, then spends it. */
    private static void useCode(BackendServer s, String mobile, String type, String code) {
        for (JsonObject c : s.where("smsCodes", "mobile", mobile)) {
            if (type.equals(str(c, "type")) && code.equals(str(c, "code"))) {
                s.table("smsCodes").remove(c);
                return;
            }
        }
        throw new Fail("验证码错误");
    }

    /** 3x5 pixel digits, row by row. */
    private static final String[] DIGITS = {"111101101101111", "010110010010111", "111001111100111", "111001111001111",
            "101101111001001", "111100111001111", "111100111101111", "111001001001001", "111101111101111", "111101111001111"};

    /** A PNG of code drawn in enlarged pixel digits over a few noise dots. */
    private static byte[] png(String code) throws Exception {
        int scale = 5;
        BufferedImage img = new BufferedImage(code.length() * 4 * scale + 2 * scale, 7 * scale, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < img.getWidth(); x++) {
            for (int y = 0; y < img.getHeight(); y++) {
                img.setRGB(x, y, RANDOM.nextInt(12) == 0 ? 0xB0B0B0 : 0xFFFFFF);
            }
        }
        for (int i = 0; i < code.length(); i++) {
            String d = DIGITS[code.charAt(i) - '0'];
            for (int p = 0; p < 15; p++) {
                if (d.charAt(p) == '1') {
                    int x0 = (1 + i * 4 + p % 3) * scale, y0 = (1 + p / 3) * scale;
                    for (int x = x0; x < x0 + scale; x++) {
                        for (int y = y0; y < y0 + scale; y++) {
                            img.setRGB(x, y, 0x1E50A0);
                        }
                    }
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
