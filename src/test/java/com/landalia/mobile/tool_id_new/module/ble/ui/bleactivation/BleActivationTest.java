/*
 * Checks the BLE activation instruction screen for a DD 150. Started from a plain Activity, it
 * must be requested with code 201. It shows a title containing the tool name and the DD 150
 * instruction text. Once the scan finds the tool, the screen finishes with RESULT_OK and returns
 * the tool under "ble_device", whose settings text is the serial. Robolectric only records the
 * start, so the captured intent is replayed into a built activity.
 */
package com.landalia.mobile.tool_id_new.module.ble.ui.bleactivation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;
import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.LandaliaTestApplication;
import com.landalia.mobile.tool_id_new.StandInBluetooth;
import com.landalia.mobile.tool_id_new.common.toolstatus.AbstractToolStatus;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@Config(application = LandaliaTestApplication.class)
public class BleActivationTest {

  @Test
  public void theDd150InstructionsShowUntilTheToolIsFoundAndReturnIt() throws Exception {
    // Permissions are granted before any screen is built, so the activation screen's scan can
    // start.
    StandInBluetooth.grantPermissions(RuntimeEnvironment.getApplication());
    // A bare Activity acts as the caller, so the result request it makes can be inspected.
    Activity card = Robolectric.buildActivity(Activity.class).setup().get();
    BleActivateInstructionActivity.start(card, "2183182", "1045021", "Drill 1");
    // The started intent is recorded, not launched, so it is taken here and passed to
    // buildActivity below.
    ShadowActivity.IntentForResult request = shadowOf(card).getNextStartedActivityForResult();
    assertEquals(201, request.requestCode);

    BleActivateInstructionActivity activation =
        Robolectric.buildActivity(BleActivateInstructionActivity.class, request.intent).setup().get();
    // "Drill 1", the fourth argument of start, is expected in the formatted title.
    assertEquals(activation.getString(R.string.tool_ble_activation_instruction_title, "Drill 1"),
        ((TextView) activation.findViewById(R.id.title_tool_activation)).getText().toString());
    assertEquals(activation.getString(R.string.dd150_ble_activation_instruction_text),
        ((TextView) activation.findViewById(R.id.tool_activation_instruction_text)).getText().toString());

    // the tool is switched on nearby: the scan finds it and the screen returns it
    for (int i = 0; i < 20 && !activation.isFinishing(); i++) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
    assertTrue(activation.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(activation).getResultCode());
    AbstractToolStatus tool = shadowOf(activation).getResultIntent().getParcelableExtra("ble_device");
    // "1045021", the third argument given to start, must come back as the found tool's settings
    // text.
    assertEquals("1045021", tool.getRawStatus().getSettings().getText());
  }
}
