/*
 * Unchecked exception with no message or cause; only its type identifies it.
 */
package com.landalia.mobile.tool_id_new.common.error;

public class ApiException extends RuntimeException {

    public ApiException() {
        super();
    }
}
