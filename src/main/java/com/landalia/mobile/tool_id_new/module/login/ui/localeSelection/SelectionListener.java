/*
 * Callback through which LocaleAdapter reports the row the user tapped.
 */
package com.landalia.mobile.tool_id_new.module.login.ui.localeSelection;

import com.landalia.mobile.tool_id_new.module.login.session.model.UserItem;

 public interface SelectionListener {

  void onLocaleSelected(UserItem item);
}
