/*
 * Opens the tool-info screen for two serial numbers of the same material number. For the first it
 * checks the header, the sale order number, the visible map section and the formatted last-scan
 * date. For the second it checks that the purchase date is shown while the last-seen, fleet and
 * error rows are not.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.LandaliaTestApplication;
import com.landalia.mobile.tool_id_new.common.DeviceUtils;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.Dashboards;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.Date;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = LandaliaTestApplication.class)
public class ToolInfoTest {

  @Test
  public void theDd150sToolInfoShowsItsDetailsAndWhereAndWhenItWasLastSeen() throws Exception {
    ToolInfoActivity info = Dashboards.tap(Dashboards.open("2183182", "1045021"), "ToolInfo", ToolInfoActivity.class);
    assertEquals("DD 150", ((TextView) info.findViewById(R.id.tool_type_header_text_view)).getText().toString());
    assertEquals("5100001", ((TextView) info.findViewById(R.id.sale_order_no_text_view)).getText().toString());
    assertEquals(View.VISIBLE, info.findViewById(R.id.map_section_layout).getVisibility());
    // The expected last scan is 13:40 UTC three days before the current UTC date. Formatting it
    // with DeviceUtils.getDateFormat for this screen makes the check follow the app's own date
    // pattern for the locale.
    Date seen = Date.from(LocalDate.now(ZoneOffset.UTC).minusDays(3).atTime(13, 40).toInstant(ZoneOffset.UTC));
    assertEquals(DeviceUtils.getDateFormat(info).format(seen),
        ((TextView) info.findViewById(R.id.last_scan_date_text_view)).getText().toString());
  }

  @Test
  public void aToolWithoutLastSeenPlaceOrFleetContractShowsNeitherSection() throws Exception {
    ToolInfoActivity info = Dashboards.tap(Dashboards.open("2183182", "1045388"), "ToolInfo", ToolInfoActivity.class);
    assertTrue(info.findViewById(R.id.purchase_date_text_view).isShown());
    // isShown is false when the view or any of its ancestors is not visible, so a row hidden
    // through its whole section passes as well.
    for (int row : new int[] {R.id.last_scan_date_text_view, R.id.last_scan_by_text_view, R.id.fleet_until_text_view,
        R.id.organization_reference_text_view, R.id.fleet_inventory_text_view, R.id.text_error_message}) {
      assertFalse(info.findViewById(row).isShown());
    }
  }
}
