// Part of the backend stand-in: the Business tab (own-POS applications, terminal fees, stock and
// allotment, withdrawal requests), the audit status the Code tab reads, and the earnings records.
package server;

import static server.BackendServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sytebex.ycsf.config.FrameConfig;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

class BusinessApi {

    static void register(BackendServer s) {
        // ---- own POS network access ----
        s.route(FrameConfig.POLICY_LIST, req -> {
            JsonArray a = new JsonArray();
            for (JsonObject p : s.where("policies", "name", "")) {
                a.add(str(p, "name"));
            }
            return a;
        });
        s.route(FrameConfig.GETMANFACTURE_NAMELIST, req -> array(s.where("manufactures", "manufactureName", "")));
        s.route(FrameConfig.GET_TERM_MODEL_LIST, req -> {
            String firm = req.need("manufactureName", "请先选择厂商");
            String policy = req.need("policy", "请先选择业务政策");
            JsonArray a = new JsonArray();
            for (JsonObject m : s.where("termModels", "manufactureName", firm)) {
                if (policy.equals(str(m, "policy"))) {
                    JsonObject o = new JsonObject();
                    o.add("id", m.get("id"));
                    o.add("termModel", m.get("termModel"));
                    a.add(o);
                }
            }
            return a;
        });
        s.route(FrameConfig.ADDPOS_ONESELF, req -> {
            String firm = req.need("manufactureName", "请先选择厂商");
            String model = req.need("termModel", "请先选择机具型号");
            s.find("manufactures", "manufactureName", firm);
            boolean known = false;
            for (JsonObject m : s.where("termModels", "manufactureName", firm)) {
                known |= model.equals(str(m, "termModel"));
            }
            if (!known) {
                throw new Fail("机具型号不存在");
            }
            List<String> sns = strings(req.body.get("termSns"));
            if (sns.isEmpty()) {
                throw new Fail("请输入SN号");
            }
            for (String sn : sns) {
                if (sn.trim().isEmpty()) {
                    throw new Fail("请输入SN号");
                }
                if (!s.where("terminals", "termSn", sn).isEmpty() || pending(s, "posZbj", sn)) {
                    throw new Fail("SN号" + sn + "已存在");
                }
            }
            String merNo = req.get("merNo").isEmpty() ? req.merchantNo() : req.get("merNo");
            for (String sn : sns) {
                JsonObject o = new JsonObject();
                o.addProperty("id", nextId(s.table("posZbj")));
                o.addProperty("termSn", sn);
                o.addProperty("manufacture", firm);
                o.addProperty("termModel", model);
                o.addProperty("submitTime", now());
                o.addProperty("status", 0);
                o.addProperty("merNo", merNo);
                s.table("posZbj").add(o);
            }
            return null;
        });

        // ---- terminal fees ----
        s.route(FrameConfig.GET_FEE, req -> {
            JsonObject terminal = ownTerminal(s, req);
            for (JsonObject f : s.where("terminalFees", "termSn", str(terminal, "termSn"))) {
                return f;
            }
            return null;
        });
        s.route(FrameConfig.UPDATE_TERMINAL_FEE, req -> {
            JsonObject terminal = ownTerminal(s, req);
            String[] names = {"creditCardFee", "cashCardFee", "cashCardFeeCap", "qrFee", "cloudFlashPayFee"};
            String[] empty = {"请输入信用卡手续费", "请输入储蓄卡手续费", "请输入储蓄卡手续费封顶值", "请输入扫码支付手续费", "请输入云闪付手续费"};
            for (int i = 0; i < names.length; i++) {
                try {
                    if (Double.parseDouble(req.need(names[i], empty[i])) < 0) {
                        throw new NumberFormatException();
                    }
                } catch (NumberFormatException e) {
                    throw new Fail("手续费格式不正确");
                }
            }
            String sn = str(terminal, "termSn");
            JsonObject fee = null;
            for (JsonObject f : s.where("terminalFees", "termSn", sn)) {
                fee = f;
            }
            if (fee == null) {
                fee = new JsonObject();
                fee.addProperty("termSn", sn);
                s.table("terminalFees").add(fee);
            }
            fee.addProperty("agenNo", req.get("agenNo"));
            for (String n : names) {
                if (n.equals("cashCardFeeCap")) {
                    fee.addProperty(n, Double.parseDouble(req.get(n)));
                } else {
                    fee.addProperty(n, req.get(n));
                }
            }
            // the fee-change notices list reads these
            JsonObject change = new JsonObject();
            change.addProperty("id", nextId(s.table("feeChanges")));
            change.addProperty("termsn", sn);
            change.addProperty("auditStatus", 0);
            change.addProperty("createTime", now());
            change.addProperty("creditCardFee", req.get("creditCardFee"));
            change.addProperty("cashCardFee", req.get("cashCardFee"));
            change.addProperty("cashCardFeeCap", req.get("cashCardFeeCap"));
            change.addProperty("cloudFlushPayFee", req.get("cloudFlashPayFee"));
            change.addProperty("qrFee", req.get("qrFee"));
            change.addProperty("agenNo", req.get("agenNo"));
            s.table("feeChanges").add(change);
            return null;
        });

        // ---- stock and allotment: the stock of a product is the terminals of it the agent holds ----
        s.route(FrameConfig.STOCK_INQUIRY, req -> {
            String agent = req.need("merchantNo", "缺少代理商编号");
            String name = req.get("productName");
            String model = req.get("termModel");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : s.where("stock", "termModel", model)) {
                if (!name.isEmpty() && !str(p, "name").contains(name)) {
                    continue;
                }
                JsonObject o = p.deepCopy();
                o.addProperty("repertory", stockOf(s, agent, str(p, "id")).size());
                out.add(o);
            }
            return page(out, req);
        });
        s.route(FrameConfig.PUT_OFF_SALE, req -> {
            JsonObject p = s.find("stock", "repId", req.need("id", "缺少商品编号"));
            p.addProperty("productStatus", p.get("productStatus").getAsInt() == 1 ? 0 : 1);
            return null;
        });
        s.route(FrameConfig.ALL_SN_LIST, req -> {
            String agent = req.need("agenNo", "缺少代理商编号");
            List<JsonObject> sns = new ArrayList<>();
            for (JsonObject t : stockOf(s, agent, req.need("productId", "缺少商品编号"))) {
                JsonObject o = new JsonObject();
                o.add("sn", t.get("termSn"));
                sns.add(o);
            }
            JsonObject pg = page(sns, req);
            JsonArray data = new JsonArray();
            for (JsonElement e : pg.getAsJsonArray("data")) {
                data.add(e.getAsJsonObject().get("sn"));
            }
            pg.add("data", data);
            return pg;
        });
        s.route(FrameConfig.GET_ALL_AGENCY_LIST1, req -> {
            JsonArray a = new JsonArray();
            for (JsonObject ag : s.where("agents", "parentNo", req.need("merNo", "缺少代理商编号"))) {
                JsonObject o = new JsonObject();
                for (String f : new String[]{"name", "merchantNo", "mobileNo", "avatar"}) {
                    o.addProperty(f, str(ag, f));
                }
                a.add(o);
            }
            return a;
        });
        s.route(FrameConfig.ALLOT, req -> {
            String parent = req.need("parentNo", "缺少代理商编号");
            String child = req.need("agenNo", "请选择代理商!");
            boolean mine = false;
            for (JsonObject ag : s.where("agents", "parentNo", parent)) {
                mine |= child.equals(str(ag, "merchantNo"));
            }
            if (!mine) {
                throw new Fail("该代理商不是您的下级");
            }
            List<String> sns = strings(req.body.get("termSn"));
            if (sns.isEmpty()) {
                throw new Fail("请至少选择一台机器!");
            }
            List<JsonObject> terminals = new ArrayList<>();
            for (String sn : sns) {
                JsonObject t = s.find("terminals", "termSn", sn);
                if (!parent.equals(str(t, "agentNo"))) {
                    throw new Fail("SN号" + sn + "不在您的库存中");
                }
                terminals.add(t);
            }
            for (JsonObject t : terminals) {
                t.addProperty("agentNo", child);
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", nextId(s.table("allots")));
            o.addProperty("parentNo", parent);
            o.addProperty("agenNo", child);
            o.addProperty("agenName", req.get("agenName"));
            o.addProperty("mobileNo", req.get("mobileNo"));
            o.addProperty("imageUrl", req.get("imageUrl"));
            o.addProperty("termName", req.get("termName"));
            o.addProperty("count", sns.size());
            o.add("termSn", req.body.get("termSn"));
            o.addProperty("createTime", now());
            s.table("allots").add(o);
            return null;
        });
        s.route(FrameConfig.ALLBOT_DETAILS, req -> {
            List<JsonObject> list = s.where("allots", "parentNo", req.need("parentNo", "缺少代理商编号"));
            list.sort((a, b) -> str(b, "createTime").compareTo(str(a, "createTime")));
            return page(list, req);
        });

        // ---- machine withdrawal request ----
        s.route(FrameConfig.WEANING_APPLY, req -> {
            JsonObject t = ownTerminal(s, req);
            String sn = str(t, "termSn");
            if (pending(s, "weaning", sn)) {
                throw new Fail("该终端已提交撤机申请");
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", nextId(s.table("weaning")));
            o.addProperty("termSn", sn);
            o.addProperty("termModel", str(t, "termModel"));
            o.addProperty("createTime", now());
            o.addProperty("terminalStatus", str(t, "status"));
            o.addProperty("status", 0);
            o.addProperty("applyType", 0);
            o.addProperty("agentNo", req.get("agenNo"));
            s.table("weaning").add(o);
            return null;
        });

        // ---- Code tab: the audit status gates sharing ----
        s.route(FrameConfig.GET_MERCHANT_STATUS, req -> {
            JsonObject u = s.find("users", "merchantNo", req.need("merchantNo", "缺少商户编号"));
            JsonObject o = new JsonObject();
            o.addProperty("autidStatus", u.has("autidStatus") ? u.get("autidStatus").getAsInt() : 0);
            return o;
        });

        // ---- earnings records, newest first ----
        s.route(FrameConfig.GET_FENRUN_DETAILS, req -> earnings(s, req, "fenrunRecords"));
        s.route(FrameConfig.GET_FANXIAN_DETAILS, req -> earnings(s, req, "fanxianRecords"));
        s.route(FrameConfig.GET_FENHONG_DETAILS, req -> {
            JsonObject u = s.find("users", "merchantNo", req.need("agentNo", "缺少代理商编号"));
            if (!"Y".equals(str(u, "bonusFlag"))) {
                throw new Fail("暂无分红权限");
            }
            return earnings(s, req, "fenhongRecords");
        });
    }

    private static JsonObject earnings(BackendServer s, Req req, String table) {
        List<JsonObject> list = s.where(table, "agentNo", req.need("agentNo", "缺少代理商编号"));
        list.sort((a, b) -> str(b, "createTime").compareTo(str(a, "createTime")));
        return page(list, req);
    }

    /** The terminal termSn of the request, held by agenNo or by one of its sub-agents. */
    private static JsonObject ownTerminal(BackendServer s, Req req) {
        String sn = req.need("termSn", "请输入SN号").trim();
        String agent = req.need("agenNo", "缺少代理商编号");
        List<JsonObject> found = s.where("terminals", "termSn", sn);
        if (sn.isEmpty() || found.isEmpty()) {
            throw new Fail("终端不存在");
        }
        JsonObject t = found.get(0);
        String holder = str(t, "agentNo");
        if (!agent.equals(holder)) {
            boolean sub = false;
            for (JsonObject ag : s.where("agents", "parentNo", agent)) {
                sub |= holder.equals(str(ag, "merchantNo"));
            }
            if (!sub) {
                throw new Fail("该终端不属于您");
            }
        }
        return t;
    }

    private static List<JsonObject> stockOf(BackendServer s, String agent, String productId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : s.where("terminals", "agentNo", agent)) {
            if (productId.equals(str(t, "productId"))) {
                out.add(t);
            }
        }
        return out;
    }

    /** Whether table holds a request for sn still waiting (status 0). */
    private static boolean pending(BackendServer s, String table, String sn) {
        for (JsonObject o : s.where(table, "termSn", sn)) {
            if ("0".equals(str(o, "status"))) {
                return true;
            }
        }
        return false;
    }

    private static List<String> strings(JsonElement e) {
        List<String> out = new ArrayList<>();
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                out.add(x.isJsonNull() ? "" : x.getAsString());
            }
        }
        return out;
    }

    private static int nextId(JsonArray table) {
        int max = 0;
        for (JsonElement e : table) {
            JsonElement id = e.getAsJsonObject().get("id");
            try {
                max = Math.max(max, id == null ? 0 : id.getAsInt());
            } catch (NumberFormatException ignored) {
                // a non-numeric id
            }
        }
        return max + 1;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
