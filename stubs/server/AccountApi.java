// Part of the backend stand-in: log in, register, passwords, version check.
package server;

import static server.BackendServer.*;

import com.google.gson.JsonObject;
import com.sytebex.ycsf.config.FrameConfig;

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
    }
}
