/*
 * Adds a country-to-language lookup to the user repository contract.
 */
package com.landalia.mobile.tool_id_new.common.locale;

import com.landalia.mobile.tool_id_new.module.login.locale.UserRepository;

public interface LanguageProvider extends UserRepository {

    String getLanguageForCountry(String countryCode);
}
