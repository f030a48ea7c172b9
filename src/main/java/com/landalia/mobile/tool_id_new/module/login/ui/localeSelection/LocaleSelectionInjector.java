/*
 * Writes the presenter and the adapter straight into LocaleSelectionActivity's fields, so those
 * fields must stay visible within this package.
 */
package com.landalia.mobile.tool_id_new.module.login.ui.localeSelection;

/**
 * The field injector for {@link LocaleSelectionActivity}
 */
public final class LocaleSelectionInjector {

  public static void injectPresenter(LocaleSelectionActivity viewDelegate,LocaleSelectionContract.Presenter presenter) {
    viewDelegate.presenter = presenter;
  }

  public static void injectAdapter(LocaleSelectionActivity viewDelegate, LocaleAdapter adapter) {
    viewDelegate.adapter = adapter;
  }
}
