/*
 * Displays the settings screen. After component injection supplies the presenter, it inflates the
 * layout, binds views, asks the presenter for settings and writes the returned language and app
 * version into two text views. The language row opens LocaleSelectionActivity for a result, and an
 * OK result recreates the activity so the screen is rebuilt and reloaded. Back and the toolbar
 * home button both go to LandingActivity instead of the default back navigation.
 */
package com.landalia.mobile.tool_id_new.module.landing.ui.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.base.BaseActivity;
import com.landalia.mobile.tool_id_new.common.error.ToolCredentials;
import com.landalia.mobile.tool_id_new.module.landing.ui.LandingActivity;
import com.landalia.mobile.tool_id_new.module.login.ui.localeSelection.LocaleSelectionActivity;

import javax.inject.Inject;

public class SettingsActivity extends BaseActivity implements SettingsContract.View {


    @BindView(R.id.toolbar)
    Toolbar toolBar;

    @BindView(R.id.app_version_text)
    TextView appVersionNameTextView;

    @BindView(R.id.selected_language_text)
    TextView selectedLanguageTextView;
    @Inject
    SettingsContract.Presenter presenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first because presenter is null until inject runs, and loadSettings
        // below uses it.
        buildActivityComponent()
                .build()
                .inject(this);
        // Views are bound before loadSettings because showSettings writes to the bound text views
        // and would hit null fields otherwise.
        initViews();
        presenter.loadSettings();
        startTracking();
        sendScreenName("Settings Screen");
    }

    @Override
    public void showSettings(SettingsViewModel viewModel) {
        String selectedLang = viewModel.getSelectedLanguage();
        String versionName = viewModel.getAppVersionName();

        selectedLanguageTextView.setText(selectedLang);
        // A null version name is shown as "-".
        appVersionNameTextView.setText(versionName != null ? versionName : "-");
    }

    public void initViews() {
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);
        applyToolbar(toolBar,true,getString(R.string.settings));
    }

    /**
     * Start Setting
     *
     */
    public static void start(Context context) {
        // The context is cast to Activity so it can start this screen for a result with request
        // code 800. Passing a context that is not an Activity throws ClassCastException.
        Intent startIntent = new Intent(context, SettingsActivity.class);
        ((Activity) context).startActivityForResult(startIntent, 800);
    }

    @OnClick(R.id.language_layout)
    public void onLanguageLayoutClick() {
        sendEvent("menu", "change_language");
        Intent optionIntent = new Intent(this, LocaleSelectionActivity.class);
        optionIntent.putExtra("type", "LANGUAGE");
        // The answer comes back through onActivityResult, matched on
        // LocaleSelectionActivity.requestCode.
        startActivityForResult(optionIntent, LocaleSelectionActivity.requestCode);
    }

    @OnClick(R.id.cookie_setting_layout)
    public void onCookieSettingLayoutClicked() {
        // Tapping the cookie settings row only stops tracking through the base activity.
        stopTracking();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow is routed through onBackPressed, so both paths lead to
        // LandingActivity.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == LocaleSelectionActivity.requestCode && resultCode == Activity.RESULT_OK) {
            // recreate runs onCreate again, which re-inflates the layout and calls loadSettings,
            // so the new choice is shown. Cancelled or other results leave the screen as it is.
            recreate();
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the default back handling that would finish this activity does
        // not run here.
        LandingActivity.start(this);
    }

    @Override
    public void showError(int errorTitleId, int errorMessageId) {

    }

    @Override
    public void showErrorDialog(ToolCredentials errorDialogData) {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public Context getContext() {
        return this;
    }
}
