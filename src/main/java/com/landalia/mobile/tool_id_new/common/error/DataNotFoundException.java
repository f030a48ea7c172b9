package com.landalia.mobile.tool_id_new.common.error;

/** No data was found where some was expected; a wrapped cause keeps its message. */
public class DataNotFoundException extends RuntimeException {

    public DataNotFoundException() {
        super();
    }

    public DataNotFoundException(String message) {
        super(message);
    }

    public DataNotFoundException(Throwable cause) {
        super(cause);
    }
}
