// Stand-in for the Didomi consent SDK (io.didomi.sdk:android 1.x), not served: picks the text of the user's language.
package io.didomi.sdk;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class TextResolver {
    /** The configuration's texts: a key to its text in each language. */
    private final Map<String, Map<String, String>> translations = new HashMap<>();

    public TextResolver(Map<String, Map<String, String>> translations) {
        if (translations != null) {
            this.translations.putAll(translations);
        }
    }

    private static String language() {
        return Locale.getDefault().getLanguage();
    }

    /** The text for the user's language, else English, else any; null when there is none. */
    public String getText(Map<String, String> texts) {
        if (texts == null || texts.isEmpty()) {
            return null;
        }
        String text = texts.get(language());
        if (text == null) {
            text = texts.get("en");
        }
        return text != null ? text : texts.values().iterator().next();
    }

    /** The configured text, else the translation of the default key. */
    public String getTextOrDefault(Map<String, String> texts, String defaultKey) {
        String text = getText(texts);
        return text != null ? text : translate(defaultKey);
    }

    /** The configured text of a key in the user's language; a key without one is shown as it is. */
    public String translate(String key) {
        if (key == null) {
            return "";
        }
        String text = getText(translations.get(key));
        return text != null ? text : key;
    }
}
