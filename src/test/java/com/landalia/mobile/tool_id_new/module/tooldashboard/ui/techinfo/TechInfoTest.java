/*
 * Checks the technical data screen of one tool. It gathers every non-empty text under the
 * technical info section and then under the health and safety section, in view order, and compares
 * the result with the expected names and values.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.techinfo;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;
import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.LandaliaTestApplication;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.Dashboards;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = LandaliaTestApplication.class)
public class TechInfoTest {

  /**
   * Walks the tree depth first: a TextView with text is collected, a TextView with no text is
   * skipped, and any other group is searched child by child, so labels and their values come out
   * in layout order.
   */
  private static void texts(android.view.View view, List<String> out) {
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      out.add(((TextView) view).getText().toString());
    } else if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        texts(((ViewGroup) view).getChildAt(i), out);
      }
    }
  }

  @Test
  public void theDd150sTechnicalDataShowsTheRangesAttributesWithTheirUnits() throws Exception {
    TechInfoActivity tech = Dashboards.tap(Dashboards.open("2183182", "1045021"), "TechInfo", TechInfoActivity.class);
    List<String> shown = new ArrayList<>();
    texts(tech.findViewById(R.id.technical_info_content), shown);
    texts(tech.findViewById(R.id.health_safety_content), shown);
    // the attribute names in the app's language (German for the first country, Austria), else as the back end has them
    assertEquals(List.of("Bohrdurchmesser", "12 - 162 mm", "Weight", "11.8 kg", "Rated power", "2200 W",
        "Active torque control", "Yes"), shown); // the last under health and safety, with its logo
  }
}
