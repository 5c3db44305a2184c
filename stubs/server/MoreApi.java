// Part of the backend stand-in: the screens only the host starts (statistics by POS, own rate and
// fee-change notices, the machine mall and its orders, QKT templates, cooperating agents and
// merchants, support QQ, activation rewards, withdrawal and own-POS reviews).
package server;

import static server.BackendServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sytebex.ycsf.config.FrameConfig;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

class MoreApi {

    static void register(BackendServer s) {
        // ---- agents below me with their activated / not activated terminals ----
        s.route(FrameConfig.POS_STATISTICS, req -> {
            String key = req.get("key");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : s.where("agents", "parentNo", req.need("agentNo", "代理商号不能为空"))) {
                String name = agentName(a);
                if (!key.isEmpty() && !name.contains(key) && !str(a, "mobileNo").contains(key)) {
                    continue;
                }
                JsonObject o = new JsonObject();
                o.addProperty("avatar", str(a, "avatar"));
                o.addProperty("agentName", name);
                o.addProperty("mobileNo", str(a, "mobileNo"));
                int active = 0;
                int init = 0;
                for (JsonObject t : s.where("terminals", "agentNo", str(a, "merchantNo"))) {
                    if ("ACTIVE".equals(str(t, "status"))) {
                        active++;
                    } else {
                        init++;
                    }
                }
                o.addProperty("activateNum", active);
                o.addProperty("unActivateNum", init);
                o.addProperty("agentNo", str(a, "merchantNo"));
                rows.add(o);
            }
            return page(rows, req);
        });

        // ---- my own settlement rate; a change is recorded as a fee-change notice (termsn "0") ----
        s.route(FrameConfig.AGEN_FEE, req -> {
            JsonObject fee = s.find("agentFees", "agenNo", mine(req, "agenNo"));
            JsonObject o = new JsonObject();
            for (String f : FEES) {
                o.addProperty(f, str(fee, f));
            }
            return o;
        });
        s.route(FrameConfig.UPDATE_AGEN_FEE, req -> {
            String agenNo = mine(req, "agenNo");
            JsonObject fee = s.find("agentFees", "agenNo", agenNo);
            int id = 0;
            for (JsonElement e : s.table("feeChanges")) {
                id = Math.max(id, e.getAsJsonObject().get("id").getAsInt());
            }
            JsonObject change = new JsonObject();
            change.addProperty("id", id + 1);
            change.addProperty("termsn", "0");
            change.addProperty("agenNo", agenNo);
            change.addProperty("auditStatus", 0);
            change.addProperty("createTime", now());
            for (String f : FEES) {
                String v = amount(req.need(f, "请输入全部费率"));
                fee.addProperty(f, v);
                // the notice names the quick-pay fee cloudFlushPayFee and keeps the cap as text
                String name = f.equals("cloudFlashPayFee") ? "cloudFlushPayFee" : f;
                if (f.equals("cashCardFeeCap")) {
                    change.addProperty(name, v);
                } else {
                    change.addProperty(name, Double.parseDouble(v));
                }
            }
            s.table("feeChanges").add(change);
            return null;
        });

        // ---- fee-change notices, newest first ----
        s.route(FrameConfig.UPDATE_FEE_INFO, req -> {
            List<JsonObject> rows = s.where("feeChanges", "agenNo", mine(req, "agenNo"));
            rows.sort(Comparator.comparing((JsonObject o) -> str(o, "createTime")).reversed());
            return page(rows, req);
        });

