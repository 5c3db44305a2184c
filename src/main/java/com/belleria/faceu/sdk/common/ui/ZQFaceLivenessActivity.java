/*
 * Runs the face liveness screen: it reads SpecifyParms from the intent, builds a FaceScanner over
 * the camera preview, runs a 3-2-1 countdown on the handler, and then turns each scanner type
 * change into a spoken and on-screen prompt plus a tracking event. When every action passes, the
 * SUCCESS message stops scanning and calls callLivenessService, which sends the liveness and
 * action bitmaps held in BitmapInstance (keyed by order id) to one of two liveness services. In
 * the auth flow with OCR second, it skips that call and scanEnd opens ZQOcrActivity instead.
 * Cancel, timeout and too many errors set a flag; a camera failure leaves openCameraSuccess false.
 * onDestroy turns these states into an error code for the engine callback.
 */
package com.belleria.faceu.sdk.common.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belleria.faceu.sdk.common.BitmapInstance;
import com.belleria.faceu.sdk.common.R;
import com.belleria.faceu.sdk.common.ZQLog;
import com.belleria.faceu.sdk.common.api.ApiErrorCode;
import com.belleria.faceu.sdk.common.api.LivenessRequest;
import com.belleria.faceu.sdk.common.dialog.GuideDialog;
import com.belleria.faceu.sdk.common.dialog.LivenessFinishDialog;
import com.belleria.faceu.sdk.common.dialog.LivenessWaitDialog;
import com.belleria.faceu.sdk.common.inf.CommonEngine;
import com.belleria.faceu.sdk.common.inf.ErrorCode;
import com.belleria.faceu.sdk.common.inf.LivenessCompareInfo;
import com.belleria.faceu.sdk.common.inf.TrackEventBean;
import com.belleria.faceu.sdk.common.inf.TrackEventList;
import com.belleria.faceu.sdk.common.model.FaceInfo;
import com.belleria.faceu.sdk.common.model.LivenessParam;
import com.belleria.faceu.sdk.common.model.Pose;
import com.belleria.faceu.sdk.common.model.SpecifyParms;
import com.belleria.faceu.sdk.common.scanner.FaceScanner;
import com.belleria.faceu.sdk.common.service.FaceidLivenessService;
import com.belleria.faceu.sdk.common.service.LivenessService;
import com.belleria.faceu.sdk.common.tool.AppUtils;
import com.belleria.faceu.sdk.common.tool.FileUtil;
import com.belleria.faceu.sdk.common.tool.SoundPoolUtil;
import com.belleria.faceu.sdk.common.view.FaceOverlayView;
import com.belleria.faceu.sdk.common.view.NumberView;
import com.belleria.faceu.sdk.common.view.Preview;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;
import java.util.Set;

/**
 * Works through the hooks of ZQCameraActivity (initData, showCameraWaitingView,
 * showCameraScannerOverlay, restartPreview, getDebug, notifyUserTimeout) and through the inherited
 * close fields closeSdkType, closeErrorCode, sendCloseCommand and resultDetail. Each exit path
 * sets those fields before calling finish().
 */
public class ZQFaceLivenessActivity extends ZQCameraActivity implements View.OnClickListener {

    private static final String TAG = ZQFaceLivenessActivity.class.getSimpleName();
    private AnimationDrawable animationDrawable;
    private Preview mPreview;
    private LinearLayout mLl_protocal;
    private LinearLayout mLl_check;
    private ImageView mIv_check;
    private ImageView mIvSound;
    private TextView mTv_apply_commit;
    private FaceOverlayView faceOverlayView;
    private TextView logView;
    private int mFrameOrientation;
    private FaceScanner mFaceScanner;
    private ImageView overImageView;
    private RelativeLayout prepareLayout;

    private TextView timeView;
    private LinearLayout tipLayout;
    private ImageView tipImageView;
    private NumberView numberView;
    private TextView mTvErrorTip;

    private ImageView startView;

    private SoundPoolUtil soundPoolUtil;

    private int mOut_Compare_ImageType;
    private LivenessWaitDialog mLivenessWaitDialog;
    /**
     * Both paths are resolved once, when the activity object is constructed. initLog creates them
     * only in debug builds, but postImage and postActionImage build every saved frame's file name
     * under iFaceDir.
     */
    private String iFaceDir = Environment.getExternalStorageDirectory().toString() + "/ZQFace";
    private String iLogDir = Environment.getExternalStorageDirectory() + "/ZQLog";


    /**
     * onDestroy reads these four flags in a fixed priority to pick the result code. Only a cancel,
     * a timeout or an error-count exit sets one, and none of them is cleared once set.
     */
    private boolean userCancel = false;
    private boolean openCameraSuccess = false;
    private boolean userTimeOut = false;
    private boolean userCountOut = false;

    /**
     * Mirrors the agreement checkbox; it starts checked, so scanning may run until the user
     * unchecks it.
     */
    private boolean isCheck = true;
    /**
     * Zero is the number used for the first log of a new day; initLog overwrites it on a repeat
     * day.
     */
    private int logNumber = 0;
    private boolean mOcr_first = true;
    private boolean mAuth = true;
    private boolean mUser_guide = true;
    private int mActionNum = 0;
    private boolean mLiveness_action_image_save = true;
    private boolean mLiveness_action_voice = true;
    private boolean mIsNeedComapre = true;
    /**
     * Guards the guide dialog in onResume so that it is built at most once per activity instance,
     * even though onResume runs again after every pause.
     */
    private boolean isFirstshow = true;
    /**
     * Read by restartPreview; cleared while the checkbox is unchecked or the guide dialog is open,
     * so the preview cannot resume scanning in those states.
     */
    boolean canResume = true;

    /**
     * currentAction and startActionTime are set when an action prompt is shown and read by
     * actionEventTrack when that action passes or fails. mLivenessStartTime is stamped by
     * callLivenessService.
     */
    private String currentAction;
    private String startActionTime;
    private Long mLivenessStartTime;

