package com.belleria.faceu.sdk.common.api;

import com.belleria.faceu.sdk.common.inf.IDCardBackInfo;
import com.belleria.faceu.sdk.common.inf.IDCardFrontInfo;

/**
 * Outcome of one ID-card step, called on the main thread.
 */
public interface IdCardOcrCallback {
    void notifyDetectFrontSuccess(String orderId);

    void notifyDetectFrontFail(String orderId, String errorCode, String message);

    void notifyRecognizeFrontSuccess(String orderId, IDCardFrontInfo idCardFrontInfo);

    void notifyRecognizeFrontFail(String orderId, String errorCode, String message);

    void notifyDetectBackSuccess(String orderId);

    void notifyDetectBackFail(String orderId, String errorCode, String message);

    void notifyRecognizeBackSuccess(String orderId, IDCardBackInfo idCardBackInfo);

    void notifyRecognizeBackFail(String orderId, String errorCode, String message);
}
