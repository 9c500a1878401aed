// Stand-in for EaseUI (Hyphenate's UI kit, app-modified copy; not served): plain working code, no resources.
package com.hyphenate.easeui.utils;

public class TimeUtil {
    /** Time since the given epoch milliseconds, e.g. "刚刚", "5分钟前", "3小时前", "2天前", "4个月前", "1年前". */
    public static String convertTimeToFormat(long timeMillis) {
        long minutes = (System.currentTimeMillis() - timeMillis) / 60000;
        if (minutes < 1) {
            return "刚刚";
        }
        if (minutes < 60) {
            return minutes + "分钟前";
        }
        long hours = minutes / 60;
        if (hours < 24) {
            return hours + "小时前";
        }
        long days = hours / 24;
        if (days < 30) {
            return days + "天前";
        }
        return days < 365 ? days / 30 + "个月前" : days / 365 + "年前";
    }
}
