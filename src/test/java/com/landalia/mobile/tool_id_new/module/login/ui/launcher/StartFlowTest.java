/*
 * Robolectric tests of the first-start flow, from the launcher through the end-user licence
 * agreement (EULA) to the landing screen. Locale choices are checked by rebuilding the launcher,
 * so that it reads what was stored. A second start skips the EULA. The loading overlay is found by
 * searching the view tree for its ProgressBar. An environment picked in a popup menu must be
 * stored in preferences and must set EnvironmentConfig's static URLs. The two recursive helpers
 * walk the view tree depth-first.
 */
package com.landalia.mobile.tool_id_new.module.login.ui.launcher;

import static com.landalia.mobile.tool_id_new.Screens.click;
import static com.landalia.mobile.tool_id_new.Screens.idle;
import static com.landalia.mobile.tool_id_new.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.google.android.material.tabs.TabLayout;
import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.LandaliaTestApplication;
import com.landalia.mobile.tool_id_new.Screens;
import com.landalia.mobile.tool_id_new.common.config.EnvironmentConfig;
import com.landalia.mobile.tool_id_new.module.landing.ui.LandingActivity;
import com.landalia.mobile.tool_id_new.module.login.ui.eula.EulaActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = LandaliaTestApplication.class)
public class StartFlowTest {

  @Test
  public void firstStartKeepsTheChosenLocaleShowsTheEulaThenLandsOnBothTabs() {
    LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
    // Two full choices are made in a row; only the later one, Austria with Deutsch, must survive.
    idle();
    // the country row lists countries and the language row languages; the later choice stays
    Screens.chooseLocale(launcher, "Germany", "English");
    Screens.chooseLocale(launcher, "Austria", "Deutsch");
    launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
    idle();
    assertEquals("Austria", ((TextView) launcher.findViewById(R.id.selected_country_text)).getText().toString());
    assertEquals("Deutsch", ((TextView) launcher.findViewById(R.id.selected_language_text)).getText().toString());
    // The start button is enabled once a country and a language are stored.
    assertTrue(launcher.findViewById(R.id.start_button).isEnabled());

    click(launcher, R.id.start_button);
    // Tapping start applies the chosen language to the configuration, so the locale becomes "de".
    assertEquals("de", launcher.getResources().getConfiguration().getLocales().get(0).getLanguage());
    EulaActivity eula = next(launcher, EulaActivity.class);
    // The EULA's continue button stays disabled until the agreement box is checked.
    assertFalse(eula.findViewById(R.id.eula_lets_go_button).isEnabled());
    click(eula, R.id.eula_accept_agreement_check_box);
    click(eula, R.id.eula_lets_go_button);

    LandingActivity landing = next(eula, LandingActivity.class);
    TabLayout tabs = landing.findViewById(R.id.tab_layout);
    // The landing screen has exactly two tabs, Connect first and Tasks second.
    assertEquals(2, tabs.getTabCount());
    assertEquals(landing.getString(R.string.action_connect), tabs.getTabAt(0).getText().toString());
    assertEquals(landing.getString(R.string.action_tasks), tabs.getTabAt(1).getText().toString());
  }

  @Test
  public void secondStartSkipsTheEula() {
    // Runs a full first start, so the EULA counts as accepted.
    Screens.startToLanding();

    // Launched with the "appMenu" extra set to true; tapping start then leads directly to the
    // landing screen.
    LauncherActivity again = Robolectric.buildActivity(LauncherActivity.class, new Intent().putExtra("appMenu", true)).setup().get();
    idle();
    click(again, R.id.start_button);
    next(again, LandingActivity.class);
  }

  /**
   * Returns the first ListView found depth-first, or null when the branch has none.
   */
  private static ListView findList(View view) {
    if (view instanceof ListView) {
      return (ListView) view;
    }
    ViewGroup group = (ViewGroup) view;
    for (int i = 0; i < group.getChildCount(); i++) {
      ListView list = findList(group.getChildAt(i));
      if (list != null) {
        return list;
      }
    }
    return null;
  }

  /**
   * Adds every ProgressBar under the view to found in depth-first order and returns the same list,
   * so the caller passes in an empty list.
   */
  private static List<ProgressBar> progressBars(View view, List<ProgressBar> found) {
    if (view instanceof ProgressBar) {
      found.add((ProgressBar) view);
    } else if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        progressBars(((ViewGroup) view).getChildAt(i), found);
      }
    }
    return found;
  }

  @Test
  public void theLoadingIndicatorShowsOnTheScreenWhileLoadingAndIsGoneAfter() {
    LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
    idle();
    // every resume shows the indicator again until the selection has loaded
    Screens.resume(launcher);
    // The content view must contain exactly one ProgressBar, so its parent can be taken as the
    // loading overlay.
    List<ProgressBar> indicators = progressBars(launcher.findViewById(android.R.id.content), new ArrayList<>());
    assertEquals(1, indicators.size());
    View loading = (View) indicators.get(0).getParent();
    // After resume has finished loading, the overlay is hidden.
    assertEquals(View.GONE, loading.getVisibility());

    launcher.showLoading();
    // isShown is true only when the overlay and all of its ancestors are visible.
    assertTrue(loading.isShown());
    launcher.dismissDialog();
    assertEquals(View.GONE, loading.getVisibility());
  }

  @Test
  public void environmentPickedInThePopupIsKeptAndSelectsItsUrls() {
    LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
    idle();
    click(launcher, R.id.btn_environment);
    // The environment button opens a popup window, and its menu's ListView is found inside that
    // window's content.
    ListView menu = findList(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
    for (int i = 0; i < menu.getAdapter().getCount(); i++) {
      // The menu item with the quality id is clicked by its adapter position.
      if (((MenuItem) menu.getAdapter().getItem(i)).getItemId() == R.id.quality) {
        menu.performItemClick(null, i, 0);
      }
    }
    idle();

    // The choice is stored as "Q" under "EnvironmentConfig" in the "Environment" preferences.
    assertEquals("Q", launcher.getSharedPreferences("Environment", Context.MODE_PRIVATE).getString("EnvironmentConfig", null));
    assertEquals("qa", EnvironmentConfig.pathSegment);
    // The API URL must equal the backend URL given to the test run as a system property.
    assertEquals(System.getProperty(EnvironmentConfig.BACKEND_URL_PROPERTY), EnvironmentConfig.apiUrl);
    TextView button = launcher.findViewById(R.id.btn_environment);
    assertTrue(button.getText().toString().endsWith("(Q)"));
  }
}
