// Part of the backend stand-in: the Home tab (banners, today's figures, my merchants, the QR codes,
// the performance ranking and the transaction report). Figures are summed from the stored records:
// fenrunRecords (one a transaction: its amount and the profit; type 0/1 POS, 2/3 QR), fanxianRecords
// (cashbacks) and terminals, over an agent and the agents below it (today's figures: its own).
package server;

import static server.BackendServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sytebex.ycsf.config.FrameConfig;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.imageio.ImageIO;

class HomeApi {

    static final String FENRUN = "fenrunRecords";
    static final String FANXIAN = "fanxianRecords";
    static final Set<String> POS = Set.of("0", "1");
    static final Set<String> QR = Set.of("2", "3");

    static void register(BackendServer s) {
        // location 11 home, 5 mine (linkUrl opens a web page), 3 the mall
        s.route(FrameConfig.GET_BANNER, req -> {
            JsonArray data = new JsonArray();
            for (JsonObject b : s.where("banners", "location", req.need("location", "请选择位置"))) {
                JsonObject o = new JsonObject();
                o.addProperty("picture", url(s, str(b, "picture")));
                o.addProperty("linkUrl", url(s, str(b, "linkUrl")));
                data.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("data", data);
            return o;
        });
        s.route(FrameConfig.GET_TODAY_DATA, req -> {
            Set<String> own = Set.of(agent(s, req, "agentNo"));
            String day = date(req.need("selectDate", "请选择日期"));
            JsonObject o = new JsonObject();
            o.addProperty("profitAmount", sum(s, FENRUN, own, "profitAmount", day, day, null));
            o.addProperty("cashBackAmount", sum(s, FANXIAN, own, "activeAmount", day, day, null));
            return o;
        });
        // this month's transaction flow
        s.route(FrameConfig.SPLIT_AMOUNT, req -> {
            Set<String> team = team(s, agent(s, req, "merchantNo"));
            String month = new SimpleDateFormat("yyyy-MM").format(new Date());
            JsonObject o = new JsonObject();
            o.addProperty("sumAmountMonth", plain(sum(s, FENRUN, team, "transactionAmount", month + "-01", month + "-31", null)));
            return o;
        });
        // direct=Y: merchants of the agent's own terminals, N: of the agents below it
        s.route(FrameConfig.MY_MERCHANT, req -> {
            String agentNo = agent(s, req, "agentNo");
            String direct = req.get("direct");
            String name = req.get("merchantName").trim();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : s.where("merchants", "agentNo", agentNo)) {
                if ((direct.isEmpty() || direct.equals(str(m, "direct"))) && str(m, "merchantName").contains(name)) {
                    out.add(m);
                }
            }
            return page(out, req);
        });
        // the merchant-registration QR: made once for the agent, then kept
        s.route(FrameConfig.GET_REGISTER_CODE, req -> {
            JsonObject u = own(req, req.need("agenNo", "代理商编号不能为空"));
            if (str(u, "qrcodeUrl").isEmpty()) {
                u.addProperty("qrcodeUrl", s.saveFile(qrPng(link(s, u, "merchant"))));
            }
            JsonObject o = new JsonObject();
            o.addProperty("qrcodeUrl", str(u, "qrcodeUrl"));
            return o;
        });
        // the invite-a-new-agent link (the app draws its QR) and the poster pictures
        s.route(FrameConfig.GET_QR_CODE, req -> {
            JsonObject u = own(req, req.need("agentNo", "代理商编号不能为空"));
            JsonArray photos = new JsonArray();
            for (JsonObject p : s.where("posters", "", "")) {
                photos.add(url(s, str(p, "picture")));
            }
            JsonObject o = new JsonObject();
            o.addProperty("linkUrl", link(s, u, "agent"));
            o.addProperty("inviteCode", inviteCode(u));
            o.add("photoList", photos);
            return o;
        });
        s.route(FrameConfig.RANK_TRANSACTION, req -> page(rank(s, req, "sumAmountMonth"), req));
        s.route(FrameConfig.RANK_ACTIVATE, req -> page(rank(s, req, "activateTerminalNumMon"), req));
        s.route(FrameConfig.RANK_DETAIL, req -> {
            Set<String> team = team(s, agent(s, req, "agentNo"));
            String month = date(req.need("date", "请选择月份")).substring(0, 7);
            String from = month + "-01";
            String to = month + "-31";
            JsonObject o = new JsonObject();
            o.addProperty("terminalNum", terminals(s, team, null, null).size());
            o.addProperty("sumAmount", sum(s, FENRUN, team, "transactionAmount", null, null, null));
            o.addProperty("sumAmountMonth", sum(s, FENRUN, team, "transactionAmount", from, to, null));
            o.addProperty("posAmountMonth", sum(s, FENRUN, team, "transactionAmount", from, to, POS));
            o.addProperty("qrAmountMonth", sum(s, FENRUN, team, "transactionAmount", from, to, QR));
            o.addProperty("activateTerminalNumMon", terminals(s, team, from, to).size());
            int idle = 0;
            for (JsonObject t : terminals(s, team, null, null)) {
                String checkIn = day(str(t, "checkInTime"));
                String active = day(str(t, "activeTime"));
                if (!checkIn.isEmpty() && checkIn.compareTo(to) <= 0 && (active.isEmpty() || active.compareTo(to) > 0)) {
                    idle++;
                }
            }
            o.addProperty("unactivatedTerminalNumMon", idle);
            return o;
        });
        s.route(FrameConfig.DEAL_FORM, req -> {
            Set<String> team = team(s, agent(s, req, "agentNo"));
            String from = date(req.need("startDate", "请选择开始日期"));
            String to = date(req.need("endDate", "请选择结束日期"));
            if (from.compareTo(to) > 0) {
                throw new Fail("开始日期不能晚于结束日期");
            }
            JsonObject o = new JsonObject();
            o.addProperty("agentNo", req.get("agentNo"));
            o.addProperty("sumTradingFlow", sum(s, FENRUN, team, "transactionAmount", from, to, null));
            o.addProperty("posTradingFlow", sum(s, FENRUN, team, "transactionAmount", from, to, POS));
            o.addProperty("qrTradingFlow", sum(s, FENRUN, team, "transactionAmount", from, to, QR));
            o.addProperty("sumProfitAmount", sum(s, FENRUN, team, "profitAmount", from, to, null));
            o.addProperty("posProfitAmount", sum(s, FENRUN, team, "profitAmount", from, to, POS));
            o.addProperty("qrProfitAmount", sum(s, FENRUN, team, "profitAmount", from, to, QR));
            o.addProperty("sumCashBackAmount", sum(s, FANXIAN, team, "activeAmount", from, to, null));
            o.addProperty("activeCashBackAmount", sum(s, FANXIAN, team, "activeAmount", from, to, Set.of("ACTIVE_AMOUNT")));
            o.addProperty("standardCashBackAmount", sum(s, FANXIAN, team, "activeAmount", from, to, Set.of("ACTIVITY_AMOUNT")));
            return o;
        });
    }

