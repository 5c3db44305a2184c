package com.belleria.faceu.sdk.inf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.belleria.faceu.sdk.common.inf.CommonEngine;
import com.belleria.faceu.sdk.common.inf.CommonParam;
import com.belleria.faceu.sdk.common.inf.ErrorCode;
import com.belleria.faceu.sdk.common.inf.IDCardOperation;
import com.belleria.faceu.sdk.common.inf.TrackEventList;
import com.belleria.faceu.sdk.common.inf.ZQEngineCallback;
import com.belleria.faceu.sdk.common.model.SpecifyParms;
import com.belleria.faceu.sdk.common.ui.ZQOcrActivity;

import java.util.UUID;

/**
 * Entry of the ID-card scan: keeps the callback and settings in CommonEngine and opens the scan
 * screen. Results come back through the callback.
 */
public class OcrEngine {
    public static final String SERVICE_CODE = "ocr";

    public void startOCR(CommonParam commonParam, IDCardOperation idCardOperation, ZQEngineCallback callback) {
        Context context = commonParam == null ? null : commonParam.getContext();
        if (context == null || idCardOperation == null
                || TextUtils.isEmpty(commonParam.getAppKey()) || TextUtils.isEmpty(commonParam.getSecretKey())) {
            if (callback != null) {
                callback.notifyEngineError(ErrorCode.PRO_ERROR.getCode(), ErrorCode.PRO_ERROR.getErrorDesp(),
                        "context, appKey, secretKey and IDCardOperation are required");
            }
            return;
        }
        CommonEngine.init(callback, commonParam);
        // The trace id names the session's order; a new one is made when none is given.
        String zqOrderId = TextUtils.isEmpty(commonParam.getTraceId()) ? UUID.randomUUID().toString() : commonParam.getTraceId();
        TrackEventList.getInstance(zqOrderId).setServiceCode(SERVICE_CODE);

        SpecifyParms specifyParms = new SpecifyParms();
        specifyParms.setZqOrderId(zqOrderId);
        specifyParms.setAppKey(commonParam.getAppKey());
        specifyParms.setSecretKey(commonParam.getSecretKey());
        specifyParms.setIdCardOperation(idCardOperation.getMode());
        specifyParms.setDisplayText(idCardOperation.isDisplayText());
        specifyParms.setAuth(false);

        Intent intent = new Intent(context, ZQOcrActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("specify_parms", specifyParms);
        intent.putExtras(bundle);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
