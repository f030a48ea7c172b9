/*
 * Parsed master list of vendors, purposes, country codes and language data; its getters default
 * missing collections to empty ones. translateNames maps purpose names to purpose IDs through
 * lookup tables built lazily from the purposes on first use.
 */
package io.didomi.sdk.config;

import com.google.gson.annotations.SerializedName;

import io.didomi.sdk.Purpose;
import io.didomi.sdk.Vendor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class VendorList {
    @SerializedName("vendors")
    private Collection<Vendor> vendors;

    @SerializedName("purposes")
    private Collection<Purpose> purposes;

    @SerializedName("gdprCountryCodes")
    private Collection<String> gdprCountryCodes;

    @SerializedName("languages")
    private VendorLanguages languages;

    /**
     * Transient lookup tables, not part of the JSON; null means they have not been built yet.
     */
    private transient Map<String, String> purposeIdsByName = null;
    private transient Map<String, String> purposeNamesById = null;

    /**
     * Builds both tables only once, so later changes to the purposes collection are not reflected.
     * If two purposes share a name, the later one wins in purposeIdsByName.
     */
    private void buildPurposeMaps() {
        if (purposeIdsByName != null) {
            return;
        }

        purposeIdsByName = new HashMap<>();
        purposeNamesById = new HashMap<>();

        for (Purpose purpose : purposes) {
            purposeIdsByName.put(purpose.getName(), purpose.getId());
            purposeNamesById.put(purpose.getId(), purpose.getName());
        }
    }

    /**
     * Keeps input order and drops unknown names, e.g. with a mapped to "1" and b to "2", the names
     * ["a", "x", "b"] give ["1", "2"]. A name listed twice yields its ID twice. Each call returns
     * a new list.
     */
    public List<String> translateNames(List<String> purposeNames) {
        buildPurposeMaps();
        List<String> purposeIds = new ArrayList<>();

        for (String purposeName : purposeNames) {
            if (purposeIdsByName.containsKey(purposeName)) {
                purposeIds.add(purposeIdsByName.get(purposeName));
            }
        }

        return purposeIds;
    }

    public Collection<Purpose> getPurposes() {
        if (purposes == null) {
            purposes = new ArrayList<>();
        }
        return purposes;
    }

    public Collection<Vendor> getVendors() {
        if (vendors == null) {
            vendors = new ArrayList<>();
        }
        return vendors;
    }

    public VendorLanguages getLanguages() {
        if (languages == null) {
            languages = new VendorLanguages();
        }
        return languages;
    }

    public Collection<String> getGdprCountryCodes() {
        if (gdprCountryCodes == null) {
            gdprCountryCodes = new ArrayList<>();
        }
        return gdprCountryCodes;
    }

    public static class VendorLanguages {
        @SerializedName("available")
        private Set<String> available;

        @SerializedName("default")
        private String defaultLanguage;

        @SerializedName("translations")
        private Map<String,LanguageTexts> translations;

        public Set<String> getAvailable() {
            if (available == null) {
                available = new HashSet<>();
            }
            return available;
        }

        public String getDefaultLanguage() {
            if (defaultLanguage == null) {
                defaultLanguage = "en";
            }
            return defaultLanguage;
        }

        public Map<String, LanguageTexts> getTranslations() {
            if (translations == null) {
                translations = new HashMap<>();
            }
            return translations;
        }

        /**
         * Named type for one language's texts, a flat string-to-string map that Gson fills like
         * any HashMap.
         */
        public static class LanguageTexts extends HashMap<String,String> {}
    }
}
