// Part of the backend stand-in: wallets, withdrawals and their history, the settlement bank card,
// and the real-name check (with its ID-card reading stand-in).
package server;

import static server.BackendServer.*;

import com.google.gson.JsonObject;
import com.sytebex.ycsf.config.FrameConfig;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URI;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

class WalletApi {

    private static final String[] SURNAMES = {"王", "李", "张", "刘", "陈", "杨", "黄", "赵", "吴", "周"};
    private static final String[] GIVEN = {"伟", "芳", "娜", "敏", "静", "强", "磊", "军", "洋", "勇", "艳", "杰"};
    private static final String[] REGIONS = {"110101", "310104", "440106", "330106", "510107", "420106"};
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    static void register(BackendServer s) {
        s.route(FrameConfig.GET_WALLET, req -> array(s.where("wallets", "agentNo", own(req, "agentNo"))));
        s.route(FrameConfig.MIN_DEPOSIT_VALUE, req -> {
            own(req, "merchantNo");
            JsonObject o = new JsonObject();
            o.addProperty("minValue", minWithdraw(s));
            return o;
        });
        s.route(FrameConfig.GET_DEPOSIT_INFO, req -> {
            JsonObject card = card(s, own(req, "merchantNo"));
            JsonObject o = new JsonObject();
            o.addProperty("logo", str(card, "logo"));
            o.addProperty("bankName", str(card, "bankName"));
            o.addProperty("bankAcctNoHidden", hidden(str(card, "bankAcctNo")));
            o.addProperty("bankAcctNo", str(card, "bankAcctNo"));
            return o;
        });
        String[][] kinds = {
                {FrameConfig.FENRUN_WITHDRAWAL_AMOUNT, FrameConfig.FENRUN_BALANCE_DEPOSIT, "PROFIT"},
                {FrameConfig.FANXIAN_WITHDRAWAL_AMOUNT, FrameConfig.FANXIAN_BALANCE_DEPOSIT, "BACK_CASH"},
                {FrameConfig.FENHONG_WITHDRAWAL_AMOUNT, FrameConfig.FENHONG_BALANCE_DEPOSIT, "BONUS"}};
        for (String[] kind : kinds) {
            s.route(kind[0], req -> {
                JsonObject wallet = wallet(s, own(req, "merNo"), kind[2]);
                JsonObject o = new JsonObject();
                o.addProperty("arrivalAmount", arrival(wallet, amount(s, req)).toPlainString());
                return o;
            });
            s.route(kind[1], req -> withdraw(s, req, kind[2]));
        }
        s.route(FrameConfig.GET_DEPOSIT_DETAIL, req -> {
            List<JsonObject> list = s.where("withdrawals", "merNo", own(req, "merNo"));
            Collections.reverse(list);
            return page(list, req);
        });
        s.route(FrameConfig.GET_BANK_INFO, req -> {
            String cardNo = req.need("cardNo", "请输入结算账号");
            if (!cardNo.matches("\\d{12,19}")) {
                throw new Fail("结算账号格式有误");
            }
            for (JsonObject bank : s.where("banks", "", "")) {
                if (cardNo.startsWith(str(bank, "bin"))) {
                    JsonObject o = new JsonObject();
                    o.addProperty("bankName", str(bank, "bankName"));
                    o.addProperty("logo", str(bank, "logo"));
                    return o;
                }
            }
            throw new Fail("暂不支持该银行的银行卡");
        });
        s.route(FrameConfig.BIND_CARD, req -> bind(s, req));
        s.route(FrameConfig.ACCOUNT_INFO, req -> {
            JsonObject card = card(s, own(req, "merchantNo"));
            JsonObject o = new JsonObject();
            for (String f : new String[]{"id", "logo", "bankName", "bankAcctNo", "bankAcctBindMobile"}) {
                o.add(f, card.get(f));
            }
            return o;
        });
        s.route(FrameConfig.NAME_AUTHENTICATION, req -> {
            own(req, "merchantNo");
            String front = req.need("idCardFront", "请上传身份证正面照片");
            String back = req.need("idCardBack", "请上传身份证反面照片");
            String name = req.need("realName", "请输入姓名");
            String idNo = req.need("idCardNo", "请输入身份证号码").toUpperCase(Locale.ROOT);
            if ("Y".equals(str(req.user, "rmStatus"))) {
                throw new Fail("你已认证成功,无需再次认证");
            }
            if (file(s, front) == null || file(s, back) == null) {
                throw new Fail("身份证照片不存在,请重新上传");
            }
            if (!name.matches("[\\u4e00-\\u9fa5·]{2,20}")) {
                throw new Fail("姓名格式有误");
            }
            if (!validIdNo(idNo)) {
                throw new Fail("身份证号码有误");
            }
            req.user.addProperty("rmStatus", "Y");
            req.user.addProperty("realName", name);
            req.user.addProperty("name", name);
            req.user.addProperty("idCardNo", idNo);
            req.user.addProperty("idCardFront", front);
            req.user.addProperty("idCardBack", back);
            return null;
        });
        // recognising the card can't be done here: name and number are derived from the image
        s.route(FrameConfig.ID_CARD_OCR, req -> {
            byte[] image = file(s, req.need("imagePath", "请上传身份证正面照片"));
            if (image == null) {
                throw new Fail("身份证照片不存在,请重新上传");
            }
            byte[] h = MessageDigest.getInstance("SHA-256").digest(image);
            String first17 = REGIONS[(h[0] & 0xFF) % REGIONS.length]
                    + String.format(Locale.US, "%04d%02d%02d%03d", 1960 + (h[1] & 0xFF) % 40,
                    1 + (h[2] & 0xFF) % 12, 1 + (h[3] & 0xFF) % 28, (h[4] & 0xFF) % 1000);
            JsonObject o = new JsonObject();
            o.addProperty("name", SURNAMES[(h[5] & 0xFF) % SURNAMES.length] + GIVEN[(h[6] & 0xFF) % GIVEN.length]);
            o.addProperty("idNo", first17 + checkCode(first17));
            return o;
        });
    }

