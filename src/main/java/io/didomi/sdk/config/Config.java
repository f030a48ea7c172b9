/*
 * Holds the app's consent-UI configuration as parsed from JSON by Gson, split into nested sections
 * for the app, notice, preferences, theme and languages, plus a free-form texts map. Gson leaves a
 * field null when its key is absent, so nearly every getter replaces a null with a default and
 * stores it back. Later calls then return the same object, and changes made to a returned
 * collection persist in the config. A few getters return the raw field and can yield null, notably
 * the button colors and the preference texts. Fields marked transient are computed in code and
 * never read from or written to JSON.
 */
package io.didomi.sdk.config;

import com.google.gson.annotations.SerializedName;

import io.didomi.sdk.CustomPurpose;
import io.didomi.sdk.Vendor;
import io.didomi.sdk.styles.ColorUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Root of the parsed configuration; each section getter creates an empty section on first access
 * when the JSON lacked it, so callers can chain calls such as getTheme().getButtons() without null
 * checks.
 */
public class Config {

    @SerializedName("app")
    private App app;

    @SerializedName("notice")
    private Notice notice;

    @SerializedName("preferences")
    private Preferences preferences;

    @SerializedName("theme")
    private Theme theme;

    @SerializedName("languages")
    private Languages languages;

    @SerializedName("texts")
    private HashMap<String,Map<String,String>> texts;

    public App getApp() {
        if (app == null) {
            app = new App();
        }
        return app;
    }

    public Notice getNotice() {
        if (notice == null) {
            notice = new Notice();
        }
        return notice;
    }

    public Preferences getPreferences() {
        if (preferences == null) {
            preferences = new Preferences();
        }
        return preferences;
    }

    public Theme getTheme() {
        if (theme == null) {
            theme = new Theme();
        }
        return theme;
    }

    public Languages getLanguages() {
        if (languages == null) {
            languages = new Languages();
        }
        return languages;
    }

    /**
     * The empty default is stored in the field, so entries a caller adds to the returned map stay
     * in this config.
     */
    public Map<String, Map<String, String>> getTexts() {
        if (texts == null) {
            texts = new HashMap<>();
        }

        return texts;
    }

    /**
     * App-level settings; string getters default to an empty string rather than null, and both
     * GDPR flags default to true when missing.
     */
    public static class App {
        @SerializedName("name")
        private String name;

        @SerializedName("privacyPolicyURL")
        private String privacyPolicyUrl;

        @SerializedName("vendors")
        private AppVendors vendors;

        /**
         * Boxed so that a missing key stays distinguishable from an explicit false; the getter
         * turns null into true and writes it back.
         */
        @SerializedName("gdprAppliesGlobally")
        private Boolean gdprAppliesGlobally;

        @SerializedName("gdprAppliesWhenUnknown")
        private Boolean gdprAppliesWhenUnknown;

        @SerializedName("customPurposes")
        private List<CustomPurpose> customPurposes;

        @SerializedName("logoUrl")
        private String logoUrl;

        public String getName() {
            if (name == null) {
                name = "";
            }
            return name;
        }

        public String getPrivacyPolicyUrl() {
            if (privacyPolicyUrl == null) {
                privacyPolicyUrl = "";
            }
            return privacyPolicyUrl;
        }

        public AppVendors getVendors() {
            if (vendors == null) {
                vendors = new AppVendors();
            }
            return vendors;
        }

        public boolean getGdprAppliesGlobally() {
            if (gdprAppliesGlobally == null) {
                gdprAppliesGlobally = true;
            }
            return gdprAppliesGlobally;
        }

        public boolean getGdprAppliesWhenUnknown() {
            if (gdprAppliesWhenUnknown == null) {
                gdprAppliesWhenUnknown = true;
            }
            return gdprAppliesWhenUnknown;
        }

        public List<CustomPurpose> getCustomPurposes() {
            if (customPurposes == null) {
                customPurposes = new ArrayList<>();
            }
            return customPurposes;
        }

        public String getLogoUrl() {
            if (logoUrl == null) {
                logoUrl = "";
            }
            return logoUrl;
        }

        /**
         * Vendor selection in three parts: a filter over the iab set, a set of plain vendor ID
         * strings, and full custom Vendor objects whose IDs are rewritten on first access.
         */
        public static class AppVendors {
            @SerializedName("iab")
            private VendorsFilter iab;

            @SerializedName("didomi")
            private Set<String> didomi;

            @SerializedName("custom")
            private Set<Vendor> custom;

            /**
             * Transient, so it is not part of the JSON; it guards the one-time ID rewrite below.
             */
            private transient boolean customPrepared = false;

            /**
             * Runs at most once per instance: prefixes every custom vendor ID with "c:" and sets
             * its namespace to custom, e.g. an ID "abc" becomes "c:abc". Without the flag each
             * getCustom call would prefix again, giving "c:c:abc". A missing set is replaced by an
             * empty one first, so neither the loop nor callers see null.
             */
            private void prepareCustomVendors() {
                if (!customPrepared) {
                    if (custom == null) {
                        custom = new HashSet<>();
                    }
                    // Prepare the IDs
                    for (Vendor v : custom) {
                        v.setId("c:" + v.getId());
                        v.setNamespace("custom");
                    }
                    customPrepared = true;
                }
            }

