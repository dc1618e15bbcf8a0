/* Stand-in for the platform library's codec Base64: only the members this project calls. */
package com.yqbsoft.laser.service.tool.codec;

public final class Base64 {

    private Base64() {
    }

    /** Standard Base64 encoding of the bytes (as ASCII bytes); null gives null. */
    public static byte[] encodeBase64(byte[] data) {
        return data == null ? null : java.util.Base64.getEncoder().encode(data);
    }
}
