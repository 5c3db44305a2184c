// Stand-in for the face recogniser and its camera, which can't run here: instead of analysing
// camera frames it plays a user who faces the screen and performs each requested action in
// turn, and hands over placeholder face images drawn for those actions.
package com.belleria.faceu.sdk.common.scanner;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceHolder;

import com.belleria.faceu.sdk.common.ZQLog;
import com.belleria.faceu.sdk.common.model.FaceInfo;
import com.belleria.faceu.sdk.common.model.LivenessParam;
import com.belleria.faceu.sdk.common.model.Pose;
import com.belleria.faceu.sdk.common.view.Preview;

import java.util.ArrayList;
import java.util.List;

public class FaceScanner {

    /**
     * Every call comes on the main thread.
     */
    public interface FaceScannerCallBack {
        /** One analysed preview frame. */
        void detSuccess(boolean isFaceDetected, FaceInfo faceInfo);

        /** The scanner's type changed; types holds every requested pose with its state. */
        void typeChanged(int type, ArrayList<Pose> types);

        /** The frontal face image, sent once all actions are passed. */
        void postImage(Bitmap bitmap);

        /** One image per action, sent with the face image when action images are saved. */
        void postActionImage(Bitmap[] images);
    }

    public static final int TYPE_ALL_PASSED = -1;
    public static final int TYPE_ACTION_PASSED = -2;
    /** No action asked yet. */
    public static final int TYPE_WAITING = 99;
    /** Blink, smile, turn left, turn right, shake. */
    private static final int[] SUPPORTED_ACTIONS = {0, 1, 2, 3, 6};

    private static final String TAG = "FaceScanner";
    private static final int FRAME_MS = 66;
    /** Time the simulated user takes to perform one action. */
    private static final int ACTION_MS = 2000;
    /** Pause between a passed action and the next request. */
    private static final int REST_MS = 1000;

    private final Context mContext;
    private final int mFrameOrientation;
    private final LivenessParam mParam;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final ArrayList<Pose> mPoses = new ArrayList<>();
    private FaceScannerCallBack mCallBack;
    private Bitmap[] mActionImages;
    private int mType = TYPE_WAITING;
    private boolean mPrepared, mScanning, mStarted, mEnded, mResting;
    /** Index of the pose being asked for, -1 before the first request. */
    private int mCurrent = -1;
    private long mStepElapsed;
    private long mLastFrameTime;

    private final Runnable mFrameRunnable = new Runnable() {
        @Override
        public void run() {
            onFrame();
        }
    };

    /**
     * @param frameOrientation rotation of the camera frames in quarter turns; odd values give
     *                         portrait frames
     */
    public FaceScanner(Context context, int frameOrientation, LivenessParam param) {
        mContext = context;
        mFrameOrientation = frameOrientation;
        mParam = param;
    }

    public void setFaceScannerCallBack(FaceScannerCallBack callBack) {
        mCallBack = callBack;
    }

    /**
     * Opens the camera and picks the poses: the requested actions the scanner knows, in order,
     * or all of them when none is requested; at most actionNum when it is set.
     */
    public void prepareScanner() {
        if (mContext.checkCallingOrSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("camera permission not granted");
        }
        List<Integer> wanted = new ArrayList<>();
        for (Integer action : mParam.getSpecifiedActions()) {
            if (isSupported(action)) wanted.add(action);
        }
        if (wanted.isEmpty()) {
            for (int action : SUPPORTED_ACTIONS) wanted.add(action);
        }
        int num = mParam.getActionNum() > 0 ? Math.min(mParam.getActionNum(), wanted.size()) : wanted.size();
        mPoses.clear();
        for (int i = 0; i < num; i++) {
            mPoses.add(new Pose(wanted.get(i)));
        }
        mActionImages = new Bitmap[num];
        mType = TYPE_WAITING;
        mPrepared = true;
        ZQLog.i(TAG, "prepared, actions=" + wanted.subList(0, num));
    }

    public int getType() {
        return mType;
    }

    /** Starts asking for the actions, beginning with the next frame. */
    public void start() {
        if (mStarted || mEnded) return;
        mStarted = true;
        mCurrent = -1;
        mResting = true;
        mStepElapsed = REST_MS;
    }

