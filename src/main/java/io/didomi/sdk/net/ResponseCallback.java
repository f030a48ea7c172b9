/*
 * Marker type that HttpClient inspects to choose string or JSON delivery.
 */
package io.didomi.sdk.net;

public interface ResponseCallback {
}
