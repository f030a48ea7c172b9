/*
 * Builds the launcher screen under Robolectric and runs the main looper until nothing is queued.
 * It then prints the screen title, the back-end and broker addresses kept in StandIns, each tool
 * in StandInBluetooth.tools, and the visible, non-empty texts of the view tree. StandIns.backend
 * and StandInBluetooth.tools are read without checks, so both must be set before this test runs.
 */
package com.landalia.mobile.tool_id_new;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.landalia.mobile.tool_id_new.module.login.ui.launcher.LauncherActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * The start command (see the README): boots the app and its launcher screen under Robolectric,
 * with the back-end stand-in, the MQTT broker and the stand-in Bluetooth tools up, and prints what
 * the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LandaliaTestApplication.class)
public class StartApp {

  @Test
  public void start() {
    Activity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
    // Runs the work the activity posted while starting, so the printed texts are the ones the
    // screen settled on.
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    System.out.println("== " + activity.getTitle() + " (" + activity.getClass().getSimpleName() + ")");
    System.out.println("back end: " + StandIns.backend.baseUrl() + "  MQTT broker: tcp://127.0.0.1:" + StandIns.brokerPort);
    for (standin.ble.StandInTool tool : StandInBluetooth.tools) {
      System.out.println("Bluetooth tool: " + tool.name + " " + tool.material + "/" + tool.serial + " at " + tool.address);
    }
    print(activity.getWindow().getDecorView());
  }

  static void print(View view) {
    // isShown is false when this view or any of its ancestors is not visible, so returning here
    // skips the whole hidden branch.
    if (!view.isShown()) {
      return;
    }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      System.out.println("  " + ((TextView) view).getText());
    }
    // Depth-first: a parent's text prints before its children's, and children print in their index
    // order.
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        print(group.getChildAt(i));
      }
    }
  }
}
