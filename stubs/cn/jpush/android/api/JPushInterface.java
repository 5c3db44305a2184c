// Stand-in for the JPush SDK: there is no push service here, so the device's alias is kept in the app's own preferences ("jpush" file, key "alias").
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class JPushInterface {
    private static final String TAG = "JPushInterface";
    private static final String PREFS = "jpush";
    private static boolean debugMode;
    private static boolean initialized;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        initialized = true;
        log("init " + context.getPackageName());
    }

    /** Stores the alias; sequence only labels the operation in the log. */
    public static void setAlias(Context context, int sequence, String alias) {
        prefs(context).edit().putString("alias", alias).apply();
        log("setAlias #" + sequence + " " + alias + (initialized ? "" : " (before init)"));
    }

    public static void deleteAlias(Context context, int sequence) {
        prefs(context).edit().remove("alias").apply();
        log("deleteAlias #" + sequence);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static void log(String msg) {
        if (debugMode) {
            Log.d(TAG, msg);
        } else {
            Log.i(TAG, msg);
        }
    }
}
