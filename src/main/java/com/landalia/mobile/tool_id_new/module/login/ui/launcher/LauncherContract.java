/*
 * Defines the two sides of the launcher screen. The view shows the country, the language and error
 * dialogs, while the presenter, also a DataCallback, loads the selection, opens locale pickers and
 * chooses between landing and the EULA.
 */
package com.landalia.mobile.tool_id_new.module.login.ui.launcher;

import com.landalia.mobile.tool_id_new.base.DataCallback;
import com.landalia.mobile.tool_id_new.base.ViewContract;
import com.landalia.mobile.tool_id_new.common.error.ToolCredentials;

public interface LauncherContract {
	interface LauncherView extends ViewContract {

		@Override
		void showErrorDialog(ToolCredentials tools);
		void showCountry(String country);
		void showLanguage(String language);

	}

	interface LauncherPresenter extends DataCallback{
		void openLocaleSelection(String type);
		void loadSelection();
		boolean isSessionValid();
		void proceedToLanding();
		LocaleSelection getSelection();
		void proceedToEula();
		void setAutoProceed(boolean autoProceed);
	}
}
