/*
 * Robolectric tests of the landing screen's scan hub. Each test builds a LandingActivity, some of
 * them after signing in through the tasks tab, and sets the NFC or Bluetooth state before the
 * activity is built, because the panels read that state during setup. A tap on a panel is checked
 * by the screen or system action it starts. The NFC adapter flags are static in ShadowNfcAdapter,
 * so a test resets them through nfc() before it builds any activity.
 */
package com.landalia.mobile.tool_id_new.module.landing.ui.scan;

import static com.landalia.mobile.tool_id_new.Screens.click;
import static com.landalia.mobile.tool_id_new.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;
import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.LandaliaTestApplication;
import com.landalia.mobile.tool_id_new.Screens;
import com.landalia.mobile.tool_id_new.SignIn;
import com.landalia.mobile.tool_id_new.StandInBluetooth;
import com.landalia.mobile.tool_id_new.feature.dmcscan.scan.ui.DMCScanActivity;
import com.landalia.mobile.tool_id_new.module.landing.ui.LandingActivity;
import com.landalia.mobile.tool_id_new.module.landing.ui.toollist.ToolListActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNfcAdapter;

@RunWith(RobolectricTestRunner.class)
@Config(application = LandaliaTestApplication.class)
public class ScanHubTest {

  /** The screen a tap on the panel opens. */
  private static String opens(LandingActivity landing, int panel) {
    // Drains every intent started so far, so that started() after the click returns the one this
    // tap caused and not one left over from setup or an earlier tap.
    while (shadowOf(landing).getNextStartedActivity() != null) {
    }
    click(landing, panel);
    return started(landing);
  }

  /**
   * Makes the device report NFC hardware and the NFC system feature, then sets the adapter's
   * enabled flag; the first two steps come before the adapter is looked up for shadowing.
   */
  private static void nfc(boolean enabled) {
    ShadowNfcAdapter.setNfcHardwareExists(true);
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
    shadowOf(NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication())).setEnabled(enabled);
  }

  @Test
  public void eachPanelOpensItsScreenAndTheToolListCountsTheCustomersTools() throws Exception {
    nfc(true);
    LandingActivity landing = SignIn.fromTheTasksTab();
    Screens.resume(landing);
    TextView count = landing.findViewById(R.id.tool_list_count_text);
    // The tool count arrives asynchronously after sign-in, so the test waits for any text before
    // it compares the value with the five tools of the signed-in customer.
    Screens.waitFor(() -> count.getText().length() > 0);
    assertEquals("5", count.getText().toString());

    assertEquals(NFCScanInstructionActivity.class.getName(), opens(landing, R.id.nfc_scan_panel));
    assertEquals(ToolListActivity.class.getName(), opens(landing, R.id.search_tool_panel));
    // The anchor panel opens the DMC scanner only once camera permission is held, so the
    // permission is granted just before that tap.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    assertEquals(DMCScanActivity.class.getName(), opens(landing, R.id.scan_anchor_panel));

    nfc(false);
    // A fresh landing screen is built after NFC is switched off, because the existing one already
    // read the enabled state.
    LandingActivity nfcOff = Robolectric.buildActivity(LandingActivity.class).setup().get();
    Screens.idle();
    // With NFC off, the same panel starts the system NFC settings action instead of the
    // instruction screen.
    assertEquals(Settings.ACTION_NFC_SETTINGS, opens(nfcOff, R.id.nfc_scan_panel));
  }

  @Test
  public void theNfcAlertShowsOnlyOnPhonesWithoutNfcUntilItIsClosed() {
    nfc(true);
    LandingActivity landing = Screens.startToLanding();
    assertEquals(View.GONE, landing.findViewById(R.id.nfc_not_supported_alert_layout).getVisibility());

    // Without NFC hardware the landing screen shows the not-supported alert and hides the NFC
    // panel.
    ShadowNfcAdapter.setNfcHardwareExists(false);
    LandingActivity noNfc = Robolectric.buildActivity(LandingActivity.class).setup().get();
    Screens.idle();
    assertEquals(View.VISIBLE, noNfc.findViewById(R.id.nfc_not_supported_alert_layout).getVisibility());
    assertEquals(View.GONE, noNfc.findViewById(R.id.nfc_scan_panel).getVisibility());
    click(noNfc, R.id.image_nfc_alert_close);
    assertEquals(View.GONE, noNfc.findViewById(R.id.nfc_not_supported_alert_layout).getVisibility());

    // A third landing screen keeps the alert hidden, so closing it is remembered beyond the
    // activity where it was closed.
    LandingActivity again = Robolectric.buildActivity(LandingActivity.class).setup().get();
    Screens.idle();
    assertEquals(View.GONE, again.findViewById(R.id.nfc_not_supported_alert_layout).getVisibility());
  }

  @Test
  public void theBluetoothPanelOpensTheNearbyToolsOrAsksToTurnBluetoothOn() throws Exception {
    StandInBluetooth.grantPermissions(RuntimeEnvironment.getApplication());
    LandingActivity landing = Screens.startToLanding();
    TextView count = landing.findViewById(R.id.ble_tool_count_text);
    // The nearby Bluetooth tool count loads asynchronously; the test waits until it reads exactly
    // 4.
    Screens.await(() -> "4".contentEquals(count.getText()));
    assertEquals("4", count.getText().toString());
    assertEquals(BLEScanActivity.class.getName(), opens(landing, R.id.ble_scan_panel));

    // With Bluetooth off, the panel asks the system to enable it through a result request with
    // code 6666 instead of opening the scan screen.
    StandInBluetooth.setBluetoothEnabled(RuntimeEnvironment.getApplication(), false);
    LandingActivity off = Robolectric.buildActivity(LandingActivity.class).setup().get();
    Screens.idle();
    click(off, R.id.ble_scan_panel);
    ShadowActivity.IntentForResult request = shadowOf(off).getNextStartedActivityForResult();
    assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, request.intent.getAction());
    assertEquals(6666, request.requestCode);
  }
}
