/*
 * Connects SettingsActivity's three view fields and two click handlers to views found under a
 * source view, and undoes that in unbind. ButterKnife.bind(target) locates this class by the
 * target class name plus the _ViewBinding suffix, so the name and the constructor signature must
 * stay as they are.
 */
package com.landalia.mobile.tool_id_new.module.landing.ui.settings;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalia.mobile.myhiltitool.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  private View languageLayout;

  private View cookieSettingLayout;

  public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, so
    // activity_settings must contain all five ids.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", Toolbar.class);
    target.appVersionNameTextView = Utils.findRequiredViewAsType(source, R.id.app_version_text, "field 'appVersionNameTextView'", TextView.class);
    target.selectedLanguageTextView = Utils.findRequiredViewAsType(source, R.id.selected_language_text, "field 'selectedLanguageTextView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.language_layout, "method 'onLanguageLayoutClick'");
    languageLayout = view;
    // A debouncing listener drops extra clicks that arrive while one is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {

        target.onLanguageLayoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cookie_setting_layout, "method 'onCookieSettingLayoutClicked'");
    cookieSettingLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {

        target.onCookieSettingLayoutClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of running on cleared fields. The
    // listeners are removed because the anonymous listeners hold the activity.
    this.target = null;

    target.toolBar = null;
    target.appVersionNameTextView = null;
    target.selectedLanguageTextView = null;

    languageLayout.setOnClickListener(null);
    languageLayout = null;
    cookieSettingLayout.setOnClickListener(null);
    cookieSettingLayout = null;
  }
}