    private Set<Integer> mActions;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //获取日志序号
        initLog();
        // initLog runs before super.onCreate so the log file is chosen before any base-class
        // logging. It uses only the package name and shared preferences, both of which are already
        // available here.
        super.onCreate(savedInstanceState);
        random = new Random();
        // The sound helper takes the voice flag as it stands at this point; later toggles go
        // through onPause/onResume of the helper instead.
        soundPoolUtil = new SoundPoolUtil(this, mLiveness_action_voice);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Assumes the intent carries extras. The same "specify_parms" key is used by scanEnd to
        // pass the parameters on to ZQOcrActivity. If the value is missing, every option keeps its
        // field default.
        mSpecifyParms = (SpecifyParms) intent.getExtras().getSerializable("specify_parms");
        if (null != mSpecifyParms) {
            mUser_guide = mSpecifyParms.isNeedUserGuide();
            mOcr_first = mSpecifyParms.isOcr_first();
            mAuth = mSpecifyParms.isAuth();
            mActionNum = mSpecifyParms.getActionNum();
            mActions = mSpecifyParms.getActions();
            mLiveness_action_image_save = mSpecifyParms.isMySaveActionImage();
            mLiveness_action_voice = mSpecifyParms.isOpenSpeaker();
            mIsNeedComapre = mSpecifyParms.isCompare();
            mOut_Compare_ImageType = mSpecifyParms.getCompareImageType();
        }
    }

    @Override
    protected void showCameraWaitingView() {
        // Placeholder layout shown while the camera is being prepared; setPreviewLayout later
        // replaces it with the live layout.
        setContentView(R.layout.ac_zq_face_permission_liveness);
    }

    @Override
    protected void showCameraScannerOverlay() {
        try {
            // The scanner settings are rebuilt from the parameters: the action count, whether
            // action images are kept, and the specified actions, cleared first so only the set
            // from mActions is used.
            LivenessParam param = new LivenessParam();
            param.setActionNum(mActionNum);
            param.setSaveActionImage(mLiveness_action_image_save);
            param.clearSpecifiedActions();
            for (Integer action : mActions) {
                param.addSpecifiedAction(action);
            }
            // Orientation value handed to the FaceScanner constructor; it is not changed anywhere
            // else in this class.
            mFrameOrientation = 1;
            mFaceScanner = new FaceScanner(ZQFaceLivenessActivity.this, mFrameOrientation, param);
            mFaceScanner.setFaceScannerCallBack(faceScannerCallBack);
            mFaceScanner.prepareScanner();
            // Set only after prepareScanner returns without throwing. onDestroy treats false as a
            // camera failure.
            openCameraSuccess = true;
            setViewByType(mFaceScanner.getType());
            // Views such as mPreview, startView and mTvErrorTip are bound only inside this call,
            // so code that touches them must run after it.
            setPreviewLayout();
        } catch (Exception e) {
            // Any exception while building or preparing the scanner ends the screen as a camera
            // error: closeSdkType 3 and the CAMERA_ERROR code. The return skips scheduling the
            // START prompt for a screen that is closing.
            e.printStackTrace();
            this.closeSdkType = 3;
            this.closeErrorCode = ErrorCode.CAMERA_ERROR.getCode() + "";
            this.sendCloseCommand = true;
            ZQFaceLivenessActivity.this.finish();
            return;
        }

        // With no guide, or with OCR done first, the start prompt plays after 1 s.
        // When the guide dialog is shown, its sure() callback sends START instead.
        if ( !mUser_guide || mOcr_first)
            handler.sendEmptyMessageDelayed(START, 1000);// 引导页不显示则直接播放开始提示
    }

    @Override
    protected boolean restartPreview() {
        // While canResume is false, this reports success without resuming, so the scanner stays
        // paused behind the guide dialog or an unchecked agreement box.
        return canResume ? mFaceScanner.resumeScanning(mPreview.getSurfaceHolder()) : true;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.face_ar_start) {
            // The value 4 is View.INVISIBLE, so the agreement row keeps its space while hidden,
            // unlike the prepare layout, which is removed with GONE.
            mLl_protocal.setVisibility(4);
            prepareLayout.setVisibility(View.GONE);
            timeView.setText("3");
            // Starts the countdown chain: the text reads 3 now, then START_2 shows 2 after 1 s,
            // START_1 shows 1 after another 1 s, and END hides it 1 s later, 3 s in all.
            handler.sendEmptyMessageDelayed(START_2, 1000);
            // Fills the tracking bean returned for this order with the click time; only the start
            // time is set here.
            TrackEventBean liveness_start_click = TrackEventList.getInstance(mSpecifyParms.getZqOrderId()).getTrackEventBean();
            liveness_start_click.setEvent_name("liveness_start_click");
            liveness_start_click.setEvent_start_time(System.currentTimeMillis() + "");
        } else if (i == R.id.ll_check) {
            // Flips the agreement state. Checking it resumes scanning and enables the start
            // button; unchecking pauses scanning and greys out the button, so the countdown cannot
            // begin without agreement.
            isCheck = !isCheck;
            if (isCheck) {
                canResume = true;
                mIv_check.setImageDrawable(getResources().getDrawable(R.drawable.ic_checkgreen));
                if (null != mFaceScanner) {
                    ZQFaceLivenessActivity.this.mFaceScanner.resumeScanning(mPreview.getSurfaceHolder());
                    startView.setImageDrawable(getResources().getDrawable(R.drawable.ic_start));
                    startView.setClickable(true);
                }
            } else {
                canResume = false;
                mIv_check.setImageDrawable(getResources().getDrawable(R.drawable.ic_uncheckwhite));
                if (null != mFaceScanner) {
                    mFaceScanner.pauseScanning(true);
                    startView.setImageDrawable(getResources().getDrawable(R.drawable.ic_gray_start));
                    startView.setClickable(false);
                }
            }
        } else if (i == R.id.tv_apply_commit) {// 跳转授权协议
            // Opens the agreement page on top of this screen and passes the order id, so this
            // activity stays on the back stack and returns here.
            Intent mIntent = new Intent(this, ZQH5Activity.class);
            mIntent.putExtra("zqOrderId", mSpecifyParms.getZqOrderId());
            startActivity(mIntent);
        } else if (i == R.id.ll_back) {
            // Same exit as onBackPressed: the pending handler messages are dropped so no prompt or
            // SUCCESS fires during finish, and onDestroy reports USER_CANCEL because userCancel
            // takes priority there.
            userCancel = true;
            if (null != handler) handler.removeCallbacksAndMessages(null);
            this.closeSdkType = 1;
            this.closeErrorCode = ErrorCode.USER_CANCEL.getCode() + "";
            this.sendCloseCommand = true;
            ZQFaceLivenessActivity.this.finish();
        } else if (i == R.id.ll_sound) {
            // Toggles voice prompts. Closing also pauses the sound pool and opening resumes it;
            // the flag is read again in onResume, so the choice survives a pause.
            if (mLiveness_action_voice) {
                mLiveness_action_voice = !mLiveness_action_voice;
                mIvSound.setImageDrawable(getResources().getDrawable(R.drawable.ic_sound_close));
                AppUtils.closeSpeaker(ZQFaceLivenessActivity.this);
                if (null != soundPoolUtil) {
                    soundPoolUtil.onPause();
                }
            } else {
                mLiveness_action_voice = !mLiveness_action_voice;
                mIvSound.setImageDrawable(getResources().getDrawable(R.drawable.ic_sound_open));
                AppUtils.openSpeaker(ZQFaceLivenessActivity.this);
                if (null != soundPoolUtil) {
                    soundPoolUtil.onResume();
                }
            }
        }
    }


    /**
     * Fills the "liveness_detect" tracking bean with the span from mLivenessStartTime to now. On
     * failure, the two network-type codes give one message, an expired order gives another, and
     * any other code falls to the no-face message; code must be non-null on that path.
     */
    private void livenessDetectTrackEvent(boolean isSuccess, String code) {
        TrackEventBean liveness = TrackEventList.getInstance(mSpecifyParms.getZqOrderId()).getTrackEventBean();
        liveness.setEvent_name("liveness_detect");
        liveness.setEvent_start_time(mLivenessStartTime + "");
        liveness.setEvent_end_time(System.currentTimeMillis() + "");
        if (isSuccess) {
            liveness.setEvent_status("1");
        } else {
            liveness.setEvent_status("0");
            //失败原因
            if (code.equals(ApiErrorCode.NET_ERROR.getCode())
                    || code.equals(ApiErrorCode.SERVER_EXCEPTION.getCode())) {
                liveness.setEvent_error_message("网络异常");
            } else if (code.equals(ApiErrorCode.EXPIRED_ORDER_ID.getCode())) {
                liveness.setEvent_error_message("订单超时");
            } else {
                liveness.setEvent_error_message("图片找不到人脸");
            }
        }
    }

    /**
     * 活体对比完成
     */
    public void afterLivenessService( boolean isSuccess, String code) {
        // Records the tracking result first, then closes the wait dialog opened by
        // callLivenessService only if it is still showing and its owner activity is alive, and
        // finally routes on through scanEnd.
        livenessDetectTrackEvent(isSuccess, code);
        if (mLivenessWaitDialog != null && mLivenessWaitDialog.isShowing()) {
            Activity ownerActivity = mLivenessWaitDialog.getOwnerActivity();
            if (ownerActivity != null && !ownerActivity.isFinishing()) {
                mLivenessWaitDialog.dismissLoading();
            }
        }
        scanEnd(isSuccess);
    }


    /**
     * 动作完成后调用活体检测接口
     */
    private void callLivenessService() {
        //开始计时
        mLivenessStartTime = System.currentTimeMillis();
        // Picks the request contents from two flags. mAuth keeps all three commands and uses
        // mOcr_first as the last-step flag. Without auth, with compare on, it keeps all three and
        // attaches the external compare image. Otherwise it drops face_compare and sends only
        // liveness,liveness_detect.
        LivenessRequest request = new LivenessRequest();
        String commands = "liveness,liveness_detect,face_compare";

        boolean ocr_first = true;
        if (mAuth) {
            ocr_first = mOcr_first;
        } else if (mIsNeedComapre) {
            ocr_first = true;
            // 需要比对时传入比对图片
            request.setFaceImageType(mOut_Compare_ImageType);
            request.setFaceImage(BitmapInstance.getInstance(mSpecifyParms.getZqOrderId()).getOutFaceBitmap());
        } else {
            ocr_first = true;
            commands = "liveness,liveness_detect";
        }

        // Reachable only with mAuth true and mOcr_first false. No service is called: a finish
        // dialog shows, and after 3 s scanEnd(true) takes the auth branch with OCR second and
        // starts ZQOcrActivity.
        if (ocr_first == false) {
            final LivenessFinishDialog livenessFinishDialog = new LivenessFinishDialog(this, false);
            Activity ownerActivity = livenessFinishDialog.getOwnerActivity();
            if (ownerActivity != null && !ownerActivity.isFinishing()) {
                livenessFinishDialog.showDelay(500);
            }
            // Runs on the activity handler, so any removeCallbacksAndMessages(null) call before
            // the 3 s are up drops this runnable, and scanEnd is then never reached.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (null != livenessFinishDialog && livenessFinishDialog.isShowing()) {
                        Activity ownerActivity = livenessFinishDialog.getOwnerActivity();
                        if (ownerActivity != null && !ownerActivity.isFinishing()) {
                            livenessFinishDialog.dismissLoading();
                        }
                    }
                    scanEnd(true);
                }
            }, 3000);
            return;
        } else {
            // Kept in a field so that afterLivenessService and onDestroy can dismiss it once the
            // service finishes or the screen closes.
            mLivenessWaitDialog = new LivenessWaitDialog(this);
            if (mLivenessWaitDialog != null) {
                Activity ownerActivity = mLivenessWaitDialog.getOwnerActivity();
                if (ownerActivity != null && !ownerActivity.isFinishing()) {
                    mLivenessWaitDialog.showDelay(500);
                }
            }
        }
        // Always true here, because the false case returned above; it marks this liveness call as
        // the final step of the order.
        request.setLastStep(ocr_first);// 判断是否是最后一步
        request.setCommands(commands);
        // 活体图片
        request.setLivenessImage(BitmapInstance.getInstance(mSpecifyParms.getZqOrderId()).getLivenessBitmap());
        // 动作图片
        request.setActionImage(BitmapInstance.getInstance(mSpecifyParms.getZqOrderId()).getActionsBitmap());

        request.setOrderId(mSpecifyParms.getZqOrderId());
        // The auth flow uses FaceidLivenessService and the plain flow uses LivenessService; both
        // receive the same keys, order id and request, and start an async task tied to this
        // activity.
        if (mAuth) {
            try {
                FaceidLivenessService service = new FaceidLivenessService(CommonEngine.zqEngineCallback,
                        CommonEngine.getRunEnv(), mSpecifyParms.getAppKey(), mSpecifyParms.getSecretKey(), mSpecifyParms.getZqOrderId(), request);
                service.invokeLivenessAsyncTask(ZQFaceLivenessActivity.this);
            } catch (Exception e) {
                // A failure to build or start the service stores its message as resultDetail and
                // finishes. onDestroy then keeps that detail under PRO_ERROR unless another flag
                // applies.
                e.printStackTrace();
                ZQFaceLivenessActivity.this.resultDetail = e.getMessage();
                ZQFaceLivenessActivity.this.finish();
            }

        } else {
            try {
                LivenessService service = new LivenessService(CommonEngine.zqEngineCallback, CommonEngine.getRunEnv(),
                        mSpecifyParms.getAppKey(), mSpecifyParms.getSecretKey(), mSpecifyParms.getZqOrderId(), request);
                service.invokeLivenessAsyncTask(ZQFaceLivenessActivity.this);
            } catch (Exception e) {
                e.printStackTrace();
                ZQFaceLivenessActivity.this.resultDetail = e.getMessage();
                ZQFaceLivenessActivity.this.finish();
            }

        }
    }


    /**
     * Maps a scanner type to a voice clip, tip text with a leading icon, and a hint image. Success
     * types reset or record tracking; action types 0, 1, 2, 3 and 6 start a timed action; error
     * types 94, 97 and 98 count toward the exit limits. Whatever the type, it ends by rescheduling
     * the 5 s replay, unless a limit is hit.
     */
    private void setViewByType(int type) {
        switch (type) {
            // 单个动作成功
            case -2:
                // Only a single passed action resets the consecutive counter; the total counter is
                // never reset, so failures spread over a session still add up.
                continueActionErrorCount = 0;
                actionEventTrack(currentAction,true,"");
                // nextInt(2) returns 0 or 1, picking one of the two praise clips and texts at
                // random.
                int i = random.nextInt(2);
                switch (i) {
                    case 0:
                        soundPoolUtil.play(R.raw.face_mp3_good);
                        mTvErrorTip.setVisibility(View.VISIBLE);
                        mTvErrorTip.setText("棒棒的");
                        Drawable drawable0 = getResources().getDrawable(R.drawable.ic_corrent);
                        drawable0.setBounds(0, 0, drawable0.getMinimumWidth(), drawable0.getMinimumHeight());
                        mTvErrorTip.setCompoundDrawables(drawable0, null, null, null);
                        break;
                    case 1:
                        soundPoolUtil.play(R.raw.face_mp3_last);
                        mTvErrorTip.setVisibility(View.VISIBLE);
                        mTvErrorTip.setText("非常好");
                        Drawable drawable1 = getResources().getDrawable(R.drawable.ic_corrent);
                        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                        mTvErrorTip.setCompoundDrawables(drawable1, null, null, null);
                        break;
                    default:
                        soundPoolUtil.play(R.raw.face_mp3_good);
                        mTvErrorTip.setVisibility(View.VISIBLE);
                        mTvErrorTip.setText("哇！颜值爆表啊！");
                        Drawable drawable2 = getResources().getDrawable(R.drawable.ic_corrent);
                        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                        mTvErrorTip.setCompoundDrawables(drawable2, null, null, null);
                        break;
                }

                break;
            // 全部动作验证成功
            case -1:
                actionEventTrack(currentAction,true,"");
                soundPoolUtil.play(R.raw.face_mp3_success);
                mTvErrorTip.setVisibility(View.VISIBLE);
                mTvErrorTip.setText("验证成功");
                Drawable drawable3 = getResources().getDrawable(R.drawable.ic_corrent);
                drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
                mTvErrorTip.setCompoundDrawables(drawable3, null, null, null);
                tipImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_face_positive));
                // The SUCCESS message waits 3 s so the success clip and text can play before
                // scanning stops and the service call starts.
                handler.sendEmptyMessageDelayed(SUCCESS, 3000);
                break;
            // 眨眼睛
            case 0:
                // Every action case stores its tracking name and start time, so a later success
                // (-2/-1) or error (94/97/98) is reported against this action with its duration.
                currentAction = "liveness_action_blink";
                startActionTime = System.currentTimeMillis()+ "";
                soundPoolUtil.play(R.raw.face_mp3_zhayan);
                mTvErrorTip.setVisibility(View.VISIBLE);
                mTvErrorTip.setText("眨眼睛");
                Drawable drawable4 = getResources().getDrawable(R.drawable.ic_face_sound);
                drawable4.setBounds(0, 0, drawable4.getMinimumWidth(), drawable4.getMinimumHeight());
                mTvErrorTip.setCompoundDrawables(drawable4, null, null, null);
                tipImageView.setVisibility(View.VISIBLE);
                tipImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_face_eye));
                break;
            // 微笑
            case 1:
                currentAction = "liveness_action_smile";
                startActionTime = System.currentTimeMillis()+ "";
                soundPoolUtil.play(R.raw.face_mp3_weixiao);
                mTvErrorTip.setVisibility(View.VISIBLE);
                mTvErrorTip.setText("露齿微笑");
                Drawable drawable5 = getResources().getDrawable(R.drawable.ic_face_sound);
                drawable5.setBounds(0, 0, drawable5.getMinimumWidth(), drawable5.getMinimumHeight());
                mTvErrorTip.setCompoundDrawables(drawable5, null, null, null);
                tipImageView.setVisibility(View.VISIBLE);
                tipImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_face_smile));
                break;
            // 向左转头
            case 2:
                currentAction = "liveness_action_left";
                startActionTime = System.currentTimeMillis()+ "";
                soundPoolUtil.play(R.raw.face_mp3_zuozhuantou);
                mTvErrorTip.setVisibility(View.VISIBLE);
                mTvErrorTip.setText("左转45度");
                Drawable drawable6 = getResources().getDrawable(R.drawable.ic_face_sound);
                drawable6.setBounds(0, 0, drawable6.getMinimumWidth(), drawable6.getMinimumHeight());
                mTvErrorTip.setCompoundDrawables(drawable6, null, null, null);
                tipImageView.setVisibility(View.VISIBLE);
                tipImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_face_turnleft));
                break;
            // 向右转头
            case 3:
                currentAction = "liveness_action_right";
                startActionTime = System.currentTimeMillis()+ "";
                soundPoolUtil.play(R.raw.face_mp3_youzhuantou);
                mTvErrorTip.setVisibility(View.VISIBLE);
                mTvErrorTip.setText("右转45度");
                Drawable drawable7 = getResources().getDrawable(R.drawable.ic_face_sound);
                drawable7.setBounds(0, 0, drawable7.getMinimumWidth(), drawable7.getMinimumHeight());
                mTvErrorTip.setCompoundDrawables(drawable7, null, null, null);
                tipImageView.setVisibility(View.VISIBLE);
                tipImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_face_turnright));
                break;
            case 6:
                currentAction = "liveness_action_left_right";
                startActionTime = System.currentTimeMillis()+ "";
                soundPoolUtil.play(R.raw.face_mp3_yaoyaotou);
                mTvErrorTip.setVisibility(View.VISIBLE);
                mTvErrorTip.setText("左右摇头各45度");
                Drawable drawable8 = getResources().getDrawable(R.drawable.ic_face_sound);
                drawable8.setBounds(0, 0, drawable8.getMinimumWidth(), drawable8.getMinimumHeight());
                mTvErrorTip.setCompoundDrawables(drawable8, null, null, null);

                tipImageView.setVisibility(View.VISIBLE);
                // The cast relies on iv_gif inflating to an AnimationDrawable; the animation is
                // started by hand because setting the resource does not start it.
                tipImageView.setImageResource(R.drawable.iv_gif);
                animationDrawable = (AnimationDrawable) tipImageView.getDrawable();
                animationDrawable.start();
                break;
            case 94:
                //动作超时
                if (!TextUtils.isEmpty(currentAction)){
                    actionEventTrack(currentAction,false,"动作超时");
                }

                // When the error limit is reached, the activity is already finishing and its
                // handler has been cleared, so the early return skips both the prompt and the
                // replay reschedule.
                if (limitErrorCountStep()){
                    return;
                }
                soundPoolUtil.play(R.raw.face_mp3_restart);
                mTvErrorTip.setVisibility(View.VISIBLE);
                mTvErrorTip.setText("动作超时，即将重新开始");
                Drawable drawable9 = getResources().getDrawable(R.drawable.ic_errortip);
                drawable9.setBounds(0, 0, drawable9.getMinimumWidth(), drawable9.getMinimumHeight());
                mTvErrorTip.setCompoundDrawables(drawable9, null, null, null);
                break;
            // 动作错误
            case 97:
                if (!TextUtils.isEmpty(currentAction)){
                    actionEventTrack(currentAction,false,"动作错误");
                }
                if (limitErrorCountStep()){
                    return;
                }

                soundPoolUtil.play(R.raw.face_mp3_restart);
                mTvErrorTip.setVisibility(View.VISIBLE);
                mTvErrorTip.setText("动作错误，即将重新开始");
                Drawable drawable10 = getResources().getDrawable(R.drawable.ic_errortip);
                drawable10.setBounds(0, 0, drawable10.getMinimumWidth(), drawable10.getMinimumHeight());
                mTvErrorTip.setCompoundDrawables(drawable10, null, null, null);
                break;
            // 人脸框不在提示框中
            case 98:
                if (!TextUtils.isEmpty(currentAction)){
                    actionEventTrack(currentAction,false,"人脸框未检测到人脸");
                }
                if (limitErrorCountStep()){
                    return;
                }
                soundPoolUtil.play(R.raw.face_mp3_restart);
                mTvErrorTip.setVisibility(View.VISIBLE);
                mTvErrorTip.setText("请保持人脸在人脸框内");
                Drawable drawable11 = getResources().getDrawable(R.drawable.ic_errortip);
                drawable11.setBounds(0, 0, drawable11.getMinimumWidth(), drawable11.getMinimumHeight());
                mTvErrorTip.setCompoundDrawables(drawable11, null, null, null);
                break;

        }
        // Removing first keeps at most one pending replay. A replay goes through this method again
        // with the scanner's current type, so a replayed error type also counts toward the error
        // limits.
        handler.removeMessages(TIP_REPLAY);
        handler.sendEmptyMessageDelayed(TIP_REPLAY, 5000);// 5s自动重放提示
    }

    /**
     * Fills in place the tracking bean returned by TrackEventList for this order; the failure
     * message is prefixed with "" so a null errorMsg becomes the text "null" rather than throwing.
     */
    private void actionEventTrack(String eventName , boolean isSuccess,String errorMsg){
        TrackEventBean eventBean = TrackEventList.getInstance(mSpecifyParms.getZqOrderId())
                .getTrackEventBean();
        TrackEventBean trackEventBean = eventBean;
        trackEventBean.setEvent_name(eventName);
        trackEventBean.setEvent_start_time(startActionTime+ "");
        trackEventBean.setEvent_end_time(System.currentTimeMillis() + "");
        if (isSuccess){
            trackEventBean.setEvent_status("1");
        }else{
            trackEventBean.setEvent_status("0");
            trackEventBean.setEvent_error_message(""+errorMsg);
        }
    }

    /**
     * Error counters for limitErrorCountStep; random is created in onCreate and used only to
     * choose the praise prompt.
     */
    int continueActionErrorCount;
    int totalActionErrorCount;
    Random random;

    /**
     * Counts one failed action and ends the screen with USER_COUNTOUT (closeSdkType 2) when 10
     * failures come in a row or 20 pile up in total. For example, with 9 consecutive and 15 total
     * failures, the next one makes 10 and 16, so the consecutive check fires. Returns true only
     * when it has finished the activity.
     */
    private boolean limitErrorCountStep() {
        continueActionErrorCount++;
        totalActionErrorCount++;
        if (continueActionErrorCount >= 10) {
            // 错误次数过多，告知客户端
            userCountOut = true;
            if (null != handler) handler.removeCallbacksAndMessages(null);
            this.closeSdkType = 2;
            this.closeErrorCode = ErrorCode.USER_COUNTOUT.getCode() + "";
            this.sendCloseCommand = true;
            ZQFaceLivenessActivity.this.finish();
            return true;
        }
        if (totalActionErrorCount >= 20) {
            // 错误次数过多，告知客户端
            userCountOut = true;
            if (null != handler) handler.removeCallbacksAndMessages(null);
            this.closeSdkType = 2;
            this.closeErrorCode = ErrorCode.USER_COUNTOUT.getCode() + "";
            this.sendCloseCommand = true;
            ZQFaceLivenessActivity.this.finish();
            return true;
        }
        return false;
    }


    private void setPreviewLayout() {
        // Replaces the waiting layout. Every view field below must be bound here before
        // setViewByType, the handler or the scanner callbacks touch them.
        setContentView(R.layout.ac_zq_face_liveness);
        mPreview = (Preview) findViewById(R.id.face_ar_preview);
        mLl_protocal = (LinearLayout) findViewById(R.id.ll_protocal);
        mLl_check = (LinearLayout) findViewById(R.id.ll_check);
        mIv_check = findViewById(R.id.iv_check);
        mTv_apply_commit = findViewById(R.id.tv_apply_commit);
        faceOverlayView = (FaceOverlayView) findViewById(R.id.face_ar_overlay);
        logView = (TextView) findViewById(R.id.face_ar_log);
        overImageView = (ImageView) findViewById(R.id.face_ar_over_img);
        prepareLayout = (RelativeLayout) findViewById(R.id.face_ar_prepare_layout);

        startView = (ImageView) findViewById(R.id.face_ar_start);
        timeView = (TextView) findViewById(R.id.face_ar_time);
        tipLayout = (LinearLayout) findViewById(R.id.face_ar_tip_layout);
        tipImageView = (ImageView) findViewById(R.id.face_ar_tip_image);
        numberView = (NumberView) findViewById(R.id.face_ar_step_view);
        mTvErrorTip = (TextView) findViewById(R.id.tv_error_tip);
        mIvSound = (ImageView) findViewById(R.id.iv_sound);

        mPreview.setFitType(0);
        // All clickable views share this activity as listener, and onClick tells them apart by
        // view id.
        findViewById(R.id.ll_back).setOnClickListener(this);
        startView.setOnClickListener(this);
        mLl_check.setOnClickListener(this);
        mTv_apply_commit.setOnClickListener(this);
        findViewById(R.id.ll_sound).setOnClickListener(this);


        // Aligns the speaker and the sound icon with the voice flag taken from the parameters.
        if (mLiveness_action_voice) {
            AppUtils.openSpeaker(ZQFaceLivenessActivity.this);
            mIvSound.setImageDrawable(getResources().getDrawable(R.drawable.ic_sound_open));
        } else {
            AppUtils.closeSpeaker(ZQFaceLivenessActivity.this);
            mIvSound.setImageDrawable(getResources().getDrawable(R.drawable.ic_sound_close));
        }

        // The FPS overlay filled by showLog is shown only in debug builds.
        if (getDebug()) {
            logView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Handler message codes. They share no meaning with the scanner types handled by
     * setViewByType, even where the numbers 97 and 98 coincide.
     */
    private final int START = 100;
    private final int START_1 = 98;
    private final int START_2 = 99;
    private final int END = 97;
    private final int TIP_REPLAY = 96;
    private final int SUCCESS = 95;
    /**
     * Created with the no-argument Handler constructor during activity construction, so it binds
     * to that thread's looper and every message, countdown step and replay runs on the UI thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case START:
                    soundPoolUtil.play(R.raw.face_mp3_start);
                    break;
                // Last countdown step; the display shows 1, and END follows after 1 s.
                case START_1:
                    timeView.setText("1");
                    handler.sendEmptyMessageDelayed(END, 1000);
                    break;
                case START_2:
                    timeView.setText("2");
                    handler.sendEmptyMessageDelayed(START_1, 1000);
                    break;
                case END:
                    // Hiding the countdown is what lets detSuccess start the action phase on its
                    // next frame; the replay is queued in case no prompt follows.
                    timeView.setVisibility(View.GONE);
                    handler.sendEmptyMessageDelayed(TIP_REPLAY, 5000);// 5s自动重放提示
                    break;
                case TIP_REPLAY:
                    // Replays the prompt for whatever type the scanner reports now; setViewByType
                    // then queues the next replay, so it repeats every 5 s.
                    if (null != mFaceScanner) {
                        setViewByType(mFaceScanner.getType());
                    }
                    break;
                case SUCCESS:
                    if (null != mFaceScanner) {
                        // Order matters: scanning stops and all pending messages are removed
                        // before the service call, so no replay or prompt can fire while the
                        // request is running.
                        mFaceScanner.endScanning();
                    }
                    AppUtils.closeSpeaker(ZQFaceLivenessActivity.this);
                    if (null != soundPoolUtil) {
                        soundPoolUtil.onPause();
                    }

                    if (null != handler) {
                        handler.removeCallbacksAndMessages(null);
                    }
                    callLivenessService();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // needHangResume comes from the superclass; while it is set, this screen skips its speaker
        // and guide handling on resume.
        if (needHangResume) return;
        if (mLiveness_action_voice) {
            AppUtils.openSpeaker(ZQFaceLivenessActivity.this);
            if (null != soundPoolUtil) soundPoolUtil.onResume();
        } else {
            AppUtils.closeSpeaker(ZQFaceLivenessActivity.this);
            if (null != soundPoolUtil) soundPoolUtil.onPause();
        }

        // The guide is shown only when liveness runs before OCR and the guide is enabled, and only
        // on the first resume. It is delayed 400 ms, and the agreement row is hidden while it is
        // up.
        if (!mOcr_first && mUser_guide && isFirstshow) {
            isFirstshow = false;
            mLl_protocal.setVisibility(View.GONE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The dialog variant passed is 4 in the auth flow and 2 otherwise.
                    int type = mAuth ? 4 : 2;
                    final GuideDialog dialog = new GuideDialog(ZQFaceLivenessActivity.this, type, mSpecifyParms.getZqOrderId());
                    dialog.setOnCancelLisenter(new GuideDialog.OnCancleLisenter() {
                        @Override
                        public void sure() {
                            // Confirming the guide plays the start prompt after 1 s, the same
                            // delay used when no guide is shown. It also re-checks the agreement
                            // state and resumes scanning.
                            handler.sendEmptyMessageDelayed(START, 1000);
                            canResume = true;
                            mIv_check.setImageDrawable(getResources().getDrawable(R.drawable.ic_checkgreen));
                            if (null != mFaceScanner) {
                                ZQFaceLivenessActivity.this.mFaceScanner.resumeScanning(mPreview.getSurfaceHolder());
                                startView.setImageDrawable(getResources().getDrawable(R.drawable.ic_start));
                                startView.setClickable(true);
                            }
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                    dialog.show();
                    // Scanning stays paused, and the start button disabled, until the user
                    // confirms the dialog; the empty cancel callback leaves it paused.
                    canResume = false;
                    if (null != mFaceScanner) {
                        mFaceScanner.pauseScanning(true);
                        startView.setImageDrawable(getResources().getDrawable(R.drawable.ic_gray_start));
                        startView.setClickable(false);
                    }
                }
            }, 400);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Silences the speaker and sound pool and pauses the scanner whenever the screen leaves
        // the foreground; onResume restores sound from mLiveness_action_voice.
        AppUtils.closeSpeaker(ZQFaceLivenessActivity.this);
        if (null != soundPoolUtil) {
            soundPoolUtil.onPause();
        }
        if (null != mFaceScanner) {
            mFaceScanner.pauseScanning(true);
        }

    }

    @Override
    protected void onDestroy() {
        // Closes a wait dialog left open by an unfinished service call, so the dialog does not
        // outlive its activity.
        if (mLivenessWaitDialog != null) {
            mLivenessWaitDialog.dismissLoading();
        }
        try {
            // Releasing the sound pool and ending the scanner share one try, so an exception from
            // release skips endScanning but not the result reporting below.
            soundPoolUtil.release();
            if (null != mFaceScanner) {
                mFaceScanner.endScanning();
                mFaceScanner = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            int code;
            String desp;
            // Picks the result by priority: cancel, then camera failure, then timeout, then error
            // count, then PRO_ERROR for everything else, a normal finish included. Under
            // PRO_ERROR, an existing resultDetail, such as a service exception message, is kept.
            if (userCancel) {
                //取消
                code = ErrorCode.USER_CANCEL.getCode();
                desp = ErrorCode.USER_CANCEL.getErrorDesp();
                ZQFaceLivenessActivity.this.resultDetail = ErrorCode.USER_CANCEL.getErrorDetail();
            } else if (!openCameraSuccess) {
                //相机失败
                code = ErrorCode.CAMERA_ERROR.getCode();
                desp = ErrorCode.CAMERA_ERROR.getErrorDesp();
                ZQFaceLivenessActivity.this.resultDetail = ErrorCode.CAMERA_ERROR.getErrorDetail();
            } else if (userTimeOut) {
                //超时
                code = ErrorCode.USER_TIMEOUT.getCode();
                desp = ErrorCode.USER_TIMEOUT.getErrorDesp();
                ZQFaceLivenessActivity.this.resultDetail = ErrorCode.USER_TIMEOUT.getErrorDetail();
            } else if (userCountOut) {
                //错误次数过多
                code = ErrorCode.USER_COUNTOUT.getCode();
                desp = ErrorCode.USER_COUNTOUT.getErrorDesp();
                ZQFaceLivenessActivity.this.resultDetail = ErrorCode.USER_COUNTOUT.getErrorDetail();
            } else {
                // 未知异常
                code = ErrorCode.PRO_ERROR.getCode();
                desp = ErrorCode.PRO_ERROR.getErrorDesp();
                if(TextUtils.isEmpty(ZQFaceLivenessActivity.this.resultDetail)){
                    ZQFaceLivenessActivity.this.resultDetail = ErrorCode.PRO_ERROR.getErrorDetail();
                }
            }

            // In the non-auth flow, or the auth flow with OCR first, a close command is always
            // sent; closeSdkType becomes 4 only if no earlier path set a type.
            if (!mAuth) {
                //活体检测，通知客户端
                if (this.closeSdkType == 0) this.closeSdkType = 4;
                this.sendCloseCommand = true;
            } else if (mOcr_first) {
                //人脸比对，ocr 首先
                if (this.closeSdkType == 0) this.closeSdkType = 4;
                this.sendCloseCommand = true;
            }

            //没有活体图片或超时退出，需要回调结果
            if (null == BitmapInstance.getInstance(mSpecifyParms.getZqOrderId()).getLivenessBitmap() || userTimeOut) {
                try {
                    // 调用回调结果
                    CommonEngine.zqEngineCallback.notifyLivenessCompareResult(code, desp, ZQFaceLivenessActivity.this.resultDetail, mSpecifyParms.getZqOrderId(), new LivenessCompareInfo());
                } catch (Exception e) {
                    ZQLog.w(TAG, e.getMessage(), e);
                }
            }

        } catch (Exception e) {
            ZQLog.w("com.belleria", e.getMessage());
        }
        super.onDestroy();
        // Runs after super.onDestroy: pending log lines are flushed, and logging is switched back
        // to the "default" file chosen by initLog.
        ZQLog.flushLogCache();
        ZQLog.setLogFile("default", true);
    }



    @Override
    public void notifyUserTimeout(boolean livenessTimeout, boolean ocrTimeout, boolean livenessCompareTimeout, String detail) {
        // The timeout detail string is passed as the failure code, so the tracking message is
        // chosen by matching that text against the API error codes.
        livenessDetectTrackEvent(false, detail);
        // Same exit as the other failures, with closeSdkType 2 and USER_TIMEOUT. Setting
        // userTimeOut also forces the callback in onDestroy, even when a liveness bitmap exists.
        userTimeOut = true;
        if (null != handler) handler.removeCallbacksAndMessages(null);
        this.closeSdkType = 2;
        this.closeErrorCode = ErrorCode.USER_TIMEOUT.getCode() + "";
        this.sendCloseCommand = true;
        ZQFaceLivenessActivity.this.finish();
    }

    @Override
    public void onBackPressed() {
        // Does not call super.onBackPressed; closing goes through the same cancel flags as the
        // back button in onClick.
        userCancel = true;
        if (null != handler) handler.removeCallbacksAndMessages(null);
        this.closeSdkType = 1;
        this.closeErrorCode = ErrorCode.USER_CANCEL.getCode() + "";
        this.sendCloseCommand = true;
        ZQFaceLivenessActivity.this.finish();
    }

    /**
     * 是否展示日志
     *
     * @return 调试包时为 true
     */
    @Override
    protected boolean getDebug() {
        // Debug mode follows only from the package name prefix; it turns on the log view, the FPS
        // text and the log files.
        return AppUtils.getPackageName(this).startsWith("com.belleria.faceu.debug");
    }

    /**
     * Reused by showLog for every frame; setLength(0) clears it rather than allocating a new
     * builder.
     */
    StringBuilder stringBuilder = new StringBuilder();

    /**
     * 打印日志
     */
    private void showLog(FaceInfo info) {
        // Each rate is 1000 divided by a duration in ms; for example, a cameraTime of 40 gives
        // 25.00 with "(40ms)". The division is done in float, so a zero duration prints Infinity
        // instead of throwing.
        stringBuilder.setLength(0);
        stringBuilder.append(info.errorString).append("\n");
        stringBuilder.append("相机FPS：").append(String.format("%.2f", 1000.0F / info.cameraTime))
                .append(" (").append((int) info.cameraTime).append("ms)").append("\n");
        stringBuilder.append("调用FPS：").append(String.format("%.2f", 1000.0F / info.frameTime))
                .append(" (").append((int) info.frameTime).append("ms)").append("\n");
        stringBuilder.append("算法FPS：").append(String.format("%.2f", 1000.0F / info.useTime))
                .append(" (").append((int) info.useTime).append("ms)");
        logView.setText(stringBuilder.toString());
    }

    /**
     * 初始化日志
     */
    private void initLog() {
        Calendar c = Calendar.getInstance();
        // Encodes the day as year times 1000 plus day of year. Since the day of year is at most
        // 366, each calendar day gets its own value.
        int value = c.get(Calendar.YEAR) * 1000 + c.get(Calendar.DAY_OF_YEAR);
        SharedPreferences preferences = getApplicationContext()
                .getSharedPreferences("setting", Context.MODE_PRIVATE);
        int logDay = preferences.getInt("log_day_face", 0);
        // On the same day, the stored number plus one is used, so stored 3 gives face-4. On a new
        // day, logNumber stays 0. If the day matches but no number is stored, -1 becomes 0.
        if (value == logDay) {
            logNumber = preferences.getInt("log_number_face", -1);
            ++logNumber;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("log_number_face", logNumber);
        editor.putInt("log_day_face", value);
        // commit writes synchronously, so the next launch on the same day reads the updated
        // number.
        editor.commit();

        if (getDebug()) {
            ZQLog.setLogPath(Environment.getExternalStorageDirectory().getPath());
            FileUtil.makeDir(iLogDir);
            FileUtil.makeDir(iFaceDir);
            ZQLog.setLogFile("face-" + logNumber, true);
        }
    }

    /**
     * Scanner callbacks: detSuccess gates the start after the countdown, typeChanged drives
     * prompts and progress, and the two post methods save frames to disk and into BitmapInstance
     * for callLivenessService.
     */
    FaceScanner.FaceScannerCallBack faceScannerCallBack = new FaceScanner.FaceScannerCallBack() {

        @Override
        public void detSuccess(boolean isFaceDetected, FaceInfo faceInfo) {
            if (getDebug()) showLog(faceInfo);
            // Until the countdown view is hidden by END, frames are ignored. The first frame after
            // that flips isStart, swaps in the action background, shows tip and progress, and
            // calls start() exactly once.
            if (!isStart) {
                // 倒计时中，不应该更新人脸框
                if (timeView.getVisibility() == View.VISIBLE) {
                    return;
                }
                ZQLog.i(TAG, "========倒计时结束，动作开始========");
                isStart = true;
                overImageView.setImageBitmap(null);
                overImageView.setBackgroundResource(R.drawable.ic_bg_action);
                tipLayout.setVisibility(View.VISIBLE);
                numberView.setVisibility(View.VISIBLE);
                mFaceScanner.start();
                // A replay queued by END is dropped here because the action prompts now come from
                // typeChanged.
                handler.removeMessages(TIP_REPLAY);
            }
        }

        @Override
        public void typeChanged(int type, ArrayList<Pose> types) {
            ZQLog.i(TAG, "typeChanged: type=" + type);
            setViewByType(type);
            if (null != types) {
                // Progress length is the number of poses. -1 fills it; 98 and 97 leave the index
                // unchanged.
                numberView.setLength(types.size());
                if (type == -1) { // 全部完成
                    numberView.setIndex(types.size());
                } else if (type == 98 ) {   // 人脸不在框内，进度不变
                } else if(type == 97)      // 动作错误，进度不变
                {}
                else {
                    // Otherwise the index points to the first pose not yet passed; for example,
                    // with poses [passed, passed, pending], it is 2. If every pose has passed, it
                    // stays 0.
                    int index = 0;
                    for (int i = 0; i < types.size(); i++) {
                        if (!types.get(i).isSuccess()) {
                            index = i;
                            break;
                        }
                    }
                    numberView.setIndex(index);
                }
            }
        }

        @Override
        public void postImage(Bitmap bitmap) {
            ZQLog.i(TAG, "postImage");
            // Frames are named with a second-resolution timestamp, so two posts in the same second
            // overwrite the same file.
            String format = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss").format(System.currentTimeMillis());
            String iFaceFile = iFaceDir + "/" + format + "-positive.png";
            ansycSaveBitmap(bitmap, iFaceFile);
            // The stored liveness bitmap is later read by callLivenessService for the request and
            // by onDestroy to decide whether to notify the callback.
            BitmapInstance.getInstance(mSpecifyParms.getZqOrderId()).setLivenessBitmap(bitmap);
        }

        @Override
        public void postActionImage(Bitmap[] images) {
            // A null array stores nothing; otherwise each image is saved as action0, action1 and
            // so on under one timestamp before the array is stored for the request.
            if (null != images) {
                String format = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss").format(System.currentTimeMillis());
                for (int i = 0; i < images.length; i++) {
                    String iFaceFile = iFaceDir + "/" + format + "-action" + i + ".png";
                    ansycSaveBitmap(images[i], iFaceFile);
                }
                BitmapInstance.getInstance(mSpecifyParms.getZqOrderId()).setActionsBitmap(images);
            }

        }

    };

    /**
     * Becomes true once the countdown has ended and the scanner has started; it is never reset in
     * this class.
     */
    boolean isStart = false;

    /**
     * Any failure just finishes, so onDestroy reports the result. A success finishes too, except
     * in the auth flow with OCR second, where the parameters are passed on to ZQOcrActivity and
     * this screen closes after starting it.
     */
    private void scanEnd(boolean isSuccess) {
        if (!isSuccess) {
            finish();
            return;
        }
        if (mAuth) {
            if (mOcr_first) {
                finish();
            } else {
                Intent intent = new Intent(ZQFaceLivenessActivity.this, ZQOcrActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("specify_parms", mSpecifyParms);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
            }
        } else {
            finish();
        }
    }

}
