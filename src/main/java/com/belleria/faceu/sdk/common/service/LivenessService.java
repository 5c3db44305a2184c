package com.belleria.faceu.sdk.common.service;

import android.app.Activity;
import android.text.TextUtils;

import com.belleria.faceu.sdk.common.api.ApiErrorCode;
import com.belleria.faceu.sdk.common.api.FaceidAsyncTask;
import com.belleria.faceu.sdk.common.api.LivenessCallback;
import com.belleria.faceu.sdk.common.api.LivenessRequest;
import com.belleria.faceu.sdk.common.inf.ErrorCode;
import com.belleria.faceu.sdk.common.inf.LivenessCompareInfo;
import com.belleria.faceu.sdk.common.inf.ZQEngineCallback;
import com.belleria.faceu.sdk.common.ui.ZQFaceLivenessActivity;

/**
 * Runs a liveness request (with an optional compare) through FaceidAsyncTask, reports the result
 * to the client's callback and then to the screen that asked (afterLivenessService, or finish).
 */
public class LivenessService implements LivenessCallback {
    protected final ZQEngineCallback mCallback;
    protected final int mRunEnv;
    protected final String mAppKey;
    protected final String mSecretKey;
    protected final String mZqOrderId;
    protected final LivenessRequest mRequest;
    private Activity mActivity;

    public LivenessService(ZQEngineCallback callback, int runEnv, String appKey, String secretKey, String zqOrderId, LivenessRequest request) {
        this.mCallback = callback;
        this.mRunEnv = runEnv;
        this.mAppKey = appKey;
        this.mSecretKey = secretKey;
        this.mZqOrderId = zqOrderId;
        this.mRequest = request;
    }

    public void invokeLivenessAsyncTask(Activity activity) {
        mActivity = activity;
        new FaceidAsyncTask(activity, mRunEnv, mAppKey, mSecretKey, mRequest, this).execute();
    }

    @Override
    public void notifyLivenessSuccess(String orderId, String livenessScore) {
        onResult(livenessScore, "");
    }

    @Override
    public void notifyLivenessSuccess(String orderId, String livenessScore, String similarity) {
        onResult(livenessScore, similarity);
    }

    @Override
    public void notifyLivenessFail(String orderId, String errorCode, String message) {
        boolean network = ApiErrorCode.NET_ERROR.getCode().equals(errorCode)
                || ApiErrorCode.SERVER_EXCEPTION.getCode().equals(errorCode);
        ErrorCode code = network ? ErrorCode.NET_ERROR : ErrorCode.LIVENESS_FAIL;
        report(code, message, new LivenessCompareInfo());
        done(false, errorCode);
    }

    /**
     * Whether a successful reply is a complete result for this service.
     */
    protected boolean isComplete(String livenessScore, String similarity) {
        return !TextUtils.isEmpty(livenessScore) || !TextUtils.isEmpty(similarity);
    }

    private void onResult(String livenessScore, String similarity) {
        if (!isComplete(livenessScore, similarity)) {
            notifyLivenessFail(mZqOrderId, ApiErrorCode.SERVER_EXCEPTION.getCode(), "incomplete result");
            return;
        }
        LivenessCompareInfo info = new LivenessCompareInfo();
        info.setLivenessScore(livenessScore);
        info.setSimilarity(similarity);
        info.setLivenessImage(mRequest.getLivenessImage());
        report(ErrorCode.SUCCESS, ErrorCode.SUCCESS.getErrorDetail(), info);
        done(true, "");
    }

    private void report(ErrorCode code, String detail, LivenessCompareInfo info) {
        if (mCallback != null) {
            mCallback.notifyLivenessCompareResult(code.getCode(), code.getErrorDesp(), detail, mZqOrderId, info);
        }
    }

    private void done(boolean isSuccess, String code) {
        if (mActivity instanceof ZQFaceLivenessActivity) {
            ((ZQFaceLivenessActivity) mActivity).afterLivenessService(isSuccess, code);
        } else if (mActivity != null) {
            mActivity.finish();
        }
    }
}
