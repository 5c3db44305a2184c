/*
 * Builds and sends a signed multipart request to the sdk_close endpoint, then logs the reply.
 * getUrl picks the endpoint for the configured environment. getParam packs device details, tracked
 * events and order data into string parts and signs them. processResultObject only logs the reply.
 * All inputs arrive through the constructor, which fills the inherited context, key, secret and
 * environment fields that getUrl and getParam read.
 */
package com.belleria.faceu.sdk.common.api;

import android.content.Context;
import android.os.Build;

import com.android.internal.http.multipart.Part;
import com.android.internal.http.multipart.StringPart;
import com.belleria.faceu.sdk.common.ZQLog;
import com.belleria.faceu.sdk.common.inf.TrackEventBean;
import com.belleria.faceu.sdk.common.tool.AppUtils;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BusinessCloseAsyncTask extends ApiServiceAsyncTask {
    /**
     * The %s slot is filled with mAppKey in getUrl, so each URL below is a format string rather
     * than a finished endpoint.
     */
    private static final String CLOSE_URL_CONTEXT = "/sdk/faceid/3.0/%s/sdk_close";
    public static final String PRO_CLOSE_URL = "https://api.faceid.example" + CLOSE_URL_CONTEXT;
    public static final String PRE_CLOSE_URL = "https://test.faceid.example" + CLOSE_URL_CONTEXT;
    public static final String TEST_CLOSE_URL = "http://172.26.12.113:8095" + CLOSE_URL_CONTEXT;

    @Override
    String getUrl() {
        // 1: test environment, 2: pre-release environment, otherwise production
        return String.format(mApiEnv == 1 ? TEST_CLOSE_URL : mApiEnv == 2 ? PRE_CLOSE_URL : PRO_CLOSE_URL, mAppKey);
    }

    @Override
    Part[] getParam() {
        try {
            // Device details are serialized once into deviceInfo so that the exact same string is
            // both signed and sent; platform is fixed at 1, and the app name and package come from
            // mContext.
            JSONObject deviceJson = new JSONObject();
            deviceJson.put("platform", 1);
            deviceJson.put("manufacturer", Build.MANUFACTURER);
            deviceJson.put("os_version", Build.VERSION.RELEASE);
            deviceJson.put("device_name", Build.MODEL);
            deviceJson.put("sdk_version", "v3.0-20190117.001");
            deviceJson.put("app_name", AppUtils.getAppName(mContext));
            deviceJson.put("app_id", AppUtils.getPackageName(mContext));
            String deviceInfo = deviceJson.toString();

            // When mTrackEventBeanList is null or empty the array stays empty and is signed and
            // sent as "[]".
            JSONArray trackJson = new JSONArray();
            //手动设置手机埋点信息
            if (mTrackEventBeanList != null && mTrackEventBeanList.size() > 0) {
                // i starts at -1 and is bumped before each put, so events land at indexes 0, 1, 2
                // in list order; with two beans they fill indexes 0 and 1.
                int i = -1;
                for (TrackEventBean trackEventBean : mTrackEventBeanList) {
                    JSONObject jsonObject = new JSONObject();
                    i++;
                    jsonObject.put("event_name", trackEventBean.getEvent_name());
                    jsonObject.put("event_start_time", trackEventBean.getEvent_start_time());
                    jsonObject.put("event_end_time",trackEventBean.getEvent_end_time());
                    jsonObject.put("event_status", trackEventBean.getEvent_status());
                    jsonObject.put("event_error_code", trackEventBean.getEvent_error_code());
                    jsonObject.put("event_error_message", trackEventBean.getEvent_error_message());
                    trackJson.put(i, jsonObject);
                }
            }

            String track_events = trackJson.toString();
            ZQLog.d("信息", deviceInfo + "..." + track_events);

            // The signed map holds the five string fields that are sent as parts besides signature
            // itself. HmacSHA1Signer.composeStringToSign builds the string to sign from this map
            // and "POST", and signString keys it with mSecretKey.
            JSONObject signMap = new JSONObject();
            signMap.put("signature_nonce", getSignatureNonce());
            signMap.put("order_id", mOrderId);
            signMap.put("device_info", deviceInfo);
            signMap.put("service_code", mServiceCode);
            signMap.put("track_events", track_events);

            String signature = HmacSHA1Signer.signString(HmacSHA1Signer.composeStringToSign(signMap, "POST"), mSecretKey);

            // The nonce part is read back from signMap rather than by calling getSignatureNonce
            // again, so the value sent is the one that was signed.
            return new Part[]{
                    new StringPart("order_id", mOrderId, "utf-8"),
                    new StringPart("device_info", deviceInfo, "utf-8"),
                    new StringPart("service_code", mServiceCode, "utf-8"),
                    new StringPart("track_events", track_events, "utf-8"),
                    new StringPart("signature", signature, "utf-8"),
                    new StringPart("signature_nonce", signMap.getString("signature_nonce"), "utf-8")
            };
        } catch (JSONException e) {
            ZQLog.e("ApiServiceAsyncTask", e.getMessage(), e);
        } catch (UnsupportedEncodingException e) {
            ZQLog.e("ApiServiceAsyncTask", e.getMessage(), e);
        }
        // Reached only after a JSONException or UnsupportedEncodingException has been caught and
        // logged.
        return null;
    }

    @Override
    void processResultObject(JSONObject resultObject) {
        ZQLog.i("BusinessCloseAsyncTask", resultObject.toString());
    }

    private String mOrderId;
    private String mServiceCode;
    private final List<TrackEventBean> mTrackEventBeanList;

    /**
     * Fills both the inherited fields read by getUrl and getParam and this class's order, service
     * and event fields, storing each argument as given.
     */
    public BusinessCloseAsyncTask(Context context, int apiEnv, String appKey, String secertKey, String orderId, String serviceCode, List<TrackEventBean> trackEventBeanList) {
        this.mContext = context;
        this.mAppKey = appKey;
        this.mSecretKey = secertKey;
        this.mApiEnv = apiEnv;
        this.mOrderId = orderId;
        this.mServiceCode = serviceCode;
        this.mTrackEventBeanList = trackEventBeanList;
    }
}
