/*
 * Delivers events to registered listeners on the Android main thread. dispatch snapshots the
 * listener set at call time and posts one Runnable to the main looper. When that runs, an event
 * whose class is not in the known list is logged and dropped; otherwise each listener in the
 * snapshot gets the callback that matches the event's class. The instanceof chain in dispatch and
 * the list in isKnownEvent must name the same classes, and each class needs a matching
 * EventListener method.
 */
package io.didomi.sdk.events2;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

/**
 * A bus to notify all the {@link EventListener} objects about events.
 */
public class EventBus {
    /**
     * A HashSet, so adding the same listener twice keeps a single entry. Delivery follows hash
     * order, not registration order.
     */
    private Set<EventListener> listeners = new HashSet<>();

    /**
     * Membership uses the listener's equals and hashCode, so a listener is matched by identity
     * unless a subclass overrides them.
     */
    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    /**
     * Removing a listener after a dispatch call does not stop that pending delivery, because the
     * posted Runnable iterates its own snapshot.
     */
    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    public void dispatch(final Event event) {
        // Refer to a snapshot so it is not modified while we loop over it
        Set<EventListener> listenersCopy = new HashSet<>(listeners);

        // Posting always defers delivery to a later turn of the main loop, even when dispatch is
        // itself called on the main thread, so listeners never run inside the caller's stack.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                // This check runs once, before the loop, so an unknown event is logged even when
                // no listener is registered.
                if (!isKnownEvent(event)) {
                    Log.e("Didomi", "Unable to throw event of unknown type " + event.getClass().getName());
                    return;
                }

                for (EventListener listener : listenersCopy) {
                    // Each event class extends Event directly, so at most one branch matches and
                    // the order of the branches does not change which callback runs.
                    if (event instanceof ConsentChangedEvent) {
                        listener.onConsentChanged((ConsentChangedEvent) event);
                    } else if (event instanceof NoticeShownEvent) {
                        listener.onNoticeShown((NoticeShownEvent) event);
                    } else if (event instanceof ShownEvent) {
                        listener.onShown((ShownEvent) event);
                    } else if (event instanceof HiddenEvent) {
                        listener.onHidden((HiddenEvent) event);
                    } else if (event instanceof PreferencesShownEvent) {
                        listener.onPreferencesShown((PreferencesShownEvent) event);
                    } else if (event instanceof ConsentSavedEvent) {
                        listener.onConsentSaved((ConsentSavedEvent) event);
                    } else if (event instanceof ConsentResetEvent) {
                        listener.onConsentReset((ConsentResetEvent) event);
                    } else if (event instanceof ConsentAgreedEvent) {
                        listener.onConsentAgreed((ConsentAgreedEvent) event);
                    } else if (event instanceof ErrorEvent) {
                        listener.onError((ErrorEvent) event);
                    } else if (event instanceof WarningEvent) {
                        listener.onWarning((WarningEvent) event);
                    } else if (event instanceof ClosedEvent) {
                        listener.onClosed((ClosedEvent) event);
                    } else if (event instanceof ReadyEvent) {
                        listener.onReady((ReadyEvent) event);
                    } else if (event instanceof VendorEvent) {
                        listener.onVendorEvent((VendorEvent) event);
                    } else if (event instanceof PurposeEvent) {
                        listener.onPurposeEvent((PurposeEvent) event);
                    } else if (event instanceof DismissEvent) {
                        listener.onDismiss((DismissEvent) event);
                    }
                }
            }
        });
    }

    /**
     * Returns a boxed Boolean that is never null, so unboxing it in the negation at the call site
     * cannot throw.
     */
    private Boolean isKnownEvent(final Event event) {
        return
                event instanceof ConsentChangedEvent ||
                        event instanceof NoticeShownEvent ||
                        event instanceof ShownEvent ||
                        event instanceof HiddenEvent ||
                        event instanceof PreferencesShownEvent ||
                        event instanceof ConsentSavedEvent ||
                        event instanceof ConsentResetEvent ||
                        event instanceof ConsentAgreedEvent ||
                        event instanceof ErrorEvent ||
                        event instanceof WarningEvent ||
                        event instanceof ClosedEvent ||
                        event instanceof ReadyEvent ||
                        event instanceof VendorEvent ||
                        event instanceof PurposeEvent ||
                        event instanceof DismissEvent;
    }
}
