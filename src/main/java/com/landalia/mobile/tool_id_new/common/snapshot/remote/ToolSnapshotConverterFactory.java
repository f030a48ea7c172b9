/*
 * Retrofit converter factory that turns any response body into a ToolSnapshotModel by reading it
 * as text and parsing it as a JSON object.
 */
package com.landalia.mobile.tool_id_new.common.snapshot.remote;

import retrofit2.Converter;
import retrofit2.Retrofit;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ToolSnapshotConverterFactory extends Converter.Factory {


    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                        Annotation[] annotations,
                        Retrofit retrofit) {
        // The same converter is returned whatever response type is requested, so every body this
        // factory handles becomes a ToolSnapshotModel.
        return ToolSnapshotResponseConverter.INSTANCE;
    }

    /**
     * Converts the snapshot response body into a ToolSnapshotModel.
     */
    public static final class ToolSnapshotResponseConverter implements Converter<ResponseBody, ToolSnapshotModel> {
        /** The shared converter instance. */
        static final ToolSnapshotResponseConverter INSTANCE = new ToolSnapshotResponseConverter();

        @Override
        public ToolSnapshotModel convert(ResponseBody value)
                throws IOException {

            try {
                final String jsonString = readStream(value.byteStream());
                final JSONObject json = new JSONObject(jsonString);
                // The model constructor logs its own failures, so only the top-level JSON parse
                // here raises the IOException below.
                return new ToolSnapshotModel(json);
            } catch (JSONException e) {
                throw new IOException("Failed to parse JSON", e);
            } finally {
                // The body is closed on success and on failure alike.
                value.close();
            }
        }

        private String readStream(InputStream is) {
            StringBuilder sb = new StringBuilder();
            BufferedReader r;
            try {
                r = new BufferedReader(new InputStreamReader(is));
                // Lines are rejoined with a newline after each one, the last included. A read
                // error is logged and the text read so far is returned.
                for (String line = r.readLine(); line != null; line = r.readLine()) {
                    sb.append(line);
                    sb.append('\n');
                }
            } catch (Exception e) {
                timber.log.Timber.d(e);
            }
            return sb.toString();
        }
    }
}
