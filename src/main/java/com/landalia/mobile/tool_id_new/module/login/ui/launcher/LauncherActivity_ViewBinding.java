/*
 * Connects LauncherActivity to its layout. The constructor finds each view by ID, stores the text
 * views and buttons in the activity's fields, and attaches click listeners that forward to the
 * matching OnClick methods. The country and language rows get only a listener and no field, and
 * the clickable views are also kept in this object.
 */
package com.landalia.mobile.tool_id_new.module.login.ui.launcher;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalia.mobile.myhiltitool.R;

public class LauncherActivity_ViewBinding implements Unbinder {
  private LauncherActivity target;

  private View btnEnvironmentView;

  private View loginButtonView;

  private View countryListView;

  private View languageListView;

  public LauncherActivity_ViewBinding(final LauncherActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing or the view has another type; the quoted
    // text names the field in that error.
    target.selectedLanguageText = Utils.findRequiredViewAsType(source, R.id.selected_language_text, "field 'selectedLanguageText'", TextView.class);
    target.selectedCountryText = Utils.findRequiredViewAsType(source, R.id.selected_country_text, "field 'selectedCountryText'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_environment, "field 'btnEnvironment' and method 'onEnvironmentClicked'");
    target.btnEnvironment = Utils.castView(view, R.id.btn_environment, "field 'btnEnvironment'", Button.class);
    btnEnvironmentView = view;
    // DebouncingOnClickListener drops further taps until the next frame, so a double tap cannot
    // open two popups or start two navigations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEnvironmentClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_button, "field 'loginButton' and method 'onLoginButtonClicked'");
    target.loginButton = Utils.castView(view, R.id.start_button, "field 'loginButton'", Button.class);
    loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.country_list, "method 'onCountryClicked'");
    countryListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCountryClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.language_list, "method 'onLanguageClicked'");
    languageListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLanguageClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
