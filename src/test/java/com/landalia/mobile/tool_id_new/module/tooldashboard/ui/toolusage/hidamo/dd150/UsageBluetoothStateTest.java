/*
 * Checks what the usage screen asks for when a radio it needs is off. With Bluetooth off it starts
 * the system request to enable Bluetooth for a result. With Bluetooth on but the GPS provider off,
 * it opens the location source settings instead.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.hidamo.dd150;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import com.landalia.mobile.tool_id_new.LandaliaTestApplication;
import com.landalia.mobile.tool_id_new.Screens;
import com.landalia.mobile.tool_id_new.StandInBluetooth;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = LandaliaTestApplication.class)
public class UsageBluetoothStateTest {

  /**
   * Builds the activity directly from an intent with material number, serial number and name, and
   * drives it to resumed with setup(). It then lets queued work run so the start-up checks have
   * fired before the test inspects the started intents.
   */
  private static DD150UsageInfoActivity open() {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), DD150UsageInfoActivity.class)
        .putExtra("TOOL_MATERIAL_NO", "2183182").putExtra("TOOL_SERIAL_NO", "1045021").putExtra("TOOL_NAME", "DD 150");
    DD150UsageInfoActivity usage = Robolectric.buildActivity(DD150UsageInfoActivity.class, intent).setup().get();
    Screens.idle();
    return usage;
  }

  @Test
  public void bluetoothOffAsksToTurnItOnAndLocationOffOpensTheLocationSettings() {
    Application app = RuntimeEnvironment.getApplication();
    StandInBluetooth.setBluetoothEnabled(app, false);
    DD150UsageInfoActivity usage = open();
    Intent asked = shadowOf(usage).getNextStartedActivityForResult().intent;
    assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, asked.getAction());

    StandInBluetooth.setBluetoothEnabled(app, true);
    // Bluetooth is switched back on first so that the second screen gets past the Bluetooth check
    // and reaches the location check.
    shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
    open();
    assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
  }
}
