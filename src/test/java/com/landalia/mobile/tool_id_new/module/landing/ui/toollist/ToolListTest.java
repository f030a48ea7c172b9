/*
 * Robolectric tests of the signed-in tool list. completeListSignedIn signs in, builds
 * ToolListActivity and waits until the static listState reaches 2 and the adapter holds five tools
 * plus a footer row. The tests then check searching, the suggestions kept in the search provider,
 * CSV sharing through ShareToolListActivity, and sorting from the filter drawer. Item counts
 * include the footer, so every count is the number of tools plus one.
 */
package com.landalia.mobile.tool_id_new.module.landing.ui.toollist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.LandaliaTestApplication;
import com.landalia.mobile.tool_id_new.Screens;
import com.landalia.mobile.tool_id_new.SignIn;
import com.landalia.mobile.tool_id_new.module.landing.ui.filter.SortFilterLandingFragment;
import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
@Config(application = LandaliaTestApplication.class)
public class ToolListTest {

  @Test
  public void theSearchFiltersTheListAndTheCsvHoldsTheCustomersTools() throws Exception {
    ToolListActivity list = completeListSignedIn();
    RecyclerView tools = list.findViewById(R.id.tool_list);
    assertEquals(5 + 1, tools.getAdapter().getItemCount()); // and the footer row

    // the complete list unlocks the filter drawer with its sort and filter choices
    assertTrue(list.getSupportFragmentManager().findFragmentById(R.id.sort_filter_fragment_container) instanceof SortFilterLandingFragment);
    SearchView search = list.findViewById(R.id.search_view);
    search.setQuery("DX", false);
    // Filtering runs asynchronously; the query "DX" leaves one tool, so the adapter holds 1 + 1
    // items.
    Screens.waitFor(() -> tools.getAdapter().getItemCount() == 1 + 1);
    assertEquals(1 + 1, tools.getAdapter().getItemCount());
    // the submitted search as the system hands it back to the list (singleTop), which keeps it as a suggestion
    list.onNewIntent(new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "DX"));
    // The provider's suggestion path is queried with the typed prefix "D" as its selection
    // argument, and the first row's text must be the saved query "DX".
    Uri recent = Uri.parse("content://" + ToolListSearchSuggestionProvider.AUTHORITY + "/search_suggest_query");
    // The provider write can lag behind onNewIntent, so the check is wrapped in a supplier and
    // polled.
    BooleanSupplier suggested = () -> {
      try (Cursor suggestion = list.getContentResolver().query(recent, null, null, new String[] {"D"}, null)) {
        return suggestion.moveToFirst() && "DX".equals(suggestion.getString(suggestion.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_1)));
      }
    };
    Screens.waitFor(suggested);
    assertTrue(suggested.getAsBoolean());

    // The share action opens ShareToolListActivity, where the spreadsheet option is tapped.
    list.onOptionsItemSelected(new RoboMenuItem(R.id.action_share));
    ShareToolListActivity options = Screens.next(list, ShareToolListActivity.class);
    Screens.click(options, R.id.layout_share_as_spreadsheet);
    // The options screen's result intent is handed back to the list as an OK result for that
    // request, the way it would return from the options screen.
    shadowOf(list).receiveResult(new Intent(list, ShareToolListActivity.class), Activity.RESULT_OK, shadowOf(options).getResultIntent());
    Intent chooser;
    // Skips any other started intents until the share chooser appears.
    do {
      chooser = shadowOf(list).getNextStartedActivity();
    } while (!Intent.ACTION_CHOOSER.equals(chooser.getAction()));
    // The chooser wraps the actual share intent, whose EXTRA_STREAM is the URI of the CSV file.
    Uri csv = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
    // the file the share hands on, in the cache directory FileProvider's cache-path serves
    String text = new String(Files.readAllBytes(new File(list.getCacheDir(), csv.getLastPathSegment()).toPath()), StandardCharsets.UTF_8);
    String[] rows = text.trim().split("\n");
    // After trimming, the CSV has one header row and one row for each of the five tools, with each
    // serial written in quotes.
    assertEquals(1 + 5, rows.length);
    for (String serial : new String[] {"3310457", "1045021", "1045388", "2277104", "4410233"}) {
      assertTrue(text.contains("\"" + serial + "\""));
    }
  }

  @Test
  public void aSortChosenInTheDrawerOrdersTheList() throws Exception {
    ToolListActivity list = completeListSignedIn();
    RecyclerView tools = list.findViewById(R.id.tool_list);
    // In the default order "BX 3" comes first.
    assertEquals("BX 3", firstTitle(tools));

    Screens.click(list, R.id.sort_panel);
    RadioGroup sorts = list.findViewById(R.id.sort_radio_group);
    // The radio buttons are matched by their label, so the test finds the descending alphabetical
    // sort whatever its position in the group.
    for (int i = 0; i < sorts.getChildCount(); i++) {
      RadioButton sort = (RadioButton) sorts.getChildAt(i);
      if (sort.getText().toString().equals(list.getString(R.string.sort_alphabetically_descending))) {
        sort.performClick();
      }
    }
    Screens.idle();
    // Sorting descending by title moves "PR 5X" to the top.
    assertEquals("PR 5X", firstTitle(tools));
  }

  /** The signed-in customer's tool list, once it has loaded complete (state 2) with its five tools. */
  private static ToolListActivity completeListSignedIn() throws Exception {
    SignIn.fromTheTasksTab();
    ToolListActivity list = Robolectric.buildActivity(ToolListActivity.class).setup().get();
    RecyclerView tools = list.findViewById(R.id.tool_list);
    // All three conditions are needed: listState 2 means loading is complete, and the count 5 + 1
    // rules out an empty or partial list.
    Screens.waitFor(() -> ToolListActivity.listState == 2 && tools.getAdapter() != null && tools.getAdapter().getItemCount() == 5 + 1);
    return list;
  }

  private static String firstTitle(RecyclerView tools) {
    // The list is laid out first so that child 0 exists and is the first row shown.
    Screens.laidOut(tools);
    return ((TextView) tools.getChildAt(0).findViewById(R.id.title_text)).getText().toString();
  }
}
