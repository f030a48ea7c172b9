/*
 * Supplies the selectable items for a namespace: states from string-array resources, job functions
 * from ContactMaps with labels resolved through the Context, and otherwise the users held in the
 * UserRepository. Both state and job function lists depend on the selected COUNTRY item. That item
 * comes from the repository's current user or, if there is none, from a device locale match.
 */
package com.landalia.mobile.tool_id_new.module.login.locale.service;

import android.content.Context;

import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.base.CountryCodes;
import com.landalia.mobile.tool_id_new.common.DeviceUtils;
import com.landalia.mobile.tool_id_new.common.constants.ContactMaps;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;
import com.landalia.mobile.tool_id_new.module.login.locale.UserRepository;
import com.landalia.mobile.tool_id_new.module.login.session.model.ParcelableUserItem;
import com.landalia.mobile.tool_id_new.module.login.session.model.ParcelableUserRecord;
import com.landalia.mobile.tool_id_new.module.login.session.model.PlainUserItem;
import com.landalia.mobile.tool_id_new.module.login.session.model.UserItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class OptionsProviderImpl implements OptionsProvider {
	private UserRepository localeStore;
	private Context context;

	public OptionsProviderImpl(UserRepository localeStore, Context context) {
		this.localeStore = localeStore;
		this.context = context;
	}

	@Override
	public List<UserItem> getOptions(String namespace) {
		// Job functions and repository users are sorted case-insensitively by getTenant, while
		// state options keep resource order. The repository list is sorted as returned by
		// getUsers.
		switch (namespace) {
			case "STATE":
				return getStateOptions();
			case "JOB_FUNCTION":
				List<UserItem> jobFuncOptions = getJobFunctionOptions();
				Collections.sort(jobFuncOptions, (lhs, rhs) -> compareByLabel(lhs, rhs));
				return jobFuncOptions;
			default:
				List<UserItem> usersArrayList = localeStore.getUsers();
				Collections.sort(usersArrayList, (lhs, rhs) -> compareByName(lhs, rhs));
				return usersArrayList;
		}
	}

	private static int compareByLabel(UserItem lhs, UserItem rhs) {
		return lhs.getTenant().compareToIgnoreCase(rhs.getTenant());
	}

	private static int compareByName(UserItem lhs, UserItem rhs) {
		return lhs.getTenant().compareToIgnoreCase(rhs.getTenant());
	}

	/**
	 * Checks whether the given option is contained in the {@link UserRepository}.
	 *
	 * @return whether the given option is contained in the {@link UserRepository}
	 */
	@Override
	public boolean isSupported(UserItem option) {
		return localeStore.containsUser(option);
	}

	@Override
	public UserItem getSelectedOption(String namespace) {
		UserItem currentUser = localeStore.getCurrentUser();

		if (currentUser != null) {
			return currentUser;
		} else {

			// Without a stored current user, LANGUAGE yields a fixed "en"/"English" item. Any
			// other namespace, including a blank or null one, returns the device locale's match
			// among the stored users.
			UserItem localeInfo = StringUtils.isNotBlank(
					namespace) && namespace.equals("LANGUAGE") ?
					DeviceUtils.createLanguageInfo() : DeviceUtils
					.createLocaleInfo();
			return StringUtils.isNotBlank(
					namespace) && namespace.equals("LANGUAGE") ?
					new PlainUserItem("en", "English") : localeInfo
					.findMatch(localeStore
							.getUsers());
		}
	}

	public List<UserItem> getStateOptions() {
		String[] states;
		// Only a selected id of exactly "US" picks the US list; every other id uses the India
		// list.
		if (getSelectedOption("COUNTRY").getUserId().equals("US")) {
			states = context.getResources().getStringArray(R.array.us_states);
		} else {
			states = context.getResources().getStringArray(R.array.india_states);
		}
		List<UserItem> options = new ArrayList<>();
		for (String idLabelCombo : states) {
			// Each entry has the form "id;label": the first part becomes the id and the second the
			// label.
			String[] array = idLabelCombo.split(";");
			options.add(new ParcelableUserRecord(array[0], array[1]));
		}
		return options;
	}

	public List<UserItem> getJobFunctionOptions() {
		// The eligibility of the selected country id is passed to ContactMaps.getJobFunctions.
		boolean isUndisclosedAllowed = CountryCodes.isEligibleCountry(getSelectedOption
				("COUNTRY").getUserId());
		Map<String, Integer> data = ContactMaps.getJobFunctions(isUndisclosedAllowed);
		List<UserItem> options = new ArrayList<>();
		for (Map.Entry<String, Integer> entry : data.entrySet()) {
			// Map values are string resource ids, resolved to labels here, and map keys become the
			// item ids.
			options.add(new ParcelableUserItem(entry.getKey(), context.getString(entry
					.getValue())));
		}
		return options;
	}
}
