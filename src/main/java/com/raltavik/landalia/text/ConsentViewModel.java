/*
 * Holds the styles, labels and vendor or purpose lists for consent screens, built from Didomi SDK
 * objects passed to the constructor. The constructor stores them and applies the configured theme
 * at once, computing drawables and colors a single time; only refreshButtonBackground recomputes
 * anything afterwards. The other methods read through the stored objects: text through
 * textProvider, events through eventDispatcher and vendors through vendors.
 */
package com.raltavik.landalia.text;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import androidx.lifecycle.ViewModel;

import com.raltavik.landalia.model.ToggleablePurpose;

import io.didomi.sdk.Configuration;
import io.didomi.sdk.ConsentData;
import io.didomi.sdk.Purpose;
import io.didomi.sdk.TextResolver;
import io.didomi.sdk.UserAgentProvider;
import io.didomi.sdk.Vendor;
import io.didomi.sdk.config.Config;
import io.didomi.sdk.config.ConfigLoader;
import io.didomi.sdk.events2.Event;
import io.didomi.sdk.events2.EventBus;
import io.didomi.sdk.purpose.VendorNameComparator;
import io.didomi.sdk.styles.StyleHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;

public class ConsentViewModel extends ViewModel {

    private Config.Theme config;
    private GradientDrawable buttonBackground;
    private GradientDrawable toggleBackground;
    private Configuration vendors;
    private TextResolver textProvider;
    private ConsentData consentData;
    private ConfigLoader configLoader;
    private EventBus eventDispatcher;
    private UserAgentProvider userAgentProvider;
    private boolean rounded;
    private int textColor;
    private int buttonColor;
    private int cornerRadius;

    private boolean initialized = false;

    /**
     * Parameter order matches the fallback branch of ViewModelFactory.create, and the theme is
     * read here, so the config must already carry one.
     */
    public ConsentViewModel(ConfigLoader configLoader, EventBus eventDispatcher, Configuration vendors, TextResolver textProvider, ConsentData consentData, UserAgentProvider userAgentProvider){
        this.configLoader = configLoader;
        this.eventDispatcher = eventDispatcher;
        this.vendors = vendors;
        this.textProvider = textProvider;
        this.consentData = consentData;
        this.userAgentProvider = userAgentProvider;
        this.applyConfig(configLoader.getConfig().getTheme());
    }

    public boolean hasPendingConsent(){
        final Config.Preferences preferences = this.configLoader.getConfig().getPreferences();
        // True only when the notice shows on missing consent and also may not be closed then; for
        // example, show true with canClose false gives true, and every other pairing gives false.
        return (preferences.getShowWhenConsentIsMissing() && !preferences.getCanCloseWhenConsentIsMissing());
    }

    public ArrayList<ToggleablePurpose> getPerformancePurposes(Set<ToggleablePurpose> allVendors) {
        try {
            ArrayList<ToggleablePurpose> filtered = new ArrayList<>();
            // The three names are looked up in a fixed order and any name not found is skipped, so
            // the list holds zero to three entries in individualised, pseudonymized, anonymized
            // order.
            ToggleablePurpose individualised = ToggleablePurpose.findByName(allVendors, "custom_performance_individualised");
            ToggleablePurpose pseudonymized = ToggleablePurpose.findByName(allVendors, "custom_performance_pseudonimized");
            ToggleablePurpose anonymized = ToggleablePurpose.findByName(allVendors, "custom_performance_anonymized");

            if (individualised != null) filtered.add(individualised);
            if (pseudonymized != null) filtered.add(pseudonymized);
            if (anonymized != null) filtered.add(anonymized);
            return filtered;

        }catch (Exception e){
            return new ArrayList<>();
        }
    }

    public ArrayList<ToggleablePurpose> getSortedVendors(Set<ToggleablePurpose> allVendors) {
        try {
            // Copies into a new raw ArrayList, so the caller's set is not reordered and element
            // types are checked only at run time; any exception, such as a cast failure in the
            // comparator, returns an empty list.
            ArrayList filtered = new ArrayList<>(allVendors);
            Collections.sort(filtered, new VendorNameComparator(textProvider));
            return filtered;

        }catch (Exception e){
            return new ArrayList<>();
        }
    }

    private void applyConfig(Config.Theme theme){
        // The theme is stored first because refreshButtonBackground rebuilds the button drawable
        // from it later.
        this.config = theme;
        this.buttonBackground = StyleHelper.buildDrawable(theme, this.getPrimaryColor(theme));
        this.toggleBackground = StyleHelper.buildSecondaryDrawable(theme);
        this.textColor = this.getSecondaryColor(theme);
        this.buttonColor = StyleHelper.getSecondaryTextColor(theme);
        this.cornerRadius = StyleHelper.getFillColor(theme);
        this.rounded = StyleHelper.hasConfiguredColor(theme);
    }

    public int getPrimaryColor(Config.Theme theme){
        String backgroundColor = theme.getButtons().getHighlightButtons().getBackgroundColor();
        // Color.parseColor throws IllegalArgumentException on a malformed non-null string, and
        // that exception leaves the constructor uncaught.
        return backgroundColor != null ? Color.parseColor(backgroundColor) : Color.alpha(1);
    }

    public int getSecondaryColor(Config.Theme theme){
        // A missing text color falls back to "#000000"; a malformed one throws just as in
        // getPrimaryColor.
        return Color.parseColor(theme.getButtons().getHighlightButtons().getTextColor() != null ? theme.getButtons().getHighlightButtons().getTextColor() : "#000000");
    }

    public GradientDrawable getButtonBackground(){
        return this.buttonBackground;
    }

    /**
     * Rebuilds only the button drawable from the stored theme; the toggle drawable and every color
     * keep their constructor values.
     */
    public void refreshButtonBackground(){
        this.buttonBackground = StyleHelper.buildDrawable(this.config, this.getPrimaryColor(this.config));
    }

    public GradientDrawable getToggleBackground(){
        return this.toggleBackground;
    }

    public void dispatchEvent(Event event){
        this.eventDispatcher.dispatch(event);
    }

    public Set<Vendor> getVendorSet(){
        return this.vendors.getVendors();
    }

    public String getAgreeLabel() {
        // The configured label and a fixed key are both handed to textProvider.getTextOrDefault.
        return this.textProvider.getTextOrDefault(this.configLoader.getConfig().getPreferences().getContent().getAgreeToAll(), "agree_to_all_5b7ca45d");
    }

    /**
     * Works like getAgreeLabel but passes the configured disagree label and a different fixed key.
     */
    public String getDisagreeLabel(){
        return this.textProvider.getTextOrDefault(this.configLoader.getConfig().getPreferences().getContent().getDisagreeToAll(), "disagree_to_all_c0355616");
    }

    public String getPurposeTitle(Purpose purpose){
        return this.textProvider.translate(purpose.getName());
    }

    public String getPurposeDescription(Purpose purpose){
        return this.textProvider.translate(purpose.getDescription());
    }
}