        // ---- the machine mall and its order ----
        s.route(FrameConfig.PRODUCT_LIST, req -> {
            String name = req.get("productName");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : s.where("products", "termModel", req.get("termModel"))) {
                if (str(p, "name").contains(name)) {
                    rows.add(p);
                }
            }
            return page(rows, req);
        });
        s.route(FrameConfig.SHOPPING_CART_PROS, req -> {
            JsonObject o = new JsonObject();
            o.add("data", array(s.where("cart", "merchantNo", mine(req, "merchantNo"))));
            return o;
        });
        // the address of the last order, or none yet
        s.route(FrameConfig.RECEIVER_ADDRESS, req -> {
            for (JsonObject a : s.where("addresses", "merNo", mine(req, "merNo"))) {
                return a;
            }
            return null;
        });
        s.route(FrameConfig.SUMBIT, req -> {
            String merNo = mine(req, "merchantNo");
            JsonObject order = new JsonObject();
            JsonObject address = new JsonObject();
            address.addProperty("merNo", merNo);
            address.addProperty("acceptName", req.need("acceptName", "请输入收件人姓名"));
            String mobile = req.need("acceptMobile", "请输入手机号码");
            if (!mobile.matches("1\\d{10}")) {
                throw new Fail("手机号码格式不正确");
            }
            address.addProperty("mobile", mobile);
            String region = req.need("region", "请选择城市");
            if (region.split("-").length != 3) {
                throw new Fail("请选择城市");
            }
            address.addProperty("region", region);
            address.addProperty("address", req.need("address", "请输入详细地址"));
            JsonArray items = new JsonArray();
            int quantity = 0;
            BigDecimal amount = BigDecimal.ZERO;
            JsonElement list = req.body.get("itemList");
            for (JsonElement e : list == null || !list.isJsonArray() ? new JsonArray() : list.getAsJsonArray()) {
                JsonObject it = e.getAsJsonObject();
                JsonObject p = s.find("products", "id", str(it, "id"));
                int n = it.has("count") ? it.get("count").getAsInt() : 0;
                if (n <= 0) {
                    continue;
                }
                JsonObject item = new JsonObject();
                item.addProperty("productId", p.get("id").getAsInt());
                item.addProperty("logo", str(p, "logo"));
                item.addProperty("proName", str(p, "name"));
                item.add("price", p.get("price"));
                item.addProperty("quantity", n);
                items.add(item);
                quantity += n;
                amount = amount.add(new BigDecimal(str(p, "price")).multiply(BigDecimal.valueOf(n)));
            }
            if (quantity == 0) {
                throw new Fail("请先选购商品");
            }
            int id = 0;
            for (JsonElement e : s.table("orders")) {
                id = Math.max(id, e.getAsJsonObject().get("orderId").getAsInt());
            }
            order.addProperty("orderId", id + 1);
            order.addProperty("orderNo", "DD" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (id + 1));
            order.addProperty("merNo", merNo);
            order.addProperty("createTime", now());
            order.addProperty("quantity", quantity);
            order.addProperty("amount", amount.doubleValue());
            order.addProperty("status", 1);
            order.add("itemList", items);
            for (String f : new String[]{"acceptName", "mobile", "region", "address"}) {
                order.add(f, address.get(f));
            }
            s.table("orders").add(order);
            for (JsonObject old : s.where("addresses", "merNo", merNo)) {
                s.table("addresses").remove(old);
            }
            s.table("addresses").add(address);
            return null;
        });

        // ---- my orders: status ""=all, 1 to ship, 2 shipped, 3 cancelled ----
        s.route(FrameConfig.GET_ORDER_LIST, req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : s.where("orders", "merNo", mine(req, "merNo"))) {
                if (req.get("status").isEmpty() || req.get("status").equals(str(o, "status"))) {
                    rows.add(o);
                }
            }
            rows.sort(Comparator.comparing((JsonObject o) -> o.get("orderId").getAsInt()).reversed());
            return page(rows, req);
        });
        s.route(FrameConfig.CANACLE_ORDER, req -> {
            JsonObject o = order(s, req);
            if (!"1".equals(str(o, "status"))) {
                throw new Fail("该订单不可取消");
            }
            o.addProperty("status", 3);
            return null;
        });
        s.route(FrameConfig.ORDER_LOGISTICS, req -> {
            JsonObject o = order(s, req);
            if (!o.has("logistics")) {
                throw new Fail("暂无物流信息");
            }
            return o.get("logistics");
        });

        // ---- QKT onboarding: rate templates, and a terminal put on one ----
        s.route(FrameConfig.TEMPLATE, req -> array(s.where("templates", "merchantNo", mine(req, "merchantNo"))));
        s.route(FrameConfig.UPDATE_TEMPLATE, req -> {
            String merchantNo = mine(req, "merchantNo");
            String termSn = req.need("termSn", "请输入SN号!");
            JsonObject t = null;
            for (JsonObject o : s.where("templates", "merchantNo", merchantNo)) {
                if (str(o, "id").equals(req.get("tempId"))) {
                    t = o;
                }
            }
            if (t == null) {
                throw new Fail("请选择模板!");
            }
            boolean own = false;
            for (JsonObject o : s.where("terminals", "termSn", termSn)) {
                own |= merchantNo.equals(str(o, "agentNo"));
            }
            if (!own) {
                throw new Fail("SN号不存在");
            }
            for (JsonObject old : s.where("qktNetIns", "termSn", termSn)) {
                s.table("qktNetIns").remove(old);
            }
            JsonObject in = new JsonObject();
            in.addProperty("termSn", termSn);
            in.addProperty("tempId", t.get("id").getAsInt());
            in.addProperty("merchantNo", merchantNo);
            in.addProperty("createTime", now());
            s.table("qktNetIns").add(in);
            return null;
        });

        // ---- cooperating agents and valid merchants ----
        s.route(FrameConfig.GET_AGENCY_LIST, req -> {
            String key = req.get("key");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : s.where("agents", "parentNo", mine(req, "merNo"))) {
                String name = agentName(a);
                if (!key.isEmpty() && !name.contains(key) && !str(a, "mobileNo").contains(key)) {
                    continue;
                }
                JsonObject o = new JsonObject();
                o.addProperty("avatar", str(a, "avatar"));
                o.addProperty("name", name);
                o.addProperty("mobileNo", str(a, "mobileNo"));
                o.addProperty("direct", str(a, "immediate"));
                o.addProperty("status", "Y".equals(str(a, "rmStatus")) ? "Y" : "N");
                o.addProperty("auTime", str(a, "auTime"));
                rows.add(o);
            }
            return page(rows, req);
        });
        s.route(FrameConfig.GET_MERCHANT_LIST, req -> {
            String agentNo = mine(req, "agentNo");
            String name = req.get("merchantName");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : s.table("merchants")) {
                JsonObject m = e.getAsJsonObject();
                String merName = merchantName(m);
                if (!agentNo.equals(str(m, "agentNo")) || !merName.contains(name)) {
                    continue;
                }
                JsonObject o = new JsonObject();
                o.addProperty("merchantName", merName);
                o.addProperty("direct", str(m, "direct").isEmpty() ? "Y" : str(m, "direct"));
                o.addProperty("termSn", str(m, "termSn"));
                // a merchant's terminal counts as active once it has traded (activityStatus Y)
                o.addProperty("status", "Y".equals(str(m, "activityStatus")) ? "ACTIVE" : "INIT");
                o.addProperty("createTime", str(m, "lastUpdateTime"));
                rows.add(o);
            }
            return page(rows, req);
        });

        // ---- support QQ ----
        s.route(FrameConfig.GET_SERVICE_QQ, req -> {
            JsonObject o = new JsonObject();
            o.addProperty("kfQq", str(s.db.getAsJsonObject("settings"), "kfQq"));
            return o;
        });

        // ---- activation reward per model of one of my agents ----
        s.route(FrameConfig.GET_ALL_AGENCY_LIST, req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : s.where("agents", "parentNo", mine(req, "merNo"))) {
                JsonObject o = new JsonObject();
                o.addProperty("name", agentName(a));
                o.addProperty("merchantNo", str(a, "merchantNo"));
                o.addProperty("mobileNo", str(a, "mobileNo"));
                o.addProperty("avatar", str(a, "avatar"));
                rows.add(o);
            }
            return array(rows);
        });
        s.route(FrameConfig.GET_PRODUCT_AGENCY, req -> {
            String agentNo = myAgent(s, req, req.get("merNo"));
            JsonArray out = new JsonArray();
            for (JsonObject p : s.where("productAgency", "agentNo", agentNo)) {
                JsonObject o = new JsonObject();
                for (String f : new String[]{"id", "termModel", "activeAmount"}) {
                    o.addProperty(f, str(p, f));
                }
                out.add(o);
            }
            return out;
        });
        s.route(FrameConfig.MODIFY_AMOUNT, req -> {
            String agentNo = myAgent(s, req, req.get("merchantNo"));
            JsonObject p = s.find("productAgency", "id", req.need("id", "暂无机具型号"));
            if (!agentNo.equals(str(p, "agentNo")) || !str(p, "termModel").equals(req.get("termModel"))) {
                throw new Fail("机具型号不存在");
            }
            p.addProperty("activeAmount", amount(req.need("amount", "请输入金额")));
            return null;
        });

        // ---- machine-withdrawal requests to review: status 0 pending, 1 agreed, 2 rejected ----
        s.route(FrameConfig.WEANING_APPLY_LIST, req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject w : s.where("weaning", "agentNo", mine(req, "agentNo"))) {
                if (str(w, "status").equals(req.get("status")) && str(w, "applyType").equals(req.get("applyType"))) {
                    rows.add(w);
                }
            }
            return page(rows, req);
        });
        s.route(FrameConfig.REJECT, req -> {
            JsonObject w = pending(s, "weaning", req.need("id", "申请不存在"), "agentNo", req.merchantNo());
            if (!str(w, "termSn").equals(req.get("termSn"))) {
                throw new Fail("SN号不符");
            }
            w.addProperty("status", decision(req));
            return null;
        });

        // ---- self-owned POS requests to review ----
        s.route(FrameConfig.LIST_POS_ZBJ, req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : s.where("posZbj", "merNo", mine(req, "merNo"))) {
                if (str(p, "status").equals(req.get("status"))) {
                    rows.add(p);
                }
            }
            return page(rows, req);
        });
        s.route(FrameConfig.ZBPOS_NETIN, req -> {
            JsonObject p = pending(s, "posZbj", req.need("id", "申请不存在"), "merNo", mine(req, "merchantNo"));
            p.addProperty("status", decision(req));
            return null;
        });
    }

    private static final String[] FEES = {"creditCardFee", "cashCardFee", "cashCardFeeCap", "cloudFlashPayFee", "qrFee"};

    /** The account's own number sent under field: it must be the logged-in one. */
    private static String mine(Req req, String field) {
        String no = req.get(field);
        if (!no.isEmpty() && !no.equals(req.merchantNo())) {
            throw new Fail("无权查看");
        }
        return req.merchantNo();
    }

    /** agentNo must be an agent directly below the account. */
    private static String myAgent(BackendServer s, Req req, String agentNo) {
        for (JsonObject a : s.where("agents", "merchantNo", agentNo)) {
            if (!agentNo.isEmpty() && req.merchantNo().equals(str(a, "parentNo"))) {
                return agentNo;
            }
        }
        throw new Fail("请选择代理");
    }

    private static String agentName(JsonObject a) {
        return str(a, "merName").isEmpty() ? str(a, "merShortName") : str(a, "merName");
    }

    private static String merchantName(JsonObject m) {
        return str(m, "merchantName").isEmpty() ? str(m, "merName") : str(m, "merchantName");
    }

    private static JsonObject order(BackendServer s, Req req) {
        String merNo = mine(req, "merNo");
        JsonObject o = s.find("orders", "orderId", req.need("orderId", "订单不存在"));
        if (!merNo.equals(str(o, "merNo"))) {
            throw new Fail("订单不存在");
        }
        return o;
    }

    /** A not yet reviewed request of table owned (ownerField) by owner. */
    private static JsonObject pending(BackendServer s, String table, String id, String ownerField, String owner) {
        JsonObject o = s.find(table, "id", id);
        if (!owner.equals(str(o, ownerField))) {
            throw new Fail("申请不存在");
        }
        if (!"0".equals(str(o, "status"))) {
            throw new Fail("该申请已审核");
        }
        return o;
    }

    private static int decision(Req req) {
        String status = req.get("status");
        if (!status.equals("1") && !status.equals("2")) {
            throw new Fail("审核状态有误");
        }
        return Integer.parseInt(status);
    }

    /** A non-negative number, as given. */
    private static String amount(String v) {
        try {
            if (new BigDecimal(v).signum() >= 0) {
                return v;
            }
        } catch (NumberFormatException e) {
            // falls through
        }
        throw new Fail("请输入正确的数值");
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
