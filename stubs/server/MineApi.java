// Part of the backend stand-in: the Mine tab (dashboard, profile, avatar, messages, about us) and
// the payment password.
package server;

import static server.BackendServer.*;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sytebex.ycsf.config.FrameConfig;

import java.math.BigDecimal;
import java.util.Comparator;
import java.util.List;

class MineApi {

    static void register(BackendServer s) {
        s.route(FrameConfig.GET_MINE_DATA, req -> {
            JsonObject u = s.find("users", "merchantNo", req.need("merchantNo", "商户号不能为空"));
            String no = str(u, "merchantNo");
            JsonObject o = new JsonObject();
            o.addProperty("avatar", str(u, "avatar"));
            o.addProperty("name", name(u));
            o.addProperty("rmStatus", yn(u, "rmStatus"));
            o.addProperty("settleStatus", yn(u, "settleStatus"));
            o.addProperty("agentNum", String.valueOf(s.where("agents", "parentNo", no).size()));
            o.addProperty("merNum", String.valueOf(count(s, "merchants", no, "agentNo", "parentNo")));
            o.addProperty("repertory", String.valueOf(count(s, "terminals", no, "agentNo")));
            BigDecimal all = BigDecimal.ZERO;
            for (JsonObject w : s.where("wallets", "agentNo", no)) {
                all = all.add(new BigDecimal(str(w, "balance").isEmpty() ? "0" : str(w, "balance")));
            }
            o.addProperty("allBalance", all.doubleValue());
            return o;
        });
        s.route(FrameConfig.GET_STATUS, req -> {
            JsonObject u = s.find("users", "merchantNo", req.need("merchantNo", "商户号不能为空"));
            String cardNo = "";
            for (JsonObject c : s.where("cards", "merchantNo", str(u, "merchantNo"))) {
                cardNo = str(c, "bankAcctNo").isEmpty() ? str(c, "cardNo") : str(c, "bankAcctNo");
            }
            JsonObject o = new JsonObject();
            o.addProperty("nameStatus", yn(u, "rmStatus"));
            o.addProperty("cardStatus", "Y".equals(str(u, "settleStatus")) && !cardNo.isEmpty() ? "Y" : "N");
            o.addProperty("name", name(u));
            o.addProperty("idNo", str(u, "idCardNo"));
            o.addProperty("cardNo", cardNo);
            return o;
        });
        // JSON UpLoadAvatar{image, phone}: the account of that phone gets the image as its avatar
        s.route(FrameConfig.UPDATE_AVATAR, req -> {
            String image = req.need("image", "请上传头像");
            if (!req.need("phone", "手机号不能为空").equals(str(req.user, "phone"))) {
                throw new Fail("手机号与当前账号不符");
            }
            req.user.addProperty("avatar", image);
            return image;
        });
        // type 0 notice / 1 award / 2 procurement / 3 withdrawal; a record with no merNo is for all
        s.route(FrameConfig.MESSAGE, req -> {
            String type = req.need("type", "消息类型不能为空");
            String merNo = req.need("merNo", "商户号不能为空");
            List<JsonObject> list = s.where("messages", "type", type);
            list.removeIf(m -> !str(m, "merNo").isEmpty() && !merNo.equals(str(m, "merNo")));
            list.sort(Comparator.comparing((JsonObject m) -> str(m, "createTime")).reversed());
            return page(list, req);
        });
        s.openRoute(FrameConfig.ABOUT_US, req -> {
            JsonObject set = s.db.getAsJsonObject("settings");
            JsonObject o = new JsonObject();
            o.addProperty("aboutUs", str(set, "aboutUs"));
            o.addProperty("kfTel", str(set, "kfTel"));
            return o;
        });
        s.route(FrameConfig.PAY_PSW, req -> {
            JsonObject u = s.find("users", "merchantNo", req.need("merNo", "商户号不能为空"));
            return str(u, "payPassword").isEmpty() ? "N" : "Y";
        });
        s.route(FrameConfig.CODE_CORRECT, req -> {
            checkCode(s, req.need("mobileNo", "请输入手机号"), req.need("smsCode", "请输入验证码"), false);
            return "";
        });
        // JSON UpdateSettingPsdParamBean{merchantNo, tel, passWord, code}
        s.route(FrameConfig.UPDATE_BALANCE_DEPOSIT, req -> {
            JsonObject u = s.find("users", "merchantNo", req.need("merchantNo", "商户号不能为空"));
            String tel = req.need("tel", "请输入手机号");
            String password = req.need("passWord", "请输入支付密码");
            if (!tel.equals(str(u, "phone"))) {
                throw new Fail("手机号与当前账号不符");
            }
            if (!password.matches("\\d{6}")) {
                throw new Fail("支付密码须为6位数字");
            }
            checkCode(s, tel, req.need("code", "请输入验证码"), true);
            u.addProperty("payPassword", password);
            return "";
        });
    }

    /** Checks the SMS code of type 3 (payment password) that REGISTER_CODE kept for mobile; use spends it. */
    private static void checkCode(BackendServer s, String mobile, String code, boolean use) {
        for (JsonObject c : s.where("smsCodes", "mobile", mobile)) {
            if ("3".equals(str(c, "type")) && code.equals(str(c, "code"))) {
                if (use) {
                    s.table("smsCodes").remove(c);
                }
                return;
            }
        }
        throw new Fail("验证码错误");
    }

    /** The verified real name once real-name authentication has set it, else the account name. */
    private static String name(JsonObject u) {
        return str(u, "realName").isEmpty() ? str(u, "name") : str(u, "realName");
    }

    private static String yn(JsonObject u, String field) {
        return "Y".equals(str(u, field)) ? "Y" : "N";
    }

    /** Records of table whose first present owner field is no. */
    private static int count(BackendServer s, String table, String no, String... owners) {
        int n = 0;
        for (JsonElement e : s.table(table)) {
            for (String f : owners) {
                if (e.getAsJsonObject().has(f)) {
                    n += no.equals(str(e.getAsJsonObject(), f)) ? 1 : 0;
                    break;
                }
            }
        }
        return n;
    }
}
