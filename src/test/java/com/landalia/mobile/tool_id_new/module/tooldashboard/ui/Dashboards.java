package com.landalia.mobile.tool_id_new.module.tooldashboard.ui;

import android.app.Activity;
import android.widget.GridView;
import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.Screens;
import com.landalia.mobile.tool_id_new.SignIn;
import com.landalia.mobile.tool_id_new.module.businesscard.ui.BusinessCardActivity;
import com.landalia.mobile.tool_id_new.module.landing.ui.LandingActivity;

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
