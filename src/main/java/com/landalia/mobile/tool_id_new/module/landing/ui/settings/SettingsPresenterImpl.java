/*
 * Builds the settings view model from the stored user's tenant and the app version, and hands it
 * to the view in one synchronous call.
 */
package com.landalia.mobile.tool_id_new.module.landing.ui.settings;

import android.content.Context;

import com.landalia.mobile.tool_id_new.common.DeviceUtils;
import com.landalia.mobile.tool_id_new.common.prefs.Settings2;

public class SettingsPresenterImpl implements SettingsContract.Presenter {
    private Settings2 settingsRepository;
    private SettingsContract.View view;
    private Context context;

    public SettingsPresenterImpl(Settings2 settingsRepository, SettingsContract.View view) {
        this.settingsRepository = settingsRepository;
        this.view = view;
        // The context is taken from the view once, at construction, so the view must already
        // return a usable context at that point.
        this.context = view.getContext();
    }

    @Override
    public void loadSettings() {
        // The tenant is passed in as the selected language. A null user throws
        // NullPointerException here, and a null tenant or version makes create throw, so
        // showSettings is never reached in those cases.
        view.showSettings(
                SettingsViewModel.create(
                        settingsRepository.getUser().getTenant(),
                        DeviceUtils.getAppVersion(context)
                )
        );
    }

    @Override
    public void onDataLoaded() {

    }

    @Override
    public void onDataFailed() {

    }
}
