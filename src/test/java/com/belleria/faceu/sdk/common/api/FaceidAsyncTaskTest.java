package com.belleria.faceu.sdk.common.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.belleria.faceu.sdk.common.inf.IDCardBackInfo;
import com.belleria.faceu.sdk.common.inf.IDCardFrontInfo;
import com.belleria.faceu.sdk.common.inf.TrackEventBean;
import com.sytebex.ycsf.App;
import com.sytebex.ycsf.config.FrameConfig;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class FaceidAsyncTaskTest {
    private static final String KEY = FrameConfig.APP_KEY;
    private static final String SECRET = FrameConfig.SECRET_KEY;
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final Bitmap img = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
    private final String id = "o" + System.nanoTime();
    private BackendServer server;
    /** the callback call: method name, then its arguments; null when none fired */
    private List<Object> got;
    private final Object rec = Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[]{IdCardOcrCallback.class, LivenessCallback.class}, (p, m, a) -> {
                got = new ArrayList<>(Collections.singletonList(m.getName()));
                got.addAll(Arrays.asList(a));
                return null;
            });

    @Before
    public void setUp() throws Exception {
        server = App.server();
    }

    private List<Object> run(ApiServiceAsyncTask task) throws Exception {
        got = null;
        task.execute();
        App.await(() -> task.getStatus() == AsyncTask.Status.FINISHED);
        return got;
    }

    private List<Object> ocr(String order, String cmd, boolean last, Bitmap image, String secret) throws Exception {
        IdCardOcrRequest r = new IdCardOcrRequest();
        r.setOrderId(order);
        r.setCommands(cmd);
        r.setLastStep(last);
        r.setFront(cmd.contains("front"));
        r.setFrontImage(image);
        r.setFaceImage(image);
        r.setBackImage(image);
        return run(new FaceidAsyncTask(ctx, 0, KEY, secret, r, (IdCardOcrCallback) rec));
    }

    private List<Object> live(String order, String cmd, boolean last) throws Exception {
        LivenessRequest r = new LivenessRequest();
        r.setOrderId(order);
        r.setCommands(cmd);
        r.setLastStep(last);
        r.setLivenessImage(img);
        return run(new FaceidAsyncTask(ctx, 0, KEY, SECRET, r, (LivenessCallback) rec));
    }

    private static List<Object> call(Object... items) {
        return Arrays.asList(items);
    }

    @Test
    public void signatureRuleAndClose() throws Exception {
        JSONObject p = new JSONObject().put("b", "x y*~").put("a", "1");
        String toSign = HmacSHA1Signer.composeStringToSign(p, "POST");
        assertEquals("POST&%2F&a%3D1%26b%3Dx%2520y%252A~", toSign);
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec("k".getBytes("UTF-8"), "HmacSHA1"));
        assertEquals(Base64.getEncoder().encodeToString(mac.doFinal(toSign.getBytes("UTF-8"))),
                HmacSHA1Signer.signString(toSign, "k"));

        assertEquals(call("notifyDetectFrontFail", id, "1001"),
                ocr(id, IdCardOcrRequest.DETECT_FRONT, false, img, "wrong").subList(0, 3));

        TrackEventBean event = new TrackEventBean();
        event.setEvent_name("ocr");
        run(new BusinessCloseAsyncTask(ctx, 0, KEY, SECRET, id, "ocr", Collections.singletonList(event)));
        assertTrue(server.faceid.isClosed(id));
        assertTrue(server.faceid.getTrackEvents(id).contains("\"event_name\":\"ocr\""));
        assertEquals(call("notifyDetectFrontFail", id, ApiErrorCode.EXPIRED_ORDER_ID.getCode()),
                ocr(id, IdCardOcrRequest.DETECT_FRONT, false, img, SECRET).subList(0, 3));
    }

    @Test
    public void idCardCommands() throws Exception {
        assertEquals(call("notifyRecognizeFrontFail", id, "1003"), ocr(id, IdCardOcrRequest.RECOGNIZE_FRONT, false, null, SECRET).subList(0, 3));
        assertEquals(call("notifyDetectBackFail", id, "1003"), ocr(id, IdCardOcrRequest.DETECT_BACK, false, null, SECRET).subList(0, 3));
        assertEquals(call("notifyRecognizeBackFail", id, "1003"), ocr(id, IdCardOcrRequest.RECOGNIZE_BACK, false, null, SECRET).subList(0, 3));
        assertNull(ocr(id, "ocr", false, img, SECRET));

        assertEquals(call("notifyDetectFrontSuccess", id), ocr(id, IdCardOcrRequest.DETECT_FRONT, false, img, SECRET));
        IDCardFrontInfo front = (IDCardFrontInfo) ocr(id, IdCardOcrRequest.RECOGNIZE_FRONT, false, img, SECRET).get(2);
        assertTrue(front.getIdNo().matches("\\d{17}[\\dX]") && !front.getName().isEmpty());
        assertEquals(call("notifyDetectBackSuccess", id), ocr(id, IdCardOcrRequest.DETECT_BACK, false, img, SECRET));
        IDCardBackInfo back = (IDCardBackInfo) ocr(id, IdCardOcrRequest.RECOGNIZE_BACK, true, img, SECRET).get(2);
        assertTrue(back.getValidDate().matches("\\d{4}\\.\\d\\d\\.\\d\\d-\\d{4}\\.\\d\\d\\.\\d\\d") && !back.getIssuedBy().isEmpty());

        assertEquals(call("notifyDetectFrontFail", id, "1004"), ocr(id, IdCardOcrRequest.DETECT_FRONT, false, img, SECRET).subList(0, 3));
    }

    @Test
    public void livenessShapes() throws Exception {
        assertEquals(call("notifyLivenessFail", id, "1007"), live(id, "liveness,face_compare", false).subList(0, 3));
        ocr(id, IdCardOcrRequest.DETECT_FRONT, false, img, SECRET);

        List<Object> score = live(id, "liveness,liveness_detect", false);
        assertEquals(2, score.size() - 1);
        assertTrue(((String) score.get(2)).startsWith("0.9"));
        List<Object> sim = live(id, "liveness,face_compare", false);
        assertEquals(call("notifyLivenessSuccess", id, "0"), sim.subList(0, 3));
        assertTrue(Double.parseDouble((String) sim.get(3)) >= 0.8);
        assertEquals(call("notifyLivenessSuccess", id, score.get(2), sim.get(3)), live(id, "liveness,liveness_detect,face_compare", true));
    }

    @Test
    public void failures() throws Exception {
        int closed;
        try (ServerSocket s = new ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        try {
            System.setProperty(ApiServiceAsyncTask.SERVER_PROPERTY, "http://127.0.0.1:" + closed);
            assertEquals(call("notifyLivenessFail", id, ApiErrorCode.NET_ERROR.getCode()), live(id, "liveness,liveness_detect", false).subList(0, 3));
            assertEquals(call("notifyDetectBackFail", id, ApiErrorCode.NET_ERROR.getCode()), ocr(id, IdCardOcrRequest.DETECT_BACK, false, img, SECRET).subList(0, 3));
            System.setProperty(ApiServiceAsyncTask.SERVER_PROPERTY, server.origin() + "/none/");
            assertEquals(call("notifyLivenessFail", id, ApiErrorCode.SERVER_EXCEPTION.getCode()), live(id, "liveness,liveness_detect", false).subList(0, 3));
        } finally {
            System.setProperty(ApiServiceAsyncTask.SERVER_PROPERTY, server.origin());
        }
        LivenessRequest r = new LivenessRequest();
        r.setOrderId(id);
        r.setCommands("liveness,liveness_detect");
        r.setLivenessImage(img);
        assertEquals(call("notifyLivenessFail", id, "1000"), run(new FaceidAsyncTask(ctx, 0, "other-key", SECRET, r, (LivenessCallback) rec)).subList(0, 3));
    }
}
