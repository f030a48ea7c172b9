/*
 * Backs the partners preferences screen. It resolves colors and texts from the config and holds
 * the user's pending choices in four mutable sets until saveConsent hands them to the Didomi
 * singleton. The constructor seeds enabledVendors and disabledVendors from the stored consent
 * status. The toggle and bulk methods then edit those sets, and applySelectedPurposes fills
 * selectedPurposes from the per-vendor consent status. sortVendors sets hasVisibleItems as a side
 * effect, so that flag is meaningful only after sortVendors runs.
 */
package io.didomi.sdk.purpose;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import androidx.lifecycle.ViewModel;

import io.didomi.sdk.Configuration;
import io.didomi.sdk.ConsentData;
import io.didomi.sdk.Didomi;
import io.didomi.sdk.TextResolver;
import io.didomi.sdk.UserAgentProvider;
import io.didomi.sdk.Vendor;
import io.didomi.sdk.config.Config;
import io.didomi.sdk.config.ConfigLoader;
import io.didomi.sdk.events2.Event;
import io.didomi.sdk.events2.EventBus;
import io.didomi.sdk.exceptions.DidomiException;
import io.didomi.sdk.styles.StyleHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Model helper class. Provides access to text properties, colors and the current consent choices
 * ready to be consumed by the UI layer.
 */
public class PartnersViewModel extends ViewModel {

    /**
     * Stays false until sortVendors finds a category whose icon resolves to a nonzero resource id.
     */
    private boolean hasVisibleItems = false;
    private boolean preferencesSaved = false;
    private boolean showLegitimateInterest = false;

    private GradientDrawable buttonBackground;
    private GradientDrawable footerBackground;
    private int primaryColor;
    private int secondaryColor;
    private int tertiaryColor;
    private boolean darkText;
    private Config.Theme themeConfig;

    private ConfigLoader configLoader;
    private EventBus eventBus;
    private Configuration configuration;
    private TextResolver textResolver;
    private ConsentData consentConfig;
    private Config purposeConfig;
    private UserAgentProvider callback;

    /**
     * These sets hold io.didomi.sdk.Purpose. enableVendor, disableVendor and resetVendor keep
     * enabledVendors and disabledVendors disjoint.
     */
    private Set<io.didomi.sdk.Purpose> enabledVendors = new HashSet<>();
    private Set<io.didomi.sdk.Purpose> disabledVendors = new HashSet<>();
    private Set<Vendor> selectedPurposes = new HashSet<>();
    private Set<Vendor> purposeExclusions = new HashSet<>();

    private Set<io.didomi.sdk.Purpose> allVendors;
    private Set<Vendor> allPurposes;

    public PartnersViewModel(ConfigLoader configLoader, EventBus eventBus,
                             Configuration configuration, TextResolver textResolver, ConsentData consentConfig, UserAgentProvider callback) {
        this.configLoader = configLoader;
        this.eventBus = eventBus;
        this.configuration = configuration;
        this.textResolver = textResolver;
        this.consentConfig = consentConfig;
        this.purposeConfig = configLoader.getConfig();
        this.callback = callback;

        // Copying the map values into new sets lets this model edit its choices without changing
        // the stored consent status maps.
        enabledVendors = new HashSet<>(consentConfig.getConsentStatus().getEnabledPurposes().values());
        disabledVendors = new HashSet<>(this.consentConfig.getConsentStatus().getDisabledPurposes().values());
        // allVendors holds the configuration's purposes and allPurposes holds its vendors; both
        // are kept by reference here, without a copy.
        allVendors = configuration.getPurposes();
        allPurposes = configuration.getVendors();

        // Read once here, so later preference changes do not affect isShowLegitimateInterest or
        // canShowPreferences.
        showLegitimateInterest = this.purposeConfig.getPreferences().getDisableButtonsUntilScroll();

        applyColors(configLoader.getConfig().getTheme());
    }

    /**
     * True only when the screen shows for missing consent and cannot be closed without it. For
     * example, showWhenConsentIsMissing true with canCloseWhenConsentIsMissing false gives true;
     * every other pair gives false.
     */
    public boolean hasNoOptOut() {
        Config.Preferences prefs = configLoader.getConfig().getPreferences();
        return prefs.getShowWhenConsentIsMissing() && !prefs.getCanCloseWhenConsentIsMissing();
    }

