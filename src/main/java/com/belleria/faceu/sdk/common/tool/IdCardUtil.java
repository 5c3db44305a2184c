package com.belleria.faceu.sdk.common.tool;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Checks a mainland resident ID number: 18 characters (17 digits, a birth date at 7-14 and the
 * ISO 7064 MOD 11-2 check character) or the old 15-digit form (birth date yyMMdd at 7-12).
 */
public class IdCardUtil {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    public static boolean isValidIdCardNo(String idNo) {
        if (idNo == null) return false;
        String no = idNo.trim().toUpperCase(Locale.US);
        if (no.length() == 15) {
            return no.matches("\\d{15}") && isValidDate("19" + no.substring(6, 12));
        }
        if (no.length() != 18 || !no.matches("\\d{17}[\\dX]")) return false;
        if (!isValidDate(no.substring(6, 14))) return false;
        return getCheckCode(no.substring(0, 17)) == no.charAt(17);
    }

    /**
     * Check character for the first 17 digits.
     */
    public static char getCheckCode(String first17) {
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (first17.charAt(i) - '0') * WEIGHTS[i];
        }
        return CHECK_CODES[sum % 11];
    }

    private static boolean isValidDate(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        format.setLenient(false);
        try {
            Date date = format.parse(yyyyMMdd);
            return date.getTime() <= System.currentTimeMillis() && Integer.parseInt(yyyyMMdd.substring(0, 4)) >= 1900;
        } catch (ParseException e) {
            return false;
        }
    }
}
