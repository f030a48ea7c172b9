/*
 * Walks a new user's first screens: launcher, country and language, launcher again, EULA, landing
 * with its consent popup, login, then a fresh landing screen and the tool list. Each step goes
 * through touch, which first runs shows over the whole window, hit-tests the middle of the target
 * as a window would, sends a down and an up there, and draws 60 frames. shows asserts recursively
 * that each shown clickable or text view has a size and lies in the window or under a scrolling
 * container. next takes the started intents in order, so each screen must be fetched before the
 * next tap.
 */
package com.landalia.mobile.tool_id_new;

import static com.landalia.mobile.tool_id_new.Screens.idle;
import static com.landalia.mobile.tool_id_new.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.module.landing.ui.LandingActivity;
import com.landalia.mobile.tool_id_new.module.landing.ui.toollist.ToolListActivity;
import com.landalia.mobile.tool_id_new.module.login.ui.eula.EulaActivity;
import com.landalia.mobile.tool_id_new.module.login.ui.launcher.LauncherActivity;
import com.landalia.mobile.tool_id_new.module.login.ui.localeSelection.LocaleSelectionActivity;
import com.landalia.mobile.tool_id_new.module.login.ui.login.LoginActivity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The first screens on a phone of 360 by 740 dp, walked by touch from the start: each control and each text
 * they show has a size, lies on the screen (or in a list or scroll view that brings it there) and takes the tap.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LandaliaTestApplication.class, qualifiers = "w360dp-h740dp")
public class PhoneScreensTest {

  @Test
  public void theFirstScreensAreWalkedByTouchOnASmallPhone() throws Exception {
    LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
    idle();
    touch(launcher, launcher.findViewById(R.id.country_list));
    touch(next(launcher, LocaleSelectionActivity.class), "Austria");
    touch(launcher, launcher.findViewById(R.id.language_list));
    touch(next(launcher, LocaleSelectionActivity.class), "Deutsch");
    // A new launcher is built after both choices, as Screens.chooseCountryAndLanguage does for the
    // first start.
    launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
    idle();
    touch(launcher, launcher.findViewById(R.id.start_button));
    EulaActivity eula = next(launcher, EulaActivity.class);
    touch(eula, eula.findViewById(R.id.eula_accept_agreement_check_box));
    touch(eula, eula.findViewById(R.id.eula_lets_go_button));
    LandingActivity landing = next(eula, LandingActivity.class);

    // The consent popup is the newest dialog; the first child of the design-library button is the
    // view that takes the tap.
    View popup = ShadowDialog.getLatestDialog().getWindow().getDecorView();
    touch(popup, ((ViewGroup) popup.findViewById(R.id.learnMoreButton)).getChildAt(0));
    // Learn more puts up another dialog, which is now the newest and holds the agree button.
    View choices = ShadowDialog.getLatestDialog().getWindow().getDecorView();
    touch(choices, ((ViewGroup) choices.findViewById(R.id.agreeButton)).getChildAt(0));
    assertTrue(shows(landing.findViewById(R.id.search_tool_panel)));
    touch(landing, ((TabLayout) landing.findViewById(R.id.tab_layout)).getTabAt(1).view);
    // The pager only reaches item 1 because touch draws and idles through frames after the tap.
    assertEquals(1, ((ViewPager) landing.findViewById(R.id.viewPager)).getCurrentItem());
    touch(landing, landing.findViewById(R.id.button_sign_in));
    LoginActivity login = next(landing, LoginActivity.class);
    // The result is ignored; the call runs for its assertions over the login window.
    shows(login.getWindow().getDecorView());
    SignIn.complete(login);

    landing = Robolectric.buildActivity(LandingActivity.class).setup().get();
    RecyclerView overdue = landing.findViewById(R.id.overdue_recyclerview);
    // Waits up to 5 s for the adapter; the tab tap would otherwise come before the list exists.
    Screens.waitFor(() -> overdue.getAdapter() != null);
    touch(landing, ((TabLayout) landing.findViewById(R.id.tab_layout)).getTabAt(1).view);
    // await allows up to 30 s for rows, with the main looper's clock kept in step with the wall
    // clock.
    Screens.await(() -> overdue.getChildCount() > 0);
    assertTrue(shows(overdue.getChildAt(0)));
    touch(landing, ((TabLayout) landing.findViewById(R.id.tab_layout)).getTabAt(0).view);
    touch(landing, landing.findViewById(R.id.search_tool_panel));
    ToolListActivity tools = next(landing, ToolListActivity.class);
    RecyclerView list = tools.findViewById(R.id.tool_list);
    Screens.await(() -> list.getChildCount() > 0);
    assertTrue(shows(list.getChildAt(0)));
  }

  /** Taps the middle of the view as a finger does, after checking the whole window around it. */
  private static void touch(Activity screen, View view) {
    touch(screen.getWindow().getDecorView(), view);
  }

