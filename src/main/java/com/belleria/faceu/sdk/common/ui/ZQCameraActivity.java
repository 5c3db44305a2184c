package com.belleria.faceu.sdk.common.ui;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.belleria.faceu.sdk.common.R;
import com.belleria.faceu.sdk.common.ZQLog;
import com.belleria.faceu.sdk.common.api.ApiErrorCode;
import com.belleria.faceu.sdk.common.api.BusinessCloseAsyncTask;
import com.belleria.faceu.sdk.common.inf.CommonEngine;
import com.belleria.faceu.sdk.common.inf.ErrorCode;
import com.belleria.faceu.sdk.common.inf.TrackEventBean;
import com.belleria.faceu.sdk.common.inf.TrackEventList;
import com.belleria.faceu.sdk.common.model.SpecifyParms;
import com.belleria.faceu.sdk.common.tool.FileUtil;
import com.belleria.faceu.sdk.common.view.Preview;

/**
 * Base of the SDK's camera screens: reads the session options, shows a waiting view until the
 * camera permission is granted, then the scanner overlay; restarts the preview on every resume,
 * ends the session after a timeout, and sends sdk_close with the order's tracking events when a
 * close path asked for it.
 */
public class ZQCameraActivity extends Activity {

    private static final String TAG = ZQCameraActivity.class.getSimpleName();
    private static final int REQUEST_CAMERA = 0x2a;
    /** Time a session may take from the scanner overlay to its end. */
    private static final long SESSION_TIMEOUT_MS = 60 * 1000;

    protected SpecifyParms mSpecifyParms;
    /** sdk_close status: 1 cancel, 2 timeout or too many errors, 3 camera failure, 4 done. */
    protected int closeSdkType = 0;
    protected String closeErrorCode = "";
    protected boolean sendCloseCommand = false;
    protected String resultDetail;
    /** True while the screen can't run (permission pending, or closing): resume does nothing. */
    protected boolean needHangResume = false;

    private boolean mScannerShown = false;
    private boolean mResumed = false;
    private final Handler mTimeoutHandler = new Handler(Looper.getMainLooper());
    private final Runnable mTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isFinishing()) {
                // The session outlived its order.
                notifyUserTimeout(true, false, false, ApiErrorCode.EXPIRED_ORDER_ID.getCode());
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        initData();
        showCameraWaitingView();
        View back = findViewById(R.id.ll_back);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
        if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openScanner();
        } else {
            needHangResume = true;
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CAMERA) return;
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            needHangResume = false;
            openScanner();
            // Granted while resumed (no pause around the request): start the preview now.
            if (mResumed && !needHangResume && !isFinishing() && !restartPreview()) {
                cameraFailed();
            }
        } else {
            ZQLog.w(TAG, "camera permission denied");
            cameraFailed();
        }
    }

    private void openScanner() {
        showCameraScannerOverlay();
        if (isFinishing()) {
            // The overlay failed and closed the screen.
            needHangResume = true;
            return;
        }
        mScannerShown = true;
        mTimeoutHandler.postDelayed(mTimeoutRunnable, SESSION_TIMEOUT_MS);
    }

    private void cameraFailed() {
        needHangResume = true;
        closeSdkType = 3;
        closeErrorCode = ErrorCode.CAMERA_ERROR.getCode() + "";
        sendCloseCommand = true;
        if (TextUtils.isEmpty(resultDetail)) resultDetail = ErrorCode.CAMERA_ERROR.getErrorDetail();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mResumed = true;
        if (needHangResume || !mScannerShown || isFinishing()) return;
        if (!restartPreview()) {
            ZQLog.w(TAG, "preview could not be restarted");
            cameraFailed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mResumed = false;
    }

    @Override
    protected void onDestroy() {
        mTimeoutHandler.removeCallbacks(mTimeoutRunnable);
        if (mSpecifyParms != null && mSpecifyParms.getZqOrderId() != null && sendCloseCommand) {
            String orderId = mSpecifyParms.getZqOrderId();
            TrackEventBean bean = TrackEventList.getInstance(orderId).getTrackEventBean();
            bean.setEvent_name("sdk_close");
            bean.setEvent_start_time(System.currentTimeMillis() + "");
            bean.setEvent_status(closeSdkType + "");
            if (!TextUtils.isEmpty(closeErrorCode)) {
                bean.setEvent_error_code(closeErrorCode);
            }
            new BusinessCloseAsyncTask(this, CommonEngine.getRunEnv(), mSpecifyParms.getAppKey(), mSpecifyParms.getSecretKey(),
                    orderId, TrackEventList.getInstance(orderId).getServiceCode(), TrackEventList.getInstance(orderId).getTrackEventBeansList()).execute();
        }
        super.onDestroy();
    }

    /** Reads the session options passed as "specify_parms". */
    protected void initData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mSpecifyParms = (SpecifyParms) extras.getSerializable("specify_parms");
        }
    }

    /** Content shown until the camera may be used. */
    protected void showCameraWaitingView() {
        setContentView(R.layout.ac_zq_face_permission_liveness);
    }

    /** Content shown once the camera may be used; the base shows a bare preview. */
    protected void showCameraScannerOverlay() {
        setContentView(new Preview(this, null));
    }

    /** Restarts the preview after a resume; false when the camera can't be used. */
    protected boolean restartPreview() {
        return true;
    }

    /**
     * The session took too long. The base closes the screen as a timeout.
     */
    public void notifyUserTimeout(boolean livenessTimeout, boolean ocrTimeout, boolean livenessCompareTimeout, String detail) {
        resultDetail = detail;
        closeSdkType = 2;
        closeErrorCode = ErrorCode.USER_TIMEOUT.getCode() + "";
        sendCloseCommand = true;
        finish();
    }

    /** Debug builds show logs and keep the captured images. */
    protected boolean getDebug() {
        return false;
    }

    /** Saves a captured image off the main thread, in debug builds only. */
    protected void ansycSaveBitmap(final Bitmap bitmap, final String path) {
        if (bitmap == null || !getDebug()) return;
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (!FileUtil.saveBitmap(bitmap, path)) {
                    ZQLog.w(TAG, "could not save " + path);
                }
            }
        }).start();
    }
}
