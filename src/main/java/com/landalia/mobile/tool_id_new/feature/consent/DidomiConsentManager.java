package com.landalia.mobile.tool_id_new.feature.consent;

import androidx.annotation.NonNull;

import com.raltavik.landalia.core.ConsentManager;
import com.landalia.mobile.tool_id_new.base.BaseActivity;

import util.collections.d_2;

import io.a.b_2;
import io.a.e_2;
import io.didomi.sdk.events2.a_2;
import io.didomi.sdk.events2.c_2;
import io.didomi.sdk.j_2;

/**
 * Wraps the shared ConsentManager instance. The three consent flags are cached in fields and are
 * written only by createConsentObservable.
 */
public final class DidomiConsentManager {

    public interface ConsentChangedListener {
        void onConsentChanged();
    }

    private final BaseActivity appActivity;

    private final ConsentChangedListener consentListener;

    public final ConsentChangedListener getConsentListener() {
        return consentListener;
    }

    /**
     * Until the ready callback runs, all three flags stay false: nothing counts as refused and
     * social media counts as disabled.
     */
    private boolean anonymizedPerformanceRefused;
    private boolean performanceRefused;
    private boolean socialMediaKey;

    public final boolean isSocialMediaEnabled() {
        return this.socialMediaKey;
    }

    public final boolean isPerformanceRefused() {
        return this.performanceRefused;
    }

    public final boolean isAnonymizedPerformanceRefused() {
        return this.anonymizedPerformanceRefused;
    }

    @NonNull
    private final String socialMediaKey2 = "custom_social_media";
    @NonNull
    private final String performanceKey = "custom_performance_anonymized";

    private ConsentManager didomiLandalia;
    private j_2 didomi;

    public DidomiConsentManager(@NonNull BaseActivity appActivity, @NonNull ConsentChangedListener consentChangedListener) {
        super();
        d_2.b(appActivity, "appActivity");
        d_2.b(consentChangedListener, "consentChangedListener");

        this.appActivity = appActivity;
        this.consentListener = consentChangedListener;

        didomiLandalia = ConsentManager.getInstance();
        didomi = didomiLandalia.getSdk();

        // Every SDK event is forwarded to the listener without looking at the event's content.
        didomi.a((c_2) new c_2() {
            @Override
            public void a(a_2 event) {
                super.a(event);

                DidomiConsentManager.this.getConsentListener().onConsentChanged();
            }
        });
    }

    public final b_2 createConsentObservable() {
        final DidomiConsentManager manager = this;
        b_2 observable = b_2.a((e_2) emitter -> {
            d_2.b(emitter, "emitter");
            // Only exceptions thrown while registering the ready callback reach this catch.
            // Exceptions thrown inside the callback after registration returns do not.
            try {
                // the consent flags can only be read once the SDK is ready
                manager.didomi.a(() -> {
                    Boolean canUseApplicationAnonymizedPerformanceStatistics = manager.didomi.b(manager.performanceKey);
                    d_2.a(canUseApplicationAnonymizedPerformanceStatistics);
                    // Stored inverted, so true means consent for the key was not given.
                    manager.anonymizedPerformanceRefused = !canUseApplicationAnonymizedPerformanceStatistics;
                    Boolean canUseApplicationPerformanceStatistics = manager.didomi.b(manager.performanceKey);
                    d_2.a(canUseApplicationPerformanceStatistics);
                    manager.performanceRefused = !canUseApplicationPerformanceStatistics;
                    Boolean canUseApplicationSocialMedia = manager.didomi.b(manager.socialMediaKey2);
                    d_2.a(canUseApplicationSocialMedia);
                    manager.socialMediaKey = canUseApplicationSocialMedia;
                    // Completion is signalled only after all three fields are written, so getters
                    // read after completion see the new values.
                    emitter.ai_();
                });
            } catch (final Exception ex) {
                f.a.a_2.b(ex.toString());
                emitter.a((Throwable) ex);
            }
        });
        d_2.a(observable, "create { emitter ->\n    \u2026)\n            }\n        }");
        return observable;
    }

    public final void resetConsent() {
        // Failures are only logged and the caller gets no signal.
        try {
            didomiLandalia.getFragment();
        } catch (final Exception ex) {
            f.a.a_2.b(ex.toString());
        }

    }

    public final void openConsentPreferences() {
        try {
            // The cast needs appActivity to be that activity type. A ClassCastException is caught
            // and logged like any other failure.
            didomiLandalia.attach((androidx.appcompat.app.e_2) appActivity);
        } catch (final Exception ex) {
            f.a.a_2.b(ex.toString());
        }

    }
}
