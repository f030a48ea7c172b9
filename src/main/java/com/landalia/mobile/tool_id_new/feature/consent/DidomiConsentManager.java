/*
 * Wraps the consent SDK for one activity: it exposes three consent flags, forwards SDK
 * consent-change events to a caller-supplied listener, and opens consent screens. The constructor
 * registers the SDK listener, so release must be called to detach it. The flags start false and
 * hold real values only after a Completable from createConsentObservable has completed, so callers
 * should read the getters after that completion.
 */
package com.landalia.mobile.tool_id_new.feature.consent;

import androidx.annotation.NonNull;

import com.raltavik.landalia.core.ConsentManager;
import com.landalia.mobile.tool_id_new.base.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Completable;
import io.didomi.sdk.events2.ConsentChangedEvent;
import io.didomi.sdk.events2.EventListener;
import io.didomi.sdk.Didomi;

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
     * Set by createConsentObservable as the inverse of the SDK's consent status for the matching
     * purpose key; for example, consent true gives refused false.
     */
    private boolean anonymizedPerformanceRefused;
    private boolean performanceRefused;
    /**
     * Unlike the two refused flags, this holds the social media consent status as is, not
     * inverted.
     */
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

    /**
     * Purpose identifiers passed to getUserConsentStatusForPurpose; performanceKey feeds
     * anonymizedPerformanceRefused and individualisedPerformanceKey feeds performanceRefused.
     */
    @NonNull
    private final String socialMediaPurposeKey = "custom_social_media";
    @NonNull
    private final String performanceKey = "custom_performance_anonymized";
    @NonNull
    private final String individualisedPerformanceKey = "custom_performance_individualised";

    private ConsentManager didomiLandalia;
    private Didomi didomi;
    /**
     * Kept so release can remove the same listener instance that the constructor added.
     */
    private EventListener sdkListener;

    public DidomiConsentManager(@NonNull BaseActivity appActivity, @NonNull ConsentChangedListener consentChangedListener) {
        super();
        Intrinsics.checkNotNullParameter(appActivity, "appActivity");
        Intrinsics.checkNotNullParameter(consentChangedListener, "consentChangedListener");

        this.appActivity = appActivity;
        this.consentListener = consentChangedListener;

        didomiLandalia = ConsentManager.getInstance();
        didomi = didomiLandalia.getSdk();

        // Registration happens in the constructor, so each manager created adds one more listener
        // to the SDK object returned by ConsentManager until its release runs.
        didomi.addEventListener(sdkListener = new EventListener() {
            @Override
            public void onConsentChanged(ConsentChangedEvent event) {
                super.onConsentChanged(event);

                DidomiConsentManager.this.getConsentListener().onConsentChanged();
            }
        });
    }

    /** Takes this manager's listener off the shared SDK; the activity calls it when it is destroyed. */
    public final void release() {
        didomi.removeEventListener(sdkListener);
    }

    public final Completable createConsentObservable() {
        final DidomiConsentManager manager = this;
        // Nothing runs until subscription; each subscriber registers its own ready callback, and
        // the Completable completes only after all three flags are written.
        Completable observable = Completable.create(emitter -> {
            Intrinsics.checkNotNullParameter(emitter, "emitter");
            // The catch covers the call that registers the ready callback; a failure there is
            // logged at debug level and signalled through onError.
            try {
                // the consent flags can only be read once the SDK is ready
                manager.didomi.onReady(() -> {
                    Boolean canUseApplicationAnonymizedPerformanceStatistics = manager.didomi.getUserConsentStatusForPurpose(manager.performanceKey);
                    // A null consent status makes this check throw a NullPointerException, so the
                    // remaining flags keep their previous values and onComplete is not reached.
                    Intrinsics.checkNotNull(canUseApplicationAnonymizedPerformanceStatistics);
                    manager.anonymizedPerformanceRefused = !canUseApplicationAnonymizedPerformanceStatistics;
                    Boolean canUseApplicationPerformanceStatistics = manager.didomi.getUserConsentStatusForPurpose(manager.individualisedPerformanceKey);
                    Intrinsics.checkNotNull(canUseApplicationPerformanceStatistics);
                    manager.performanceRefused = !canUseApplicationPerformanceStatistics;
                    Boolean canUseApplicationSocialMedia = manager.didomi.getUserConsentStatusForPurpose(manager.socialMediaPurposeKey);
                    Intrinsics.checkNotNull(canUseApplicationSocialMedia);
                    manager.socialMediaKey = canUseApplicationSocialMedia;
                    emitter.onComplete();
                });
            } catch (final Exception ex) {
                timber.log.Timber.d(ex.toString());
                emitter.onError(ex);
            }
        });
        Intrinsics.checkNotNullExpressionValue(observable, "create { emitter ->\n    \u2026)\n            }\n        }");
        return observable;
    }

    /**
     * Any exception from getFragment is logged at debug level and swallowed, so callers get no
     * failure signal.
     */
    public final void resetConsent() {
        try {
            didomiLandalia.getFragment();
        } catch (final Exception ex) {
            timber.log.Timber.d(ex.toString());
        }

    }

    public final void openConsentPreferences() {
        try {
            // The activity must be an AppCompatActivity; otherwise the cast throws
            // ClassCastException, which the catch logs and swallows like any failure from attach.
            didomiLandalia.attach((androidx.appcompat.app.AppCompatActivity) appActivity);
        } catch (final Exception ex) {
            timber.log.Timber.d(ex.toString());
        }

    }
}