    /**
     * Sort the purposes by name and then by category order. Return a list of purposes.
     */
    public List<io.didomi.sdk.Purpose> sortVendors(final Context context) {
        // Sorts a copy, so the set from Configuration keeps its contents; the items themselves are
        // shared, and setCategory below mutates them.
        List<io.didomi.sdk.Purpose> vendors = new ArrayList<>(allVendors);
        List<Purpose> categories = getPurposeCategories();

        // First sort the purposes by name.
        Collections.sort(vendors, new VendorNameComparator(textResolver));

        // If there are any categories to be applied, apply them.
        if (categories == null || categories.size() == 0) {
            // This return skips the loop and leaves hasVisibleItems at its previous value, which
            // is false unless an earlier call set it.
            return vendors;
        }

        // Sort the purposes by category order.
        Collections.sort(vendors, new PurposeComparator(categories));

        // Attach the categories.
        hasVisibleItems = false;
        // Collections.sort is stable, so the category sort keeps name order among ties. With
        // categories [A, B] and purposes Zeta (B), Alpha (none) and Beta (A), the name sort gives
        // Alpha, Beta, Zeta, and the category sort gives Beta, Zeta, Alpha, because unmatched
        // items rank Integer.MAX_VALUE.
        for (io.didomi.sdk.Purpose v : vendors) {
            // Every category is tried for every item; when several categories share an item's id,
            // the last one set wins, and each match still runs the icon lookup.
            for (int i = 0; i < categories.size(); i++) {
                Purpose cat = categories.get(i);
                applyPurposeFilter(v, cat, context, callback);
            }
        }

        return vendors;
    }

    /**
     * Attach a category to a purpose that it references.
     */
    private void applyPurposeFilter(io.didomi.sdk.Purpose v, Purpose cat, Context context, UserAgentProvider callback) {
        // If the purpose's id is the same as the category's purpose id, apply it.
        if (v.getId() != null && !v.getId().isEmpty() && v.getId().equals(cat.getPurposeId())) {
            // Reached only for a nonempty id. Purpose.getPurposeId maps a missing purposeId to an
            // empty string, so an empty item id would otherwise match such categories.
            v.setCategory(cat);
            updateVisibility(cat, context, callback);
        }
    }

    /**
     * Mark items as visible once a category icon resolves to a resource.
     */
    private void updateVisibility(Purpose cat, Context context, UserAgentProvider callback) {
        // The lookup runs on every match, even after hasVisibleItems is already true; a result of
        // 0 is treated as no icon.
        int iconResourceResult = callback.getResourceId(context, cat.getIcon());
        if (!hasVisibleItems) {
            if (iconResourceResult != 0) {
                hasVisibleItems = true;
            }
        }
    }

    public boolean hasVisibleItems() {
        return hasVisibleItems;
    }

    private void applyColors(Config.Theme theme) {
        // Stored first so that refreshButtonBackground can rebuild the drawable later from the
        // same theme.
        this.themeConfig = theme;
        buttonBackground = StyleHelper.buildDrawable(theme, parseBackgroundColor(theme));
        footerBackground = StyleHelper.buildSecondaryDrawable(theme);
        primaryColor = parseTextColor(theme);
        secondaryColor = StyleHelper.getFillColor(theme);
        tertiaryColor = StyleHelper.parseConfiguredColor(theme);
        darkText = StyleHelper.hasConfiguredColor(theme);
    }

    public int parseBackgroundColor(Config.Theme theme) {
        Config.Theme.ThemeButtons.ButtonStyle buttonTheme = theme.getButtons().getHighlightButtons();
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse. With no
        // background color, the result is Color.alpha(1), the top byte of 1, which is 0.
        return buttonTheme.getBackgroundColor() != null ?
                Color.parseColor(buttonTheme.getBackgroundColor()) :
                Color.alpha(1);
    }

    public int parseTextColor(Config.Theme theme) {
        Config.Theme.ThemeButtons.ButtonStyle buttonTheme = theme.getButtons().getHighlightButtons();
        // A malformed color string makes Color.parseColor throw IllegalArgumentException.
        return Color.parseColor(buttonTheme.getTextColor() != null ? buttonTheme.getTextColor() : "#000000"); // If text color is missing, assume black.
    }

