package com.belleria.faceu.sdk.common.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.belleria.faceu.sdk.common.R;
import com.belleria.faceu.sdk.common.dialog.LivenessWaitDialog;
import com.belleria.faceu.sdk.common.inf.CommonEngine;
import com.belleria.faceu.sdk.common.inf.CommonParam;
import com.belleria.faceu.sdk.common.inf.IDCardBackInfo;
import com.belleria.faceu.sdk.common.inf.IDCardFrontInfo;
import com.belleria.faceu.sdk.common.inf.LivenessCompareInfo;
import com.belleria.faceu.sdk.common.inf.TrackEventList;
import com.belleria.faceu.sdk.common.inf.ZQEngineCallback;
import com.belleria.faceu.sdk.common.model.SpecifyParms;
import com.sytebex.ycsf.App;
import com.sytebex.ycsf.config.FrameConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import server.BackendServer;

/** An auth session: card scan → card confirmation → face liveness (and its licence page). */
@RunWith(RobolectricTestRunner.class)
public class ZQFaceLivenessActivityTest {

    private final List<String> results = new ArrayList<>();

    private final ZQEngineCallback callback = new ZQEngineCallback() {
        public void notifyEngineError(int code, String desp, String detail) {
            results.add("error " + code);
        }

        public void notifyIDCardFrontResult(int code, String desp, String detail, String id, IDCardFrontInfo info) {
            results.add("front " + code);
        }

        public void notifyIDCardFrontModifyResult(int code, String desp, String detail, String id, String name, String idNo) {
            results.add("modify " + code + " " + name + "/" + idNo);
        }

        public void notifyIDCardBackResult(int code, String desp, String detail, String id, IDCardBackInfo info) {
            results.add("back " + code);
        }

        public void notifyLivenessCompareResult(int code, String desp, String detail, String id, LivenessCompareInfo info) {
            results.add("liveness " + code + " " + !info.getSimilarity().isEmpty());
        }
    };

    @Test
    public void confirmedCardGoesOnToLivenessComparedWithTheCardFace() throws Exception {
        BackendServer s = App.server();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CommonParam param = new CommonParam();
        param.setContext(RuntimeEnvironment.getApplication());
        CommonEngine.init(callback, param);
        String order = UUID.randomUUID().toString();
        TrackEventList.getInstance(order).setServiceCode("auth");
        SpecifyParms parms = new SpecifyParms();
        parms.setZqOrderId(order);
        parms.setAppKey(FrameConfig.APP_KEY);
        parms.setSecretKey(FrameConfig.SECRET_KEY);
        parms.setAuth(true);
        parms.setIdCardOperation(51);
        parms.setModifyIdNo(true);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ZQOcrActivity.class).putExtra("specify_parms", parms);
        Activity ocr = Robolectric.buildActivity(ZQOcrActivity.class, start).setup().get();
        App.await(() -> shadowOf(ocr).peekNextStartedActivity() != null);

        ZQCardInfoActivity card = App.next(ocr);
        EditText idNo = card.findViewById(R.id.tv_cardno);
        String id = idNo.getText().toString();
        idNo.setText(id.substring(0, 17));
        App.click(card, R.id.tv_sure);
        assertEquals("身份证号有误，请重新输入", ShadowToast.getTextOfLatestToast());
        idNo.setText(id);
        ((EditText) card.findViewById(R.id.et_name)).setText("王小明");
        App.click(card, R.id.tv_sure);
        ActivityController<ZQFaceLivenessActivity> c = Robolectric.buildActivity(ZQFaceLivenessActivity.class,
                shadowOf(card).getNextStartedActivity()).setup();
        ZQFaceLivenessActivity live = c.get();

        App.click(live, R.id.tv_apply_commit);
        Intent h5 = shadowOf(live).getNextStartedActivity();
        assertEquals(order, h5.getStringExtra("zqOrderId"));
        Robolectric.buildActivity(ZQH5Activity.class, h5).setup().destroy();

        // The liveness request is held until its wait dialog has had the time to show.
        List<Runnable> held = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        App.click(live, R.id.face_ar_start);
        App.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return ShadowDialog.getLatestDialog() instanceof LivenessWaitDialog && ShadowDialog.getLatestDialog().isShowing();
        });
        ShadowPausedAsyncTask.reset();
        held.forEach(Runnable::run);
        App.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return live.isFinishing();
        });
        assertEquals("[front 0, back 0, modify 0 王小明/, liveness 0 true]", results.toString());
        c.pause().stop().destroy();
        App.await(() -> s.faceid.isClosed(order));
        String events = s.faceid.getTrackEvents(order);
        assertTrue(events, events.contains("license_click") && events.contains("\"liveness_detect\""));
    }
}
