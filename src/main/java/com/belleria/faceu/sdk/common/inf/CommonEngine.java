package com.belleria.faceu.sdk.common.inf;

/**
 * Process-wide state of the running SDK session: the client's callback and the server
 * environment (0 production, 1 test, 2 pre-release).
 */
public class CommonEngine {
    public static ZQEngineCallback zqEngineCallback;
    private static int runEnv;

    public static void init(ZQEngineCallback callback, CommonParam commonParam) {
        zqEngineCallback = callback;
        runEnv = commonParam.getRunEnv();
    }

    public static int getRunEnv() {
        return runEnv;
    }
}
