/*
 * Declares access to the session and fallback users, a per-user EULA acceptance flag, the privacy
 * policy URL, several one-shot boolean flags and a reset of cached user preferences.
 */
package com.landalia.mobile.tool_id_new.common.prefs;

import com.landalia.mobile.tool_id_new.module.login.session.model.UserItem;

public interface Settings2 {

    String getEmail();

    UserItem getUser();

    String getFallbackEmail();

    void acceptEula();

    Boolean isEulaAccepted();

    String getPrivacyPolicyUrl();

    boolean isFirstTimeUser();

    void clearFirstTimeUser();

    boolean isNonNfcUser();

    void clearNonNfcUser();

    void clearUserPrefs();

    boolean isUsageHistoryEnabled();

    void enableUsageHistory();

    Boolean isFirstTimeDmcScanHelp();

    void clearDmcScanHelp();
}
