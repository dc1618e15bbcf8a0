/* Stand-in for the platform library's RandomUtils: only the members this project calls. */
package com.yqbsoft.laser.service.tool.util;

import java.security.SecureRandom;

public final class RandomUtils {

    public static final int TYPE_MIXED = 0;
    public static final int TYPE_LETTERS = 1;
    public static final int TYPE_DIGITS = 2;

    private static final String DIGITS = "0123456789";
    private static final String LETTERS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final SecureRandom RANDOM = new SecureRandom();

    private RandomUtils() {
    }

    /** A random string of the given length: type 2 digits only, 1 letters only, anything else letters and digits. */
    public static String generateRandom(int length, int type) {
        String sources;
        if (type == TYPE_DIGITS) {
            sources = DIGITS;
        } else if (type == TYPE_LETTERS) {
            sources = LETTERS;
        } else {
            sources = DIGITS + LETTERS;
        }
        return generateVerifyCode(length, sources);
    }

    /** A random string of the given length drawn from the characters of sources (digits when sources is empty). */
    public static String generateVerifyCode(int length, String sources) {
        String chars = sources == null || sources.isEmpty() ? DIGITS : sources;
        StringBuilder code = new StringBuilder(Math.max(length, 0));
        for (int i = 0; i < length; i++) {
            code.append(chars.charAt(RANDOM.nextInt(chars.length())));
        }
        return code.toString();
    }
}
