/* Stand-in for the platform library's DateUtil: only the members this project calls. */
package com.yqbsoft.laser.service.tool.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class DateUtil {

    private static final Logger LOG = LoggerFactory.getLogger(DateUtil.class);

    public static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private DateUtil() {
    }

    /** Formats date with pattern; null date or pattern gives null. */
    public static String getDateString(Date date, String pattern) {
        if (date == null || pattern == null) {
            return null;
        }
        return new SimpleDateFormat(pattern).format(date);
    }

    /** Parses text with pattern; null, blank or unparsable text gives null. */
    public static Date getDateToString(String text, String pattern) {
        if (text == null || text.trim().isEmpty() || pattern == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern).parse(text.trim());
        } catch (ParseException e) {
            LOG.warn("DateUtil.getDateToString cannot parse {} with {}", text, pattern);
            return null;
        }
    }

    /** Formats date as "yyyy-MM-dd HH:mm:ss"; null gives null. */
    public static String parseDateTime(Date date) {
        return getDateString(date, DATE_TIME_PATTERN);
    }
}
