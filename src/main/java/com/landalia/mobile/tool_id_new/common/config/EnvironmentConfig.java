package com.landalia.mobile.tool_id_new.common.config;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Base64;

/**
 * The back-end environment the app talks to: D (development), Q (quality), E (staged production)
 * or P (production), chosen on the launcher screen and kept in the "Environment" preferences.
 *
 * Every HTTP URL comes from one setting, the system property {@value #BACKEND_URL_PROPERTY}
 * (the base URL of the back end, e.g. "http://127.0.0.1:8080/"); the MQTT broker's URL from
 * {@value #MQTT_URL_PROPERTY} (e.g. "tcp://127.0.0.1:1883"). Both default to this machine. The
 * environments differ in the path segment that replaces "{secondLevelUrl}" in the REST paths and
 * in the app's client id.
 */
public final class EnvironmentConfig {

    public static final String BACKEND_URL_PROPERTY = "landalia.backend.url";
    public static final String MQTT_URL_PROPERTY = "landalia.mqtt.url";

    private static final String DEFAULT_BACKEND_URL = "http://127.0.0.1:8080/";
    private static final String DEFAULT_MQTT_URL = "tcp://127.0.0.1:1883";

    /** A token counts as expired this long before its stored expiry time. */
    public static final long TIMEOUT_MILLIS = 5 * 60 * 1000L;

    /** The broker the MQTT client starts with. */
    public static String MQTT_URL = mqttUrlSetting();

    public static String environmentCode = "P";
    /** Base of the sign-in pages (authorize, logout) and of the token endpoint; ends with "/". */
    public static String baseUrl = backendUrlSetting();
    /** Base of the REST services; ends with "/". */
    public static String apiUrl = baseUrl;
    /** Replaces the "{secondLevelUrl}" segment of the REST paths. */
    public static String pathSegment = "prod";
    public static String mqttUrl = MQTT_URL;
    public static String clientId = "toolid-app";
    public static String clientSecret = "toolid-app-secret";
    /**
     * The PKCE code verifier of the current sign-in, sent with its token request; each authorize
     * request makes a new one through {@link #newCodeChallenge()}.
     */
    public static String defaultKey = newCodeVerifier();
    /** The PKCE code challenge (S256 of {@link #defaultKey}) sent with the authorize request. */
    public static String encryptionKey = codeChallenge(defaultKey);

    private EnvironmentConfig() {
    }

    /** Starts a sign-in with a fresh PKCE verifier in {@link #defaultKey}; returns its code challenge. */
    public static String newCodeChallenge() {
        defaultKey = newCodeVerifier();
        encryptionKey = codeChallenge(defaultKey);
        return encryptionKey;
    }

    /** Switches to the environment with the given code; an unknown code selects P. */
    public static void selectEnvironment(String code) {
        String backendUrl = backendUrlSetting();
        String segment;
        String client;
        if ("D".equals(code)) {
            segment = "dev";
            client = "toolid-app-dev";
        } else if ("Q".equals(code)) {
            segment = "qa";
            client = "toolid-app-qa";
        } else if ("E".equals(code)) {
            segment = "stage";
            client = "toolid-app-stage";
        } else {
            code = "P";
            segment = "prod";
            client = "toolid-app";
        }
        environmentCode = code;
        baseUrl = backendUrl;
        apiUrl = backendUrl;
        pathSegment = segment;
        clientId = client;
        clientSecret = client + "-secret";
        MQTT_URL = mqttUrlSetting();
        mqttUrl = MQTT_URL;
    }

    private static String backendUrlSetting() {
        String url = System.getProperty(BACKEND_URL_PROPERTY);
        if (url == null || url.trim().isEmpty()) {
            url = DEFAULT_BACKEND_URL;
        }
        url = url.trim();
        return url.endsWith("/") ? url : url + "/";
    }

    private static String mqttUrlSetting() {
        String url = System.getProperty(MQTT_URL_PROPERTY);
        return url == null || url.trim().isEmpty() ? DEFAULT_MQTT_URL : url.trim();
    }

    private static String codeChallenge(String verifier) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest(verifier.getBytes(StandardCharsets.US_ASCII));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(digest);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String newCodeVerifier() {
        byte[] bytes = new byte[32];
        new SecureRandom().nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }
}
