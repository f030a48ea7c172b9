/*
 * Resolves a file's text from, in order of preference, a fresh download, a local cache file or a
 * bundled asset. load refreshes the cache file at directory/name when the timestamp saved in
 * shared preferences is older than the configured maximum age. It then reads that file and falls
 * back to the asset if the file is missing or unreadable. Downloads run synchronously through
 * HttpClient and pass their result back by setting the config's content, which downloadRemoteFile
 * reads after the call returns. The static helpers take every collaborator as an argument.
 */
package io.didomi.sdk.net;

import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteFileLoader {

    private String directory;
    private SharedPreferences preferences;
    private AssetManager assetManager;
    private HttpClient httpClient;
    private io.didomi.sdk.net.ConnectivityReceiver connectivityReceiver;

    public RemoteFileLoader(SharedPreferences preferences, AssetManager assetManager,
                            String directory, io.didomi.sdk.net.ConnectivityReceiver connectivityReceiver,
                            HttpClient httpClient) {
        this.preferences = preferences;
        this.assetManager = assetManager;
        this.directory = directory;
        this.connectivityReceiver = connectivityReceiver;
        this.httpClient = httpClient;
    }

    private String getFilePath(RemoteFileConfig config) {
        return this.directory + File.separator + config.getName();
    }

    /**
     * Without a URL nothing is cached and only the asset is read. A failed refresh leaves any
     * older cache file in place, and that file is still read.
     */
    public String load(final RemoteFileConfig config) {
        if (config.getUrl() == null || config.getUrl().length() == 0) {
            return readAsset(this.assetManager, config);
        }

        final String cachePath = getFilePath(config);

        refreshIfExpired(this.connectivityReceiver, this.httpClient, this.preferences, cachePath, config);

        String content = readFile(cachePath, config);
        if (content == null) {
            content = readAsset(this.assetManager, config);
        }
        return content;
    }

    /**
     * Lines are joined without separators, so the returned text loses its line breaks. Returns
     * null when the config has no name, the file does not exist or reading fails.
     */
    static public String readFile(String cachePath, RemoteFileConfig config) {
        if (!config.hasName()) {
            return null;
        }

        File file = new File(cachePath);
        if (!file.exists()) {
            return null;
        }

        try {
            FileReader fileReader = new FileReader(file);
            BufferedReader buffer = new BufferedReader(fileReader);

            StringBuilder contentBuilder = new StringBuilder();

            String line;
            while ((line = buffer.readLine()) != null) {
                contentBuilder.append(line);
            }
            buffer.close();

            return contentBuilder.toString();
        } catch (IOException e) {
            Log.e("Didomi", "Error reading file " + cachePath + " from cache", e);
            return null;
        }
    }

    /**
     * Returns null when no asset name is set or the asset cannot be opened or read. An empty asset
     * yields an empty string.
     */
    static public String readAsset(AssetManager assetManager, RemoteFileConfig config) {
        if (!config.hasAssetName()) {
            return null;
        }

        BufferedReader reader = null;

        String content = "";
        try {
            reader = new BufferedReader(new InputStreamReader(assetManager.open(config.getAssetName())));

            String line = "";
            while ((line = reader.readLine()) != null) {
                content += line;
            }

            return content;
        } catch (IOException e) {
            Log.e("Didomi", "Unable to read the content of the file assets/" + config.getAssetName(), e);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    Log.e("Didomi", "Unable to close the stream reader for the file assets/" + config.getAssetName(), e);
                }
            }
        }

        return null;
    }

    /**
     * Returns null without any request when there is no URL or no connection. Otherwise the result
     * is whatever the callback stored in the config.
     */
    static public String downloadRemoteFile(io.didomi.sdk.net.ConnectivityReceiver connectivityReceiver, HttpClient httpClient, final RemoteFileConfig config) {
        if (!config.hasUrl()) {
            return null;
        }

        if (!connectivityReceiver.isConnected()) {
            return null;
        }

        // The request runs synchronously, so the content is set once get returns
        httpClient.get(config.getUrl(), new StringResponseCallback() {
            @Override
            public void onSuccess(String response) {
                if (response == null || response.length() == 0) {
                    return;
                }

                // Content that fails JSON parsing is logged and not stored in the config.
                if (config.isValidateJson()) {
                    try {
                        new JSONObject(response);
                    } catch (JSONException e) {
                        Log.e("Didomi", "Unable to parse the remote file " + config.getUrl() + " as valid JSON", e);
                        return;
                    }
                }

                config.setContent(response);
            }

            @Override
            public void onError(String response) {
                Log.e("Didomi", "Unable to download the remote file " + config.getUrl());
            }
        });

        if (config.getContent() != null && config.getContent().length() > 0) {
            return config.getContent();
        } else {
            return null;
        }
    }

    /**
     * Age is compared in whole seconds. With no saved timestamp, the default of 0 makes the file
     * look decades old, so the first call attempts a download. Example: a file cached 600 seconds
     * ago with maxAge 3600 gives 600 < 3600, so no request is made; at 3600 seconds or more it
     * downloads.
     */
    static public void refreshIfExpired(io.didomi.sdk.net.ConnectivityReceiver connectivityReceiver, HttpClient httpClient, SharedPreferences preferences, final String cachePath, final RemoteFileConfig config) {
        if (!config.hasUrl() || !config.hasName()) {
            return;
        }

        long cacheTimestamp = preferences.getLong(config.getPrefsKey(), 0L);
        long now = System.currentTimeMillis();

        if ((now - cacheTimestamp) / 1000L >= config.getMaxAge()) {
            final String content = downloadRemoteFile(connectivityReceiver, httpClient, config);

            if (content != null && content.length() != 0) {
                writeCache(preferences.edit(), cachePath, config, content);
            } else {
                Log.e("Didomi", "Unable to download or validate the remote file " + config.getUrl());
            }
        }
    }

    /**
     * The timestamp is saved only after the file is written, so a failed write keeps the old
     * timestamp and the next load tries the download again. apply stores the preference
     * asynchronously.
     */
    static public void writeCache(SharedPreferences.Editor preferencesEditor, final String cachePath, final RemoteFileConfig config, final String content) {
        if (!config.hasName()) {
            return;
        }

        try {
            FileWriter fileWriter = new FileWriter(cachePath);
            BufferedWriter buffer = new BufferedWriter(fileWriter);
            buffer.write(content);
            buffer.close();

            // Save the last update timestamp in the shared preferences
            preferencesEditor.putLong(config.getPrefsKey(), System.currentTimeMillis());
            preferencesEditor.apply();
        } catch (IOException e) {
            Log.e("Didomi", "Error writing cache file " + cachePath, e);
        }
    }
}
