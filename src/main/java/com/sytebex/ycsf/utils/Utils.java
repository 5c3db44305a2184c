package com.sytebex.ycsf.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Screen size (set by MyApplication at start) and installed-client checks.
 */
public class Utils {

    public static int screenWidth;
    public static int screenHeight;

    /** True when QQ (or TIM) is installed. */
    public static boolean isQQClientAvailable(Context context) {
        PackageManager pm = context.getPackageManager();
        String[] packages = {"com.tencent.mobileqq", "com.tencent.tim"};
        for (String name : packages) {
            try {
                pm.getPackageInfo(name, 0);
                return true;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return false;
    }
}
