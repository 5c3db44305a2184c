package com.belleria.faceu.sdk.common.service;

import android.text.TextUtils;

import com.belleria.faceu.sdk.common.api.LivenessRequest;
import com.belleria.faceu.sdk.common.inf.ZQEngineCallback;

/**
 * The liveness step of an auth session: the server compares the face with the portrait of the ID
 * card read for the same order, so a result is complete only with a similarity.
 */
public class FaceidLivenessService extends LivenessService {

    public FaceidLivenessService(ZQEngineCallback callback, int runEnv, String appKey, String secretKey, String zqOrderId, LivenessRequest request) {
        super(callback, runEnv, appKey, secretKey, zqOrderId, request);
    }

    @Override
    protected boolean isComplete(String livenessScore, String similarity) {
        return !TextUtils.isEmpty(similarity);
    }
}
