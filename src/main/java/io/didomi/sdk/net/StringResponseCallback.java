/*
 * Callback receiving raw response bodies as strings, empty when no body was read.
 */
package io.didomi.sdk.net;

public interface StringResponseCallback extends ResponseCallback {
    void onSuccess(String response);
    void onError(String response);
}
