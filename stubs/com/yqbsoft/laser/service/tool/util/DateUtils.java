/* Stand-in for the platform library's DateUtils: only the members this project calls. */
package com.yqbsoft.laser.service.tool.util;

import java.util.Date;

public final class DateUtils {

    private DateUtils() {
    }

    /** Formats date with pattern; null date or pattern gives null. */
    public static String getDateString(Date date, String pattern) {
        return DateUtil.getDateString(date, pattern);
    }

    /** The date plus the given minutes (negative to go back); null stays null. */
    public static Date addMinutes(Date date, int minutes) {
        return date == null ? null : org.apache.commons.lang.time.DateUtils.addMinutes(date, minutes);
    }
}
