/* Stand-in for the platform library's SupperSysException: a runtime exception carrying an error code. */
package com.yqbsoft.laser.service.suppercore;

public class SupperSysException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    private final String code;

    public SupperSysException(String code, String message) {
        super(message);
        this.code = code;
    }

    public SupperSysException(String code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
