package com.sytebex.ycsf.utils.log;

import android.util.Log;

import com.sytebex.ycsf.utils.Logger;

/**
 * Error-level log with a fixed tag, following Logger's debug switch.
 */
public class LogUtil {

    public static final String TAG = "ycsf";

    public static void e(String msg) {
        if (Logger.DEBUG) {
            Log.e(TAG, String.valueOf(msg));
        }
    }
}
