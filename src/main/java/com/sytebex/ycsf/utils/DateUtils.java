package com.sytebex.ycsf.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting helpers.
 */
public class DateUtils {

    /** Formats epoch millis with the given pattern, e.g. "yy-MM-dd HH:mm:ss". */
    public static String longToString(long time, String format) throws ParseException {
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date(time));
    }
}