            /**
             * Always goes through the preparation step, so callers only ever see prefixed IDs;
             * reading the field directly would bypass the rewrite.
             */
            public Set<Vendor> getCustom() {
                prepareCustomVendors();
                return custom;
            }

            public Set<String> getDidomi() {
                if (didomi == null) {
                    didomi = new HashSet<>();
                }

                return didomi;
            }

            /**
             * A missing filter defaults to all=true with empty include and exclude sets, and that
             * instance is stored.
             */
            public VendorsFilter getIab() {
                if (iab == null) {
                    iab = new VendorsFilter(true, new HashSet<>(), new HashSet<>());
                }
                return iab;
            }

            /**
             * Stores the filter settings as given in JSON, an all flag plus include and exclude ID
             * sets; no filtering is applied here.
             */
            public static class VendorsFilter {
                @SerializedName("all")
                private Boolean all;

                @SerializedName("include")
                private Set<String> include;

                @SerializedName("exclude")
                private Set<String> exclude;

                /**
                 * Used for the default filter in getIab; when Gson fills the fields instead, any
                 * that remain null are defaulted by the getters.
                 */
                public VendorsFilter(Boolean all, Set<String> include, Set<String> exclude) {
                    this.all = all;
                    this.include = include;
                    this.exclude = exclude;
                }

                public boolean getAll() {
                    if (all == null) {
                        all = true;
                    }
                    return all;
                }

                public Set<String> getInclude() {
                    if (include == null) {
                        include = new HashSet<>();
                    }
                    return include;
                }

                public Set<String> getExclude() {
                    if (exclude == null) {
                        exclude = new HashSet<>();
                    }
                    return exclude;
                }
            }
        }
    }

    /**
     * Notice settings; only the position getter rewrites a value that is present, the others just
     * fill in missing ones.
     */
    public static class Notice {

        @SerializedName("daysBeforeShowingAgain")
        private Integer daysBeforeShowingAgain;

        @SerializedName("enable")
        private Boolean enable;

        @SerializedName("content")
        private NoticeTexts content;

        @SerializedName("position")
        private String position;

        /**
         * Returns a boxed Integer that is never null after this call; a missing value becomes 0.
         */
        public Integer getDaysBeforeShowingAgain() {
            if (daysBeforeShowingAgain == null) {
                daysBeforeShowingAgain = 0;
            }
            return daysBeforeShowingAgain;
        }

        public boolean getEnable() {
            if (enable == null) {
                enable = true;
            }
            return enable;
        }

        /**
         * Accepts only "bottom"; null or any other value, such as "top" or "Bottom", is
         * overwritten with "popup", so the result is always one of those two strings.
         */
        public String getPosition() {
            if (position == null || !position.equals("bottom")) {
                position = "popup";
            }
            return position;
        }

        public NoticeTexts getContent() {
            if (content == null) {
                content = new NoticeTexts();
            }
            return content;
        }

        /**
         * Each text is a string-to-string map as given in JSON; a missing map becomes an empty
         * HashMap that is stored.
         */
        public static class NoticeTexts {
            @SerializedName("notice")
            private Map<String, String> notice;

            @SerializedName("dismiss")
            private Map<String, String> dismiss;

            @SerializedName("learnMore")
            private Map<String, String> learnMore;

            public Map<String, String> getNotice() {
                if (notice == null) {
                    notice = new HashMap<>();
                }
                return notice;
            }

            public Map<String, String> getDismiss() {
                if (dismiss == null) {
                    dismiss = new HashMap<>();
                }
                return dismiss;
            }

            public Map<String, String> getLearnMore() {
                if (learnMore == null) {
                    learnMore = new HashMap<>();
                }
                return learnMore;
            }
        }
    }

    /**
     * Colors are hex strings; color and linkColor share the same fallback, and the contrast color
     * is derived from the main color rather than read from JSON.
     */
    public static class Theme {

        @SerializedName("color")
        private String color;

        @SerializedName("linkColor")
        private String linkColor;

        @SerializedName("buttons")
        private ThemeButtons buttons;

        /**
         * Transient cache filled by getContrastColor; not part of the JSON.
         */
        private transient String contrastColor;

        public String getColor() {
            if (color == null) {
                color = "#05687b";
            }
            return color;
        }

        /**
         * Computed through ColorUtils on the first call and reused afterwards; it goes through
         * getColor, so it is derived from the fallback color when none was configured.
         */
        public String getContrastColor() {
            if (contrastColor == null) {
                contrastColor = ColorUtils.contrastColor(getColor());
            }
            return contrastColor;
        }

        public String getLinkColor() {
            if (linkColor == null) {
                linkColor = "#05687b";
            }
            return linkColor;
        }

        public ThemeButtons getButtons() {
            if (buttons == null) {
                buttons = new ThemeButtons();
            }
            return buttons;
        }

