package com.cytalin.instantmessage.base.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts. Unless a pattern is given, texts are read as "yyyy-MM-dd HH:mm:ss", or without
 * seconds, or as a plain date.
 */
public class CalendarUtil {

    private static final String[] READ_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA);
    }

    private static Date parse(String date) {
        if (StringUtils.isBlank(date)) {
            return null;
        }
        for (String pattern : READ_PATTERNS) {
            try {
                return format(pattern).parse(date.trim());
            } catch (ParseException e) {
                // try the next pattern
            }
        }
        return null;
    }

    /** Re-formats a date text; a text that cannot be read is returned as it is ("" for null). */
    public static String StringFormat(String date, String fromPattern, String toPattern) {
        if (StringUtils.isBlank(date)) {
            return StringUtils.nullToString(date);
        }
        try {
            return format(toPattern).format(format(fromPattern).parse(date.trim()));
        } catch (ParseException e) {
            return date;
        }
    }

    public static String StringFormat(String date, String toPattern) {
        Date parsed = parse(date);
        return parsed == null ? StringUtils.nullToString(date) : format(toPattern).format(parsed);
    }

    /** Now, as "yyyy-MM-dd HH:mm:ss". */
    public static String getCurrentByString() {
        return getCurrentDate(READ_PATTERNS[0]);
    }

    public static String getCurrentDate(String pattern) {
        return format(pattern).format(new Date());
    }

    /** The date of a text, or null when it cannot be read. */
    public static Date stringToDateTime(String date) {
        return parse(date);
    }

    /** Whole days between the two dates (0 if either is missing). */
    public static int getDiffDays(Date first, Date second) {
        if (first == null || second == null) {
            return 0;
        }
        return (int) (Math.abs(second.getTime() - first.getTime()) / DAY_MILLIS);
    }

    /** Both texts fall on the same calendar day. */
    public static boolean isSameDate(String first, String second) {
        Date a = parse(first);
        Date b = parse(second);
        if (a == null || b == null) {
            return false;
        }
        SimpleDateFormat day = format("yyyy-MM-dd");
        return day.format(a).equals(day.format(b));
    }

    /** -1 when the first is earlier, 1 when later, 0 when equal or either cannot be read. */
    public static int compare2Date(String first, String second) {
        Date a = parse(first);
        Date b = parse(second);
        if (a == null || b == null) {
            return 0;
        }
        return Integer.signum(a.compareTo(b));
    }
}
