/*
 * Queues outgoing MQTT text messages and sends them through one shared Paho Android client. It
 * connects when a message needs it and disconnects after a minute with no new publish. publish
 * posts work to a Handler, and queuePayload stores each message in a map keyed by time. If the
 * client is connected it flushes at once; otherwise it calls connect, whose success callback
 * flushes. sendPending publishes the entries, removes each one that sent, stops at the first
 * failure and restarts the idle timer, whose finish calls disconnect. The connecting flag, set in
 * connect and cleared by both action callbacks, stops a second connect while one is in flight.
 */
package com.landalia.mobile.tool_id_new.common.mqtt;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.os.Handler;
import android.preference.PreferenceManager;

import com.landalia.mobile.tool_id_new.common.auth.AuthService;
import com.landalia.mobile.tool_id_new.common.util.CollectionUtils;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;

import timber.log.Timber;

import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.android.service.MqttAndroidClient;

public class MqttManager implements MqttSession, IMqttActionListener, MqttCallbackExtended {

    /**
     * Replaced by updateClient, so every use checks it for null.
     */
    private MqttAndroidClient client;
    /**
     * Built once by getInstance; the arguments of every later getInstance call are ignored.
     */
    private static MqttManager instance;
    private AuthService session;

    private String accessToken;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the manager, so
     * queueing and sending both run as posted tasks on that one thread.
     */
    private Handler handler = new Handler();
    private boolean connecting = false;

    /**
     * Keyed by queue time in milliseconds, and an entry leaves only after its publish call returns
     * without throwing. HashMap iteration does not follow key order, so a flush need not send in
     * queue order.
     */
    private Map<Long, PendingPayload> pendingPayloads = new HashMap<>();

    class PendingPayload {
        private String topic;
        private String payload;

        PendingPayload(String topic, String payload) {
            this.topic = topic;
            this.payload = payload;
        }
    }


    /**
     * Counts 60 seconds in one-second ticks. Each flush starts it and each queued payload cancels
     * it, so the client drops a minute after the last flush if nothing new arrives.
     */
    private CountDownTimer disconnectTimer = new CountDownTimer(60 * 1000, 1000) {
        public void onTick(long millisUntilFinished) {
            if (millisUntilFinished > 0)
                Timber.d("MQTT ideal for " + millisUntilFinished / 1000 + " sec");
        }

        public void onFinish() {
            disconnect();
        }
    };

    /**
     * Synchronized, so two threads calling at the same time still get the same single instance.
     */
    public static synchronized MqttManager getInstance(Context context, AuthService session, String serverUrl) {
        if (instance == null) {
            instance = new MqttManager(context, session, serverUrl);
        }
        return instance;
    }

    /**
     * Throws IllegalArgumentException for a null context or session or a blank server URL, before
     * any client is built.
     */
    private MqttManager(Context context, AuthService session, String serverUrl) {
        if (context == null || session == null || !StringUtils.isNotBlank(serverUrl)) {
            throw new IllegalArgumentException();
        }
        this.session = session;
        this.client = new MqttAndroidClient(context, serverUrl, loadClientId(context));
    }

    /**
     * True for a logged-in session and also for an expired one.
     */
    private boolean isSessionActive() {
        return this.session.isLoggedIn() || this.session.isExpired();
    }

    /**
     * Returns at once while an earlier connect is still in flight. connecting stays set only when
     * a token came back, because then onSuccess or onFailure clears it; a null token, a thrown
     * MqttException, or a missing client or session clears it here, so the next publish can try
     * again.
     */
    public void connect() {
        if (connecting) {
            return;
        }
        Timber.d("Trying MQTT connection ...");
        if (client != null && (session.isLoggedIn() || session.isExpired())) {
            try {
                connecting = true;
                IMqttToken token = client.connect(buildConnectOptions());
                if (token != null) {
                    token.setActionCallback(this);
                } else {
                    connecting = false;
                }
            } catch (MqttException e) {
                Timber.d(e.toString());
                connecting = false;
            }
        } else {
            connecting = false;
        }
    }

    /**
     * Always disconnects. A new client, with the same saved client id, is built only for a
     * non-blank server, and the old client's resources are released first. Queued payloads stay
     * and go out through the new client on the next connect.
     */
    @Override
    public void updateClient(Context context, String server) {
        disconnect();
        if (StringUtils.isNotBlank(server)) {
            if (client != null) {
                client.unregisterResources();
            }
            client = new MqttAndroidClient(context, server, loadClientId(context));
        }
    }

    /**
     * Uses a fixed user name. The password is the session value with "Bearer " removed, so "Bearer
     * abc" is sent as "abc"; a blank value leaves the password unset.
     */
    private MqttConnectOptions buildConnectOptions() {
        MqttConnectOptions options = new MqttConnectOptions();
        options.setUserName("UserName");
        accessToken = session.lookupName(83);
        if (StringUtils.isNotBlank(accessToken)) {
            options.setPassword(accessToken.replace("Bearer ", "").toCharArray());
        }
        return options;
    }

