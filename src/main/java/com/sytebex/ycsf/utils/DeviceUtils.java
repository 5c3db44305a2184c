package com.sytebex.ycsf.utils;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * Device identity sent at login and used as push alias.
 */
public class DeviceUtils {

    private static final String KEY = "deviceUniqueId";

    /** ANDROID_ID when the system has one, else a random id kept in the preferences. */
    public static String getUniqueId(Context context) {
        String id = SharedPreferenceUtil.getString(context, KEY, "");
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        try {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            id = null;
        }
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString().replace("-", "");
        }
        SharedPreferenceUtil.putString(context, KEY, id);
        return id;
    }
}
