package com.fenveto.utils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * Parses "yyyy-MM-dd HH:mm:ss"; null or text of another shape gives null.
     */
    public static Date strToDateLong(String strDate) {
        if (strDate == null) {
            return null;
        }
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        return formatter.parse(strDate.trim(), new ParsePosition(0));
    }

    /**
     * Whole seconds from the second date to the first, e.g. 12:20:00 and 12:00:00 give 1200. A
     * null date gives 0.
     */
    public static int getTwoSecondL(Date date, Date date1) {
        if (date == null || date1 == null) {
            return 0;
        }
        return (int) ((date.getTime() - date1.getTime()) / 1000);
    }

    /**
     * Seconds as minutes and seconds, e.g. 1195 gives "19分55秒" and 5 gives "0分05秒".
     */
    public static String time(int seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        return String.format(Locale.CHINA, "%d分%02d秒", seconds / 60, seconds % 60);
    }
}
