package com.landalia.mobile.tool_id_new;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import com.landalia.ble.scan.BleScanner;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.robolectric.shadows.ShadowBluetoothGatt;
import standin.ble.StandInTool;

/**
 * The stand-in tools (stubs/standin/ble) on Robolectric's Bluetooth shadows: a phone with Bluetooth
 * LE, Bluetooth and location on; the tools advertise every second to running scans and answer over
 * GATT what the app writes, through the services the app's GattChannel expects.
 */
public final class StandInBluetooth {

  private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805F9B34FB");
  private static final String TOOL_SERVICE = "00020000-0000-0000-030C-4E785D6BF089";
  private static final String BX_SERVICE = "70010000-0000-0000-030C-4E785D6BF089";
  private static final long RADIO_DELAY_MS = 20;
  /** The radio: answers go out one after another, in the order the writes came. */
  private static final ExecutorService RADIO = Executors.newSingleThreadExecutor(runnable -> {
    Thread thread = new Thread(runnable, "stand-in radio");
    thread.setDaemon(true);
    return thread;
  });

  public static List<StandInTool> tools;
  private static BluetoothAdapter adapter;
  private static Handler handler;

  private StandInBluetooth() {
  }

  /** Puts the tools up for a new start of the app, with Bluetooth and location on. */
  public static void putUp(Application app) {
    shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
    adapter = app.getSystemService(BluetoothManager.class).getAdapter();
    shadowOf(adapter).setEnabled(true);
    shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    forgetScanner();
    tools = StandInTool.load();
    handler = new Handler(Looper.getMainLooper());
    for (StandInTool tool : tools) {
      BluetoothDevice device = adapter.getRemoteDevice(tool.address);
      shadowOf(device).setName(tool.name);
      shadowOf(device).setGattConnectionInterceptor(gatt -> connect(app, tool, gatt));
    }
    handler.postDelayed(StandInBluetooth::advertise, 1000);
  }

  public static StandInTool tool(String name) {
    for (StandInTool tool : tools) {
      if (tool.name.equals(name)) {
        return tool;
      }
    }
    throw new IllegalArgumentException(name);
  }

  /** The user allows the app to find tools nearby and to use the location. */
  public static void grantPermissions(Application app) {
    shadowOf(app).grantPermissions(android.Manifest.permission.BLUETOOTH_SCAN,
        android.Manifest.permission.BLUETOOTH_CONNECT, android.Manifest.permission.ACCESS_FINE_LOCATION);
  }

  /** Bluetooth off or on, as the user switches it; the system tells the app. */
  public static void setBluetoothEnabled(Application app, boolean enabled) {
    shadowOf(adapter).setEnabled(enabled);
    app.sendBroadcast(new android.content.Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
        .putExtra(BluetoothAdapter.EXTRA_STATE, enabled ? BluetoothAdapter.STATE_ON : BluetoothAdapter.STATE_OFF));
  }

  /** A new process has no scanner yet: the SDK's scanner singleton starts over with the app. */
  private static void forgetScanner() {
    try {
      Field instance = BleScanner.class.getDeclaredField("instance");
      instance.setAccessible(true);
      instance.set(null, null);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  private static void advertise() {
    if (adapter.isEnabled() && adapter.getBluetoothLeScanner() != null) {
      for (ScanCallback callback : shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) {
        for (StandInTool tool : tools) {
          callback.onScanResult(android.bluetooth.le.ScanSettings.CALLBACK_TYPE_ALL_MATCHES,
              new ScanResult(adapter.getRemoteDevice(tool.address), ScanRecord.parseFromBytes(tool.advertisement()),
                  -60, SystemClock.elapsedRealtimeNanos()));
        }
      }
    }
    handler.postDelayed(StandInBluetooth::advertise, 1000);
  }

  /** The tool's GATT server: its services, and its answers to what the app writes. */
  private static void connect(Application app, StandInTool tool, BluetoothGatt gatt) {
    ShadowBluetoothGatt shadow = shadowOf(gatt);
    String service = tool.isBx() ? BX_SERVICE : TOOL_SERVICE;
    BluetoothGattService gattService = new BluetoothGattService(UUID.fromString(service), BluetoothGattService.SERVICE_TYPE_PRIMARY);
    BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(UUID.fromString(service.replaceFirst("0000-", "0001-")),
        BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
    gattService.addCharacteristic(write);
    BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(UUID.fromString(service.replaceFirst("0000-", "0002-")),
        BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
    notify.addDescriptor(new BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE));
    if (!tool.isBx()) {
      gattService.addCharacteristic(notify);
      shadow.allowCharacteristicNotification(notify);
    }
    shadow.addDiscoverableService(gattService);
    BluetoothGattCallback appSide = shadow.getGattCallback();
    int[] payload = {20};
    shadow.setGattCallback(new BluetoothGattCallback() {
      @Override
      public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
        appSide.onConnectionStateChange(g, status, newState);
      }

      @Override
      public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
        payload[0] = mtu - 3;
        appSide.onMtuChanged(g, mtu, status);
      }

      @Override
      public void onServicesDiscovered(BluetoothGatt g, int status) {
        appSide.onServicesDiscovered(g, status);
      }

      @Override
      public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
        appSide.onDescriptorWrite(g, descriptor, status);
      }

      @Override
      public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
        appSide.onCharacteristicWrite(g, characteristic, status);
        List<byte[]> answers = tool.receive(shadow.getLatestWrittenBytes());
        Handler main = handler;
        // the answer reaches the app a radio round trip later, as on a device, not before the
        // app's code after the write has run
        RADIO.execute(() -> {
          try {
            Thread.sleep(RADIO_DELAY_MS);
          } catch (InterruptedException e) {
            return;
          }
          for (byte[] answer : answers) {
            // notifications of at most one payload each, as the radio sends them
            for (int from = 0; from < answer.length; from += payload[0]) {
              byte[] frame = Arrays.copyOfRange(answer, from, Math.min(answer.length, from + payload[0]));
              main.post(() -> {
                notify.setValue(frame);
                appSide.onCharacteristicChanged(g, notify);
              });
            }
          }
        });
      }
    });
    handler.post(() -> shadow.notifyConnection(tool.address));
  }
}
