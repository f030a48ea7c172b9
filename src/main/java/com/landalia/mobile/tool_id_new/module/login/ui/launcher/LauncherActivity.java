/*
 * Runs the launcher screen: on each resume the presenter loads the saved country and language,
 * fills the two text views and calls dismissDialog, which enables the start button once both are
 * chosen. The country and language rows open locale selection, and the start button goes to
 * landing or the EULA depending on EULA acceptance. The environment button switches the backend,
 * saves the choice and repoints the MQTT session. The "appMenu" intent extra decides whether
 * resume only reloads the selection or may also move straight on to landing.
 */
package com.landalia.mobile.tool_id_new.module.login.ui.launcher;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.base.BaseActivity;
import com.landalia.mobile.tool_id_new.common.LandaliaApplication;
import com.landalia.mobile.tool_id_new.common.config.EnvironmentConfig;
import com.landalia.mobile.tool_id_new.common.error.ToolCredentials;
import com.landalia.mobile.tool_id_new.common.mqtt.MqttSession;
import com.landalia.mobile.tool_id_new.common.ui.DialogUtils;
import com.landalia.mobile.tool_id_new.common.util.LocaleHelper;
import com.landalia.mobile.tool_id_new.module.login.ui.localeSelection.LocaleSelectionActivity;

/**
 * Launcher screen that shows the chosen country and language and sends the user on to landing or
 * to the EULA through presenter. ButterKnife fills the view fields in loadSessionState, and
 * injection fills presenter and mqttSession.
 */
public class LauncherActivity extends BaseActivity implements LauncherContract.LauncherView{

    @BindView(R.id.start_button)
    Button loginButton;

    @BindView(R.id.selected_language_text)
    TextView selectedLanguageText;

    @BindView(R.id.selected_country_text)
    TextView selectedCountryText;

    @BindView(R.id.btn_environment)
    Button btnEnvironment;

    private boolean appMenuEnabled;
    private LocaleHelper localeHelper;

    MqttSession mqttSession;

    LauncherContract.LauncherPresenter presenter;


    /**
     * Starts this screen with the "appMenu" extra, which loadSessionState reads to choose the
     * onResume path; a null context does nothing.
     */
    public static void start(Context context, boolean appMenuEnabled) {
        if(context != null) {
            Intent intent = new Intent(context, LauncherActivity.class);
            intent.putExtra("appMenu", appMenuEnabled);
            context.startActivity(intent);
        }
    }

