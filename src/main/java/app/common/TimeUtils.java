/*
 * Turns a millisecond timestamp, or a date string parsed with a pattern, into a short Chinese
 * label relative to now. Future times show as today, tomorrow or a date; recent past times as just
 * now, minutes ago or hours ago; older times as dates. Day boundaries come from local midnight via
 * getTodayStartMillis.
 */
package app.common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间戳处理工具类
 */
public final class TimeUtils {


    /**
     * 转换时间戳
     */
    public static String formatRelative(long todayMillis) {
        // A negative tsp means the time is in the future, and interval then counts from local
        // midnight. For example, 30 hours after midnight falls in the one-to-two-day band and
        // prints 明天 with %tR's HH:mm.
        long tsp = System.currentTimeMillis() - todayMillis;
        long today = getTodayStartMillis();
        if (tsp < 0L) {
            long interval = todayMillis - today;
            if (interval < 86400000L) {
                return String.format("今天 %tR", todayMillis);
            } else if (interval >= 86400000L && interval <= 172800000L) {
                return String.format("明天 %tR", todayMillis);
            } else return formatMillis(todayMillis, "MM-dd HH:mm");
        }
        // For past times, 90 seconds gives " 1分钟前" and 3 hours gives " 3小时前", both with a leading
        // space.
        long seconds = tsp / 1000;

        if (seconds < 60) return "刚刚";
        if (seconds < 60 * 60) return String.format(Locale.getDefault(), " %d分钟前", seconds / 60);
        if (seconds < 60 * 60 * 24) return String.format(Locale.getDefault(), " %d小时前", seconds / (60 * 60));
        if (todayMillis >= today) return String.format("今天 %tR", todayMillis);
        if (todayMillis >= today - 86400000L) {
            if (tsp > 86400000L) return formatMillis(todayMillis, "MM-dd HH:mm");
            return String.format("昨天 %tR", todayMillis);
        }
        return formatMillis(todayMillis, "MM-dd HH:mm");
    }

    public static String formatRelativeDefault(String mesgCreatedData) {
        return formatRelativeWithPattern(mesgCreatedData, "yyyy-MM-dd HH:mm:ss");
    }

    public static String formatRelativeWithPattern(String mesgCreatedData, String pattern) {
        long timeMillis = parseToMillis(mesgCreatedData, pattern);
        return formatRelative(timeMillis);
    }

    public static long getTodayStartMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static String formatMillis(long millis, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    /**
     * Unparsable input returns -1, which formatRelative treats as a past instant just before the
     * epoch and prints as a date.
     */
    public static long parseToMillis(String dateTime, String pattern) {
        try {
            return new SimpleDateFormat(pattern).parse(dateTime).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return -1;
        }
    }
}
