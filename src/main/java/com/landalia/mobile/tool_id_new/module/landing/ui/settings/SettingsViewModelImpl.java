/*
 * Holds the two final strings behind SettingsViewModel and gives them value-based equals, hashCode
 * and toString.
 */
package com.landalia.mobile.tool_id_new.module.landing.ui.settings;

final class SettingsViewModelImpl extends SettingsViewModel {
    private final String selectedLanguage;
    private final String appVersionName;

    SettingsViewModelImpl(String selectedLanguage, String appVersionName) {
        // selectedLanguage is checked first, so when both values are null the exception message
        // names selectedLanguage.
        if (selectedLanguage == null) {
            throw new NullPointerException("Null selectedLanguage");
        } else {
            this.selectedLanguage = selectedLanguage;
            if (appVersionName == null) {
                throw new NullPointerException("Null appVersionName");
            } else {
                this.appVersionName = appVersionName;
            }
        }
    }

    public String getSelectedLanguage() {
        return this.selectedLanguage;
    }

    public String getAppVersionName() {
        return this.appVersionName;
    }

    public String toString() {
        return "SettingsViewModel{selectedLanguage=" + this.selectedLanguage + ", appVersionName=" + this.appVersionName + "}";
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof SettingsViewModel) {
            SettingsViewModel that = (SettingsViewModel)o;
            return this.selectedLanguage.equals(that.getSelectedLanguage()) && this.appVersionName.equals(that.getAppVersionName());
        } else {
            return false;
        }
    }

    public int hashCode() {
        int h = 1;
        // Fields are mixed by multiply-then-xor. For a selectedLanguage of "a" (hash 97) this step
        // gives 1 * 1000003 ^ 97 = 999970. The next multiply can exceed the int range, and the
        // result then simply wraps.
        h = h * 1000003 ^ this.selectedLanguage.hashCode();
        h = h * 1000003 ^ this.appVersionName.hashCode();
        return h;
    }
}
