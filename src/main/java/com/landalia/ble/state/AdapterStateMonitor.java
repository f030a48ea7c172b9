/*
 * Watches Bluetooth adapter state and location provider changes through one BroadcastReceiver and
 * forwards them to an AdapterStateListener. It also offers checks for LE support, Bluetooth and
 * GPS state, plus intents that ask to enable Bluetooth or open location settings. Setting a
 * listener registers the receiver for both actions, and setting null unregisters it.
 */
package com.landalia.ble.state;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.provider.Settings;

public class AdapterStateMonitor {
	private AdapterStateListener listener;
	private Context context;

	private IntentFilter bluetoothFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
	private IntentFilter locationFilter = new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION);

	private final BroadcastReceiver stateReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();

			if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
				final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
				// Intermediate states such as turning on or off, and the ERROR default, are
				// ignored.
				switch (state) {
					case BluetoothAdapter.STATE_ON:
						listener.onBluetoothOn();
						break;
					case BluetoothAdapter.STATE_OFF:
						listener.onBluetoothOff();
						break;
				}
			} else if (LocationManager.PROVIDERS_CHANGED_ACTION.equals(action)) {
				// This broadcast carries no on/off value, so the current GPS provider state is
				// queried instead.
				if (isLocationEnabled()) {
					listener.onLocationOn();
				} else {
					listener.onLocationOff();
				}
			}
		}
	};

	public AdapterStateMonitor(Context context) {
		this.context = context;
	}

	public void setListener(AdapterStateListener listener) {
		this.listener = listener;
		// Unregistering a receiver that is not registered throws IllegalArgumentException, which
		// is swallowed so that null can be set at any time.
		if (this.listener == null) {
			try {
				context.unregisterReceiver(stateReceiver);
			} catch (IllegalArgumentException ignored) {
			}
		} else {
			// One receiver registered with two filters; a single unregisterReceiver call removes
			// both registrations.
			context.registerReceiver(stateReceiver, locationFilter);
			context.registerReceiver(stateReceiver, bluetoothFilter);
		}
	}

	public boolean isLeSupported() {
		return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
	}

	public boolean isBluetoothEnabled() {
		BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);

		// LE support is checked first, and the null check keeps getAdapter from being reached
		// without a manager.
		return isLeSupported() && manager != null && manager.getAdapter().isEnabled();
	}

	public void requestBluetoothEnable(Activity activity, int requestCode) {
		Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
		activity.startActivityForResult(intent, requestCode);
	}

	public boolean isLocationEnabled() {
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

		// Only the GPS provider counts, so a device with only network location reads as disabled.
		return manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
	}

	public void openLocationSettings() {
		Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
		// The monitor holds the application context, which starts screens only in a new task.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
