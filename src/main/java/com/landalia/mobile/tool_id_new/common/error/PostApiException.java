package com.landalia.mobile.tool_id_new.common.error;

/** A POST to the back end did not store what was sent. */
public class PostApiException extends RuntimeException {

    public PostApiException() {
        super();
    }

    public PostApiException(String message) {
        super(message);
    }
}
