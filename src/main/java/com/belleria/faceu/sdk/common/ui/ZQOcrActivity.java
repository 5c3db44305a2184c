package com.belleria.faceu.sdk.common.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleria.faceu.sdk.common.BitmapInstance;
import com.belleria.faceu.sdk.common.R;
import com.belleria.faceu.sdk.common.ZQLog;
import com.belleria.faceu.sdk.common.api.ApiErrorCode;
import com.belleria.faceu.sdk.common.api.BusinessCloseAsyncTask;
import com.belleria.faceu.sdk.common.api.FaceidAsyncTask;
import com.belleria.faceu.sdk.common.api.IdCardOcrCallback;
import com.belleria.faceu.sdk.common.api.IdCardOcrRequest;
import com.belleria.faceu.sdk.common.api.LivenessRequest;
import com.belleria.faceu.sdk.common.inf.CommonEngine;
import com.belleria.faceu.sdk.common.inf.ErrorCode;
import com.belleria.faceu.sdk.common.inf.IDCardBackInfo;
import com.belleria.faceu.sdk.common.inf.IDCardFrontInfo;
import com.belleria.faceu.sdk.common.inf.IDCardOperation;
import com.belleria.faceu.sdk.common.inf.TrackEventBean;
import com.belleria.faceu.sdk.common.inf.TrackEventList;
import com.belleria.faceu.sdk.common.model.IDCardText;
import com.belleria.faceu.sdk.common.model.SpecifyParms;
import com.belleria.faceu.sdk.common.scanner.CardScanner;
import com.belleria.faceu.sdk.common.service.FaceidLivenessService;

import java.util.ArrayList;
import java.util.List;

/**
 * ID-card scan. Runs the steps the operation mode asks for (commands 1 detect front, 2 recognize
 * front, 3 detect back, 4 recognize back) one after another through FaceidAsyncTask, with the
 * card images the scanner hands over, and reports each finished side to the client. Then: in auth
 * mode with liveness already done, the face compare; with recognized text, the result screen;
 * otherwise the session closes.
 */
public class ZQOcrActivity extends Activity implements View.OnClickListener, IdCardOcrCallback {
    private static final String TAG = "ZQOcrActivity";
    // mode bit of each command 1..4
    private static final int[] STEP_BITS = {IDCardOperation.DETECT_FRONT, IDCardOperation.RECOGNIZE_FRONT,
            IDCardOperation.DETECT_BACK, IDCardOperation.RECOGNIZE_BACK};
    private static final String[] STEP_COMMANDS = {IdCardOcrRequest.DETECT_FRONT, IdCardOcrRequest.RECOGNIZE_FRONT,
            IdCardOcrRequest.DETECT_BACK, IdCardOcrRequest.RECOGNIZE_BACK};
    private static final String[] STEP_EVENTS = {"ocr_detect_front", "ocr_recognize_front", "ocr_detect_back", "ocr_recognize_back"};

    private SpecifyParms mSpecifyParms;
    private final List<Integer> mSteps = new ArrayList<>();
    private int mStepIndex;
    private long mStepStartTime;
    private CardScanner mScanner;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private IDCardFrontInfo mFrontInfo;
    private IDCardBackInfo mBackInfo;
    // set once any side was recognized; handed to the result screen
    private IDCardText mIdCardText;

    private TextView mTvTitle;
    private ImageView mIvCard;
    private TextView mTvTip;
    private TextView mTvText;
    private TextView mTvRetry;

