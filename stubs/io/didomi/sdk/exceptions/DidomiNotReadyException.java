// Stand-in for the Didomi consent SDK (io.didomi.sdk:android 1.x), not served: thrown when the SDK is used before it is ready.
package io.didomi.sdk.exceptions;

public class DidomiNotReadyException extends DidomiException {
    public DidomiNotReadyException() {
        super("Didomi SDK is not ready. Use the onReady callback to access this method.");
    }
}
