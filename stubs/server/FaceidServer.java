// Stand-in for the face-check service of the ID-card/face SDK (sdk_faceid, sdk_close under
// /sdk/faceid/3.0/<appKey>/). It checks the request signature and keeps each order's state for
// real; recognising a card or a face can't be done here, so those answers are derived from the
// bytes of the images the SDK sends.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sytebex.ycsf.config.FrameConfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class FaceidServer implements HttpHandler {
    private static final String CONTEXT = "/sdk/faceid/3.0/";

    private static final String[] SURNAMES = {"王", "李", "张", "刘", "陈", "杨", "黄", "赵", "吴", "周", "徐", "孙", "马", "朱", "胡", "郭"};
    private static final String[] GIVEN = {"伟", "芳", "娜", "敏", "静", "强", "磊", "军", "洋", "勇", "艳", "杰", "涛", "明", "超", "秀", "霞", "平", "刚", "华"};
    private static final String[][] REGIONS = {
            {"110101", "北京市东城区", "北京市公安局东城分局"},
            {"310104", "上海市徐汇区", "上海市公安局徐汇分局"},
            {"440106", "广东省广州市天河区", "广州市公安局天河分局"},
            {"330106", "浙江省杭州市西湖区", "杭州市公安局西湖分局"},
            {"510107", "四川省成都市武侯区", "成都市公安局武侯区分局"},
            {"420106", "湖北省武汉市武昌区", "武汉市公安局武昌分局"}};
    private static final String[] STREETS = {"建设路", "人民路", "解放路", "中山路", "长江路", "和平街"};
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    /** What the service knows of one order id. */
    private static class Order {
        // finished: a last step succeeded; closed: sdk_close arrived
        boolean finished;
        boolean closed;
        byte[] cardFace;
        // region of the recognized front side, -1 before
        int region = -1;
        String trackEvents;
    }

    private final Map<String, Order> orders = new ConcurrentHashMap<>();
    private final Set<String> nonces = ConcurrentHashMap.newKeySet();

    /** True once sdk_close arrived for the order. */
    public boolean isClosed(String orderId) {
        Order order = orders.get(orderId);
        return order != null && order.closed;
    }

    /** The track_events JSON that sdk_close sent for the order, or null. */
    public String getTrackEvents(String orderId) {
        Order order = orders.get(orderId);
        return order == null ? null : order.trackEvents;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        JsonObject reply;
        try {
            reply = serve(exchange);
        } catch (RuntimeException e) {
            reply = fail("-2", "服务异常: " + e.getMessage());
        }
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject serve(HttpExchange exchange) throws IOException {
        if (!"POST".equalsIgnoreCase(exchange.getRequestMethod())) {
            return fail("1002", "只支持 POST");
        }
        String[] path = exchange.getRequestURI().getPath().substring(CONTEXT.length()).split("/");
        if (path.length != 2) return fail("1002", "未知接口");
        if (!FrameConfig.APP_KEY.equals(path[0])) return fail("1000", "未知的 appKey");

        Map<String, String> fields = new HashMap<>();
        Map<String, byte[]> files = new HashMap<>();
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType == null || !contentType.startsWith("multipart/form-data")) {
            return fail("1002", "需要 multipart/form-data");
        }
        Multipart.parse(readAll(exchange.getRequestBody()), contentType, fields, files);

        String signature = fields.remove("signature");
        String nonce = fields.get("signature_nonce");
        String orderId = fields.get("order_id");
        if (signature == null || nonce == null || orderId == null || orderId.isEmpty()) {
            return fail("1002", "缺少 signature、signature_nonce 或 order_id");
        }
        if (!MessageDigest.isEqual(sign(fields).getBytes(StandardCharsets.UTF_8), signature.getBytes(StandardCharsets.UTF_8))) {
            return fail("1001", "签名错误");
        }
        if (!nonces.add(nonce)) return fail("1006", "signature_nonce 重复");
        Order order = orders.computeIfAbsent(orderId, k -> new Order());
        if (order.closed) return fail("1004", "订单已过期");

        switch (path[1]) {
            case "sdk_faceid":
                if (order.finished) return fail("1004", "订单已过期");
                return faceid(order, fields, files);
            case "sdk_close":
                return close(order, fields);
            default:
                return fail("1002", "未知接口");
        }
    }

    private JsonObject faceid(Order order, Map<String, String> fields, Map<String, byte[]> files) {
        Set<String> commands = new HashSet<>(Arrays.asList(String.valueOf(fields.get("command")).split(",")));
        boolean lastStep = "1".equals(fields.get("is_last_step"));
        JsonObject data = new JsonObject();
        if (commands.contains("ocr_detect_front") || commands.contains("ocr_recognize_front")) {
            byte[] card = files.get("front_image");
            if (isEmpty(card)) return fail("1003", "未检测到身份证人像面");
            byte[] face = files.get("front_face_image");
            if (!isEmpty(face)) order.cardFace = face;
            if (commands.contains("ocr_recognize_front")) order.region = readFront(sha256(card), data);
        } else if (commands.contains("ocr_detect_back") || commands.contains("ocr_recognize_back")) {
            byte[] card = files.get("back_image");
            if (isEmpty(card)) return fail("1003", "未检测到身份证国徽面");
            if (commands.contains("ocr_recognize_back")) readBack(sha256(card), order.region, data);
        } else if (commands.contains("liveness_detect") || commands.contains("face_compare")) {
            byte[] live = files.get("live_image");
            if (isEmpty(live)) return fail("1003", "图片找不到人脸");
            byte[] liveHash = sha256(live);
            if (commands.contains("liveness_detect")) {
                data.addProperty("liveness_score", String.format(Locale.US, "%.4f", 0.9 + unsigned(liveHash, 0) % 1000 / 10000.0));
            }
            if (commands.contains("face_compare")) {
                if (order.cardFace == null) return fail("1007", "没有可比对的人脸");
                byte[] both = sha256(concat(order.cardFace, live));
                data.addProperty("similarity", String.format(Locale.US, "%.4f", 0.8 + unsigned(both, 0) % 2000 / 10000.0));
            }
        } else {
            return fail("1002", "未知的 command");
        }
        if (lastStep) order.finished = true;
        JsonObject reply = new JsonObject();
        reply.addProperty("success", true);
        reply.add("data", data);
        return reply;
    }

    private JsonObject close(Order order, Map<String, String> fields) {
        JsonArray events;
        try {
            JsonParser.parseString(String.valueOf(fields.get("device_info"))).getAsJsonObject();
            events = JsonParser.parseString(String.valueOf(fields.get("track_events"))).getAsJsonArray();
        } catch (RuntimeException e) {
            return fail("1002", "device_info 或 track_events 格式错误");
        }
        order.trackEvents = events.toString();
        order.closed = true;
        JsonObject data = new JsonObject();
        data.addProperty("event_count", events.size());
        JsonObject reply = new JsonObject();
        reply.addProperty("success", true);
        reply.add("data", data);
        return reply;
    }

    /** Stand-in card reading: every field is picked by the image hash; the ID number is valid. */
    private static int readFront(byte[] h, JsonObject data) {
        int regionIndex = unsigned(h, 0) % REGIONS.length;
        String[] region = REGIONS[regionIndex];
        String name = SURNAMES[unsigned(h, 1) % SURNAMES.length] + GIVEN[unsigned(h, 2) % GIVEN.length]
                + (h[3] % 2 == 0 ? "" : GIVEN[unsigned(h, 4) % GIVEN.length]);
        int year = 1960 + unsigned(h, 5) % 40;
        int month = 1 + unsigned(h, 6) % 12;
        int day = 1 + unsigned(h, 7) % 28;
        int seq = unsigned(h, 8) % 1000;
        String first17 = region[0] + String.format(Locale.US, "%04d%02d%02d%03d", year, month, day, seq);
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (first17.charAt(i) - '0') * WEIGHTS[i];
        data.addProperty("name", name);
        data.addProperty("gender", seq % 2 == 1 ? "男" : "女");
        data.addProperty("race", "汉");
        data.addProperty("birth", year + "年" + month + "月" + day + "日");
        data.addProperty("address", region[1] + STREETS[unsigned(h, 9) % STREETS.length] + (1 + unsigned(h, 10) % 200) + "号");
        data.addProperty("id_no", first17 + CHECK_CODES.charAt(sum % 11));
        return regionIndex;
    }

    /** The issuing office is the one of the front side's region when that side was read. */
    private static void readBack(byte[] h, int region, JsonObject data) {
        int year = 2010 + unsigned(h, 1) % 12;
        String start = String.format(Locale.US, "%04d.%02d.%02d", year, 1 + unsigned(h, 2) % 12, 1 + unsigned(h, 3) % 28);
        data.addProperty("issued_by", REGIONS[region >= 0 ? region : unsigned(h, 0) % REGIONS.length][2]);
        data.addProperty("valid_date", start + "-" + (year + 20) + start.substring(4));
    }

    /** Same rule as the SDK: sorted k=v pairs, percent-encoded, "POST&%2F&" + encoded; HMAC-SHA1, Base64. */
    private static String sign(Map<String, String> fields) {
        try {
            StringBuilder query = new StringBuilder();
            for (Map.Entry<String, String> e : new TreeMap<>(fields).entrySet()) {
                if (query.length() > 0) query.append('&');
                query.append(encode(e.getKey())).append('=').append(encode(e.getValue()));
            }
            String toSign = "POST&" + encode("/") + "&" + encode(query.toString());
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(FrameConfig.SECRET_KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return Base64.getEncoder().encodeToString(mac.doFinal(toSign.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException | UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String encode(String value) throws UnsupportedEncodingException {
        return URLEncoder.encode(value, "UTF-8").replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int n;
        while ((n = in.read(chunk)) != -1) out.write(chunk, 0, n);
        return out.toByteArray();
    }

    private static boolean isEmpty(byte[] bytes) {
        return bytes == null || bytes.length == 0;
    }

    private static byte[] sha256(byte[] bytes) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(bytes);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] both = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, both, a.length, b.length);
        return both;
    }

    private static int unsigned(byte[] hash, int index) {
        return hash[index] & 0xFF;
    }

    private static JsonObject fail(String errorCode, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", false);
        reply.addProperty("error_code", errorCode);
        reply.addProperty("message", message);
        return reply;
    }
}
