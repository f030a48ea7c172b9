package com.landalia.mobile.tool_id_new.module.login.locale.service;

import com.landalia.mobile.tool_id_new.module.login.session.model.UserItem;

/**
 * Central service for accessing locale data: the current and the default locale.
 */

public interface LocaleManager {
	/**
	 * Returns the currently active locale.
	 *
	 * @return the currently active locale
	 */
	UserItem getCurrentLocale();

	/**
	 * Returns the default locale.
	 *
	 * @return the default locale
	 */
	UserItem getDefaultLocale();

	/**
	 * Checks whether both given locales are known.
	 *
	 * @param tenant     first locale to check
	 * @param userTenant second locale to check
	 *
	 * @return whether both given locales are known
	 */
	boolean isValidPair(UserItem tenant, UserItem userTenant);
}
