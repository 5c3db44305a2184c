package com.belleria.faceu.sdk.common;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * SDK log: always to logcat; once a log path is set, lines are also cached and written by
 * flushLogCache to <path>/ZQLog/<file>.log.
 */
public class ZQLog {
    private static final String TAG_PREFIX = "ZQ-";
    private static String logPath;
    private static String logFile = "default";
    private static boolean append = true;
    private static final StringBuilder cache = new StringBuilder();

    public static void setLogPath(String path) {
        logPath = path;
    }

    /**
     * Switches the file that later flushes write to. With append false the file starts empty.
     */
    public static synchronized void setLogFile(String name, boolean appendToFile) {
        logFile = name;
        append = appendToFile;
    }

    public static void d(String tag, String msg) {
        Log.d(TAG_PREFIX + tag, String.valueOf(msg));
        cache("D", tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(TAG_PREFIX + tag, String.valueOf(msg));
        cache("I", tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(TAG_PREFIX + tag, String.valueOf(msg));
        cache("W", tag, msg);
    }

    public static void w(String tag, String msg, Throwable tr) {
        Log.w(TAG_PREFIX + tag, String.valueOf(msg), tr);
        cache("W", tag, msg + " " + tr);
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(TAG_PREFIX + tag, String.valueOf(msg), tr);
        cache("E", tag, msg + " " + tr);
    }

    private static synchronized void cache(String level, String tag, String msg) {
        if (logPath == null) return;
        String time = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        cache.append(time).append(' ').append(level).append('/').append(tag).append(": ").append(msg).append('\n');
    }

    public static synchronized void flushLogCache() {
        if (logPath == null || cache.length() == 0) return;
        File dir = new File(logPath, "ZQLog");
        if (!dir.exists() && !dir.mkdirs()) return;
        try (FileWriter writer = new FileWriter(new File(dir, logFile + ".log"), append)) {
            writer.write(cache.toString());
            cache.setLength(0);
            append = true;
        } catch (IOException e) {
            Log.w(TAG_PREFIX + "ZQLog", "flush failed", e);
        }
    }
}
