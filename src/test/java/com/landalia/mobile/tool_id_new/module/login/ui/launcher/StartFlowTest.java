package com.landalia.mobile.tool_id_new.module.login.ui.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.LandaliaTestApplication;
import com.landalia.mobile.tool_id_new.common.config.EnvironmentConfig;
import com.landalia.mobile.tool_id_new.module.landing.ui.LandingActivity;
import com.landalia.mobile.tool_id_new.module.login.ui.eula.EulaActivity;
import com.landalia.mobile.tool_id_new.module.login.ui.localeSelection.LocaleSelectionActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(application = LandaliaTestApplication.class)
public class StartFlowTest {

  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static void click(Activity activity, int id) {
    activity.findViewById(id).performClick();
    idle();
  }

  /** The next screen the given one started, skipping others pushed with it; set up as the user sees it. */
  private static <T extends Activity> T next(Activity from, Class<T> screen) {
    idle();
    Intent intent;
    do {
      intent = shadowOf(from).getNextStartedActivity();
    } while (intent != null && !intent.getComponent().getClassName().equals(screen.getName()));
    assertNotNull(screen.getSimpleName() + " was not started", intent);
    T activity = Robolectric.buildActivity(screen, intent).setup().get();
    idle();
    return activity;
  }

  private static void pick(LocaleSelectionActivity selection, int position) {
    RecyclerView list = selection.findViewById(R.id.selection_listview);
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 10000);
    list.getLayoutManager().findViewByPosition(position).performClick();
    idle();
  }

  private static LauncherActivity chooseCountryAndLanguage() {
    LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
    idle();
    click(launcher, R.id.country_list);
    pick(next(launcher, LocaleSelectionActivity.class), 0);
    click(launcher, R.id.language_list);
    pick(next(launcher, LocaleSelectionActivity.class), 0);
    Activity relaunched = Robolectric.buildActivity(LauncherActivity.class).setup().get();
    idle();
    return (LauncherActivity) relaunched;
  }

  @Test
  public void firstStartShowsTheEulaThenLandsOnBothTabs() {
    LauncherActivity launcher = chooseCountryAndLanguage();
    assertTrue(launcher.findViewById(R.id.start_button).isEnabled());

    click(launcher, R.id.start_button);
    EulaActivity eula = next(launcher, EulaActivity.class);
    assertTrue(!eula.findViewById(R.id.eula_lets_go_button).isEnabled());
    click(eula, R.id.eula_accept_agreement_check_box);
    click(eula, R.id.eula_lets_go_button);

    LandingActivity landing = next(eula, LandingActivity.class);
    TabLayout tabs = landing.findViewById(R.id.tab_layout);
    assertEquals(2, tabs.getTabCount());
    assertEquals(landing.getString(R.string.action_connect), tabs.getTabAt(0).getText().toString());
    assertEquals(landing.getString(R.string.action_tasks), tabs.getTabAt(1).getText().toString());
  }

  @Test
  public void secondStartSkipsTheEula() {
    LauncherActivity launcher = chooseCountryAndLanguage();
    click(launcher, R.id.start_button);
    EulaActivity eula = next(launcher, EulaActivity.class);
    click(eula, R.id.eula_accept_agreement_check_box);
    click(eula, R.id.eula_lets_go_button);
    next(eula, LandingActivity.class);

    LauncherActivity again = Robolectric.buildActivity(LauncherActivity.class, new Intent().putExtra("appMenu", true)).setup().get();
    idle();
    click(again, R.id.start_button);
    next(again, LandingActivity.class);
  }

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

  @Test
  public void environmentPickedInThePopupIsKeptAndSelectsItsUrls() {
    LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
    idle();
    click(launcher, R.id.btn_environment);
    ListView menu = findList(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
    for (int i = 0; i < menu.getAdapter().getCount(); i++) {
      if (((MenuItem) menu.getAdapter().getItem(i)).getItemId() == R.id.quality) {
        menu.performItemClick(null, i, 0);
      }
    }
    idle();

    assertEquals("Q", launcher.getSharedPreferences("Environment", Context.MODE_PRIVATE).getString("EnvironmentConfig", null));
    assertEquals("qa", EnvironmentConfig.pathSegment);
    assertEquals(System.getProperty(EnvironmentConfig.BACKEND_URL_PROPERTY), EnvironmentConfig.apiUrl);
    TextView button = launcher.findViewById(R.id.btn_environment);
    assertTrue(button.getText().toString().endsWith("(Q)"));
  }
}
