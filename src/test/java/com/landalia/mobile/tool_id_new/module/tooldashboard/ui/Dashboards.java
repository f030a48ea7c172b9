package com.landalia.mobile.tool_id_new.module.tooldashboard.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.Screens;
import com.landalia.mobile.tool_id_new.SignIn;
import com.landalia.mobile.tool_id_new.module.businesscard.ui.BusinessCardActivity;
import com.landalia.mobile.tool_id_new.module.landing.ui.LandingActivity;
import com.landalia.mobile.tool_id_new.module.landing.ui.scan.BLEScanActivity;
import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Reaches a tool's dashboard as a user does (its business card, View dashboard) and taps its tiles. */
public final class Dashboards {

  private Dashboards() {
  }

  /** The tool's card as the tool list opens it, then View dashboard. */
  public static ToolDashboardActivity open(LandingActivity landing, String material, String serial) throws Exception {
    BusinessCardActivity.startBusinessCard(landing, material, serial, "tool_list");
    BusinessCardActivity card = Screens.next(landing, BusinessCardActivity.class);
    SignIn.settle(card);
    Screens.click(card, R.id.view_dashboard_btn);
    return Screens.next(card, ToolDashboardActivity.class);
  }

  /** The customer's tool's dashboard, signed in from the Tasks tab. */
  public static ToolDashboardActivity open(String material, String serial) throws Exception {
    return open(SignIn.fromTheTasksTab(), material, serial);
  }

  /** Lets the app and the stand-in tools talk for a while (Bluetooth scans, connections, replies). */
  public static void run(int halfSeconds) throws InterruptedException {
    for (int i = 0; i < halfSeconds; i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
  }

  /** The nearby tools list, a tap on the stand-in tool, its card with the live status, View dashboard. */
  public static ToolDashboardActivity openNearby(LandingActivity landing, String name) throws Exception {
    BusinessCardActivity card = nearbyCard(landing, name);
    Screens.click(card, R.id.view_dashboard_btn);
    InstrumentationRegistry.getInstrumentation().callActivityOnPause(card);
    InstrumentationRegistry.getInstrumentation().callActivityOnStop(card);
    ToolDashboardActivity dashboard = Screens.next(card, ToolDashboardActivity.class);
    run(20);
    return dashboard;
  }

  /** The nearby tools list, a tap on the stand-in tool, its card with the live status. */
  public static BusinessCardActivity nearbyCard(LandingActivity landing, String name) throws Exception {
    BLEScanActivity.start(landing);
    Intent intent;
    do {
      intent = shadowOf(landing).getNextStartedActivity();
    } while (!intent.getComponent().getClassName().equals(BLEScanActivity.class.getName()));
    ActivityController<BLEScanActivity> scan = Robolectric.buildActivity(BLEScanActivity.class, intent).setup();
    RecyclerView list = scan.get().findViewById(R.id.ble_tool_list);
    View row = null;
    for (int i = 0; i < 50 && row == null; i++) {
      run(1);
      Screens.laidOut(list);
      for (int j = 0; j < list.getChildCount(); j++) {
        if (name.contentEquals(((TextView) list.getChildAt(j).findViewById(R.id.tool_type_text)).getText())) {
          row = list.getChildAt(j);
        }
      }
    }
    row.performClick();
    scan.pause().stop(); // the card covers the list
    BusinessCardActivity card = Screens.next(scan.get(), BusinessCardActivity.class);
    run(30);
    return card;
  }

  public static void tap(ToolDashboardActivity dashboard, String key) {
    GridView grid = dashboard.findViewById(R.id.dashboard_tiles_grid);
    TilesAdapter tiles = (TilesAdapter) grid.getAdapter();
    for (int i = 0; i < tiles.getCount(); i++) {
      if (tiles.getTile(i).getKey().equals(key)) {
        grid.performItemClick(null, i, i);
      }
    }
    Screens.idle();
  }

  /** Taps the tile and returns the screen it opened once its loading has settled. */
  public static <T extends Activity> T tap(ToolDashboardActivity dashboard, String key, Class<T> screen) throws Exception {
    tap(dashboard, key);
    T opened = Screens.next(dashboard, screen);
    SignIn.settle(opened);
    return opened;
  }
}
