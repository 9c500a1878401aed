package com.hh.zstseller.Member.model;

import com.hh.zstseller.Bean.FilterBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Choices of the member filter screen. Row 0 of the filter lists is "全部", checked; the pickers'
 * lists start with "--" (none).
 */
public class Model {
    private static final int FIRST_YEAR = 2015;
    private static final String NONE = "--";

    /**
     * Birth decades; values are the yearsTag the server takes ("00", "90", ...).
     */
    public static List<FilterBean> getBirthYearData() {
        List<FilterBean> list = new ArrayList<>();
        list.add(new FilterBean("全部", "", true));
        for (String decade : new String[]{"00", "90", "80", "70", "60"}) {
            list.add(new FilterBean(decade + "后", decade, false));
        }
        return list;
    }

    /**
     * Member sources; values are the memberType codes MemberInfoActivity names.
     */
    public static List<FilterBean> getUserSource() {
        List<FilterBean> list = new ArrayList<>();
        list.add(new FilterBean("全部", "", true));
        String[] titles = {"卡充值", "被邀请注册", "领取活动券", "积分消费"};
        for (int i = 0; i < titles.length; i++) {
            list.add(new FilterBean(titles[i], String.valueOf(i), false));
        }
        return list;
    }

    /**
     * "--", then FIRST_YEAR up to the current year (last).
     */
    public static List<String> getYears() {
        List<String> list = new ArrayList<>();
        list.add(NONE);
        int now = Calendar.getInstance().get(Calendar.YEAR);
        for (int y = FIRST_YEAR; y <= now; y++) {
            list.add(String.valueOf(y));
        }
        return list;
    }

    /**
     * "--", then "01".."12", only up to the current month in the current year.
     */
    public static List<String> getMonths(String year) {
        Calendar now = Calendar.getInstance();
        int last = String.valueOf(now.get(Calendar.YEAR)).equals(year) ? now.get(Calendar.MONTH) + 1 : 12;
        return numbered(last);
    }

    /**
     * "--", then "01" up to the month's last day (or today in the current month).
     */
    public static List<String> getDays(String year, String month) {
        Calendar now = Calendar.getInstance();
        int last = 31;
        try {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(Integer.parseInt(year.trim()), Integer.parseInt(month.trim()) - 1, 1);
            last = c.getActualMaximum(Calendar.DAY_OF_MONTH);
            if (c.get(Calendar.YEAR) == now.get(Calendar.YEAR) && c.get(Calendar.MONTH) == now.get(Calendar.MONTH)) {
                last = now.get(Calendar.DAY_OF_MONTH);
            }
        } catch (NumberFormatException ignored) {
        }
        return numbered(last);
    }

    private static List<String> numbered(int last) {
        List<String> list = new ArrayList<>();
        list.add(NONE);
        for (int i = 1; i <= last; i++) {
            list.add(String.format(Locale.CHINA, "%02d", i));
        }
        return list;
    }
}
