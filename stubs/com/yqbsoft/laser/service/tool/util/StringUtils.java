/* Stand-in for the platform library's StringUtils: only the members this project calls. */
package com.yqbsoft.laser.service.tool.util;

import java.util.regex.Pattern;

public final class StringUtils {

    private static final Pattern NUMBER = Pattern.compile("[-+]?\\d+(\\.\\d+)?");

    private StringUtils() {
    }

    public static boolean isBlank(String str) {
        return org.apache.commons.lang.StringUtils.isBlank(str);
    }

    /** Non-String values (Integer ids, beans...) are blank when null or when their text is blank. */
    public static boolean isBlank(Object obj) {
        return obj == null || isBlank(obj.toString());
    }

    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }

    public static boolean isNotBlank(Object obj) {
        return !isBlank(obj);
    }

    public static boolean isEmpty(String str) {
        return org.apache.commons.lang.StringUtils.isEmpty(str);
    }

    public static boolean isEmpty(Object obj) {
        return obj == null || isEmpty(obj.toString());
    }

    public static boolean equals(String a, String b) {
        return org.apache.commons.lang.StringUtils.equals(a, b);
    }

    /** True when any of the values is blank (or when none is given). */
    public static boolean hasBlank(String... values) {
        if (values == null || values.length == 0) {
            return true;
        }
        for (String value : values) {
            if (isBlank(value)) {
                return true;
            }
        }
        return false;
    }

    /** Pads str on the left with pad up to length; null stays null. */
    public static String fillLeft(String str, char pad, int length) {
        return org.apache.commons.lang.StringUtils.leftPad(str, length, pad);
    }

    /** True for a plain decimal number such as "12" or "-3.50" (callers feed it to new BigDecimal). */
    public static boolean isNumeric(String str) {
        return str != null && NUMBER.matcher(str.trim()).matches();
    }
}
