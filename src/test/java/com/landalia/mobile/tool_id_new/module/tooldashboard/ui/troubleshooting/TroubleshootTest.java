/*
 * Tests the troubleshooting screen of a nearby tool found through StandInBluetooth. The open
 * method puts the tool into its error state with a given code, opens its dashboard from the
 * landing screen and taps the Troubleshoot tile. A known code must show solutions, the service
 * request button and live values in the pager. An unknown code must show its panel with the code
 * in hex, a dial button and a retry that restarts the screen. The last test checks that a single
 * fault object in the back end's answer is read as a list of one.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.troubleshooting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import androidx.viewpager.widget.ViewPager;
import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.LandaliaTestApplication;
import com.landalia.mobile.tool_id_new.common.LandaliaApplication;
import com.landalia.mobile.tool_id_new.common.persistence.troubleshooting.mapper.response.TroubleshootAPIResponse;
import com.landalia.mobile.tool_id_new.common.troubleshooting.mapper.TroubleshootingApi;
import com.landalia.mobile.tool_id_new.Screens;
import com.landalia.mobile.tool_id_new.StandInBluetooth;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.Dashboards;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.ToolDashboardActivity;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = LandaliaTestApplication.class)
public class TroubleshootTest {

  /** The nearby DD 150 in its error state with the given active error (HRID 366), from its Troubleshoot tile. */
  private static TroubleshootActivity open(String errorCode) throws Exception {
    // The tool's values are set before the landing screen starts, so the tool already reports the
    // error when the dashboard finds it.
    StandInBluetooth.tool("DD 150").set("305", "3");
    StandInBluetooth.tool("DD 150").set("366", errorCode);
    StandInBluetooth.grantPermissions(RuntimeEnvironment.getApplication());
    ToolDashboardActivity dashboard = Dashboards.openNearby(Screens.startToLanding(), "DD 150");
    Dashboards.tap(dashboard, "Troubleshoot");
    TroubleshootActivity screen = Screens.next(dashboard, TroubleshootActivity.class);
    // Runs pending work before returning, so the screen has loaded when the tests inspect it.
    Dashboards.run(10);
    return screen;
  }

  @Test
  public void aKnownCodeShowsItsSolutionsTheServiceRequestAndTheLiveValues() throws Exception {
    TroubleshootActivity screen = open("10"); // 0x0A, known to the back end for the DD 150's range
    List<String> words = Screens.words(screen.findViewById(R.id.troubleshoot_pager));
    assertTrue(words.toString(), words.containsAll(Arrays.asList(screen.getString(R.string.request_service_button_text),
        "Motor overheated", "Continuous drilling with a worn bit")));
    assertTrue(words.toString(), words.containsAll(Arrays.asList(screen.getString(R.string.voltage), "22 V",
        screen.getString(R.string.current), "12 A", screen.getString(R.string.motor_temperature), "64 ℃")));
    assertEquals(View.GONE, screen.findViewById(R.id.troubleshoot_unknown_error).getVisibility());
  }

  @Test
  public void anUnknownCodeShowsItsPanelWithRetryAndTheHotline() throws Exception {
    TroubleshootActivity screen = open("43");
    assertEquals(View.VISIBLE, screen.findViewById(R.id.troubleshoot_unknown_error).getVisibility());
    assertEquals(View.GONE, ((ViewPager) screen.findViewById(R.id.troubleshoot_pager)).getVisibility());
    assertTrue(Screens.words(screen.getWindow().getDecorView()).contains(
        screen.getString(R.string.troubleshoot_unknown_error_code_detected).replace("%s", "0x2B")));

    Screens.click(screen, R.id.call_button);
    Intent dial = shadowOf(screen).getNextStartedActivity();
    assertEquals(Intent.ACTION_DIAL, dial.getAction());
    assertEquals("tel:+43 800 000 000", dial.getData().toString()); // the chosen country's (Austria's) hotline
    Screens.click(screen, R.id.retry_button);
    // Retry finishes this screen and starts a new TroubleshootActivity in its place.
    assertTrue(screen.isFinishing());
    assertEquals(TroubleshootActivity.class.getName(), Screens.started(screen));
  }

  @Test
  public void aSingleFaultAnswerIsReadAsAListOfOne() throws Exception {
    // the back end answers a fault list either as an array or, for one fault, as the fault itself
    Type faults = ((ParameterizedType) TroubleshootingApi.class.getMethod("fetchTroubleshooting",
        String.class, String.class, String.class, String.class).getGenericReturnType()).getActualTypeArguments()[0];
    // The converter comes from the app's own Retrofit provider, so the same conversion the API
    // call would use is the one that turns the lone object into a list.
    List<TroubleshootAPIResponse> read = ((LandaliaApplication) RuntimeEnvironment.getApplication()).getComponent()
        .getRetrofitProvider().<List<TroubleshootAPIResponse>>responseBodyConverter(faults, new Annotation[0])
        .convert(ResponseBody.create(MediaType.get("application/json"), "{\"faultId\": \"F-DD150-0A\", \"language\": \"de\", "
            + "\"pdpRangeId\": \"2183182\", \"description\": \"Motor overheated\", \"errorCodes\": [\"0x0A\"]}"));
    assertEquals(1, read.size());
    assertEquals("F-DD150-0A", read.get(0).getFaultId());
    assertEquals("Motor overheated", read.get(0).getDescription());
  }
}
