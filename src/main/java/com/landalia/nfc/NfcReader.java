/*
 * Drives NFC reading for one Activity. start registers a receiver for adapter state broadcasts,
 * stores the listener, reports the current state and enables foreground dispatch on the UI thread.
 * The activity then passes incoming intents to handleIntent, which marks the reader busy and reads
 * NDEF tags through NdefTagReader on the UI thread. After each dispatched action or reported
 * error, reset clears both the busy flag and the listener. stop disables dispatch, reports error
 * 15 if a read is still pending, and unregisters the receiver.
 */
package com.landalia.nfc;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.util.Log;

public class NfcReader {

	private NfcAdapter adapter;
	private Activity activity;
	private Intent intent;
	private NfcListener listener;
	private BroadcastReceiver stateReceiver;
	private boolean busy = false;

	public NfcReader(Activity activity) {
		this.activity = activity;
		this.adapter = NfcAdapter.getDefaultAdapter(activity);
	}

	private boolean isBusy() {
		return busy;
	}

	private boolean hasAdapter() {
		return adapter != null;
	}

	public boolean isEnabled() {
		return adapter != null && adapter.isEnabled();
	}

	private int currentState() {
		return isEnabled() ? NfcAdapter.STATE_ON : NfcAdapter.STATE_OFF;
	}

	private BroadcastReceiver createStateReceiver() {
		stateReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				if (NfcAdapter.ACTION_ADAPTER_STATE_CHANGED.equals(intent.getAction())) {
					// A missing extra counts as off, and transitional states such as turning on or
					// turning off fall through the switch unreported.
					final int state = intent.getIntExtra(NfcAdapter.EXTRA_ADAPTER_STATE, NfcAdapter.STATE_OFF);
					switch (state) {
						case NfcAdapter.STATE_ON:
							listener.onState(NfcAdapter.STATE_ON);
							enableDispatchOnUi();
							break;
						case NfcAdapter.STATE_OFF:
							listener.onState(NfcAdapter.STATE_OFF);
							break;
					}
				}
			}
		};
		return stateReceiver;
	}

	public void start(NfcListener listener) {
    IntentFilter filter = new IntentFilter(NfcAdapter.ACTION_ADAPTER_STATE_CHANGED);
		activity.registerReceiver(createStateReceiver(), filter);

		this.listener = listener;
		this.listener.onState(currentState());

		enableDispatchOnUi();
	}

	private void enableDispatchOnUi() {
		activity.runOnUiThread(this::enableDispatch);
	}

	private void enableDispatch() {
		if (!checkReady()) {
			return;
		}
		if (adapter != null && activity != null) {
      PendingIntent nfcPendingIntent = PendingIntent.getActivity(activity, 0,
              new Intent(activity, activity.getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_MUTABLE);
			adapter.enableForegroundDispatch(activity, nfcPendingIntent, null,	null);
		}
	}

	private boolean checkReady() {
		if (!hasAdapter()) {
			listener.onError(4);
			return false;
		}
		// A disabled adapter is reported as a state, not as an error.
		if (!isEnabled()) {
			listener.onState(currentState());
			return false;
		}
		return true;
	}

	public void handleIntent(Intent intent) {
		if (!checkReady()) {
			return;
		}
		if (isBusy()) {
			notifyError(5, this.listener);
			return;
		}
		// busy is set before the intent is checked, and each error path below goes through
		// notifyError, which clears it again.
		this.busy = true;
		if (intent == null) {
			notifyError(1, this.listener);
			return;
		}
		// Overwrites the intent's MIME type with application/json, which is one of the two types
		// handleMimeType accepts.
		intent.setType("application/json");
		this.intent = intent;
		final String action = intent.getAction();
		if (action == null || action.isEmpty()) {
			notifyError(2, this.listener);
			return;
		}
		activity.runOnUiThread(() -> this.handleAction(action));
	}

	private void handleAction(String action) {
		dispatch(action, listener);
	}

	private void dispatch(String action, NfcListener listener) {
		switch (action) {
			case NfcAdapter.ACTION_NDEF_DISCOVERED:
				handleMimeType(this.intent.getType(), listener);
				break;
			default:
				break;
		}
		// Runs for every action, including those the switch ignores, so the reader is never left
		// busy after a dispatch.
		reset();
	}

	private void handleMimeType(String mimeType, NfcListener listener) {
		if (mimeType == null || mimeType.isEmpty()) {
			notifyError(10, listener);
		} else if ("text/plain".equals(mimeType) || "application/json".equals(mimeType)) {
			Tag tag = this.intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
			if (tag == null) {
				notifyError(6, listener);
			} else {
				new NdefTagReader().read(tag, listener);
			}
		} else {
			notifyError(9, listener);
		}
	}

	private void notifyError(int errorCode, NfcListener listener) {
		if (listener != null) {
			listener.onError(errorCode);
			reset();
		}
	}

	private void reset() {
		this.busy = false;
		this.listener = null;
	}

	public void stop() {
		activity.runOnUiThread(this::releaseOnUi);
	}

	private void releaseOnUi() {
		if (activity != null && adapter != null) {
			adapter.disableForegroundDispatch(activity);
		}
		cancelPending();
		try {
			if (activity != null && stateReceiver != null) {
				activity.unregisterReceiver(stateReceiver);
			}
		} catch (Exception ex) {
			Log.d(NfcReader.class.getName(), "NFC is already unregistered");
		}
	}

	private void cancelPending() {
		if (isBusy()) {
			this.listener.onError(15);
			reset();
		}
	}
}
