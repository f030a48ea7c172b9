// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), not served: a fetch activates the project's values from remote-config.json beside this file; until then the defaults the app sets.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {

    public static final String DEFAULT_VALUE_FOR_STRING = "";

    private static FirebaseRemoteConfig instance;

    private static final String VALUES = "com/google/firebase/remoteconfig/remote-config.json";

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> activated = new HashMap<>();
    private FirebaseRemoteConfigSettings settings;

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /**
     * The settings are stored but never read, so the minimum fetch interval has no effect and
     * every fetch rereads the values, unlike Firebase, which honours it.
     */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        this.defaults.clear();
        for (Map.Entry<String, Object> entry : defaults.entrySet()) {
            this.defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return Tasks.forResult(null);
    }

    /** Fetches the project's values and activates them; true when they differ from the active ones. */
    public Task<Boolean> fetchAndActivate() {
        Map<String, String> fetched = new HashMap<>();
        try (Reader reader = new InputStreamReader(FirebaseRemoteConfig.class.getClassLoader().getResourceAsStream(VALUES), StandardCharsets.UTF_8)) {
            JsonObject values = JsonParser.parseReader(reader).getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : values.entrySet()) {
                JsonElement value = entry.getValue();
                fetched.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
            }
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        fetched.remove("_comment");
        boolean changed = !fetched.equals(activated);
        activated.clear();
        activated.putAll(fetched);
        return Tasks.forResult(changed);
    }

    public String getString(String key) {
        String value = activated.containsKey(key) ? activated.get(key) : defaults.get(key);
        return value == null ? DEFAULT_VALUE_FOR_STRING : value;
    }
}
