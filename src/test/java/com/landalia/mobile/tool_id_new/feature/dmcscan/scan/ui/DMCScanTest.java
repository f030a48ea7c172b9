/*
 * Checks with Robolectric that opening the DMC scan screen for the first time starts the
 * scan-instructions screen, shows the general error snackbar and starts no thread named
 * DecodeBackground. It then checks that, with no active network, a newly opened scan screen shows
 * the connection error instead. Each check builds its own screen through open() and reads the
 * visible snackbar through snackbarText().
 */
package com.landalia.mobile.tool_id_new.feature.dmcscan.scan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;
import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.LandaliaTestApplication;
import com.landalia.mobile.tool_id_new.Screens;
import com.landalia.mobile.tool_id_new.feature.dmcscan.scaninstructions.ui.DMCScanInstructionsActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = LandaliaTestApplication.class)
public class DMCScanTest {

  @Test
  public void firstScanOpensTheInstructionsAndStopsAtTheRefusedLicenceOrOffline() {
    // The application is kept so its connectivity service can be reached after the first screen
    // has been checked.
    Application app = RuntimeEnvironment.getApplication();
    Screens.startToLanding();
    DMCScanActivity scan = open();
    // getNextStartedActivity takes the first intent the screen started, so the instructions screen
    // must be the first thing the scan screen opened.
    assertEquals(DMCScanInstructionsActivity.class.getName(),
        shadowOf(scan).getNextStartedActivity().getComponent().getClassName());
    assertEquals(scan.getString(R.string.error_general_msg), snackbarText(scan));
    // Every live thread's name is checked, so a decoder thread running anywhere in the process
    // would fail the test.
    assertFalse("decoding started without a licence", Thread.getAllStackTraces().keySet().stream()
        .anyMatch(thread -> thread.getName().equals("DecodeBackground")));

    // Clearing the active network info changes only what later lookups see, so the first screen
    // stays online and only the second screen, opened afterwards, finds no network.
    shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    assertEquals(scan.getString(R.string.connection_error_message), snackbarText(open()));
  }

  /** The scan screen as the landing screen's Scan anchor panel opens it. */
  private static DMCScanActivity open() {
    // setup() takes the activity through create, start and resume and makes it visible, so its
    // views exist before the snackbar is read.
    DMCScanActivity scan = Robolectric.buildActivity(DMCScanActivity.class).setup().get();
    Screens.idle();
    return scan;
  }

  private static String snackbarText(DMCScanActivity scan) {
    // snackbar_text is the id the Material library gives a snackbar's message view; if no snackbar
    // is showing, the lookup returns null and getText throws a NullPointerException.
    return ((TextView) scan.findViewById(R.id.snackbar_text)).getText().toString();
  }
}
