/*
 * Opens the service-info screen of one tool from its dashboard and checks the repair history. The
 * first list must show three costs in order. The second list must stay gone until the expandable
 * panel is clicked, and then show the one remaining cost. The costs helper lays a list out and
 * reads the section_value text of every row by child index.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.serviceinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.LandaliaTestApplication;
import com.landalia.mobile.tool_id_new.Screens;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.Dashboards;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = LandaliaTestApplication.class)
public class ServiceInfoTest {

  /**
   * Lays the list out first so its rows exist as children, then collects each row's section_value
   * text in child order; a list with no rows gives an empty list.
   */
  private static List<String> costs(RecyclerView list) {
    Screens.laidOut(list);
    List<String> costs = new ArrayList<>();
    for (int i = 0; i < list.getChildCount(); i++) {
      costs.add(((TextView) list.getChildAt(i).findViewById(R.id.section_value)).getText().toString());
    }
    return costs;
  }

  @Test
  public void theRepairHistoryListsTheCompletedRepairsNewestFirstAndExpandsToTheOlderOnes() throws Exception {
    ServiceInfoActivity info = Dashboards.tap(Dashboards.open("2183182", "1045021"), "ServiceInfo", ServiceInfoActivity.class);
    RecyclerView newest = info.findViewById(R.id.repair_history_recycler_view);
    // Polls at most 50 times, 100 ms apart (about five seconds), until the adapter exists and
    // holds at least three items. If that never happens the loop simply ends and the assertion
    // below fails with the actual costs.
    for (int i = 0; i < 50 && (newest.getAdapter() == null || newest.getAdapter().getItemCount() < 3); i++) {
      Thread.sleep(100);
      Screens.idle();
    }
    // completed 30, 42, 400 and 760 days ago; the back end lists them by creation date (42 before 30)
    assertEquals(Arrays.asList("EUR 107", "EUR 161", "EUR 222"), costs(newest));
    assertFalse(info.findViewById(R.id.no_network_layout).isShown());
    RecyclerView older = info.findViewById(R.id.extended_repair_history_list);
    assertEquals(View.GONE, older.getVisibility());
    Screens.click(info, R.id.expandable_panel);
    assertEquals(View.VISIBLE, older.getVisibility());
    assertEquals(Arrays.asList("EUR 60"), costs(older));
  }
}