    protected boolean sendCloseCommand = false;
    private int closeSdkType = 4;
    protected String closeErrorCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.ac_zq_ocr);
        mTvTitle = (TextView) findViewById(R.id.zq_ocr_title);
        mIvCard = (ImageView) findViewById(R.id.zq_ocr_card);
        mTvTip = (TextView) findViewById(R.id.zq_ocr_tip);
        mTvText = (TextView) findViewById(R.id.zq_ocr_text);
        mTvRetry = (TextView) findViewById(R.id.zq_ocr_retry);
        findViewById(R.id.ll_back).setOnClickListener(this);
        mTvRetry.setOnClickListener(this);

        mSpecifyParms = (SpecifyParms) getIntent().getSerializableExtra("specify_parms");
        if (mSpecifyParms != null) {
            for (int i = 0; i < STEP_BITS.length; i++) {
                if ((mSpecifyParms.getIdCardOperation() & STEP_BITS[i]) != 0) mSteps.add(i + 1);
            }
        }
        if (mSpecifyParms == null || mSteps.isEmpty()) {
            if (CommonEngine.zqEngineCallback != null) {
                CommonEngine.zqEngineCallback.notifyEngineError(ErrorCode.PRO_ERROR.getCode(), ErrorCode.PRO_ERROR.getErrorDesp(),
                        "no ID card step to run");
            }
            finish();
            return;
        }
        mScanner = new CardScanner(mSpecifyParms.getZqOrderId());
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                runStep();
            }
        });
    }

    private BitmapInstance bitmaps() {
        return BitmapInstance.getInstance(mSpecifyParms.getZqOrderId());
    }

    private static boolean isFront(int command) {
        return command <= 2;
    }

    /**
     * Sends the current step with the card image of its side, taking one from the scanner first
     * if the side has none yet.
     */
    private void runStep() {
        if (isFinishing()) return;
        int command = mSteps.get(mStepIndex);
        boolean front = isFront(command);
        Bitmap card = front ? bitmaps().getFrontBitmap() : bitmaps().getBackBitmap();
        if (card == null) {
            card = mScanner.capture(front);
            if (front) {
                bitmaps().setFrontBitmap(card);
                bitmaps().setFaceBitmap(mScanner.cropFace(card));
            } else {
                bitmaps().setBackBitmap(card);
            }
        }
        mTvTitle.setText(front ? R.string.zq_ocr_front : R.string.zq_ocr_back_side);
        mIvCard.setImageBitmap(card);
        mTvTip.setText(R.string.zq_ocr_detecting);
        mTvRetry.setVisibility(View.GONE);

        IdCardOcrRequest request = new IdCardOcrRequest();
        request.setOrderId(mSpecifyParms.getZqOrderId());
        request.setCommands(STEP_COMMANDS[command - 1]);
        request.setFront(front);
        // In auth mode the liveness check or the face compare comes after the card.
        request.setLastStep(mStepIndex == mSteps.size() - 1 && !mSpecifyParms.isAuth());
        if (front) {
            request.setFrontImage(card);
            request.setFaceImage(bitmaps().getFaceBitmap());
        } else {
            request.setBackImage(card);
        }
        mStepStartTime = System.currentTimeMillis();
        new FaceidAsyncTask(this, CommonEngine.getRunEnv(), mSpecifyParms.getAppKey(), mSpecifyParms.getSecretKey(),
                request, this).execute();
    }

    private void trackStep(int command, boolean isSuccess, String errorCode, String message) {
        TrackEventBean bean = TrackEventList.getInstance(mSpecifyParms.getZqOrderId()).getTrackEventBean();
        bean.setEvent_name(STEP_EVENTS[command - 1]);
        bean.setEvent_start_time(mStepStartTime + "");
        bean.setEvent_end_time(System.currentTimeMillis() + "");
        bean.setEvent_status(isSuccess ? "1" : "0");
        if (!isSuccess) {
            bean.setEvent_error_code(errorCode);
            bean.setEvent_error_message(message);
        }
    }

    /**
     * A step succeeded: reports its side when that side is done, then runs the next step.
     */
    private void stepSucceeded() {
        int command = mSteps.get(mStepIndex);
        trackStep(command, true, "", "");
        boolean front = isFront(command);
        boolean sideDone = mStepIndex == mSteps.size() - 1 || isFront(mSteps.get(mStepIndex + 1)) != front;
        if (sideDone) reportSide(front, ErrorCode.SUCCESS, ErrorCode.SUCCESS.getErrorDetail());
        mStepIndex++;
        if (mStepIndex < mSteps.size()) {
            runStep();
        } else {
            allStepsDone();
        }
    }

    private void stepFailed(String errorCode, String message) {
        int command = mSteps.get(mStepIndex);
        trackStep(command, false, errorCode, message);
        boolean network = ApiErrorCode.NET_ERROR.getCode().equals(errorCode)
                || ApiErrorCode.SERVER_EXCEPTION.getCode().equals(errorCode);
        reportSide(isFront(command), network ? ErrorCode.NET_ERROR : ErrorCode.OCR_FAIL, message);
        mTvTip.setText(getString(R.string.zq_ocr_failed, message));
        mTvRetry.setVisibility(View.VISIBLE);
    }

    private void reportSide(boolean front, ErrorCode code, String detail) {
        if (CommonEngine.zqEngineCallback == null) return;
        boolean ok = code == ErrorCode.SUCCESS;
        if (front) {
            IDCardFrontInfo info = null;
            if (ok) {
                info = mFrontInfo != null ? mFrontInfo : new IDCardFrontInfo();
                info.setCardImage(bitmaps().getFrontBitmap());
                info.setFaceImage(bitmaps().getFaceBitmap());
            }
            CommonEngine.zqEngineCallback.notifyIDCardFrontResult(code.getCode(), code.getErrorDesp(), detail, mSpecifyParms.getZqOrderId(), info);
        } else {
            IDCardBackInfo info = null;
            if (ok) {
                info = mBackInfo != null ? mBackInfo : new IDCardBackInfo();
                info.setCardImage(bitmaps().getBackBitmap());
            }
            CommonEngine.zqEngineCallback.notifyIDCardBackResult(code.getCode(), code.getErrorDesp(), detail, mSpecifyParms.getZqOrderId(), info);
        }
    }

    private void allStepsDone() {
        if (mSpecifyParms.isAuth() && !mSpecifyParms.isOcr_first()) {
            // Liveness ran first: compare its face with the card read now; the service finishes this screen.
            mTvTip.setText(R.string.zq_ocr_comparing);
            closeSdkType = 4;
            sendCloseCommand = true;
            LivenessRequest request = new LivenessRequest();
            request.setOrderId(mSpecifyParms.getZqOrderId());
            request.setCommands("liveness,liveness_detect,face_compare");
            request.setLastStep(true);
            request.setLivenessImage(bitmaps().getLivenessBitmap());
            request.setActionImage(bitmaps().getActionsBitmap());
            new FaceidLivenessService(CommonEngine.zqEngineCallback, CommonEngine.getRunEnv(), mSpecifyParms.getAppKey(),
                    mSpecifyParms.getSecretKey(), mSpecifyParms.getZqOrderId(), request).invokeLivenessAsyncTask(this);
        } else if (mIdCardText != null) {
            Intent intent = new Intent(this, ZQCardInfoActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("specify_parms", mSpecifyParms);
            bundle.putSerializable("idcardtext", mIdCardText);
            intent.putExtras(bundle);
            startActivity(intent);
            // the result screen closes the session
            finish();
        } else {
            closeSdkType = 4;
            sendCloseCommand = true;
            finish();
        }
    }

    private IDCardText idCardText() {
        if (mIdCardText == null) mIdCardText = new IDCardText();
        return mIdCardText;
    }

    private void showText() {
        if (!mSpecifyParms.isDisplayText() || mIdCardText == null) return;
        StringBuilder text = new StringBuilder();
        appendLine(text, mIdCardText.getName());
        appendLine(text, mIdCardText.getIdNo());
        appendLine(text, mIdCardText.getAddress());
        appendLine(text, mIdCardText.getIssuedBy());
        appendLine(text, mIdCardText.getValidDate());
        mTvText.setText(text.toString().trim());
        mTvText.setVisibility(View.VISIBLE);
    }

    private static void appendLine(StringBuilder text, String value) {
        if (!TextUtils.isEmpty(value)) text.append(value).append('\n');
    }

    @Override
    public void notifyDetectFrontSuccess(String orderId) {
        if (isFinishing()) return;
        stepSucceeded();
    }

    @Override
    public void notifyDetectFrontFail(String orderId, String errorCode, String message) {
        if (isFinishing()) return;
        stepFailed(errorCode, message);
    }

    @Override
    public void notifyRecognizeFrontSuccess(String orderId, IDCardFrontInfo idCardFrontInfo) {
        if (isFinishing()) return;
        mFrontInfo = idCardFrontInfo;
        IDCardText text = idCardText();
        text.setName(idCardFrontInfo.getName());
        text.setGender(idCardFrontInfo.getGender());
        text.setRace(idCardFrontInfo.getRace());
        text.setBirth(idCardFrontInfo.getBirth());
        text.setAddress(idCardFrontInfo.getAddress());
        text.setIdNo(idCardFrontInfo.getIdNo());
        showText();
        stepSucceeded();
    }

    @Override
    public void notifyRecognizeFrontFail(String orderId, String errorCode, String message) {
        if (isFinishing()) return;
        stepFailed(errorCode, message);
    }

    @Override
    public void notifyDetectBackSuccess(String orderId) {
        if (isFinishing()) return;
        stepSucceeded();
    }

    @Override
    public void notifyDetectBackFail(String orderId, String errorCode, String message) {
        if (isFinishing()) return;
        stepFailed(errorCode, message);
    }

    @Override
    public void notifyRecognizeBackSuccess(String orderId, IDCardBackInfo idCardBackInfo) {
        if (isFinishing()) return;
        mBackInfo = idCardBackInfo;
        IDCardText text = idCardText();
        text.setIssuedBy(idCardBackInfo.getIssuedBy());
        text.setValidDate(idCardBackInfo.getValidDate());
        showText();
        stepSucceeded();
    }

    @Override
    public void notifyRecognizeBackFail(String orderId, String errorCode, String message) {
        if (isFinishing()) return;
        stepFailed(errorCode, message);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.ll_back) {
            cancel();
        } else if (i == R.id.zq_ocr_retry) {
            runStep();
        }
    }

    @Override
    public void onBackPressed() {
        cancel();
    }

    /**
     * The user leaves: the side in progress is reported as cancelled and the session closes.
     */
    private void cancel() {
        if (mStepIndex < mSteps.size()) {
            reportSide(isFront(mSteps.get(mStepIndex)), ErrorCode.USER_CANCEL, ErrorCode.USER_CANCEL.getErrorDetail());
        }
        closeSdkType = 1;
        closeErrorCode = ErrorCode.USER_CANCEL.getCode() + "";
        sendCloseCommand = true;
        finish();
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        if (mSpecifyParms != null && mSpecifyParms.getZqOrderId() != null && sendCloseCommand) {
            TrackEventBean bean = TrackEventList.getInstance(mSpecifyParms.getZqOrderId()).getTrackEventBean();
            bean.setEvent_name("sdk_close");
            bean.setEvent_start_time(System.currentTimeMillis() + "");
            bean.setEvent_status(closeSdkType + "");
            if (!TextUtils.isEmpty(closeErrorCode)) {
                bean.setEvent_error_code(closeErrorCode);
            }
            ZQLog.i(TAG, "sdk_close " + closeSdkType);
            new BusinessCloseAsyncTask(this, CommonEngine.getRunEnv(), mSpecifyParms.getAppKey(), mSpecifyParms.getSecretKey(),
                    mSpecifyParms.getZqOrderId(), TrackEventList.getInstance(mSpecifyParms.getZqOrderId()).getServiceCode(),
                    TrackEventList.getInstance(mSpecifyParms.getZqOrderId()).getTrackEventBeansList()).execute();
        }
        super.onDestroy();
    }
}
