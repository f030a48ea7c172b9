/*
 * Lifecycle contract: event-driven start, a flag query, disabling and unregistering.
 */
package com.landalia.mobile.tool_id_new.common.network;

public interface ConnectivityWatcher {

    void disableListening();

    void onEvent(int resume);

    boolean isListening();

    void unregister();
}