  /** Scrolls the locale list as a finger does until the row that shows the given name is whole, and taps it. */
  private static void touch(LocaleSelectionActivity selection, String name) {
    RecyclerView list = selection.findViewById(R.id.selection_listview);
    // Searches upward first (-1), then downward (1), so the row is found wherever the list starts.
    for (int direction : new int[] {-1, 1}) {
      // The first pass always checks the current rows; after each scroll, canScrollVertically
      // decides whether to go on in this direction.
      for (boolean more = true; more; more = list.canScrollVertically(direction)) {
        for (int i = 0; i < list.getChildCount(); i++) {
          View row = list.getChildAt(i);
          // Only a row wholly inside the list counts, so that its middle, where touch taps, is on
          // the list and not clipped.
          if (Screens.words(row).contains(name) && row.getTop() >= 0 && row.getBottom() <= list.getHeight()) {
            touch(selection, row);
            return;
          }
        }
        // Half a height per step, so a row cut off at one edge is whole on a later pass; with a
        // 1000 px list each step moves 500 px.
        list.scrollBy(0, direction * list.getHeight() / 2);
        idle();
      }
    }
    throw new AssertionError(name + " is not in the list");
  }

  private static void touch(View window, View view) {
    assertTrue(shows(window));
    // isShown needs the view and each of its ancestors to be visible and attached.
    assertTrue(id(view) + " is not shown", view.isShown());
    int[] at = new int[2];
    view.getLocationInWindow(at);
    // The middle of the view in window coordinates, the same frame hit uses.
    float x = at[0] + view.getWidth() / 2f;
    float y = at[1] + view.getHeight() / 2f;
    View hit = hit(window, x, y);
    assertNotNull(id(view) + " takes no tap", hit);
    // Walks up from the hit view; reaching the target passes, and running out of parents first
    // means the tap lands on some other view lying over it.
    for (View v = hit; v != view; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
      assertNotNull("a tap on " + id(view) + " reaches " + id(hit), v);
    }
    // The up comes 50 ms after the down, so it reads as a short tap.
    long now = SystemClock.uptimeMillis();
    window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
    window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    // a second of frames drawn, as the screen does, for what the tap sets moving (a pager's scroll to a tab)
    Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
    // 60 frames of 16 ms, close to a second, so animations the tap starts finish before the next
    // check.
    for (int frame = 0; frame < 60; frame++) {
      window.getRootView().draw(new Canvas(screen));
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }
  }

  /** The front-most clickable view under the point, as the window hands a tap down. */
  private static View hit(View view, float x, float y) {
    int[] at = new int[2];
    view.getLocationInWindow(at);
    // The bounds are in window coordinates; a view that is not VISIBLE or does not hold the point
    // takes no tap, and nor does anything inside it.
    if (view.getVisibility() != View.VISIBLE || x < at[0] || y < at[1]
        || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
      return null;
    }
    if (view instanceof ViewGroup) {
      // Children are tried last to first because later children draw on top.
      for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
        View hit = hit(((ViewGroup) view).getChildAt(i), x, y);
        if (hit != null) {
          return hit;
        }
      }
    }
    // A view that is not clickable passes the tap on, so the caller tries the siblings drawn
    // beneath it.
    return view.isClickable() ? view : null;
  }

  /**
   * Checks each shown control and text of the view: it has a size and lies inside the window, unless a list,
   * pager or scroll view around it brings it there. True when the view itself is on the screen.
   */
  private static boolean shows(View view) {
    View root = view.getRootView();
    int[] at = new int[2];
    view.getLocationInWindow(at);
    // Inside means the view's whole rectangle fits within the root view, not just its corner.
    boolean inside = at[0] >= 0 && at[1] >= 0 && at[0] + view.getWidth() <= root.getWidth()
        && at[1] + view.getHeight() <= root.getHeight();
    // A control is anything clickable or any text view with text; empty text views and plain
    // containers are not checked.
    boolean control = view.isClickable() || view instanceof TextView && ((TextView) view).getText().length() > 0;
    if (view.isShown() && control && !(view instanceof WebView)) {
      assertTrue(id(view) + " is 0 px", view.getWidth() > 0 && view.getHeight() > 0);
      assertTrue(id(view) + " is off the screen", inside || scrolled(view));
    }
    // Children are walked even when this view failed or is hidden; isShown keeps hidden children
    // from being checked.
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        shows(((ViewGroup) view).getChildAt(i));
      }
    }
    // Only the view's own placement is returned; the children's results are discarded and count
    // only through their assertions.
    return inside && view.getWidth() > 0 && view.getHeight() > 0;
  }

  private static boolean scrolled(View view) {
    // Any scrolling ancestor is enough; this does not check that scrolling would actually bring
    // the view into the window.
    for (Object p = view.getParent(); p instanceof View; p = ((View) p).getParent()) {
      if (p instanceof ScrollView || p instanceof NestedScrollView || p instanceof RecyclerView
          || p instanceof ViewPager || p instanceof AbsListView) {
        return true;
      }
    }
    return false;
  }

  private static String id(View view) {
    // Failure messages name the view by its resource entry name, or by its class name when it has
    // no id, followed by its text in quotes for a text view.
    String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
    return view.getId() == View.NO_ID ? view.getClass().getSimpleName() + text
        : view.getResources().getResourceEntryName(view.getId()) + text;
  }
}
