package com.belleria.faceu.sdk.common.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.android.internal.http.multipart.Part;
import com.belleria.faceu.sdk.common.ZQLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the face-check service calls: posts getParam() as multipart/form-data to getUrl() off
 * the main thread and hands the reply's JSON to processResultObject on the main thread. When no
 * usable reply arrives, processResultObject gets {"success":false,"error_code":...,"message":...}
 * with an ApiErrorCode. The system property "faceid.server" (e.g. "http://127.0.0.1:8910"), when
 * set, replaces the scheme, host and port of getUrl().
 */
public abstract class ApiServiceAsyncTask extends AsyncTask<Void, Void, JSONObject> {
    public static final String SERVER_PROPERTY = "faceid.server";
    private static final String TAG = "ApiServiceAsyncTask";
    private static final String BOUNDARY = "----ZQFormBoundary7MA4YWxkTrZu0gW";

    protected Context mContext;
    // 1 test, 2 pre-release, otherwise production
    protected int mApiEnv;
    protected String mAppKey;
    protected String mSecretKey;

    abstract String getUrl();

    abstract Part[] getParam();

    abstract void processResultObject(JSONObject resultObject);

    /**
     * A fresh random value for each signed request, so a reply can't be replayed.
     */
    protected String getSignatureNonce() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * JPEG bytes of the bitmap; empty when there is no bitmap.
     */
    protected byte[] getBytesByBitmap(Bitmap bitmap) {
        if (bitmap == null) return new byte[0];
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /**
     * getUrl() with its origin replaced by the "faceid.server" property when that is set.
     */
    String getRequestUrl() throws IOException {
        String url = getUrl();
        String server = System.getProperty(SERVER_PROPERTY);
        if (TextUtils.isEmpty(server)) return url;
        while (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        return server + new URL(url).getFile();
    }

    @Override
    protected JSONObject doInBackground(Void... voids) {
        Part[] parts = getParam();
        if (parts == null) {
            return failure(ApiErrorCode.PARAM_ERROR, null);
        }
        HttpURLConnection connection = null;
        try {
            String url = getRequestUrl();
            ZQLog.d(TAG, "POST " + url);
            byte[] boundary = BOUNDARY.getBytes("US-ASCII");
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(20000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
            long length = Part.getLengthOfParts(parts, boundary);
            if (length >= 0) {
                connection.setFixedLengthStreamingMode(length);
            } else {
                connection.setChunkedStreamingMode(0);
            }
            try (OutputStream out = connection.getOutputStream()) {
                Part.sendParts(out, parts, boundary);
            }
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                return failure(ApiErrorCode.SERVER_EXCEPTION, "HTTP " + status);
            }
            try (InputStream in = connection.getInputStream()) {
                return new JSONObject(readText(in));
            }
        } catch (JSONException e) {
            ZQLog.e(TAG, e.getMessage(), e);
            return failure(ApiErrorCode.SERVER_EXCEPTION, e.getMessage());
        } catch (IOException e) {
            ZQLog.e(TAG, e.getMessage(), e);
            return failure(ApiErrorCode.NET_ERROR, e.getMessage());
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    @Override
    protected void onPostExecute(JSONObject resultObject) {
        processResultObject(resultObject);
    }

    private static String readText(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        int n;
        while ((n = in.read(chunk)) != -1) {
            buffer.write(chunk, 0, n);
        }
        return buffer.toString("UTF-8");
    }

    private static JSONObject failure(ApiErrorCode code, String detail) {
        JSONObject object = new JSONObject();
        try {
            object.put("success", false);
            object.put("error_code", code.getCode());
            object.put("message", TextUtils.isEmpty(detail) ? code.getMessage() : code.getMessage() + ": " + detail);
        } catch (JSONException ignored) {
            // put with a non-null key and plain values does not fail
        }
        return object;
    }
}
