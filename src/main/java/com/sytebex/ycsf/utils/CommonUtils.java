package com.sytebex.ycsf.utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;

import com.sytebex.ycsf.config.MyApplication;

import java.util.regex.Pattern;

/**
 * Small helpers shared by the screens: masking, phone checks, sizes, version.
 */
public class CommonUtils {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

    /** 13812345678 -> 138****5678; other lengths are returned unchanged. */
    public static String changeTel(String tel) {
        if (tel == null) {
            return "";
        }
        if (tel.length() != 11) {
            return tel;
        }
        return tel.substring(0, 3) + "****" + tel.substring(7);
    }

    /** Keeps the first and the last 4 characters of a card or ID number, stars in between. */
    public static String changeBankCard(String no) {
        if (no == null) {
            return "";
        }
        if (no.length() <= 8) {
            return no;
        }
        StringBuilder sb = new StringBuilder(no.substring(0, 4));
        for (int i = 4; i < no.length() - 4; i++) {
            sb.append('*');
        }
        return sb.append(no.substring(no.length() - 4)).toString();
    }

    public static int dip2px(Context context, float dpValue) {
        return DensityUtils.dip2px(context, dpValue);
    }

    public static String getVersionName() {
        return MyApplication.getAppVersionName(MyApplication.getInstance());
    }

    /** Mainland mobile number: 11 digits, 1 then 3-9. */
    public static boolean isMobileNO(String mobile) {
        return !TextUtils.isEmpty(mobile) && MOBILE.matcher(mobile).matches();
    }

    /** 11 digits starting with 1. */
    public static boolean matchPhone(String phone) {
        return !TextUtils.isEmpty(phone) && PHONE.matcher(phone).matches();
    }

    /** Puts the cursor after the last character. */
    public static void setEditTextCursorLocation(EditText editText) {
        Editable text = editText.getText();
        if (text != null) {
            editText.setSelection(text.length());
        }
    }
}
