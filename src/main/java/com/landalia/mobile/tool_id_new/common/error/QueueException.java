/*
 * Unchecked exception with no message or cause; only its type identifies it.
 */
package com.landalia.mobile.tool_id_new.common.error;

public class QueueException extends RuntimeException {

    public QueueException() {
        super();
    }
}
