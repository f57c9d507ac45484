/* Replacement for the mediation SDK (the host that loads this plug-in), written from its callers in this library. */
package com.zero.common.bean;

/**
 * An error code and message that the host receives with a failed load.
 */
public class TAdErrorCode {
    public static final TAdErrorCode NO_FB = new TAdErrorCode(10001, "facebook application not installed");

    private final int errorCode;
    private final String errorMessage;

    public TAdErrorCode(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        return errorCode + ": " + errorMessage;
    }
}