    /** The merchant number the request names under field; it must be the caller's own. */
    private static String own(Req req, String field) {
        String no = req.need(field, "商户号不能为空");
        if (!no.equals(req.merchantNo())) {
            throw new Fail("无权查看该商户的信息");
        }
        return no;
    }

    private static JsonObject card(BackendServer s, String merchantNo) {
        for (JsonObject card : s.where("cards", "merchantNo", merchantNo)) {
            return card;
        }
        throw new Fail("请先绑定结算账户");
    }

    private static JsonObject wallet(BackendServer s, String merNo, String type) {
        for (JsonObject w : s.where("wallets", "agentNo", merNo)) {
            if (type.equals(str(w, "type"))) {
                return w;
            }
        }
        throw new Fail("钱包不存在");
    }

    /** The request's amount: a number of yuan with at most two decimals, at least the minimum. */
    private static BigDecimal amount(BackendServer s, Req req) {
        BigDecimal amount;
        try {
            amount = new BigDecimal(req.need("amount", "请输入金额"));
        } catch (NumberFormatException e) {
            throw new Fail("金额格式有误");
        }
        if (amount.stripTrailingZeros().scale() > 2) {
            throw new Fail("金额最多两位小数");
        }
        String min = minWithdraw(s);
        if (amount.compareTo(new BigDecimal(min)) < 0) {
            throw new Fail("提现金额不能少于" + min + "元");
        }
        return amount;
    }

    private static String minWithdraw(BackendServer s) {
        String min = str(s.db.getAsJsonObject("settings"), "minWithdraw");
        if (min.isEmpty()) {
            throw new Fail("暂未开放提现");
        }
        return min;
    }

    /** What reaches the card: the amount less the wallet's rate and fixed fee, never below 0. */
    private static BigDecimal arrival(JsonObject wallet, BigDecimal amount) {
        BigDecimal fee = amount.multiply(wallet.get("feeRate").getAsBigDecimal()).add(wallet.get("feeFixed").getAsBigDecimal());
        return amount.subtract(fee).max(BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP);
    }

