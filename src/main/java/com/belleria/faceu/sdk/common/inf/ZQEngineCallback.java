package com.belleria.faceu.sdk.common.inf;

/**
 * Results of the SDK, implemented by the client. Each result carries an ErrorCode's code,
 * description and detail, then the SDK order id.
 */
public interface ZQEngineCallback {
    void notifyEngineError(int errorCode, String errorDesp, String errorDetail);

    void notifyIDCardFrontResult(int errorCode, String errorDesp, String errorDetail, String zqOrderId, IDCardFrontInfo idCardFrontInfo);

    void notifyIDCardFrontModifyResult(int errorCode, String errorDesp, String errorDetail, String zqOrderId, String name, String idNo);

    void notifyIDCardBackResult(int errorCode, String errorDesp, String errorDetail, String zqOrderId, IDCardBackInfo idCardBackInfo);

    void notifyLivenessCompareResult(int errorCode, String errorDesp, String errorDetail, String zqOrderId, LivenessCompareInfo livenessCompareInfo);
}