    public GradientDrawable getButtonBackground() {
        return buttonBackground;
    }

    /**
     * Rebuild the button background from the current theme.
     */

    public void refreshButtonBackground() {
        // Builds a new drawable on each call, so a view holding the previous one must call
        // getButtonBackground again.
        buttonBackground = StyleHelper.buildDrawable(themeConfig, parseBackgroundColor(themeConfig));
    }

    public GradientDrawable getFooterBackground() {
        return footerBackground;
    }

    public int getPrimaryColor() {
        return primaryColor;
    }

    public int getSecondaryColor() {
        return secondaryColor;
    }

    public int getTertiaryColor() {
        return tertiaryColor;
    }

    public boolean isDarkText() {
        return darkText;
    }

    public void publishEvent(Event event) {
        eventBus.dispatch(event);
    }

    public String getAgreeToAllLabel() {
        // Example: with 10 vendors and 3 selected, the label is the uppercased except text
        // followed by a space and 7. The empty check comes first, so with no vendors at all the
        // none text is returned.
        int allPurposesSize = allPurposes.size();
        if (selectedPurposes.size() == 0) {
            return textResolver.translate("agree_to_none_partners").toUpperCase();
        }
        if (selectedPurposes.size() == allPurposesSize) {
            return textResolver.translate("agree_to_all_our_partners").toUpperCase();
        }
        return textResolver.translate("agree_to_all_our_partners_except")
                .toUpperCase() + " " + (allPurposesSize - selectedPurposes.size());
    }

    private List<Purpose> getPurposeCategories() {
        return configLoader.getConfig().getPreferences().getCategories();
    }

    public Set<io.didomi.sdk.Purpose> getEnabledVendors() {
        return enabledVendors;
    }

    public Set<io.didomi.sdk.Purpose> getDisabledVendors() {
        return disabledVendors;
    }

    public Set<Vendor> getSelectedPurposes() {
        return selectedPurposes;
    }

    /**
     * Stores the given set itself, so later selectPurpose calls add into the caller's set.
     */
    public void setSelectedPurposes(Set<Vendor> selectedPurposes) {
        this.selectedPurposes = selectedPurposes;
    }

    public Set<Vendor> getPurposeExclusions() {
        return purposeExclusions;
    }

    public String getSaveText() {
        return textResolver.getTextOrDefault(configLoader.getConfig().getPreferences().getContent().getSave(), "save_11a80ec3");
    }

    public String getTitleText() {
        String appTitle = configLoader.getConfig().getApp().getName();
        String prefTitle = textResolver.getText(configLoader.getConfig().getPreferences().getContent().getTitle());
        // Falls back to the app name when the preferences title resolves to null or to an empty
        // string.
        return prefTitle != null && prefTitle.length() > 0 ? prefTitle : appTitle;
    }

    public String getYouAllowText() {
        return textResolver.translate("you_allow");
    }

    public String getAgreeToAllText() {
        return textResolver.translate("agree_to_all_our_partners").toUpperCase();
    }

    public String getDisabledButtonsText() {
        return textResolver.translate("disable_buttons_until_scroll_indicator").toUpperCase();
    }

    public String getViewAllPartnersText() {
        return textResolver.translate("view_all_partners").toUpperCase() + " " + "\u2192";
    }

    public String getPreferencesMessage() {
        return textResolver.getTextOrDefault(configLoader.getConfig().getPreferences().getContent().getText(), "preferences_message");
    }

    public String getAgreeToAllButtonText() {
        return textResolver.getTextOrDefault(configLoader.getConfig().getPreferences().getContent().getAgreeToAll(), "agree_to_all_5b7ca45d");
    }

    public String getDisagreeToAllButtonText() {
        return textResolver.getTextOrDefault(configLoader.getConfig().getPreferences().getContent().getDisagreeToAll(), "disagree_to_all_c0355616");
    }

    public String getVendorName(io.didomi.sdk.Purpose vendor) {
        return textResolver.translate(vendor.getName());
    }

    public String getVendorDescription(io.didomi.sdk.Purpose vendor) {
        return textResolver.translate(vendor.getDescription());
    }

