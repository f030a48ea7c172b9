package com.landalia.mobile.tool_id_new.module.tooldashboard.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.LandaliaTestApplication;
import com.landalia.mobile.tool_id_new.Screens;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = LandaliaTestApplication.class)
public class DashboardTest {

  private static List<String> tiles(ToolDashboardActivity dashboard) {
    TilesAdapter adapter = (TilesAdapter) ((GridView) dashboard.findViewById(R.id.dashboard_tiles_grid)).getAdapter();
    List<String> keys = new ArrayList<>();
    for (int i = 0; i < adapter.getCount(); i++) {
      keys.add(adapter.getTile(i).getKey() + (adapter.getTile(i).isEnabled() ? "" : " (locked)"));
    }
    return keys;
  }

  @Test
  public void theDd150sDashboardShowsItsTiles() throws Exception {
    ToolDashboardActivity dashboard = Dashboards.open("2183182", "1045021");
    assertEquals("DD 150", ((TextView) dashboard.findViewById(R.id.tool_name_text)).getText().toString());
    assertEquals(Arrays.asList("ToolInfo", "ServiceInfo", "How-to", "TechInfo", "RelatedProducts", "UsageInfo",
        "Personalise (locked)", "Troubleshoot (locked)"), tiles(dashboard));
  }

  @Test
  public void signedOutTheOwnerOnlyTilesAreLockedAndExplainWhy() throws Exception {
    ToolDashboardActivity dashboard = Dashboards.open(Screens.startToLanding(), "2043211", "2277104");
    assertEquals(Arrays.asList("ToolInfo (locked)", "ServiceInfo (locked)", "How-to", "TechInfo", "RelatedProducts",
        "UsageInfo"), tiles(dashboard));
    for (String ownerOnly : Arrays.asList("ToolInfo", "ServiceInfo")) {
      Dashboards.tap(dashboard, ownerOnly);
      for (Intent started; (started = shadowOf(dashboard).getNextStartedActivity()) != null; ) {
        assertFalse(started.getComponent().getClassName().endsWith("InfoActivity"));
      }
      TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
      assertEquals(dashboard.getString(R.string.unauthorized_tool_business_card_text), message.getText().toString());
      ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      Screens.idle();
    }
    assertFalse(ShadowDialog.getLatestDialog().isShowing());
  }
}
