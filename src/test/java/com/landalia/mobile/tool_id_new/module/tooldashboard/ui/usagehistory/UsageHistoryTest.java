/*
 * Tests the usage history screen reached from two legacy usage screens. For one tool it checks the
 * seven-day count, picks a two-day range with the date pickers, checks the range total, and checks
 * that the shared CSV has three lines. For the other tool it checks a seven-day count taken across
 * a day without records.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.usagehistory;

import static org.junit.Assert.assertEquals;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.TextView;
import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.LandaliaTestApplication;
import com.landalia.mobile.tool_id_new.Screens;
import com.landalia.mobile.tool_id_new.SignIn;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.legacy.bx.BXToolUsageActivity;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.legacy.dx.DXToolUsageActivity;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.legacy.dx.DXToolUsageTest;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Calendar;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = LandaliaTestApplication.class)
public class UsageHistoryTest {

  @Test
  public void dateRangeOfTheDx5HistorySharedAsCsv() throws Exception {
    DXToolUsageActivity usage = DXToolUsageTest.live(SignIn.fromTheTasksTab());
    Screens.click(usage, R.id.usage_history_button);
    UsageHistoryActivity history = Screens.next(usage, UsageHistoryActivity.class);
    TextView sevenDays = history.findViewById(R.id.last_7_days_fastening_value);
    // the tool's activity counter read over Bluetooth: 1880 today, 450 seven days ago
    Screens.await(() -> "1430".equals(sevenDays.getText().toString()));
    assertEquals("1430", sevenDays.getText().toString());

    // the range from three days ago to two days ago
    pick(history, R.id.start_date_container, -3);
    pick(history, R.id.end_date_container, -2);
    assertEquals("240", ((TextView) history.findViewById(R.id.total_settings_done)).getText().toString());
    history.onOptionsItemSelected(new RoboMenuItem(R.id.action_share_usage));
    Screens.idle();
    List<String> rows = new BufferedReader(new InputStreamReader(Screens.shared(history))).lines()
        .collect(Collectors.toList());
    // Three lines, one more than the two days in the picked range.
    assertEquals(rows.toString(), 3, rows.size());
    // The two values differ by 1375 − 1135 = 240, the range total asserted above.
    assertEquals(rows.toString(), true, rows.get(1).contains("1375") && rows.get(2).contains("1135"));
  }

  @Test
  public void aBx3WeekCountsAcrossADayWithoutRecords() throws Exception {
    BXToolUsageActivity usage = Screens.tile(
        Screens.dashboard(SignIn.fromTheTasksTab(), "2155012", "3310457", "BX 3"), "UsageInfo", BXToolUsageActivity.class);
    Screens.await(() -> usage.findViewById(R.id.usage_history_button).isShown());
    Screens.click(usage, R.id.usage_history_button);
    UsageHistoryActivity history = Screens.next(usage, UsageHistoryActivity.class);
    TextView sevenDays = history.findViewById(R.id.last_7_days_fastening_value);
    // the server's counter: 150 four days ago (the baseline, no record three days ago), 410 two
    // days ago and 685 yesterday
    Screens.await(() -> sevenDays.length() > 0);
    // The latest counter minus the baseline: 685 − 150 = 535.
    assertEquals("535", sevenDays.getText().toString());
  }

  /**
   * Opens the picker of the given field, sets it to today plus daysFromToday (negative for past
   * days) in the default calendar, confirms it, and lets the screen recompute. Calendar.add rolls
   * over month and year, so −3 on the first of a month lands in the previous month.
   */
  private static void pick(UsageHistoryActivity history, int field, int daysFromToday) {
    Screens.click(history, field);
    DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
    Calendar day = Calendar.getInstance();
    day.add(Calendar.DAY_OF_MONTH, daysFromToday);
    picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
    picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    Screens.idle();
  }
}
