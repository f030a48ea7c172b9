/*
 * Callback receiving response bodies parsed as JSON objects, on success or error.
 */
package io.didomi.sdk.net;

import org.json.JSONObject;

public interface JsonResponseCallback extends ResponseCallback {
    void onSuccess(JSONObject response);
    void onError(JSONObject response);
}
