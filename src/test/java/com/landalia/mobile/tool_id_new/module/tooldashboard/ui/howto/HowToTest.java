/*
 * Checks the How-to screen reached through Dashboards. For the DD 150 it compares the application
 * descriptions, then checks that the first video row opens the video screen with its URL and the
 * first document row starts an external view. For a tool without How-to content it checks that
 * only the no-data panel shows. Media URLs are built from StandIns.backend.baseUrl(), so they
 * follow whichever base the back end reports.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.howto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.LandaliaTestApplication;
import com.landalia.mobile.tool_id_new.Screens;
import com.landalia.mobile.tool_id_new.StandIns;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.Dashboards;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = LandaliaTestApplication.class)
public class HowToTest {

  /**
   * Lays out the list and asserts the first row's title before returning the row, so a wrong order
   * fails here rather than at the click.
   */
  private static View firstRow(RecyclerView list, String title) {
    Screens.laidOut(list);
    assertEquals(title, ((TextView) list.getChildAt(0).findViewById(R.id.how_to_item_title)).getText().toString());
    return list.getChildAt(0);
  }

  @Test
  public void theDd150sHowToShowsItsApplicationsAndOpensItsVideoAndDocument() throws Exception {
    HowToActivity howTo = Dashboards.tap(Dashboards.open("2183182", "1045021"), "How-to", HowToActivity.class);
    String media = StandIns.backend.baseUrl() + "media/";
    // Each application goes through the same format string, and the two lines are joined with a
    // newline in the back end's order.
    assertEquals(String.format(howTo.getString(R.string.how_to_application_description), "Drilling anchor holes in concrete")
        + "\n" + String.format(howTo.getString(R.string.how_to_application_description), "Through holes in masonry"),
        ((TextView) howTo.findViewById(R.id.application_description_list)).getText().toString());

    firstRow(howTo.findViewById(R.id.how_to_videos_recycler_view), "Drilling anchor holes with the DD 150").performClick();
    HowToVideoActivity video = Screens.next(howTo, HowToVideoActivity.class);
    // The video screen gets the full URL in its VIDEO_URL extra.
    assertEquals(media + "videos/dd150-anchor-holes.mp4", video.getIntent().getStringExtra("VIDEO_URL"));

    firstRow(howTo.findViewById(R.id.how_to_documents_recycler_view), "DD 150 operating instructions").performClick();
    // A document opens outside the app, as an ACTION_VIEW intent whose data is the document URL.
    Intent document = shadowOf(howTo).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, document.getAction());
    assertEquals(media + "documents/dd150-operating-instructions.pdf", document.getDataString());
  }

  @Test
  public void theDx5WithoutHowToContentShowsTheNoDataPanel() throws Exception {
    HowToActivity howTo = Dashboards.tap(Dashboards.open("2043211", "2277104"), "How-to", HowToActivity.class);
    assertTrue(howTo.findViewById(R.id.no_data_layout).isShown());
    // The panel's words are exactly the no-data text, with nothing else in it.
    assertEquals(List.of(howTo.getString(R.string.howto_no_data_text)), Screens.words(howTo.findViewById(R.id.no_data_layout)));
    // The content scroll view is GONE rather than empty, so no blank sections are shown.
    assertEquals(View.GONE, howTo.findViewById(R.id.scrollView).getVisibility());
  }
}
