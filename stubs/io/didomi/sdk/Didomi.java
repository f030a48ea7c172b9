// Stand-in for the Didomi consent SDK (io.didomi.sdk:android 1.x), not served: the SDK's entry point. It reads the consent configuration from the app's assets only (nothing reaches the network) and keeps the user's choice in shared preferences.
package io.didomi.sdk;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import io.didomi.sdk.config.Config;
import io.didomi.sdk.config.ConfigLoader;
import io.didomi.sdk.events2.ConsentChangedEvent;
import io.didomi.sdk.events2.EventBus;
import io.didomi.sdk.events2.EventListener;
import io.didomi.sdk.events2.HiddenEvent;
import io.didomi.sdk.events2.ReadyEvent;
import io.didomi.sdk.exceptions.DidomiNotReadyException;
import io.didomi.sdk.functionalinterfaces.Callback;
import io.didomi.sdk.net.ConnectivityReceiver;
import io.didomi.sdk.net.HttpClient;
import io.didomi.sdk.net.RemoteFileLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Didomi {
    private static Didomi instance;

    private final EventBus eventBus = new EventBus();
    private final List<Callback> readyCallbacks = new ArrayList<>();
    private final Configuration configuration = new Configuration();
    private volatile boolean ready;
    private ConfigLoader configLoader;
    private TextResolver textResolver;
    private UserAgentProvider userAgentProvider;
    private ConsentData consentData;

    public static synchronized Didomi getInstance() {
        if (instance == null) {
            instance = new Didomi();
        }
        return instance;
    }

    /**
     * Loads the consent configuration from the app's assets (localConfigurationPath, or
     * didomi_config.json) and becomes ready. Without a configuration the SDK is ready with no
     * purposes and no vendors, so no consent is asked.
     */
    public void initialize(Application application, String apiKey, String localConfigurationPath,
                           String remoteConfigurationUrl, String providerId, boolean disableDidomiRemoteConfig) {
        userAgentProvider = new UserAgentProvider(application.getPackageName());
        textResolver = new TextResolver(new HashMap<String, Map<String, String>>());
        HttpClient httpClient = new HttpClient(userAgentProvider);
        RemoteFileLoader fetcher = new RemoteFileLoader(
                application.getSharedPreferences("didomi_files", Context.MODE_PRIVATE), application.getAssets(),
                application.getFilesDir().getPath(), new ConnectivityReceiver(application), httpClient);
        // remoteConfigurationUrl, providerId and disableDidomiRemoteConfig are ignored in this
        // stub, whereas the Didomi SDK can download its configuration from remoteConfigurationUrl.
        configLoader = new ConfigLoader(fetcher, userAgentProvider, apiKey, localConfigurationPath, null, apiKey, Boolean.TRUE);
        try {
            configLoader.load(application);
            readConfiguration(configLoader.getConfig());
        } catch (Exception e) {
            Log.w("Didomi", "No consent configuration in the app's assets: no consent is asked");
        }
        consentData = new ConsentData(application.getSharedPreferences("didomi_consent", Context.MODE_PRIVATE), configuration);
        ready = true;
        eventBus.dispatch(new ReadyEvent());
        List<Callback> callbacks;
        synchronized (readyCallbacks) {
            callbacks = new ArrayList<>(readyCallbacks);
            readyCallbacks.clear();
        }
        for (final Callback callback : callbacks) {
            runOnMainThread(callback);
        }
    }

    /** Runs a callback the app registered; what it throws is logged, as it cannot reach its caller. */
    private static void call(Callback callback) {
        try {
            callback.call();
        } catch (RuntimeException e) {
            Log.e("Didomi", "Error in a ready callback", e);
        }
    }

    private void readConfiguration(Config config) {
        if (config == null) {
            return;
        }
        textResolver = new TextResolver(config.getTexts());
        if (config.getApp().getCustomPurposes() != null) {
            for (CustomPurpose custom : config.getApp().getCustomPurposes()) {
                configuration.getPurposes().add(new Purpose(custom.getId(), null, custom.getName(), custom.getDescription(), null));
            }
        }
        if (config.getApp().getVendors().getCustom() != null) {
            configuration.getVendors().addAll(config.getApp().getVendors().getCustom());
        }
    }

    private static void runOnMainThread(final Callback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                call(callback);
            }
        });
    }

    /** Runs the callback once the SDK is ready: at once, on the caller's thread, when it is. */
    public void onReady(Callback callback) {
        synchronized (readyCallbacks) {
            if (!ready) {
                readyCallbacks.add(callback);
                return;
            }
        }
        callback.call();
    }

    public boolean isReady() {
        return ready;
    }

    private void checkReady() {
        if (!ready) {
            throw new DidomiNotReadyException();
        }
    }

    public void addEventListener(EventListener listener) {
        eventBus.addListener(listener);
    }

    public void removeEventListener(EventListener listener) {
        eventBus.removeListener(listener);
    }

    /** Consent is asked when the configuration names purposes. */
    public boolean isConsentRequired() {
        checkReady();
        // Only whether purposes are configured decides here, wherever the user is; the Didomi SDK
        // also weighs the user's country and the app's settings before it requires consent.
        return !configuration.getPurposes().isEmpty();
    }

    /** The user's choice for the purpose; null for a purpose the user has not been asked about. */
    public Boolean getUserConsentStatusForPurpose(String purposeId) {
        checkReady();
        return consentData.getPurposeStatus(purposeId);
    }

    /** The user's choice for the vendor; null for a vendor the user has not been asked about. */
    public Boolean getUserConsentStatusForVendor(String vendorId) {
        checkReady();
        return consentData.getVendorStatus(vendorId);
    }

    public boolean setUserConsentStatus(Set<String> enabledPurposeIds, Set<String> disabledPurposeIds,
                                        Set<String> enabledVendorIds, Set<String> disabledVendorIds) {
        checkReady();
        consentData.update(enabledPurposeIds, disabledPurposeIds, enabledVendorIds, disabledVendorIds);
        eventBus.dispatch(new ConsentChangedEvent());
        // Always true in this stub, even when the new choice equals the stored one; the Didomi SDK
        // returns true only when the consent status was actually updated.
        return true;
    }

    public boolean setUserConsentStatusFromObjects(Set<Purpose> enabledPurposes, Set<Purpose> disabledPurposes,
                                                   Set<Vendor> enabledVendors, Set<Vendor> disabledVendors) {
        return setUserConsentStatus(purposeIds(enabledPurposes), purposeIds(disabledPurposes),
                vendorIds(enabledVendors), vendorIds(disabledVendors));
    }

    private static Set<String> purposeIds(Set<? extends Purpose> purposes) {
        Set<String> ids = new HashSet<>();
        if (purposes != null) {
            for (Purpose purpose : purposes) {
                ids.add(purpose.getId());
            }
        }
        return ids;
    }

    private static Set<String> vendorIds(Set<Vendor> vendors) {
        Set<String> ids = new HashSet<>();
        if (vendors != null) {
            for (Vendor vendor : vendors) {
                ids.add(vendor.getId());
            }
        }
        return ids;
    }

    public Set<Purpose> getRequiredPurposes() {
        checkReady();
        return new HashSet<>(configuration.getPurposes());
    }

    public Set<Vendor> getRequiredVendors() {
        checkReady();
        return new HashSet<>(configuration.getVendors());
    }

    public Set<String> getRequiredVendorIds() {
        return vendorIds(getRequiredVendors());
    }

    public String getTranslatedText(String key) {
        checkReady();
        return textResolver.translate(key);
    }

    /** The app shows the notice itself; hiding it is announced to the listeners. */
    public void hideNotice() {
        eventBus.dispatch(new HiddenEvent());
    }

    public ConfigLoader getConfigLoader() {
        checkReady();
        return configLoader;
    }

    public EventBus getEventBus() {
        return eventBus;
    }

    public TextResolver getTextResolver() {
        checkReady();
        return textResolver;
    }

    public ConsentData getConsentData() {
        checkReady();
        return consentData;
    }

    public UserAgentProvider getUserAgentProvider() {
        checkReady();
        return userAgentProvider;
    }

    public Configuration getConfiguration() {
        return configuration;
    }
}
