/*
 * Holds the option list and the current selection for the selection screen, built through the
 * nested Builder. The list reference is kept as given, so sorting it elsewhere reorders it here,
 * and after construction only the selection can change, through setSelected.
 */
package com.landalia.mobile.tool_id_new.module.login.ui.localeSelection;

import com.landalia.mobile.tool_id_new.module.login.session.model.UserItem;

import java.util.List;

public class LocaleSelectionState {

  private UserItem selected;
  private List<UserItem> locales;

  private LocaleSelectionState(Builder builder) {
    selected = builder.selected;
    locales = builder.locales;
  }

  public UserItem getSelected() {
    return selected;
  }
  public void setSelected(UserItem selected){
    this.selected = selected;
  }

  public List<UserItem> getLocales() {
    return locales;
  }

  public static class Builder {
    private UserItem selected;
    private List<UserItem> locales;

    public Builder withSelected(UserItem selected) {
      this.selected = selected;
      return this;
    }

    public Builder withLocales(List<UserItem> locales) {
      this.locales = locales;
      return this;
    }

    public LocaleSelectionState build() {
      return new LocaleSelectionState(this);
    }
  }
}
