package com.sytebex.ycsf.utils;

import android.text.TextUtils;

/**
 * Masks personal numbers before they are shown.
 */
public class HideDataUtil {

    /** Bank card: only the last 4 digits stay, e.g. "**** **** **** 1234". */
    public static String hideCardNo(String cardNo) {
        if (TextUtils.isEmpty(cardNo)) {
            return "";
        }
        String card = cardNo.replace(" ", "");
        if (card.length() <= 4) {
            return card;
        }
        return "**** **** **** " + card.substring(card.length() - 4);
    }
}
