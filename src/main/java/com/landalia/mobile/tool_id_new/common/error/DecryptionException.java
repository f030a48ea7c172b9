/*
 * Unchecked exception that wraps a cause; its message is the cause's toString.
 */
package com.landalia.mobile.tool_id_new.common.error;

public class DecryptionException extends RuntimeException {

    public DecryptionException(Throwable cause) {
        super(cause);
    }
}
