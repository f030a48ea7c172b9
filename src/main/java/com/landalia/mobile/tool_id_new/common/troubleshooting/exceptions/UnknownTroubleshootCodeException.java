package com.landalia.mobile.tool_id_new.common.troubleshooting.exceptions;

/** No troubleshooting entry is known for the tool's error code, given as hex text such as "0x0A". */
public class UnknownTroubleshootCodeException extends RuntimeException {

    private final String errorCode;

    public UnknownTroubleshootCodeException(String errorCode) {
        super("Unknown troubleshooting code " + errorCode);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
