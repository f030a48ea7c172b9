/*
 * Performs blocking HTTPS requests and hands the response body to a callback as either a raw
 * string or a parsed JSON object. get and post both go through execute, which configures the
 * connection, writes any POST body, opens the success or error stream by status code, reads it
 * into one string and dispatches through notifySuccess or notifyError. Which delivery method runs
 * depends on the interface the callback implements at runtime.
 */
package io.didomi.sdk.net;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import io.didomi.sdk.UserAgentProvider;

import org.json.JSONObject;

public class HttpClient {

    private UserAgentProvider userAgentProvider;

    public HttpClient(UserAgentProvider userAgentProvider) {
        this.userAgentProvider = userAgentProvider;
    }

    public void get(String url, StringResponseCallback callback) {
        this.execute("GET", url, null, callback);
    }

    public void get(String url, JsonResponseCallback callback) {
        this.execute("GET", url, null, callback);
    }

    public void post(String url, String data, JsonResponseCallback callback) {
        this.execute("POST", url, data.getBytes(), callback);
    }

    /**
     * Statuses below 200 or from 400 up are errors, so a 3xx response still reaches onSuccess. A
     * 404 reads the error stream and calls onError, while a 204 with no body delivers an empty
     * string or an empty JSON object. An IOException here is only logged, and the callback is not
     * called.
     */
    private void execute(String method, String url, byte[] body, ResponseCallback callback) {
        try {
            // A URL the parser rejects becomes an IllegalStateException. The cast below needs an
            // https URL, since other schemes do not yield an HttpsURLConnection.
            URL apiUrl = new URL(url);
            // Create the connection to the API endpoint as HTTPS
            HttpsURLConnection connection =
                    (HttpsURLConnection) apiUrl.openConnection();
            // Set request attributes
            connection.setConnectTimeout(30 * 1000);
            connection.setReadTimeout(30 * 1000);
            connection.setRequestMethod(method);
            connection.setRequestProperty("User-agent", this.userAgentProvider.getUserAgent());
            connection.setRequestProperty("Content-Type", "application/json");

            // The body must be written before the response code is requested, because reading the
            // status sends the request and ends the output side.
            if (method.equals("POST") && body != null) {
                writeBody(connection, body);
            }

            BufferedReader reader = openResponseReader(connection);
            // A null reader means either an error status with no error stream or a failure opening
            // the stream. The callback then gets an error with empty content.
            if (reader == null) {
                notifyError(callback, null);
                return;
            }

            StringBuffer response = readResponse(reader);

            if (connection.getResponseCode() >= 400 || connection.getResponseCode() < 200) {
                notifyError(callback, response);
            } else {
                notifySuccess(callback, response);
            }

        } catch (MalformedURLException e) {
            throw new IllegalStateException("URL is malformed");
        } catch (IOException e) {
            Log.e("Didomi", "Error opening HTTP connection", e);
        }
    }

    /**
     * Write failures are only logged, so execute still goes on to read whatever response the
     * server returns.
     */
    private void writeBody(HttpsURLConnection connection, byte[] body) {
        try {
            connection.setDoOutput(true);
            OutputStream os = connection.getOutputStream();
            try {
                os.write(body);

                os.flush();
            } finally {
                os.close();
            }
        } catch (IOException e) {
            Log.e("Didomi", "Error opening HTTP connection", e);
        }
    }

    /**
     * String callbacks are checked first, so an object implementing both interfaces only receives
     * the string form.
     */
    private void notifyError(ResponseCallback callback, StringBuffer content) {
        if (callback == null) {
            return;
        }
        if (callback instanceof StringResponseCallback) {
            deliverStringError((StringResponseCallback) callback, content);
        } else if (callback instanceof JsonResponseCallback) {
            deliverJsonError((JsonResponseCallback) callback, content);
        }
    }

    private void notifySuccess(ResponseCallback callback, StringBuffer content) {
        if (callback == null) {
            return;
        }
        if (callback instanceof StringResponseCallback) {
            deliverStringSuccess((StringResponseCallback) callback, content);
        } else if (callback instanceof JsonResponseCallback) {
            deliverJsonSuccess((JsonResponseCallback) callback, content);
        }
    }

    private void deliverStringError(StringResponseCallback callback, StringBuffer response) {
        if (callback == null) {
            return;
        }

        callback.onError(response != null ? response.toString() : "");
    }

    /**
     * Malformed or non-object JSON is logged and replaced by an empty object, so onError always
     * receives a non-null JSONObject.
     */
    private void deliverJsonError(JsonResponseCallback callback, StringBuffer response) {
        if (callback == null) {
            return;
        }

        try {
            if (response != null && response.toString().length() > 0) {
                callback.onError(new JSONObject(response.toString()));
            } else {
                callback.onError(new JSONObject());
            }
        } catch (Exception e) {
            Log.e("Didomi", "Cannot parse JSON error response", e);
            callback.onError(new JSONObject());
        }
    }

    private void deliverStringSuccess(StringResponseCallback callback, StringBuffer response) {
        if (callback == null) {
            return;
        }

        callback.onSuccess(response != null ? response.toString() : "");
    }

    /**
     * onSuccess receives an empty object both for an empty body and for content that fails to
     * parse.
     */
    private void deliverJsonSuccess(JsonResponseCallback callback, StringBuffer response) {
        if (callback == null) {
            return;
        }

        try {
            if (response != null && response.toString().length() > 0) {
                callback.onSuccess(new JSONObject(response.toString()));
            } else {
                callback.onSuccess(new JSONObject());
            }
        } catch (Exception e) {
            Log.e("Didomi", "Cannot parse JSON response", e);
            callback.onSuccess(new JSONObject());
        }
    }

    /**
     * Lines are appended without separators, so line breaks in the body are dropped. A read
     * failure returns null, which the delivery methods turn into empty content.
     */
    private StringBuffer readResponse(BufferedReader reader) {
        try {
            StringBuffer response = new StringBuffer();
            String text;
            while ((text = reader.readLine()) != null) {
                response.append(text);
            }
            reader.close();

            return response;
        } catch (IOException e) {
            Log.e("Didomi", "Error opening HTTP connection", e);
            return null;
        } finally {
            try {
                reader.close();
            } catch (IOException e) {
                Log.e("Didomi", "Error closing HTTP response reader", e);
            }
        }
    }

    /**
     * getInputStream throws for 4xx and 5xx statuses, so error statuses read the error stream
     * instead, and a missing error stream yields null.
     */
    private BufferedReader openResponseReader(HttpsURLConnection connection) {
        try {
            BufferedReader reader;

            int status = connection.getResponseCode();
            if (status >= 400 || status < 200) {
                InputStream errorStream = connection.getErrorStream();
                if (errorStream == null) {
                    return null;
                }
                reader = new BufferedReader(new InputStreamReader(errorStream));
            } else {
                reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            }

            return reader;
        } catch (IOException e) {
            Log.e("Didomi", "Error opening HTTP connection", e);
            return null;
        }
    }
}