    /**
     * Same as start with appMenu true, but the flags clear the existing task so this screen
     * becomes the only activity in a new one, opened without a transition.
     */
    public static void startWithAppMenu(Context context){
        if(context != null) {
            Intent intent = new Intent(context, LauncherActivity.class);
            intent.putExtra("appMenu", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK
                    | Intent.FLAG_ACTIVITY_NO_ANIMATION);
            context.startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //if the application can scan or not
        setNfcScanEnabled(false);

        // Must run before onResume, which calls presenter straight away.
        buildActivityComponent().launcherComponent().inject(this);

        loadSessionState();

        sendScreenName("Country Selection Screen");
        localeHelper = new LocaleHelper(this);
    }

    /**
     * Order matters: the layout must be set before ButterKnife.bind, which looks up each bound
     * view in it. A missing "appMenu" extra reads as false.
     */
    public void loadSessionState() {

        setContentView(R.layout.activity_launcher);

        //start ButterKnife
        ButterKnife.bind(this);
        onLogoutComplete();

        appMenuEnabled = getIntent().getBooleanExtra("appMenu", false);
    }


    @Override
    public void showErrorDialog(ToolCredentials toolCredentials) {
        DialogUtils.showDialog(this,toolCredentials);
    }

    @Override
    public void dismissDialog() {
        // The presenter calls this after loadSelection. It hides the spinner from onResume and
        // enables the start button only when neither text still shows a prompt; the third check
        // matches the title string the presenter uses for its fallback country item when there is
        // no default locale.
        hideLoading();
        if(selectedCountryText.getText().equals(getString(R.string.select_text)) ||
                selectedLanguageText.getText().equals(getString(R.string.select_text)) || selectedCountryText.getText().equals(getString(R.string.country_selection_title))) {
            loginButton.setEnabled(false);
        }else{
            loginButton.setEnabled(true);
        }
    }

    @Override
    public void showError(int strTtle,int strError) {

    }

    @Override
    public void showCountry(String country) {
        selectedCountryText.setText(country);
    }

    @Override
    public void showLanguage(String language) {
        selectedLanguageText.setText(language);
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Rebuilds the application component, then goes to landing if the EULA was accepted and to the
     * EULA otherwise; either path shows an error dialog instead if the selection is incomplete or
     * not a valid pair. Afterwards, when a selection exists, the chosen language's user id is
     * handed to localeHelper.
     */
    @OnClick(R.id.start_button)
    public void onLoginButtonClicked(View view) {
        emptyExtras();
        if (presenter.isSessionValid()) {

            presenter.proceedToLanding();

        } else {
            presenter.proceedToEula();
        }
        if (presenter.getSelection() != null) {
            LocaleSelection localeSelection = presenter.getSelection();
            localeHelper.setLanguage(localeSelection.getLanguage().getUserId());
        }
    }

    @OnClick(R.id.country_list)
    public void onCountryClicked(View view) {
        presenter.openLocaleSelection("COUNTRY");
    }

    @OnClick(R.id.language_list)
    public void onLanguageClicked(View view) {
        presenter.openLocaleSelection("LANGUAGE");
    }


    @OnClick(R.id.btn_environment)
    public void onEnvironmentClicked(View view) {
        PopupMenu popupMenu = new PopupMenu(this, btnEnvironment);
        popupMenu.getMenuInflater().inflate(R.menu.environment_menu, popupMenu.getMenu());

        popupMenu.setOnMenuItemClickListener(this::onEnvironmentMenuItemSelected);
        popupMenu.show();
    }

    /**
     * Maps the tapped item to a one-letter code: development D, quality Q, staged production E,
     * any other item P. For example, picking quality selects Q, shows a toast with the item title,
     * relabels the button with "(Q)", stores Q and updates the MQTT client. Returning true marks
     * the click as handled.
     */
    private boolean onEnvironmentMenuItemSelected(MenuItem menuItem) {
        String title = menuItem.getTitle().toString();
        String envNameShort;
        switch (menuItem.getItemId()) {
            case R.id.development: {
                envNameShort = "D";
                break;
            }
            case R.id.quality: {
                envNameShort = "Q";
                break;
            }
            case R.id.stagedProduction: {
                envNameShort = "E";
                break;
            }
            default: {
                envNameShort = "P";
                break;
            }
        }
        EnvironmentConfig.selectEnvironment(envNameShort);
        Toast.makeText(this, getString(R.string.switch_environment) + " " + title, Toast.LENGTH_LONG).show();
        btnEnvironment.setText(getString(R.string.select_environment) + " (" + envNameShort + ")");
        saveEnvironment(envNameShort);

        // Runs after selectEnvironment, so it reads mqttUrl as that call leaves it.
        mqttSession.updateClient(getApplicationContext(), EnvironmentConfig.mqttUrl);
        return true;
    }
    /**
     * Stores the code under the key "EnvironmentConfig" in the private "Environment" preferences;
     * apply writes it in the background.
     */
    private void saveEnvironment(String envNameShort) {
        SharedPreferences environmentPreferences = getSharedPreferences("Environment", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = environmentPreferences.edit();
        editor.putString("EnvironmentConfig", envNameShort);
        editor.apply();
    }

    private String loadEnvironmentConfig() {
        SharedPreferences environmentPreferences = getSharedPreferences("Environment",Context.MODE_PRIVATE);

        return environmentPreferences.getString("EnvironmentConfig", null);

    }

    private void emptyExtras() {
        ((LandaliaApplication) getApplication()).buildComponent();
    }

    @Override
    protected void onResume() {
        showLoading();
        // showLoading comes first because both branches reach dismissDialog through loadSelection,
        // which hides it. With the app menu the selection is only reloaded; otherwise onDataLoaded
        // may also go straight to landing.
        if (appMenuEnabled) {
            presenter.loadSelection();
        } else {
            presenter.onDataLoaded();
        }
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only language picks are started for a result, and recreating rebuilds the layout so the
        // new language takes effect.
        if (requestCode == LocaleSelectionActivity.requestCode && resultCode == RESULT_OK) {
            recreate();
        }

        // A result for request code 102 stops onDataLoaded from auto-proceeding to landing on
        // later resumes.
        if (requestCode == 102) {
            presenter.setAutoProceed(false);
        }
    }

    public void onLogoutComplete() {
    }
}
