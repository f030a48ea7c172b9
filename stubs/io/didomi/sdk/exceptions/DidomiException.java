// Stand-in for the Didomi consent SDK (io.didomi.sdk:android 1.x), not served: the SDK's base exception.
package io.didomi.sdk.exceptions;

public class DidomiException extends RuntimeException {
    public DidomiException(String message) {
        super(message);
    }
}
