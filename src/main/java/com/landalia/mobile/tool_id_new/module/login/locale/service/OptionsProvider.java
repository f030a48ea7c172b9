package com.landalia.mobile.tool_id_new.module.login.locale.service;

import com.landalia.mobile.tool_id_new.module.login.session.model.UserItem;

import java.util.List;

/**
 * Provides the selectable options of a namespace.
 */

public interface OptionsProvider {
	/**
	 * Returns a list of {@link UserItem} objects for display purposes.
	 *
	 * @param namespace namespace
	 *
	 * @return list of objects
	 */
	List<UserItem> getOptions(String namespace);

	/**
	 * Returns whether the given option is one this provider accepts.
	 */
	boolean isSupported(UserItem option);

	/**
	 * Returns the selected option in {@link UserItem} format.
	 *
	 * @param namespace namespace
	 *
	 * @return the selected option
	 */
	UserItem getSelectedOption(String namespace);
}
