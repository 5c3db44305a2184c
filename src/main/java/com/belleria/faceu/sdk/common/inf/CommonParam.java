package com.belleria.faceu.sdk.common.inf;

import android.content.Context;

/**
 * Settings shared by every SDK entry: the caller's context, its keys and a trace id.
 * runEnv: 0 production, 1 test, 2 pre-release.
 */
public class CommonParam {
    private Context context;
    private String appKey;
    private String secretKey;
    private String traceId;
    private int runEnv;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public String getTraceId() {
        return traceId;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public int getRunEnv() {
        return runEnv;
    }

    public void setRunEnv(int runEnv) {
        this.runEnv = runEnv;
    }
}
