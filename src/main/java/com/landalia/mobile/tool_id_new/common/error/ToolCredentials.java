package com.landalia.mobile.tool_id_new.common.error;

/**
 * What an error or question dialog shows: title (getId), message (getName), positive button
 * label (getToken) and negative button label (getSecret). A blank part is left out.
 */
public class ToolCredentials {

    private final String id;
    private final String name;
    private final String token;
    private final String secret;

    public ToolCredentials(String title, String message) {
        this(title, message, null, null);
    }

    public ToolCredentials(String title, String message, String positiveText) {
        this(title, message, positiveText, null);
    }

    public ToolCredentials(String title, String message, String positiveText, String negativeText) {
        this.id = title;
        this.name = message;
        this.token = positiveText;
        this.secret = negativeText;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getToken() {
        return token;
    }

    public String getSecret() {
        return secret;
    }
}
