/*
 * Holds the pair of strings for the settings screen. create is the only factory and returns an
 * immutable SettingsViewModelImpl, which rejects null values.
 */
package com.landalia.mobile.tool_id_new.module.landing.ui.settings;

public abstract class SettingsViewModel {
    public abstract String getSelectedLanguage();
    public abstract String getAppVersionName();

    public static SettingsViewModel create(
            String selectedLanguage,
            String appVersionName
    ) {
        return new SettingsViewModelImpl(selectedLanguage, appVersionName);
    }
}
