/*
 * Declares the view and presenter sides of the option-selection screen. loadLocales must run
 * before getLocales or getSelectedLocale, since the presenter builds its state there.
 */
package com.landalia.mobile.tool_id_new.module.login.ui.localeSelection;

import com.landalia.mobile.tool_id_new.base.DataCallback;
import com.landalia.mobile.tool_id_new.base.ViewContract;
import com.landalia.mobile.tool_id_new.module.login.session.model.UserItem;

import java.util.List;

public interface LocaleSelectionContract {

  interface View2 extends ViewContract {
  }

  interface Presenter extends DataCallback {

    void selectLocale(UserItem locale);

    void loadLocales(String type);

    List<UserItem> getLocales();

    UserItem getSelectedLocale();
  }
}
