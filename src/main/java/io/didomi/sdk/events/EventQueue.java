/*
 * Samples, queues and posts analytics events to the API's events endpoint. Track methods build
 * events through EventFactory, and enqueue applies sampling plus a single in-flight flag.
 * ThreadPool tasks then post either one event or the whole pending list as JSON. The HTTP
 * callbacks reset the flag and clear the list on success, and the connectivity listener flushes it
 * when the network returns.
 */
package io.didomi.sdk.events;

import android.util.Log;

import io.didomi.sdk.ConsentData;
import io.didomi.sdk.DeviceInfo;
import io.didomi.sdk.ThreadPool;
import io.didomi.sdk.UserAgentProvider;
import io.didomi.sdk.config.ConfigLoader;
import io.didomi.sdk.net.ConnectivityListener;
import io.didomi.sdk.net.ConnectivityReceiver;
import io.didomi.sdk.net.HttpClient;
import io.didomi.sdk.net.JsonResponseCallback;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import org.json.JSONObject;

public class EventQueue implements ConnectivityListener, JsonResponseCallback {

    // Our API client
    private HttpClient apiClient;

    private UserAgentProvider userAgentProvider;

    private ConfigLoader configLoader;

    private DeviceInfo deviceInfo;

    private ConnectivityReceiver networkMonitor;

    private ConsentData userData;

    private ArrayList<Event> pendingEvents = new ArrayList<>();

    private boolean sending = false;

    /**
     * Types already tracked by this instance; page view and consent asked are emitted at most once
     * each.
     */
    private Set<EventType> sentTypes = new HashSet<>();

    private com.google.gson.Gson gson;

    public EventQueue(UserAgentProvider userAgentProvider, DeviceInfo deviceInfoStorage, ConnectivityReceiver networkMonitor, HttpClient apiClient, ConfigLoader configLoader, ConsentData consentData) {
        this.userAgentProvider = userAgentProvider;
        this.deviceInfo = deviceInfoStorage;
        this.networkMonitor = networkMonitor;
        this.apiClient = apiClient;
        this.configLoader = configLoader;
        this.userData = consentData;

        // Set connectivity listener
        this.networkMonitor.setListener(this);

        gson = new com.google.gson.Gson();
    }

    public void trackPageView() {
        if (sentTypes.contains(EventType.PAGE_VIEW)) {
            return;
        }
        enqueue(EventFactory.createEvent(EventType.PAGE_VIEW, null, userAgentProvider, deviceInfo, configLoader, userData));
        // Recorded even when enqueue drops the event by sampling, so a sampled-out page view is
        // not attempted again on this instance.
        sentTypes.add(EventType.PAGE_VIEW);
    }

    public void trackConsentAsked(Set<String> purposes, Set<String> vendors, String position) {
        if (sentTypes.contains(EventType.CONSENT_ASKED)) {
            return;
        }
        ConsentAskedParameters params = new ConsentAskedParameters(purposes, vendors, position);
        enqueue(EventFactory.createEvent(EventType.CONSENT_ASKED, params, userAgentProvider, deviceInfo, configLoader, userData));
        sentTypes.add(EventType.CONSENT_ASKED);
    }

    /**
     * No once-only guard here: every call builds and enqueues a consent-given event.
     */
    public void trackConsentGiven(Set<String> purposesIds, Set<String> deniedPurposesIdsIds, Set<String> vendorsIds, Set<String> deniedVendorsIds, Set<String> connectedPurposes, Set<String> connectedDeniedPurposes, Set<String> connectedVendors, Set<String> connectedDeniedVendors) {
        ConsentGivenParameters params = new ConsentGivenParameters(purposesIds, deniedPurposesIdsIds, vendorsIds, deniedVendorsIds, connectedPurposes, connectedDeniedPurposes, connectedVendors, connectedDeniedVendors);
        enqueue(EventFactory.createEvent(EventType.CONSENT_GIVEN, params, userAgentProvider, deviceInfo, configLoader, userData));
    }

    private void enqueue(Event event) {
        // Dropped events never reach pendingEvents. While a send is in flight, every new event is
        // dropped whatever its rate.
        if (shouldSample(event.getRate())) {
            return;
        }
        this.pendingEvents.add(event);
        // Set before the offline check so onError can clear it. On the online path it stays true
        // until the HTTP callback runs.
        this.sending = true;
        if (!networkMonitor.isConnected()) {
            // When offline, the event stays in pendingEvents and the flag is reset, so onConnected
            // or the next enqueue sends it as part of a batch.
            onError(null);
            return;
        }
        ThreadPool.getInstance().execute(() -> {
            sendEvent(event);
        });
    }

    private void sendEvent(Event event) {
        sendOrBatch(event);
    }

    private void sendOrBatch(Event event) {
        // With more than one queued event (left from an offline or failed attempt), the whole list
        // is posted as a JSON array; otherwise only this event is posted as an object.
        if (pendingEvents.size() > 1) {
            sendPending();
        } else {
            sendSingle(event);
        }
    }

    private void sendSingle(Event event) {
        ThreadPool.getInstance().execute(() -> {
            postEvent(event);
        });
    }

    private void postEvent(Event event) {
        apiClient.post(userAgentProvider.getApiBaseUrl() + "events", gson.toJson(event), this);
    }

    private void sendPending() {
        ThreadPool.getInstance().execute(() -> {
            postPending();
        });
    }

    private void postPending() {
        apiClient.post(userAgentProvider.getApiBaseUrl() + "events", gson.toJson(pendingEvents), this);
    }

    private boolean shouldSample(float rate) {
        // True means drop. nextFloat is uniform in [0,1), so with rate 0.2 a draw of 0.5 drops and
        // 0.1 keeps, keeping about 20%.
        return ( new Random().nextFloat() > rate || sending );
    }

    private void flushIfNeeded() {
        if (pendingEvents.size() == 0) {
            return;
        }
        sendPending();
    }

    private void clearPending() {
        if (pendingEvents.size() > 0) {
            pendingEvents.clear();
        }
    }

    @Override
    public void onSuccess(JSONObject responseJson) {
        // Clearing is done because no event can be added while sending, so the list holds just
        // what was posted.
        sending = false;
        Log.i("Northwind", "API events sent");
        clearPending();
    }

    @Override
    public void onError(JSONObject errorResponseJson) {
        // Pending events are kept for a later batch; only the in-flight flag is reset.
        sending = false;
        Log.i("Northwind", "API events queued because previous sending failed");
    }

    @Override
    public void onConnected() {
        // Skips the flush while a post is in flight, leaving its callback to settle the list.
        if (!this.sending) {
            flushIfNeeded();
        }
    }
}
