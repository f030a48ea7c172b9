/*
 * Decides whether the decommission carousel should be shown, and opens it. getViewState picks a
 * config source: it fetches the remote-config JSON when isFetchDue reports a day has passed, and
 * otherwise reads the copy cached in SharedPreferences. It then turns that config into a
 * DecommissionViewState by checking the selected country and the time since the last show. A
 * successful fetch stores the JSON and the fetch time, and markShown stores the show time; later
 * calls read these three preference keys. start only launches the carousel activity and does not
 * consult the view state.
 */
package com.landalia.mobile.tool_id_new.feature.decomission.ui;

import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;
import com.landalia.mobile.tool_id_new.base.BaseActivity;
import com.landalia.mobile.tool_id_new.common.error.DataNotFoundException;
import com.landalia.mobile.tool_id_new.common.util.DateUtils2;
import com.landalia.mobile.tool_id_new.feature.decomission.ui.model.DecommissionConfig;
import com.landalia.mobile.tool_id_new.feature.decomission.ui.model.DecommissionViewState;
import com.landalia.mobile.tool_id_new.module.login.locale.service.OptionsProvider;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.util.Date;
import java.util.List;

public class DecommissionManager {
    private final static Companion companion = new Companion();
    private final OptionsProvider localeService;
    private final com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig;
    private final SharedPreferences preferences;

    private final static class Companion {
        private Companion() {
        }
    }

    public DecommissionManager(OptionsProvider localeSelectionService, com.google.firebase.remoteconfig.FirebaseRemoteConfig firebaseRemoteConfig, SharedPreferences sharedPreferences) {
        this.localeService = localeSelectionService;
        this.remoteConfig = firebaseRemoteConfig;
        this.preferences = sharedPreferences;
        // The settings are built from an empty builder and applied once, at construction; the call
        // is asynchronous and its result is not awaited.
        applyConfigSettings();
    }

    private final void applyConfigSettings() {
        FirebaseRemoteConfigSettings remoteConfigSettings = new FirebaseRemoteConfigSettings.Builder().build();
        this.remoteConfig.setConfigSettingsAsync(remoteConfigSettings);
    }

    public final void start(BaseActivity context) {
        launchCarousel(context);
    }

    private final void launchCarousel(BaseActivity context) {
        context.startIntentNoResult(new Intent(context, DecommissionCarouselActivity.class));
    }

    public final Single<DecommissionViewState> getViewState() {
        // Either source emits one DecommissionConfig or a DataNotFoundException error, and flatMap
        // passes the error on to the subscriber unchanged.
        Single<DecommissionConfig> decommissionConfigSingle = isFetchDue() ? fetchRemoteConfig() : loadCachedConfig();
        // Outside the configured countries the state is (false, false) whatever the config says;
        // inside them, mandatory comes from the config and shouldShow from the hours since
        // markShown last ran.
        return decommissionConfigSingle.flatMap(config ->
                isCountrySupported(config.getCountryCodes())
                        ? Single.just(new DecommissionViewState(config.isMandatory(), isShowDue(config.getFrequency())))
                        : Single.just(new DecommissionViewState(false, false)));
    }

    private final Single<DecommissionConfig> fetchRemoteConfig() {
        return Single.create(emitter ->
                this.remoteConfig.fetchAndActivate().addOnCompleteListener(task -> onFetchComplete(emitter, task)));
    }

    private final void onFetchComplete(SingleEmitter<DecommissionConfig> emitter, Task<Boolean> task) {
        if (task.isSuccessful()) {
            // The value is read only after a successful fetch-and-activate, and an empty string is
            // reported as DataNotFoundException rather than parsed.
            String decommissionConfig = this.remoteConfig.getString("connect_decommission_status");
            if (decommissionConfig.length() == 0) {
                emitter.onError(new DataNotFoundException());
                return;
            }
            try {
                DecommissionConfig config = new Gson().fromJson(decommissionConfig, DecommissionConfig.class);
                // Caching happens only after Gson parses the string, so malformed JSON never
                // overwrites the cached copy or the fetch date, and the next getViewState fetches
                // again.
                cacheConfig(decommissionConfig);
                emitter.onSuccess(config);
            } catch (Exception e) {
                emitter.onError(new DataNotFoundException());
            }
        } else {
            emitter.onError(new DataNotFoundException());
        }
    }

    private final void cacheConfig(String decommissionConfig) {
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putString("connect_decommission_config", decommissionConfig);
        editor.putLong("connect_decommission_last_fetch_date", System.currentTimeMillis());
        editor.apply();
    }

    /**
     * Records the current time as the last show; isShowDue then waits frequency hours from this
     * moment before reporting true again.
     */
    public final void markShown() {
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putLong("connect_decommission_last_show_date", System.currentTimeMillis());
        editor.apply();
    }

    private final Single<DecommissionConfig> loadCachedConfig() {
        Single<DecommissionConfig> configSingle;
        String decommissionConfig = this.preferences.getString("connect_decommission_config", "");
        // An empty cache falls back to a remote fetch instead of failing.
        if (decommissionConfig == null || decommissionConfig.length() == 0) {
            return fetchRemoteConfig();
        }
        try {
            configSingle = Single.just(new Gson().fromJson(decommissionConfig, DecommissionConfig.class));
        } catch (Exception e) {
            // A cached string that Gson cannot parse yields an error Single; no refetch is
            // attempted.
            configSingle = Single.error((Throwable) new DataNotFoundException());
        }
        return configSingle;
    }

    private final boolean isFetchDue() {
        // A missing fetch date defaults to 0, the epoch, so the first run counts as due.
        long lastFetchDate = this.preferences.getLong("connect_decommission_last_fetch_date", 0L);
        return DateUtils2.daysBetween(new Date(lastFetchDate), new Date(System.currentTimeMillis())) > 0;
    }

    private final boolean isCountrySupported(List<String> countryCodes) {
        // List.contains compares with String.equals, so the selected COUNTRY option's user id must
        // match a listed code exactly, including case.
        return countryCodes.contains(this.localeService.getSelectedOption("COUNTRY").getUserId());
    }

    // frequency is given in hours
    private final boolean isShowDue(int frequency) {
        long lastShowDate = this.preferences.getLong("connect_decommission_last_show_date", 0L);
        // The L suffix makes the multiplication long, so it cannot overflow int; for example,
        // frequency 24 gives 86,400,000 ms, and with no stored show date (0) the state is due at
        // once.
        return System.currentTimeMillis() >= lastShowDate + frequency * 3600000L;
    }

}
