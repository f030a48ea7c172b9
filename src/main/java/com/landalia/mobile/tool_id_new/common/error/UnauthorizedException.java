package com.landalia.mobile.tool_id_new.common.error;

/** The back end refused the request; the status code tells the screens which sign-in error to show. */
public class UnauthorizedException extends RuntimeException {

    private final int statusCode;

    public UnauthorizedException(int statusCode) {
        super("Unauthorized, status " + statusCode);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
