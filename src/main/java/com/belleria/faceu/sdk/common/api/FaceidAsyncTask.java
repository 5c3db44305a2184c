/*
 * Sends one step of either an ID card OCR flow or a liveness check; which one is fixed by the
 * constructor that ran and recorded in mIsIdCard. getParam signs the order id, command string,
 * last-step flag and a nonce with mSecretKey, and attaches the captured images as file parts named
 * with ".jpg". getUrl picks the environment endpoint. processResultObject reads the reply's
 * success flag and routes it to the matching callback method. The request and callback objects are
 * set once in the constructor and read by both getParam and processResultObject.
 */
package com.belleria.faceu.sdk.common.api;

import android.content.Context;

import com.android.internal.http.multipart.ByteArrayPartSource;
import com.android.internal.http.multipart.FilePart;
import com.android.internal.http.multipart.Part;
import com.android.internal.http.multipart.StringPart;
import com.belleria.faceu.sdk.common.ZQLog;
import com.belleria.faceu.sdk.common.inf.IDCardBackInfo;
import com.belleria.faceu.sdk.common.inf.IDCardFrontInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class FaceidAsyncTask extends ApiServiceAsyncTask {
    private static final String FACEID_URL_CONTEXT = "/sdk/faceid/3.0/%s/sdk_faceid";
    public static final String PRO_FACEID_URL = "https://api.faceid.example" + FACEID_URL_CONTEXT;
    public static final String PRE_FACEID_URL = "https://test.faceid.example" + FACEID_URL_CONTEXT;
    public static final String TEST_FACEID_URL = "http://172.26.12.113:8095" + FACEID_URL_CONTEXT;

    @Override
    String getUrl() {
        // 1: test environment, 2: pre-release environment, otherwise production
        return String.format(mApiEnv == 1 ? TEST_FACEID_URL : mApiEnv == 2 ? PRE_FACEID_URL : PRO_FACEID_URL, mAppKey);
    }

    @Override
    Part[] getParam() {
        // The images are not in the signed map; only the four string fields put into idcardParam
        // are covered by the signature.
        if (mIsIdCard) {
            try {
                // Without a request object no parts are built, and control falls through to return
                // null.
                if (mIdCardOcrRequest != null) {
                    JSONObject idcardParam = new JSONObject();

                    idcardParam.put("signature_nonce", getSignatureNonce());
                    idcardParam.put("order_id", mIdCardOcrRequest.orderId);
                    idcardParam.put("command", mIdCardOcrRequest.commands);
                    // The boolean isLastStep is signed and sent as the string "1" or "0"; both
                    // uses must agree for the signature to match.
                    idcardParam.put("is_last_step", (mIdCardOcrRequest.isLastStep ? "1" : "0"));

                    String signature = HmacSHA1Signer.signString(HmacSHA1Signer.composeStringToSign(idcardParam, "POST"), mSecretKey);

                    // The front side sends two files, frontImage and faceImage, while the back
                    // side sends only back_image. Each file name is the current time in
                    // milliseconds plus ".jpg", evaluated separately per part, so the two front
                    // names can differ.
                    if (mIdCardOcrRequest.isFront) {
                        return new Part[]{
                                new StringPart("order_id", mIdCardOcrRequest.orderId),
                                new StringPart("signature", signature),
                                new StringPart("signature_nonce", idcardParam.getString("signature_nonce")),
                                new StringPart("command", mIdCardOcrRequest.commands),
                                new StringPart("is_last_step", (mIdCardOcrRequest.isLastStep ? "1" : "0")),
                                new FilePart("front_image", new ByteArrayPartSource(System.currentTimeMillis() + ".jpg", getBytesByBitmap(mIdCardOcrRequest.frontImage))),
                                new FilePart("front_face_image", new ByteArrayPartSource(System.currentTimeMillis() + ".jpg", getBytesByBitmap(mIdCardOcrRequest.faceImage)))};
                    } else {
                        return new Part[]{
                                new StringPart("order_id", mIdCardOcrRequest.orderId),
                                new StringPart("signature", signature),
                                new StringPart("signature_nonce", idcardParam.getString("signature_nonce")),
                                new StringPart("command", mIdCardOcrRequest.commands),
                                new StringPart("is_last_step", (mIdCardOcrRequest.isLastStep ? "1" : "0")),
                                new FilePart("back_image", new ByteArrayPartSource(System.currentTimeMillis() + ".jpg", getBytesByBitmap(mIdCardOcrRequest.backImage)))};
                    }
                }
            } catch (JSONException e) {
                ZQLog.e("ApiServiceAsyncTask", e.getMessage(), e);
            } catch (UnsupportedEncodingException e) {
                ZQLog.e("ApiServiceAsyncTask", e.getMessage(), e);
            }
        } else {
            try {
                if (mLivenessRequest != null) {
                    // The liveness branch signs the same four fields under the same map name; only
                    // the single live_image file part differs from the ID card branch.
                    JSONObject idcardParam = new JSONObject();

                    idcardParam.put("signature_nonce", getSignatureNonce());
                    idcardParam.put("order_id", mLivenessRequest.orderId);
                    idcardParam.put("command", mLivenessRequest.commands);
                    idcardParam.put("is_last_step", (mLivenessRequest.isLastStep ? "1" : "0"));

                    String signature = HmacSHA1Signer.signString(HmacSHA1Signer.composeStringToSign(idcardParam, "POST"), mSecretKey);

                    return new Part[]{
                            new StringPart("order_id", mLivenessRequest.orderId),
                            new StringPart("signature", signature),
                            new StringPart("signature_nonce", idcardParam.getString("signature_nonce")),
                            new StringPart("command", mLivenessRequest.commands),
                            new StringPart("is_last_step", (mLivenessRequest.isLastStep ? "1" : "0")),
                            new FilePart("live_image", new ByteArrayPartSource(System.currentTimeMillis() + ".jpg", getBytesByBitmap(mLivenessRequest.livenessImage)))};
                }
            } catch (JSONException e) {
                ZQLog.e("ApiServiceAsyncTask", e.getMessage(), e);
            } catch (UnsupportedEncodingException e) {
                ZQLog.e("ApiServiceAsyncTask", e.getMessage(), e);
            }
        }
        // Returned when the request for the active mode is null, or after a JSON or encoding
        // exception was caught and logged.
        return null;
    }

    @Override
    void processResultObject(JSONObject resultObject) {
        ZQLog.d("FaceidAsyncTask", resultObject.toString());
        if (mIsIdCard) {
            try {
                // Both the callback and the request must be present; otherwise the reply is only
                // logged above.
                if (mICardOcrCallback != null && mIdCardOcrRequest != null) {
                    // 1: detect front, 2: recognize front, 3: detect back, 4: recognize back
                    int command = IdCardOcrRequest.parseCommands(mIdCardOcrRequest.commands);
                    // A missing success key throws JSONException, as does a missing error_code or
                    // message on failure; it is logged below and the callback is not called.
                    if (resultObject.getBoolean("success")) {
                        switch (command) {
                            case 1:
                                mICardOcrCallback.notifyDetectFrontSuccess(mIdCardOcrRequest.orderId);
                                break;
                            case 2:
                                // Recognition steps 2 and 4 also parse the data object into front
                                // or back card info, while detection steps 1 and 3 report only the
                                // order id.
                                mICardOcrCallback.notifyRecognizeFrontSuccess(mIdCardOcrRequest.orderId, IDCardFrontInfo.fromJson(resultObject.getJSONObject("data")));
                                break;
                            case 3:
                                mICardOcrCallback.notifyDetectBackSuccess(mIdCardOcrRequest.orderId);
                                break;
                            case 4:
                                mICardOcrCallback.notifyRecognizeBackSuccess(mIdCardOcrRequest.orderId, IDCardBackInfo.fromJson(resultObject.getJSONObject("data")));
                                break;
                        }
                    } else {
                        switch (command) {
                            case 1:
                                mICardOcrCallback.notifyDetectFrontFail(mIdCardOcrRequest.orderId, resultObject.getString("error_code"),
                                        resultObject.getString("message"));
                                break;
                            case 2:
                                mICardOcrCallback.notifyRecognizeFrontFail(mIdCardOcrRequest.orderId, resultObject.getString("error_code"),
                                        resultObject.getString("message"));
                                break;
                            case 3:
                                mICardOcrCallback.notifyDetectBackFail(mIdCardOcrRequest.orderId, resultObject.getString("error_code"),
                                        resultObject.getString("message"));
                                break;
                            case 4:
                                mICardOcrCallback.notifyRecognizeBackFail(mIdCardOcrRequest.orderId, resultObject.getString("error_code"),
                                        resultObject.getString("message"));
                                break;
                        }
                    }
                }
            } catch (JSONException e) {
                ZQLog.e("ApiServiceAsyncTask", e.getMessage(), e);
            }
        } else {
            if (mLivenessRequest != null && mLivenessCallback != null) {
                try {
                    if (resultObject.getBoolean("success")) {
                        // The presence of similarity decides between the three-argument and
                        // two-argument success calls. When similarity is present but
                        // liveness_score is absent, the score is passed as "0". Example: data
                        // holding only similarity "0.92" gives notifyLivenessSuccess(orderId, "0",
                        // "0.92").
                        boolean isSimilarity = resultObject.getJSONObject("data").has("similarity");
                        boolean isScore = resultObject.getJSONObject("data").has("liveness_score");
                        if (isSimilarity) {
                            if (isScore) {
                                mLivenessCallback.notifyLivenessSuccess(mLivenessRequest.orderId, resultObject.getJSONObject("data").getString("liveness_score"),resultObject.getJSONObject("data").getString("similarity"));
                            } else {
                                mLivenessCallback.notifyLivenessSuccess(mLivenessRequest.orderId, "0",resultObject.getJSONObject("data").getString("similarity"));
                            }
                        } else {
                            // With no similarity the liveness_score key is required; if it is
                            // absent getString throws, the exception is logged and no success call
                            // is made.
                            mLivenessCallback.notifyLivenessSuccess(mLivenessRequest.orderId, resultObject.getJSONObject("data").getString("liveness_score"));
                        }
                    } else {
                        mLivenessCallback.notifyLivenessFail(mLivenessRequest.orderId, resultObject.getString("error_code"),
                                resultObject.getString("message"));
                    }
                } catch (JSONException e) {
                    ZQLog.e("ApiServiceAsyncTask", e.getMessage(), e);
                }


            }
        }
    }

    /**
     * Only one request/callback pair is set, by whichever constructor ran; the other pair stays
     * null.
     */
    IdCardOcrRequest mIdCardOcrRequest = null;
    IdCardOcrCallback mICardOcrCallback = null;
    LivenessRequest mLivenessRequest = null;
    LivenessCallback mLivenessCallback = null;
    /**
     * Selects the ID card or liveness branch in both getParam and processResultObject.
     */
    boolean mIsIdCard;

    /**
     * The request must be non-null because its toString is logged here. The callback may be null,
     * in which case replies are only logged.
     */
    public FaceidAsyncTask(Context context, int apiEnv, String appKey, String secertKey, IdCardOcrRequest idCardOcrRequest, IdCardOcrCallback idCardOcrCallback) {
        this.mContext = context;
        this.mAppKey = appKey;
        this.mSecretKey = secertKey;
        this.mApiEnv = apiEnv;
        this.mIdCardOcrRequest = idCardOcrRequest;
        ZQLog.d("FaceidAsyncTask", mIdCardOcrRequest.toString());
        this.mICardOcrCallback = idCardOcrCallback;
        mIsIdCard = true;
    }

    /**
     * Same contract as the ID card constructor, but for a single liveness step.
     */
    public FaceidAsyncTask(Context context, int apiEnv, String appKey, String secertKey, LivenessRequest livenessRequest, LivenessCallback livenessCallback) {
        this.mContext = context;
        this.mApiEnv = apiEnv;
        this.mAppKey = appKey;
        this.mSecretKey = secertKey;
        this.mLivenessRequest = livenessRequest;
        ZQLog.d("FaceidAsyncTask", mLivenessRequest.toString());
        this.mLivenessCallback = livenessCallback;
        mIsIdCard = false;
    }
}
