/*
 * Unchecked exception that wraps a cause; its message is the cause's toString.
 */
package com.landalia.mobile.tool_id_new.common.error;

public class EncryptionException extends RuntimeException {

    public EncryptionException(Throwable cause) {
        super(cause);
    }
}
