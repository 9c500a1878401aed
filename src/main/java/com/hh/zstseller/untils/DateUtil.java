package com.hh.zstseller.untils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    /**
     * Formats a Unix time in seconds in the device zone.
     */
    public static String getTimeString(long seconds, String pattern) {
        return getTimeString1(seconds * 1000L, pattern);
    }

    /**
     * Formats a time in milliseconds.
     */
    public static String getTimeString1(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * Milliseconds of a "yyyy-MM-dd" date at local midnight.
     */
    public static long getTimestamp3(String date) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date).getTime();
    }

    /**
     * Milliseconds of a "yyyyMMddHHmmss" time stamp.
     */
    public static long getTimestamp4(String time) throws ParseException {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).parse(time).getTime();
    }
}
