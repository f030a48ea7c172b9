/*
 * Checks the accuracy-check screen for a PR 5X reached from its dashboard tile. It compares the
 * latest result, then the merged history list read row by row, then the one-page PDF the history's
 * share action produces. Each step waits through Screens.await for loading before reading the
 * screen.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.accuracycheck;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.LandaliaTestApplication;
import com.landalia.mobile.tool_id_new.Screens;
import com.landalia.mobile.tool_id_new.SignIn;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.accuracycheckhistory.AccuracyCheckHistoryActivity;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.accuracycheckhistory.share.AccuracyCheckHistoryShareActivity;
import java.util.ArrayList;
import java.util.List;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
@Config(application = LandaliaTestApplication.class)
public class AccuracyCheckTest {

  @Test
  public void pr5xResultFromItsLogbookThenTheHistoryAsPdf() throws Exception {
    AccuracyCheckActivity check = Screens.tile(
        Screens.dashboard(SignIn.fromTheTasksTab(), "2200010", "4410233", "PR 5X"), "AccuracyCheck", AccuracyCheckActivity.class);
    TextView result = check.findViewById(R.id.accuracy_check_result_text);
    // The result text is hidden until the logbook has loaded, so its visibility is awaited before
    // the text is read.
    Screens.await(() -> result.isShown());
    // the tool's latest check (5 days ago), the first row of its logbook
    assertEquals("Accuracy check reset successful", result.getText().toString());

    Screens.click(check, R.id.accuracy_check_history_button);
    AccuracyCheckHistoryActivity history = Screens.next(check, AccuracyCheckHistoryActivity.class);
    RecyclerView rows = history.findViewById(R.id.accuracy_check_history_list);
    // Rows arrive after background loading, so the test waits for at least one before laying the
    // list out.
    Screens.await(() -> rows.getAdapter().getItemCount() > 0);
    // the tool's checks and the back end's, newest first: 5 days (tool only), 12, 20 (back end only: locked), 30
    Screens.laidOut(rows);
    List<String> results = new ArrayList<>();
    for (int i = 0; i < rows.getChildCount(); i++) {
      List<String> words = Screens.words(rows.getChildAt(i));
      // The result is the last word of each row, so rows with extra words, such as a locked
      // marker, still compare on their result.
      results.add(words.get(words.size() - 1));
    }
    assertEquals(List.of("Accuracy check reset successful", "Accuracy check reset successful",
        "Accuracy check tool inaccurate", "Accuracy check tool accurate"), results);

    // Calls the menu handler directly with a RoboMenuItem, without inflating or opening the menu.
    history.onOptionsItemSelected(new RoboMenuItem(R.id.action_share_usage));
    AccuracyCheckHistoryShareActivity share = Screens.next(history, AccuracyCheckHistoryShareActivity.class);
    // The share screen finishes once it has handed the PDF off, so the shared stream can be read
    // only after that.
    Screens.await(share::isFinishing);
    try (PDDocument pdf = Loader.loadPDF(Screens.shared(share).readAllBytes())) {
      assertEquals(1, pdf.getNumberOfPages());
    }
  }
}
