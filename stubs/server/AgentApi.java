// Part of the backend stand-in: the agents below the logged-in agent (list, completion status, base
// info, fee rates and cashback in three variants) and the terminal statistics over the agent tree.
package server;

import static server.BackendServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sytebex.ycsf.config.FrameConfig;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class AgentApi {

    /** The variants of fee and cashback records: the suffix of the agent's fee/cash fields. */
    private static final String[] VARIANTS = {"2019", "2020", "NoPrice"};
    private static final String[][] FEE_URLS = {
            {FrameConfig.SUPANDSUB, FrameConfig.MERFEE_INFO, FrameConfig.UPDATE_FEEINFO},
            {FrameConfig.SUPANDSUB_2020, FrameConfig.MERFEE_INFO_2020, FrameConfig.UPDATE_FEEINFO_2020},
            {FrameConfig.SUPANDSUB_NOPRICE, FrameConfig.MERFEE_INFO_NOPRICE, FrameConfig.UPDATE_FEEINFO_NOPRICE}};
    private static final String[][] CASH_URLS = {
            {FrameConfig.MERACT_CASHBACK, FrameConfig.UPDATE_MERCASH_INFO},
            {FrameConfig.MERACT_CASHBACK_2020, FrameConfig.UPDATE_MERCASH_INFO_2020},
            {FrameConfig.MERACT_CASHBACK_NOPRICE, FrameConfig.UPDATE_MERCASH_NOPRICE}};
    private static final String[] FEES = {"creditRate", "debitRate", "debitCapAmount", "quickPayRate", "qrRate"};
    private static final String[] FEE_NAMES = {"信用卡手续费", "储蓄卡手续费", "储蓄卡手续费封顶值", "云闪付手续费", "二维码手续费"};
    private static final String[] ROW = {"id", "merchantNo", "merShortName", "merName", "avatar", "immediate", "mobileNo", "createTime"};
    private static final String[] BASE = {"merName", "mobileNo", "bankMobile", "idCardNo", "bankNo", "merShortName",
            "businessLicenseNo", "businessRegisteredAddress", "idCardFront", "idCardBack", "registeredAddress", "webStatus"};
    /** Base-info fields that must be filled for the section to count as complete. */
    private static final String[] BASE_NEEDED = {"merName", "mobileNo", "bankMobile", "idCardNo", "bankNo", "idCardFront", "idCardBack"};

    static void register(BackendServer s) {
        s.route(FrameConfig.AGENT_MANAGER_LIST, req -> {
            String parent = own(req, "merNo");
            String initType = req.get("initType");
            String key = req.get("merName").trim();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject ag : s.where("agents", "parentNo", parent)) {
                if ((initType.isEmpty() || initType.equals(str(ag, "initType"))) && matches(ag, key)) {
                    list.add(pick(ag, ROW));
                }
            }
            list.sort((a, b) -> str(b, "createTime").compareTo(str(a, "createTime")));
            return page(list, req);
        });
        s.route(FrameConfig.MER_PERFECT_STATUS, req -> {
            JsonObject ag = sub(s, req, s.find("agents", "id", req.need("id", "缺少代理商ID")));
            if (!str(ag, "merchantNo").equals(req.need("merNo", "缺少代理商编号"))) {
                throw new Fail("代理商编号不符");
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", Integer.parseInt(str(ag, "id")));
            o.addProperty("merNo", str(ag, "merchantNo"));
            o.addProperty("basicStatus", baseDone(ag) ? "Y" : "N");
            String[][] names = {{"feeStatus", "cashBackStatus"}, {"feeStatusTwoZero", "cashBackStatusTwoZero"},
                    {"feeStatusNoPricing", "cashBackStatusNoPricing"}};
            for (int i = 0; i < VARIANTS.length; i++) {
                o.addProperty(names[i][0], ag.has("fee" + VARIANTS[i]) ? "Y" : "N");
                o.addProperty(names[i][1], ag.has("cash" + VARIANTS[i]) ? "Y" : "N");
            }
            return o;
        });
        s.route(FrameConfig.BASE_INFO, req -> {
            JsonObject ag = sub(s, req, s.find("agents", "id", req.need("id", "缺少代理商ID")));
            JsonObject o = pick(ag, BASE);
            if (str(o, "webStatus").isEmpty()) {
                o.addProperty("webStatus", "N");
            }
            return o;
        });
        s.route(FrameConfig.UPDATE_MERNEW, req -> updateBase(s, req));
        for (int i = 0; i < VARIANTS.length; i++) {
            String v = VARIANTS[i];
            s.route(FEE_URLS[i][0], req -> {
                sub(s, req, s.find("agents", "merchantNo", req.need("merchantNo", "缺少代理商编号")));
                JsonObject range = s.find("feeRanges", "variant", v);
                JsonArray a = new JsonArray();
                a.add(range.get("min"));
                a.add(range.get("max"));
                return a;
            });
            s.route(FEE_URLS[i][1], req -> {
                JsonObject ag = sub(s, req, s.find("agents", "merchantNo", req.need("merchantNo", "缺少代理商编号")));
                if (!ag.has("fee" + v)) {
                    throw new Fail("费率信息未完善");
                }
                JsonObject o = ag.getAsJsonObject("fee" + v).deepCopy();
                o.addProperty("agentNo", str(ag, "merchantNo"));
                o.addProperty("parentNo", str(ag, "parentNo"));
                return o;
            });
            s.route(FEE_URLS[i][2], req -> updateFee(s, req, v));
            s.route(CASH_URLS[i][0], req -> {
                JsonObject ag = sub(s, req, s.find("agents", "merchantNo", req.need("merchantNo", "缺少代理商编号")));
                Map<String, JsonObject> done = new LinkedHashMap<>();
                if (ag.has("cash" + v)) {
                    for (JsonElement e : ag.getAsJsonArray("cash" + v)) {
                        done.put(str(e.getAsJsonObject(), "pid"), e.getAsJsonObject());
                    }
                }
                JsonArray list = new JsonArray();
                for (JsonObject p : s.where("cashbackPolicies", "variant", v)) {
                    JsonObject row = p.deepCopy();
                    row.remove("variant");
                    JsonObject d = done.get(str(p, "pid"));
                    row.addProperty("actAmount", d == null ? "" : str(d, "actAmount"));
                    row.addProperty("cumulativeAmount", d == null ? "" : str(d, "cumulativeAmount"));
                    list.add(row);
                }
                JsonObject o = new JsonObject();
                o.addProperty("webStatus", str(ag, "webStatus").isEmpty() ? "N" : str(ag, "webStatus"));
                o.add("list", list);
                return o;
            });
            s.route(CASH_URLS[i][1], req -> updateCash(s, req, v));
        }

        // ---- terminal statistics over the agent tree ----
        s.route(FrameConfig.AGENT_JJSTATISTS, req -> {
            Map<String, JsonObject> byModel = new LinkedHashMap<>();
            for (JsonObject t : terminalsOf(s, own(req, "agentNo"), "")) {
                JsonObject o = byModel.computeIfAbsent(str(t, "termModel"), m -> counts(str(t, "manuName"), m));
                count(o, t);
            }
            return array(new ArrayList<>(byModel.values()));
        });
        s.route(FrameConfig.AGENT_JJSTATISTS_DETAILS, req -> {
            String agent = own(req, "agentNo");
            String model = req.need("termModel", "缺少机具型号");
            String key = req.get("searchName").trim();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject ag : s.where("agents", "parentNo", agent)) {
                if (!matches(ag, key)) {
                    continue;
                }
                JsonObject o = counts(null, null);
                String name = str(ag, "merName");
                o.addProperty("agentName", name.isEmpty() ? str(ag, "mobileNo") : name);
                o.addProperty("companyName", str(ag, "merShortName"));
                o.addProperty("agentNo", str(ag, "merchantNo"));
                o.addProperty("avatar", str(ag, "avatar"));
                for (JsonObject t : terminalsOf(s, str(ag, "merchantNo"), model)) {
                    count(o, t);
                }
                rows.add(o);
            }
            rows.sort((a, b) -> b.get("sumPos").getAsInt() - a.get("sumPos").getAsInt());
            return page(rows, req);
        });
        s.route(FrameConfig.POS_STATISTICS_DETAIL, req -> {
            String agent = own(req, "agentNo");
            String select = req.need("selectAgentNo", "缺少代理商编号");
            if (!tree(s, agent).contains(select)) {
                throw new Fail("该代理商不是您的下级");
            }
            String status = req.need("status", "缺少激活状态");
            if (!status.equals("INIT") && !status.equals("ACTIVE")) {
                throw new Fail("激活状态不正确");
            }
            String time = status.equals("ACTIVE") ? "activeTime" : "checkInTime";
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject t : terminalsOf(s, select, req.need("termModel", "缺少机具型号"))) {
                if (status.equals(str(t, "status"))) {
                    list.add(pick(t, "termSn", "checkInTime", "activeTime", "remindDay"));
                }
            }
            list.sort((a, b) -> str(b, time).compareTo(str(a, time)));
            return page(list, req);
        });
    }

    /** Adds a new agent (empty id) or changes the base info of one below the caller. */
    private static Object updateBase(BackendServer s, Req req) {
        String parent = own(req, "merNo");
        req.need("merName", "请输入代理商名称!");
        req.need("idCardNo", "请输入身份证号!");
        String mobile = req.need("mobileNo", "请输入手机号码!");
        if (!mobile.matches("1\\d{10}")) {
            throw new Fail("手机号码格式不正确!");
        }
        req.need("bankNo", "请输入银行卡号!");
        if (!req.need("bankMobile", "请输入银行预留手机号码!").matches("1\\d{10}")) {
            throw new Fail("银行预留手机号码格式不正确!");
        }
        req.need("idCardFront", "请上传身份证正面!");
        req.need("idCardBack", "请上传身份证反面!");
        String id = req.get("id");
        JsonObject ag;
        if (id.isEmpty()) {
            ag = new JsonObject();
            int max = 0;
            for (JsonElement e : s.table("agents")) {
                max = Math.max(max, Integer.parseInt(str(e.getAsJsonObject(), "id")));
            }
            ag.addProperty("id", String.valueOf(max + 1));
            ag.addProperty("merchantNo", String.format("M2%05d", max + 1));
            ag.addProperty("parentNo", parent);
            ag.addProperty("avatar", "");
            ag.addProperty("immediate", "Y");
            ag.addProperty("initType", "web");
            ag.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        } else {
            ag = sub(s, req, s.find("agents", "id", id));
            if (!str(ag, "merchantNo").equals(req.get("merchantNo"))) {
                throw new Fail("代理商编号不符");
            }
            if (!"Y".equals(str(ag, "immediate")) && !"Y".equals(str(req.user, "ouDanShangFlag"))) {
                throw new Fail("只允许修改直属代理商");
            }
        }
        for (JsonElement e : s.table("agents")) {
            JsonObject other = e.getAsJsonObject();
            if (other != ag && mobile.equals(str(other, "mobileNo"))) {
                throw new Fail("该手机号码已被其他代理商使用");
            }
        }
        for (String f : BASE) {
            ag.addProperty(f, f.equals("webStatus") ? ("Y".equals(req.get(f)) ? "Y" : "N") : req.get(f).trim());
        }
        if (id.isEmpty()) {
            ag.addProperty("name", req.get("merName").trim());
            s.table("agents").add(ag);
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", Integer.parseInt(str(ag, "id")));
        o.addProperty("merchantNo", str(ag, "merchantNo"));
        return o;
    }

    /** Stores the fee rates of variant v for agentNo, each within the range the parent may give. */
    private static Object updateFee(BackendServer s, Req req, String v) {
        own(req, "merNo");
        JsonObject ag = sub(s, req, s.find("agents", "merchantNo", req.need("agentNo", "缺少代理商编号")));
        editable(ag, "fee" + v);
        if (!baseDone(ag)) {
            throw new Fail("请先完成基本信息");
        }
        JsonObject range = s.find("feeRanges", "variant", v);
        JsonObject fee = new JsonObject();
        for (int i = 0; i < FEES.length; i++) {
            double d = number(req.need(FEES[i], "请输入" + FEE_NAMES[i] + "!"), FEE_NAMES[i]);
            double min = range.getAsJsonObject("min").get(FEES[i]).getAsDouble();
            double max = range.getAsJsonObject("max").get(FEES[i]).getAsDouble();
            if (d < min || d > max) {
                throw new Fail(FEE_NAMES[i] + "须在" + min + "-" + max + "之间");
            }
            fee.addProperty(FEES[i], d);
        }
        ag.add("fee" + v, fee);
        return null;
    }

    /** Stores the cashback amounts of variant v: one row per cashback policy, each within its range. */
    private static Object updateCash(BackendServer s, Req req, String v) {
        JsonObject ag = sub(s, req, s.find("agents", "merchantNo", req.need("merchantNo", "缺少代理商编号")));
        editable(ag, "cash" + v);
        if (!ag.has("fee" + v)) {
            throw new Fail("请先完成费率信息");
        }
        JsonElement rows = req.body.get("feeList");
        Map<String, JsonObject> given = new LinkedHashMap<>();
        if (rows != null && rows.isJsonArray()) {
            for (JsonElement e : rows.getAsJsonArray()) {
                given.put(str(e.getAsJsonObject(), "pid"), e.getAsJsonObject());
            }
        }
        JsonArray cash = new JsonArray();
        for (JsonObject p : s.where("cashbackPolicies", "variant", v)) {
            JsonObject row = given.get(str(p, "pid"));
            if (row == null) {
                throw new Fail("请配置" + str(p, "proName") + "的返现金额");
            }
            JsonObject o = new JsonObject();
            o.addProperty("pid", str(p, "pid"));
            for (String f : new String[]{"actAmount", "cumulativeAmount"}) {
                String name = str(p, "proName") + (f.equals("actAmount") ? "激活返现金额" : "活动返现金额");
                double d = number(str(row, f), name);
                double min = p.get(f + "Min").getAsDouble();
                double max = p.get(f + "Max").getAsDouble();
                if (d < min || d > max) {
                    throw new Fail(name + "须在" + (int) min + "-" + (int) max + "之间");
                }
                o.addProperty(f, str(row, f).trim());
            }
            cash.add(o);
        }
        ag.add("cash" + v, cash);
        String web = req.get("webStatus");
        if (!web.isEmpty()) {
            ag.addProperty("webStatus", "Y".equals(web) ? "Y" : "N");
        }
        return null;
    }

    /** The request's field, which must be the caller's own agent number. */
    private static String own(Req req, String field) {
        String no = req.need(field, "缺少代理商编号");
        if (!no.equals(req.merchantNo())) {
            throw new Fail("无权查看其他代理商的数据");
        }
        return no;
    }

    /** ag, which must be a direct sub-agent of the caller. */
    private static JsonObject sub(BackendServer s, Req req, JsonObject ag) {
        if (!req.merchantNo().equals(str(ag, "parentNo"))) {
            throw new Fail("该代理商不是您的下级");
        }
        return ag;
    }

    /** A completed section of a non-direct agent may not be changed. */
    private static void editable(JsonObject ag, String section) {
        if (ag.has(section) && !"Y".equals(str(ag, "immediate"))) {
            throw new Fail("只允许修改直属代理商");
        }
    }

    private static boolean baseDone(JsonObject ag) {
        for (String f : BASE_NEEDED) {
            if (str(ag, f).isEmpty()) {
                return false;
            }
        }
        return true;
    }

    private static double number(String text, String name) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            throw new Fail("请输入正确的" + name);
        }
    }

    private static boolean matches(JsonObject ag, String key) {
        return key.isEmpty() || str(ag, "merName").contains(key) || str(ag, "merShortName").contains(key)
                || str(ag, "mobileNo").contains(key);
    }

    private static JsonObject pick(JsonObject from, String... fields) {
        JsonObject o = new JsonObject();
        for (String f : fields) {
            o.add(f, from.has(f) ? from.get(f) : new JsonPrimitive(""));
        }
        return o;
    }

    /** The agent and every agent below it, by merchant number. */
    private static List<String> tree(BackendServer s, String agentNo) {
        List<String> out = new ArrayList<>();
        out.add(agentNo);
        for (int i = 0; i < out.size(); i++) {
            for (JsonObject ag : s.where("agents", "parentNo", out.get(i))) {
                if (!out.contains(str(ag, "merchantNo"))) {
                    out.add(str(ag, "merchantNo"));
                }
            }
        }
        return out;
    }

    /** Terminals held in agentNo's tree, of termModel ("" for all). */
    private static List<JsonObject> terminalsOf(BackendServer s, String agentNo, String termModel) {
        List<String> agents = tree(s, agentNo);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : s.where("terminals", "termModel", termModel)) {
            if (agents.contains(str(t, "agentNo"))) {
                out.add(t);
            }
        }
        return out;
    }

    private static JsonObject counts(String manuName, String termModel) {
        JsonObject o = new JsonObject();
        if (termModel != null) {
            o.addProperty("manuName", manuName);
            o.addProperty("termModel", termModel);
        }
        o.addProperty("sumPos", 0);
        o.addProperty("activePos", 0);
        o.addProperty("unActivePos", 0);
        return o;
    }

    private static void count(JsonObject o, JsonObject terminal) {
        String f = "ACTIVE".equals(str(terminal, "status")) ? "activePos" : "unActivePos";
        o.addProperty(f, o.get(f).getAsInt() + 1);
        o.addProperty("sumPos", o.get("sumPos").getAsInt() + 1);
    }
}
