/*
 * Loads the options for a type from OptionsProvider into a LocaleSelectionState and answers the
 * view's queries from that state. The state stays null until a load returns a non-null list, so
 * getLocales and getSelectedLocale need a successful loadLocales first.
 */
package com.landalia.mobile.tool_id_new.module.login.ui.localeSelection;

import com.landalia.mobile.tool_id_new.module.login.session.model.UserItem;
import com.landalia.mobile.tool_id_new.module.login.locale.service.OptionsProvider;

import java.util.List;

public class LocaleSelectionPresenter implements LocaleSelectionContract.Presenter {

  private LocaleSelectionState selectionState;
  private OptionsProvider repository;
  private LocaleSelectionContract.View2 view;

  public LocaleSelectionPresenter(
      OptionsProvider repository,
      LocaleSelectionContract.View2 view) {
    this.repository = repository;
    this.view = view;
  }

  @Override
  public void onDataLoaded() {

  }

  @Override public void onDataFailed() {
    // Unlike onDataLoaded, this throws whenever it is invoked.
    throw new UnsupportedOperationException();
  }

  @Override public void loadLocales(String type) {
    updateLocales(type);
  }

  private void updateLocales(String type) {
    // With no repository or no list the state stays unchanged, yet dismissDialog still runs so the
    // loading indicator hides.
    if (repository != null) {
      List<UserItem> list = repository.getOptions(type);
      if (list != null) {
        selectionState = new LocaleSelectionState.Builder().withLocales(list)
            .withSelected(repository.getSelectedOption(type))
            .build();
      }
    }
    view.dismissDialog();
  }

  public void applySelection(UserItem item) {
    // Selections made before any successful load are dropped.
    if (selectionState != null) {
      selectionState.setSelected(item);
    }
  }

  @Override public List<UserItem> getLocales() {
    return selectionState.getLocales();
  }

  @Override public void selectLocale(UserItem locale) {
    // The result of isSupported is not used, and the selection is applied in every case.
    repository.isSupported(locale);
      applySelection(locale);
  }

  @Override public UserItem getSelectedLocale() {
    return selectionState.getSelected();
  }
}