    /**
     * Only posts the work, so it returns before the payload is queued or sent.
     */
    @Override
    public synchronized void publish(String topic, String payload) {
        handler.post(() -> queuePayload(topic, payload));
    }

    /**
     * With no active session the payload is dropped, not kept for later.
     */
    private void queuePayload(String topic, String payload) {
        // skip processing if there is no active session.
        if (!isSessionActive()) {
            return;
        }
        // disconnect client will be postponed
        disconnectTimer.cancel();

        // queue the payload; it is sent once a connection to the MQTT broker is available
        // (one queued in the same millisecond as another takes the next free key, not its place)
        long queuedAt = new Date().getTime();
        // If the clock reads 1000 and keys 1000 and 1001 are taken, the loop stops at 1002.
        while (pendingPayloads.containsKey(queuedAt)) {
            queuedAt++;
        }
        pendingPayloads.put(queuedAt, new PendingPayload(topic, payload));

        // Sends at once when client.isConnected() returns true; otherwise the payload waits for the connect
        // success callback to flush it.
        if (client != null && client.isConnected()) {
            flushPending();
        } else {
            connect();
        }
    }

    /**
     * Clears the flag before flushing so that later publishes may connect again.
     */
    @Override
    public void onSuccess(IMqttToken token) {
        connecting = false;
        flushPending();
        Timber.d("Mqtt Connection Success");
    }

    /**
     * Payloads stay queued; nothing here retries, so the next publish starts a new connect.
     */
    @Override
    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
        connecting = false;
        Timber.d("Mqtt Connection Failed  " + exception);
    }

    /**
     * Posting makes sendPending run after the handler task that is running now.
     */
    private synchronized void flushPending() {
        handler.post(() -> sendPending());
    }

    private void sendPending() {

        Timber.d("Payload List found : " + pendingPayloads.size());
        if (CollectionUtils.isNotEmpty(pendingPayloads)) {

            // Loops over a copy so the removals below do not change the map being iterated.
            for (Map.Entry<Long, PendingPayload> entry : new HashMap<>(pendingPayloads).entrySet()) {

                if (entry != null) {

                    PendingPayload pendingPayload = entry.getValue();

                    if (pendingPayload != null) {

                        String topic = pendingPayload.topic;
                        String payload = pendingPayload.payload;

                        try {
                            client.publish(topic, new MqttMessage(payload.getBytes(StandardCharsets.UTF_8)));
                            Timber.d("Topic : " + topic + "\nPayload : " + payload);
                            pendingPayloads.remove(entry.getKey());

                        } catch (MqttException e) {

                            Timber.d(e.toString());
                            // The failed entry and every entry not yet reached stay queued for the
                            // next flush.
                            break;
                        }
                    }
                }
            }

        }

        // Runs after every flush, even when the queue was empty or a send failed.
        disconnectTimer.start();
    }

    /**
     * Acts only when connected, and only logs a failure. It does not clear connecting or the
     * queue.
     */
    @Override
    public void disconnect() {
        try {
            if (client != null && client.isConnected()) {
                client.disconnect();
                Timber.d("Mqtt DisConnection Gracefully ");
            }
        } catch (Exception e) {
            Timber.d(e.toString());
        }
    }

    /**
     * The MqttCallbackExtended methods below only log; none reconnects or touches the queue.
     */
    @Override
    public void connectComplete(boolean reconnect, String serverURI) {
        Timber.d("Connect complete");
    }

    @Override
    public void connectionLost(Throwable throwable) {
        Timber.d("Connection Lost");
    }

    @Override
    public void messageArrived(String topic, MqttMessage mqttMessage) {
        Timber.d("Message Arrived : " + mqttMessage);
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
        if (token.isComplete())
            Timber.d("Message delivered");
    }

    /**
     * Blank ids are not stored; apply writes the preference in the background.
     */
    private void saveClientId(String clientId, Context context) {

        if (StringUtils.isNotBlank(clientId)) {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("MqttClientId", clientId);
            editor.apply();
        }
    }

    /**
     * Returns the stored id, or else generates one with Paho and stores it, so every client built
     * here reuses it.
     */
    private String loadClientId(Context context) {
        SharedPreferences prfs = PreferenceManager.getDefaultSharedPreferences(context);
        String clientId = prfs.getString("MqttClientId", null);

        if (StringUtils.isNotBlank(clientId)) {
            return clientId;
        } else {
            clientId = MqttClient.generateClientId();
            saveClientId(clientId, context);
            return clientId;
        }
    }

}