        /**
         * Holds the regular and highlight button styles, each created empty when absent.
         */
        public static class ThemeButtons {
            @SerializedName("regularButtons")
            private ButtonStyle regularButtons;

            @SerializedName("highlightButtons")
            private ButtonStyle highlightButtons;

            public ButtonStyle getRegularButtons() {
                if (regularButtons == null) {
                    regularButtons = new ButtonStyle();
                }

                return regularButtons;
            }

            public ButtonStyle getHighlightButtons() {
                if (highlightButtons == null) {
                    highlightButtons = new ButtonStyle();
                }

                return highlightButtons;
            }

            /**
             * Unlike most getters here, the three colors have no default and return null when the
             * JSON omits them, so callers must supply their own fallback. Border width and radius
             * are strings that default to "0".
             */
            public static class ButtonStyle {
                @SerializedName("backgroundColor")
                private String backgroundColor;

                @SerializedName("textColor")
                private String textColor;

                @SerializedName("borderColor")
                private String borderColor;

                @SerializedName("borderWidth")
                private String borderWidth;

                @SerializedName("borderRadius")
                private String borderRadius;

                public String getBackgroundColor() {
                    return backgroundColor;
                }

                public String getTextColor() {
                    return textColor;
                }

                public String getBorderColor() {
                    return borderColor;
                }

                public String getBorderWidth() {
                    if (borderWidth == null) {
                        borderWidth = "0";
                    }
                    return borderWidth;
                }

                public String getBorderRadius() {
                    if (borderRadius == null) {
                        borderRadius = "0";
                    }
                    return borderRadius;
                }
            }
        }
    }

    /**
     * enabled defaults to an empty set and the default language to "en".
     */
    public static class Languages {

        @SerializedName("enabled")
        private Set<String> enabled;

        @SerializedName("default")
        private String defaultLanguage;

        public Set<String> getEnabled() {
            if (enabled == null) {
                enabled = new HashSet<>();
            }

            return enabled;
        }

        public String getDefaultLanguage() {
            if (defaultLanguage == null) {
                defaultLanguage = "en";
            }

            return defaultLanguage;
        }
    }

    /**
     * Missing flags default to showWhenConsentIsMissing false, canCloseWhenConsentIsMissing true
     * and disableButtonsUntilScroll false; each default is stored on first read.
     */
    public static class Preferences {
        @SerializedName("showWhenConsentIsMissing")
        private Boolean showWhenConsentIsMissing;

        @SerializedName("canCloseWhenConsentIsMissing")
        private Boolean canCloseWhenConsentIsMissing;

        @SerializedName("content")
        private PreferencesTexts content;

        /**
         * Uses the Purpose type from the purpose subpackage, not the io.didomi.sdk.Purpose used by
         * IabConfig and VendorList.
         */
        @SerializedName("categories")
        private List<io.didomi.sdk.purpose.Purpose> categories;

        @SerializedName("disableButtonsUntilScroll")
        private Boolean disableButtonsUntilScroll;

        public boolean getShowWhenConsentIsMissing() {
            if (showWhenConsentIsMissing == null) {
                showWhenConsentIsMissing = false;
            }
            return showWhenConsentIsMissing;
        }

        public boolean getCanCloseWhenConsentIsMissing() {
            if (canCloseWhenConsentIsMissing == null) {
                canCloseWhenConsentIsMissing = true;
            }
            return canCloseWhenConsentIsMissing;
        }

        public PreferencesTexts getContent() {
            if (content == null) {
                content = new PreferencesTexts();
            }
            return content;
        }

        public List<io.didomi.sdk.purpose.Purpose> getCategories() {
            if (categories == null) {
                categories = new ArrayList<>();
            }
            return categories;
        }

        public boolean getDisableButtonsUntilScroll() {
            if (disableButtonsUntilScroll == null) {
                disableButtonsUntilScroll = false;
            }
            return disableButtonsUntilScroll;
        }

        /**
         * Unlike NoticeTexts, these getters return the raw field, so any text whose key is missing
         * from the JSON comes back as null.
         */
        public static class PreferencesTexts {
            @SerializedName("agreeToAll")
            private Map<String, String> agreeToAll;

            @SerializedName("disagreeToAll")
            private Map<String, String> disagreeToAll;

            @SerializedName("save")
            private Map<String, String> save;

            @SerializedName("text")
            private Map<String, String> text;

            @SerializedName("title")
            private Map<String, String> title;

            @SerializedName("textVendors")
            private Map<String, String> textVendors;

            @SerializedName("subTextVendors")
            private Map<String, String> subTextVendors;

            public Map<String, String> getAgreeToAll() {
                return agreeToAll;
            }

            public Map<String, String> getDisagreeToAll() {
                return disagreeToAll;
            }

            public Map<String, String> getSave() {
                return save;
            }

            public Map<String, String> getText() {
                return text;
            }

            public Map<String, String> getTitle() {
                return title;
            }

            public Map<String, String> getTextVendors() {
                return textVendors;
            }

            public Map<String, String> getSubTextVendors() {
                return subTextVendors;
            }
        }
    }
}