    /** The agents directly below parentNo, with their figures for the month of tranDate, best first by field. */
    private static List<JsonObject> rank(BackendServer s, Req req, String field) {
        String parentNo = agent(s, req, "parentNo");
        String month = date(req.need("tranDate", "请选择月份")).substring(0, 7);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : s.where("agents", "parentNo", parentNo)) {
            Set<String> team = team(s, str(a, "merchantNo"));
            JsonObject o = new JsonObject();
            o.addProperty("agentNo", str(a, "merchantNo"));
            o.addProperty("agentName", str(a, "merShortName").isEmpty() ? str(a, "merName") : str(a, "merShortName"));
            o.addProperty("sumAmountMonth", plain(sum(s, FENRUN, team, "transactionAmount", month + "-01", month + "-31", null)));
            o.addProperty("activateTerminalNumMon", terminals(s, team, month + "-01", month + "-31").size());
            out.add(o);
        }
        out.sort(Comparator.comparing((JsonObject o) -> new BigDecimal(str(o, field))).reversed());
        return out;
    }

    /** The agent number in field: the caller's own or one of the stored agents. */
    private static String agent(BackendServer s, Req req, String field) {
        String no = req.need(field, "代理商编号不能为空");
        if (!no.equals(req.merchantNo()) && s.where("agents", "merchantNo", no).isEmpty()) {
            throw new Fail("代理商不存在");
        }
        return no;
    }

    /** The caller's account, which no must name. */
    private static JsonObject own(Req req, String no) {
        if (!no.equals(req.merchantNo())) {
            throw new Fail("只能获取自己的二维码");
        }
        return req.user;
    }

    /** no and every agent below it. */
    private static Set<String> team(BackendServer s, String no) {
        Set<String> team = new HashSet<>();
        List<String> todo = new ArrayList<>();
        todo.add(no);
        while (!todo.isEmpty()) {
            String n = todo.remove(0);
            if (team.add(n)) {
                for (JsonObject a : s.where("agents", "parentNo", n)) {
                    todo.add(str(a, "merchantNo"));
                }
            }
        }
        return team;
    }

    /** Sum of field over the records of table owned by team, dated from..to (yyyy-MM-dd, null = any), of the types given (null = any). */
    private static double sum(BackendServer s, String table, Set<String> team, String field, String from, String to, Set<String> types) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject r : s.where(table, "", "")) {
            String day = day(str(r, "createTime"));
            String type = str(r, FENRUN.equals(table) ? "type" : "cashbackType");
            if ((types == null || types.contains(type)) && team.contains(str(r, "agentNo")) && (from == null || (day.compareTo(from) >= 0 && day.compareTo(to) <= 0))) {
                total = total.add(new BigDecimal(str(r, field).isEmpty() ? "0" : str(r, field)));
            }
        }
        return total.doubleValue();
    }

    /** The team's terminals, or those activated from..to. */
    private static List<JsonObject> terminals(BackendServer s, Set<String> team, String from, String to) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : s.where("terminals", "", "")) {
            String active = day(str(t, "activeTime"));
            if (team.contains(str(t, "agentNo")) && (from == null || (!active.isEmpty() && active.compareTo(from) >= 0 && active.compareTo(to) <= 0))) {
                out.add(t);
            }
        }
        return out;
    }

    private static String day(String time) {
        return time.length() >= 10 ? time.substring(0, 10) : time;
    }

    /** A request date, yyyy-MM-dd. */
    private static String date(String value) {
        if (!value.matches("\\d{4}-\\d{2}-\\d{2}")) {
            throw new Fail("日期格式不正确");
        }
        return value;
    }

    private static String plain(double amount) {
        return new BigDecimal(String.valueOf(amount)).stripTrailingZeros().toPlainString();
    }

    /** Stored paths (/static/...) as URLs of this server. */
    private static String url(BackendServer s, String path) {
        return path.startsWith("/") ? s.origin() + path : path;
    }

    private static String inviteCode(JsonObject u) {
        return str(u, "inviteCode").isEmpty() ? str(u, "merchantNo") : str(u, "inviteCode");
    }

    /** The registration page for a new merchant or agent invited by u. */
    private static String link(BackendServer s, JsonObject u, String type) {
        return s.origin() + "/static/register.html?type=" + type + "&inviteCode=" + inviteCode(u);
    }

    private static byte[] qrPng(String content) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) {
                img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
