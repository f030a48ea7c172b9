/*
 * Opens the usage screen of one tool from its dashboard and checks the total runtime shown on the
 * second page. It then shares the usage and checks that the shared PDF has one page with drawn
 * pixels. A second test checks how PercentageRounder.roundTripleToHundred rounds three shares so
 * they total 100.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.hidamo.dd150;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.LandaliaTestApplication;
import com.landalia.mobile.tool_id_new.Screens;
import com.landalia.mobile.tool_id_new.SignIn;
import com.landalia.mobile.tool_id_new.common.util.PercentageRounder;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
@Config(application = LandaliaTestApplication.class)
public class DD150UsageInfoTest {

  @Test
  public void dd150UsagePagesFromTheToolSharedAsPdf() throws Exception {
    DD150UsageInfoActivity usage = Screens.tile(
        Screens.dashboard(SignIn.fromTheTasksTab(), "2183182", "1045021", "DD 150"), "UsageInfo", DD150UsageInfoActivity.class);
    ViewPager pages = usage.findViewById(R.id.viewPager);
    Screens.await(() -> pages.getAdapter() != null && pages.getChildCount() > 1);
    // Child 1 of the pager is the lifetime page; the wait above ensures at least two pages exist
    // as children before it is taken.
    View lifetime = pages.getChildAt(1);
    // the tool's total run time, 51840 s
    String runtime = ((TextView) lifetime.findViewById(R.id.total_runtime_value)).getText().toString();
    // 51840 s is 14 h 24 min 0 s (14 × 3600 = 50400, plus 24 × 60 = 1440). The \D+ parts accept
    // the localized unit words between the numbers.
    assertEquals(runtime, true, runtime.matches("14 \\D+ 24 \\D+ 0 \\D+"));

    usage.onOptionsItemSelected(new RoboMenuItem(R.id.action_share_usage));
    DD150UsageInfoShareActivity share = Screens.next(usage, DD150UsageInfoShareActivity.class);
    // The share screen finishes once it has handed the PDF on, so the shared bytes are read only
    // after that.
    Screens.await(share::isFinishing);
    try (PDDocument pdf = Loader.loadPDF(Screens.shared(share).readAllBytes())) {
      assertEquals(1, pdf.getNumberOfPages());
      assertTrue(Screens.drawnPixels(pdf, 0) > 0);
    }
  }

  @Test
  public void sharesOfTheDrillingTimesGiveTheirLargestRemaindersOneEach() {
    // 32.6, 33.5 and 33.9 %: .9 and then .6 gain one, so the shares read 33, 33 and 34
    float[] shares = PercentageRounder.roundTripleToHundred(new float[] {32.6f, 33.5f, 33.9f});
    assertEquals("33 33 34", (int) shares[0] + " " + (int) shares[1] + " " + (int) shares[2]);
    // The same values in another order give 33, 33 and 34 at the same positions as their inputs,
    // so the rounding follows the remainders and not the position.
    shares = PercentageRounder.roundTripleToHundred(new float[] {33.5f, 32.6f, 33.9f});
    assertEquals("33 33 34", (int) shares[0] + " " + (int) shares[1] + " " + (int) shares[2]);
  }
}