    public boolean isAgreeAllEnabled() {
        return configLoader.getConfig().getPreferences().getCanCloseWhenConsentIsMissing();
    }

    public boolean isDisagreeAllEnabled() {
        return configLoader.getConfig().getPreferences().getShowWhenConsentIsMissing();
    }

    public UserAgentProvider getCallback() {
        return callback;
    }

    public void setPreferencesSaved(boolean preferencesSaved) {
        this.preferencesSaved = preferencesSaved;
    }

    public boolean isShowLegitimateInterest() {
        return showLegitimateInterest;
    }

    public boolean allVendorsSelected() {
        // Comparing the sum of the sizes gives the right answer only while the two sets do not
        // overlap and hold only members of allVendors.
        return getEnabledVendors().size() + getDisabledVendors().size() == allVendors.size();
    }

    public boolean noVendorsSelected() {
        return getEnabledVendors().size() == 0 && getDisabledVendors().size() == 0;
    }

    public Boolean canShowPreferences() {
        // Example: with the flag on, nothing saved and no item enabled or disabled, a nonempty
        // allVendors gives true. An empty allVendors gives false, because 0 + 0 equals its size,
        // which makes allVendorsSelected true.
        return isShowLegitimateInterest() && !preferencesSaved && !allVendorsSelected() && noVendorsSelected();
    }

    /**
     * Disable every purpose that is not enabled and exclude every vendor that is not selected.
     */

    public void selectAllPurposes() {
        // Each bulk method replaces the set objects, so sets obtained earlier from the getters no
        // longer track this model.
        disabledVendors = new HashSet<>(allVendors);
        // enabledVendors is kept as it is, so the two sets stay disjoint and together cover
        // allVendors.
        disabledVendors.removeAll(enabledVendors);
        purposeExclusions = new HashSet<>(allPurposes);
        purposeExclusions.removeAll(selectedPurposes);
    }

    // Purposes + Vendors
    public void disableAllPurposes() {
        // Every item goes into enabledVendors and disabledVendors is emptied; the vendor
        // exclusions are computed as in selectAllPurposes.
        enabledVendors = new HashSet<>(allVendors);
        disabledVendors = new HashSet<>();
        purposeExclusions = new HashSet<>(allPurposes);
        purposeExclusions.removeAll(selectedPurposes);
    }

    // Purposes + Vendors
    public void enableAllPurposes() {
        disabledVendors = new HashSet<>(allVendors);
        enabledVendors = new HashSet<>();
        purposeExclusions = new HashSet<>(allPurposes);
        purposeExclusions.removeAll(selectedPurposes);
    }

    public void enableVendor(io.didomi.sdk.Purpose vendor) {
        enabledVendors.add(vendor);
        disabledVendors.remove(vendor);
    }

    public void disableVendor(io.didomi.sdk.Purpose vendor) {
        enabledVendors.remove(vendor);
        disabledVendors.add(vendor);
    }

    /**
     * After this the item is in neither set, so it counts toward neither size in
     * allVendorsSelected.
     */
    public void resetVendor(io.didomi.sdk.Purpose vendor) {
        enabledVendors.remove(vendor);
        disabledVendors.remove(vendor);
    }

    public void selectPurpose(Vendor purpose) {
        selectedPurposes.add(purpose);
    }

    // Save
    public void saveConsent() {
        // Hands over the live sets rather than copies, in the order enabled, disabled, selected,
        // excluded.
        Didomi.getInstance().setUserConsentStatusFromObjects(getEnabledVendors(), getDisabledVendors(), getSelectedPurposes(), getPurposeExclusions());
    }

    /**
     * Select every vendor whose consent status is not denied.
     */

    public void applySelectedPurposes() {
        for (Vendor vendor : allPurposes) {
            // null means either that no status was returned or that the lookup threw. Both cases,
            // like true, select the vendor, so only an explicit false leaves it out.
            Boolean isEnabled = null;
            try {
                isEnabled = Didomi.getInstance().getUserConsentStatusForVendor(vendor.getId());
            } catch (DidomiException e) {
                e.printStackTrace();
            }
            if (isEnabled == null || isEnabled) {
                // This only adds, so a vendor selected earlier stays selected even when its status
                // is now false.
                selectPurpose(vendor);
            }
        }
    }
}
