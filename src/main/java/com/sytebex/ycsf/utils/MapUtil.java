package com.sytebex.ycsf.utils;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Request headers sent with every call: the login token stored at login (empty when logged out).
 */
public class MapUtil {

    public static Map<String, String> getMap(Context context) {
        Map<String, String> map = new HashMap<>();
        String token = SharedPreferenceUtil.getString(context, "token", "");
        map.put("token", token == null ? "" : token);
        return map;
    }
}
