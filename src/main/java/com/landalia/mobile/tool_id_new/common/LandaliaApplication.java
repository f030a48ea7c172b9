/*
 * Sets up the app process at startup. It selects the backend environment, builds the app-wide
 * Dagger component and injects this object's own fields, opens the database, and starts the Didomi
 * consent SDK and App Center crash reporting. A per-user subcomponent is built on demand from the
 * app component and can later be dropped. onTerminate closes modules through the injected
 * lifecycle manager. buildUserComponent depends on component, so buildComponent must have run
 * first.
 */
package com.landalia.mobile.tool_id_new.common;

import android.app.Application;
import android.content.SharedPreferences;

import com.raltavik.landalia.core.ConsentManager;
import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.common.config.EnvironmentConfig;
import com.landalia.mobile.tool_id_new.common.logging.LoggingSetup;
import com.landalia.mobile.tool_id_new.common.cache.LifecycleManager;
import com.landalia.mobile.tool_id_new.common.storage.database.DatabaseManager;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;
import com.landalia.mobile.tool_id_new.component.AppComponent;
import com.landalia.mobile.tool_id_new.component.DaggerAppComponent;
import com.landalia.mobile.tool_id_new.component.DaggerSubComponent;
import com.landalia.mobile.tool_id_new.component.SubComponent;
import com.landalia.mobile.tool_id_new.di.factory.ApiModule;
import com.landalia.mobile.tool_id_new.di.factory.AppModule2;
import com.landalia.mobile.tool_id_new.di.factory.RepositoryModule;
import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.crashes.Crashes;

import io.didomi.sdk.Didomi;

public class LandaliaApplication extends Application {

    private AppComponent component;
    /**
     * Null until buildUserComponent runs and again after clearUserComponent, so callers of
     * getUserComponent must handle null.
     */
    private SubComponent userComponent;

    /**
     * Package-private so ApplicationMembersInjector can assign it; it stays null until injection.
     */
    LoggingSetup service;

    /**
     * Set the same way as service; releaseComponent dereferences it, so it must be injected before
     * onTerminate runs.
     */
    LifecycleManager lifecycle;


    @Override public void onCreate() {
        super.onCreate();
        initializeApp();
    }

    public AppComponent getComponent() {
        return component;
    }


	private void initializeApp() {
		// The environment is selected before the component is built and before any SDK starts.
		configureEnvironment();
		buildComponent();
        DatabaseManager.getInstance(getApplicationContext()).openDatabase();
		initDidomi();
		initAppCenter();
	}

    public void buildComponent() {
        component = DaggerAppComponent.builder()
                .appModule(new AppModule2(getApplicationContext()))
                .apiModule(new ApiModule()).build();
        // Fills the service and lifecycle fields; until this call they are null.
        component.inject(this);
    }

    /**
     * Each call replaces any earlier user subcomponent with a new one built on top of the current
     * app component.
     */
    public void buildUserComponent() {
        userComponent = DaggerSubComponent.builder()
                .appComponent(component)
                .repositoryModule(new RepositoryModule())
                .build();
    }

    public void clearUserComponent() {
        userComponent = null;
    }

    public SubComponent getUserComponent() {
        return userComponent;
    }

    /**
     * Initialize DiDomi
     */
	private void initDidomi() {
		// Any exception during Didomi setup is logged and swallowed, so startup continues without
		// the consent SDK.
		try {
			Didomi didomi = Didomi.getInstance();
			didomi.initialize(this,
					getString(R.string.didomi_consent_tracking),
					null,
					null,
					null,
					false);

			// Set Didomi instance to Consent Manager
			ConsentManager.setSdk(Didomi.getInstance());

			// Initialize Consent Manager once Didomi is ready
			didomi.onReady(ConsentManager::init);
		} catch (Exception e) {
			timber.log.Timber.d(e.toString());
		}
	}


    /**
     * Initialize AppCenter
     */
    private void initAppCenter() {
        // Initialize AppCenter Crashes
        AppCenter.start(this, "<APP_CENTER_APP_SECRET>", Crashes.class);
        // Crash reporting is registered with App Center but then switched off, so no crash reports
        // are collected while it stays disabled.
        Crashes.setEnabled(false);
    }

    /**
     * A non-blank value stored in the "Environment" preferences selects the environment; otherwise
     * "P" is used.
     */
    private void configureEnvironment() {
        String environmentConfig = getEnvironmentConfig();
        if (StringUtils.isNotBlank(environmentConfig)){
            EnvironmentConfig.selectEnvironment(environmentConfig);
        } else {
            EnvironmentConfig.selectEnvironment("P");
        }
    }

    private String getEnvironmentConfig() {
        SharedPreferences sharedPreferences = getSharedPreferences("Environment", MODE_PRIVATE);
        // Returns null when no value has been saved, which configureEnvironment treats as blank.
        return sharedPreferences.getString("EnvironmentConfig", null);
    }

    private void releaseComponent() {
        lifecycle.closeModules();
    }

    @Override
    public void onTerminate() {
        // Android calls onTerminate only in emulated process environments, not on production
        // devices.
        releaseComponent();
        super.onTerminate();
    }
}
