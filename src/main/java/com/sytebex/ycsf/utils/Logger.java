package com.sytebex.ycsf.utils;

import android.util.Log;

/**
 * Debug logging that can be switched off in one place. Long messages are split, since logcat
 * cuts lines at about 4000 characters.
 */
public class Logger {

    public static boolean DEBUG = true;
    private static final int MAX_LEN = 3000;

    public static void i(String tag, String msg) {
        if (!DEBUG) {
            return;
        }
        if (msg == null) {
            Log.i(tag, "null");
            return;
        }
        for (int start = 0; start < msg.length(); start += MAX_LEN) {
            Log.i(tag, msg.substring(start, Math.min(msg.length(), start + MAX_LEN)));
        }
    }
}