    /** Delivers frames to the holder's surface again; false when the scanner can't run. */
    public boolean resumeScanning(SurfaceHolder holder) {
        if (!mPrepared || mEnded || holder == null) return false;
        if (!mScanning) {
            mScanning = true;
            mLastFrameTime = SystemClock.uptimeMillis();
            mHandler.removeCallbacks(mFrameRunnable);
            mHandler.post(mFrameRunnable);
        }
        return true;
    }

    /**
     * Stops the frames. With resetAction the action under way starts over on resume.
     */
    public void pauseScanning(boolean resetAction) {
        mScanning = false;
        mHandler.removeCallbacks(mFrameRunnable);
        if (resetAction && !mResting) {
            mStepElapsed = 0;
        }
    }

    public void endScanning() {
        mEnded = true;
        mScanning = false;
        mHandler.removeCallbacksAndMessages(null);
    }

    private static boolean isSupported(Integer action) {
        if (action == null) return false;
        for (int supported : SUPPORTED_ACTIONS) {
            if (supported == action) return true;
        }
        return false;
    }

    private void onFrame() {
        if (!mScanning) return;
        long begin = SystemClock.uptimeMillis();
        FaceInfo info = new FaceInfo();
        info.cameraTime = FRAME_MS;
        info.frameTime = Math.max(1, begin - mLastFrameTime);
        info.errorString = "type=" + mType;
        mLastFrameTime = begin;
        if (mStarted && mType != TYPE_ALL_PASSED) {
            advance(FRAME_MS);
        }
        info.useTime = Math.max(1, SystemClock.uptimeMillis() - begin);
        if (mScanning && mCallBack != null) {
            mCallBack.detSuccess(true, info);
        }
        if (mScanning) {
            mHandler.removeCallbacks(mFrameRunnable);
            mHandler.postDelayed(mFrameRunnable, FRAME_MS);
        }
    }

    private void advance(long millis) {
        mStepElapsed += millis;
        if (mResting) {
            if (mStepElapsed < REST_MS) return;
            mResting = false;
            mStepElapsed = 0;
            mCurrent++;
            report(mPoses.get(mCurrent).getType());
            return;
        }
        if (mStepElapsed < ACTION_MS) return;
        Pose pose = mPoses.get(mCurrent);
        pose.setSuccess(true);
        mActionImages[mCurrent] = drawFace(pose.getType());
        if (mCurrent < mPoses.size() - 1) {
            mResting = true;
            mStepElapsed = 0;
            report(TYPE_ACTION_PASSED);
            return;
        }
        // Every pose passed: hand over the images before announcing the end.
        mType = TYPE_ALL_PASSED;
        if (mCallBack != null) {
            mCallBack.postImage(drawFace(-1));
            if (mParam.isSaveActionImage()) mCallBack.postActionImage(mActionImages.clone());
        }
        report(TYPE_ALL_PASSED);
    }

    private void report(int type) {
        mType = type;
        if (mCallBack != null) mCallBack.typeChanged(type, mPoses);
    }

    /** A placeholder camera frame of a face doing the given action (-1: frontal). */
    private Bitmap drawFace(int action) {
        boolean portrait = mFrameOrientation % 2 != 0;
        int w = portrait ? Preview.FRAME_WIDTH : Preview.FRAME_HEIGHT;
        int h = portrait ? Preview.FRAME_HEIGHT : Preview.FRAME_WIDTH;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(200, 210, 220));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float cx = w / 2f + (action == 2 ? -w / 8f : action == 3 ? w / 8f : 0);
        float cy = h / 2f;
        float rx = w / 4f, ry = h / 4f;
        paint.setColor(Color.rgb(230, 190, 160));
        canvas.drawOval(new RectF(cx - rx, cy - ry, cx + rx, cy + ry), paint);
        paint.setColor(Color.rgb(60, 40, 30));
        paint.setStrokeWidth(6);
        float eyeY = cy - ry / 4;
        for (int side = -1; side <= 1; side += 2) {
            float ex = cx + side * rx / 2.5f;
            if (action == 0) {
                canvas.drawLine(ex - 14, eyeY, ex + 14, eyeY, paint);
            } else {
                canvas.drawCircle(ex, eyeY, 10, paint);
            }
        }
        float mouthW = action == 1 ? rx / 1.5f : rx / 3f;
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawArc(new RectF(cx - mouthW, cy + ry / 4, cx + mouthW, cy + ry / 2), 0, 180, false, paint);
        return bitmap;
    }
}
