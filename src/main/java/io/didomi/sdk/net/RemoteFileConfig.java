/*
 * Describes one remote file: where to download it, whether it must parse as JSON, its cache name,
 * its maximum cache age in seconds and a bundled fallback asset. It also holds the most recently
 * downloaded content, which the loader sets during a download.
 */
package io.didomi.sdk.net;

public class RemoteFileConfig {

    private String url;
    private String content;
    private boolean validateJson;
    private String name;
    private Integer maxAge;
    private String prefsKey;
    private String assetName;

    public RemoteFileConfig(String url, boolean validateJson, String name, Integer maxAge,
                            String assetName) {
        this.url = url;
        this.name = name;
        this.maxAge = maxAge;
        this.assetName = assetName;
        // This is the shared-preferences key for the cache timestamp. For example, the name
        // "vendors" gives "Didomi_CacheDate_vendors".
        this.prefsKey = "Didomi_CacheDate_" + this.name;
        this.validateJson = validateJson;
    }

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isValidateJson() {
        return validateJson;
    }

    public String getName() {
        return name;
    }

    public Integer getMaxAge() {
        return maxAge;
    }

    public String getPrefsKey() {
        return prefsKey;
    }

    public String getAssetName() {
        return assetName;
    }

    /**
     * For name, url and asset name alike, null and empty both count as absent.
     */
    public boolean hasName() {
        return this.name != null && this.name.length() > 0;
    }

    public boolean hasUrl() {
        return this.url != null && this.url.length() > 0;
    }

    public boolean hasAssetName() {
        return this.assetName != null && this.assetName.length() > 0;
    }
}
