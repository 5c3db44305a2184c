package com.belleria.faceu.sdk.common.api;

/**
 * Outcome of a liveness request, called on the main thread.
 */
public interface LivenessCallback {
    void notifyLivenessSuccess(String orderId, String livenessScore);

    void notifyLivenessSuccess(String orderId, String livenessScore, String similarity);

    void notifyLivenessFail(String orderId, String errorCode, String message);
}