    private static Object withdraw(BackendServer s, Req req, String type) {
        String merNo = own(req, "merNo");
        JsonObject wallet = wallet(s, merNo, type);
        BigDecimal amount = amount(s, req);
        String password = req.need("payPassword", "请输入支付密码");
        if (str(req.user, "payPassword").isEmpty()) {
            throw new Fail("请先设置支付密码");
        }
        if (!password.equals(str(req.user, "payPassword"))) {
            throw new Fail("支付密码错误");
        }
        JsonObject card = card(s, merNo);
        if (!str(card, "bankAcctNo").equals(req.get("cardNo"))) {
            throw new Fail("结算账户有误");
        }
        BigDecimal balance = wallet.get("balance").getAsBigDecimal();
        if (amount.compareTo(balance) > 0) {
            throw new Fail("金额不可大于可提现金额");
        }
        wallet.addProperty("balance", balance.subtract(amount).doubleValue());
        JsonObject w = new JsonObject();
        w.addProperty("id", "WD" + (s.table("withdrawals").size() + 1));
        w.addProperty("merNo", merNo);
        w.addProperty("type", type);
        w.addProperty("typeName", str(wallet, "name").replace("钱包", "提现"));
        w.addProperty("logo", str(card, "logo"));
        w.addProperty("bankName", str(card, "bankName"));
        w.addProperty("bankNoHidden", hidden(str(card, "bankAcctNo")));
        w.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        w.addProperty("amount", amount.doubleValue());
        w.addProperty("arrivalAmount", arrival(wallet, amount).doubleValue());
        s.table("withdrawals").add(w);
        return w;
    }

    /** Binds the caller's settlement card, or with id changes the card it already has. */
    private static Object bind(BackendServer s, Req req) {
        String merchantNo = own(req, "merchantNo");
        String name = req.need("name", "请输入账户姓名");
        String idNo = req.need("idCardNo", "请输入身份证号");
        String cardNo = req.need("bankAcctNo", "请输入结算账号");
        String mobile = req.need("bankAcctBindMobile", "请输入预留手机号");
        String bankName = req.need("bankName", "请输入开户银行");
        if (!"Y".equals(str(req.user, "rmStatus"))) {
            throw new Fail("请前去实名认证");
        }
        if (!name.equals(str(req.user, "realName")) || !idNo.equalsIgnoreCase(str(req.user, "idCardNo"))) {
            throw new Fail("账户姓名或身份证号与实名信息不一致");
        }
        if (!cardNo.matches("\\d{12,19}")) {
            throw new Fail("结算账号格式有误");
        }
        if (!mobile.matches("1\\d{10}")) {
            throw new Fail("预留手机号格式有误");
        }
        String id = req.get("id");
        List<JsonObject> mine = s.where("cards", "merchantNo", merchantNo);
        JsonObject card;
        if (id.isEmpty()) {
            if (!mine.isEmpty()) {
                throw new Fail("已绑定结算账户,请使用更换结算账户");
            }
            card = new JsonObject();
            int next = 1;
            while (!s.where("cards", "id", "C" + next).isEmpty()) {
                next++;
            }
            card.addProperty("id", "C" + next);
            card.addProperty("merchantNo", merchantNo);
            s.table("cards").add(card);
        } else {
            card = null;
            for (JsonObject c : mine) {
                if (id.equals(str(c, "id"))) {
                    card = c;
                }
            }
            if (card == null) {
                throw new Fail("结算账户不存在");
            }
        }
        card.addProperty("name", name);
        card.addProperty("idCardNo", idNo);
        card.addProperty("bankName", bankName);
        card.addProperty("logo", req.get("logo"));
        card.addProperty("bankAcctNo", cardNo);
        card.addProperty("bankAcctBindMobile", mobile);
        req.user.addProperty("settleStatus", "Y");
        return card;
    }

    /** The bytes stored under an upload's URL, or null. */
    private static byte[] file(BackendServer s, String url) {
        String path;
        try {
            path = URI.create(url).getPath();
        } catch (IllegalArgumentException e) {
            return null;
        }
        synchronized (s.files) {
            return path == null ? null : s.files.get(path);
        }
    }

    private static String hidden(String no) {
        return no.length() <= 8 ? no : no.substring(0, 4) + "****" + no.substring(no.length() - 4);
    }

    private static char checkCode(String first17) {
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (first17.charAt(i) - '0') * WEIGHTS[i];
        }
        return CHECK_CODES.charAt(sum % 11);
    }

    private static boolean validIdNo(String idNo) {
        return idNo.matches("\\d{17}[\\dX]") && checkCode(idNo.substring(0, 17)) == idNo.charAt(17);
    }
}
