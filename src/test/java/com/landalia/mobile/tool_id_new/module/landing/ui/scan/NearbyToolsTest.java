/*
 * Tests the Bluetooth nearby-tools screen. With permissions granted, it lists four tools, and
 * tapping DD 150 opens a business card that reaches the ready status. With Bluetooth off, the
 * screen requests ACTION_REQUEST_ENABLE with code 6666 and shows the Bluetooth-off message.
 * shown() reads the tool type text of each laid-out row, and shows() searches a view tree for a
 * visible TextView with exactly the given text.
 */
package com.landalia.mobile.tool_id_new.module.landing.ui.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.LandaliaTestApplication;
import com.landalia.mobile.tool_id_new.Screens;
import com.landalia.mobile.tool_id_new.StandInBluetooth;
import com.landalia.mobile.tool_id_new.module.businesscard.ui.BusinessCardActivity;
import com.landalia.mobile.tool_id_new.module.landing.ui.LandingActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@Config(application = LandaliaTestApplication.class)
public class NearbyToolsTest {

  private static List<String> shown(RecyclerView list) {
    // Lays the list out first, since a RecyclerView has child views only for laid-out rows.
    Screens.laidOut(list);
    List<String> names = new ArrayList<>();
    for (int i = 0; i < list.getChildCount(); i++) {
      names.add(((TextView) list.getChildAt(i).findViewById(R.id.tool_type_text)).getText().toString());
    }
    return names;
  }

  @Test
  public void theScanListsTheStandInToolsAndATapOpensTheCardWithTheLiveStatus() throws Exception {
    StandInBluetooth.grantPermissions(RuntimeEnvironment.getApplication());
    LandingActivity landing = Screens.startToLanding();
    BLEScanActivity.start(landing); // as the scan hub's Bluetooth panel does
    // The intent that BLEScanActivity.start recorded on the landing screen is replayed, so the
    // screen gets the same extras the real start gives.
    ActivityController<BLEScanActivity> screen =
        Robolectric.buildActivity(BLEScanActivity.class, shadowOf(landing).getNextStartedActivity()).setup();
    BLEScanActivity scan = screen.get();
    RecyclerView list = scan.findViewById(R.id.ble_tool_list);
    // Up to 200 rounds of a 50 ms real sleep plus 500 ms of looper time; the loop stops once four
    // or more names are shown.
    for (int i = 0; i < 200 && shown(list).size() < 4; i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
    // Compared as sets, so row order and repeated names do not affect the result.
    assertEquals(new HashSet<>(Arrays.asList("DD 150", "DX 5", "BX 3", "PR 5X")), new HashSet<>(shown(list)));

    // The row index comes from the same child order that shown reads; if DD 150 were missing,
    // indexOf would give -1 and getChildAt would return null.
    list.getChildAt(shown(list).indexOf("DD 150")).performClick();
    screen.pause().stop(); // the card covers the list
    BusinessCardActivity card = Screens.next(scan, BusinessCardActivity.class);
    // the card finds the tool again, connects and reads its live status
    String ready = card.getString(R.string.tool_status_ready_text);
    // The same polling as the list, ending once the card shows the ready text.
    for (int i = 0; i < 200 && !shows(card.getWindow().getDecorView(), ready); i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
    assertTrue(shows(card.getWindow().getDecorView(), ready));
  }

  @Test
  public void withBluetoothOffTheScreenAsksToTurnItOn() {
    StandInBluetooth.grantPermissions(RuntimeEnvironment.getApplication());
    // Bluetooth is turned off before the landing screen starts, so the scan screen finds it off
    // when it is created.
    StandInBluetooth.setBluetoothEnabled(RuntimeEnvironment.getApplication(), false);
    LandingActivity landing = Screens.startToLanding();
    BLEScanActivity.start(landing);
    BLEScanActivity scan = Screens.next(landing, BLEScanActivity.class);

    ShadowActivity.IntentForResult request = shadowOf(scan).getNextStartedActivityForResult();
    assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, request.intent.getAction());
    // 6666 is the request code the scan screen must use for the enable request.
    assertEquals(6666, request.requestCode);
    assertTrue(shows(scan.getWindow().getDecorView(), scan.getString(R.string.msg_error_ble_off)));
  }

  private static boolean shows(View view, String text) {
    // contentEquals compares characters only, so styled or spanned text still matches; a matching
    // TextView reports isShown, which also requires every ancestor to be visible.
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
      return view.isShown();
    }
    // Depth-first search: a matching but hidden TextView answers false for itself, and the search
    // goes on with its siblings.
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        if (shows(((ViewGroup) view).getChildAt(i), text)) {
          return true;
        }
      }
    }
    return false;
  }
}
