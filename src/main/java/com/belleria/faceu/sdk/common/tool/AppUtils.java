package com.belleria.faceu.sdk.common.tool;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.media.AudioManager;

/**
 * Host app facts and the loudspeaker switch.
 */
public class AppUtils {

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        CharSequence label = info.loadLabel(context.getPackageManager());
        return label == null ? "" : label.toString();
    }

    public static void openSpeaker(Context context) {
        setSpeaker(context, true);
    }

    public static void closeSpeaker(Context context) {
        setSpeaker(context, false);
    }

    private static void setSpeaker(Context context, boolean on) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.setSpeakerphoneOn(on);
        }
    }
}
