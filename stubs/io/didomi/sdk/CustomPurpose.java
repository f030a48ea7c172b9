// Stand-in for the Didomi consent SDK (io.didomi.sdk:android 1.x), not served: a purpose the app defines in its consent configuration.
package io.didomi.sdk;

public class CustomPurpose {
    private String id;
    private String name;
    private String description;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }
}
