package com.landalia.mobile.tool_id_new;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.module.landing.ui.LandingActivity;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.TilesAdapter;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.ToolDashboardActivity;
import com.landalia.mobile.tool_id_new.module.login.ui.eula.EulaActivity;
import com.landalia.mobile.tool_id_new.module.login.ui.launcher.LauncherActivity;
import com.landalia.mobile.tool_id_new.module.login.ui.localeSelection.LocaleSelectionActivity;
import androidx.test.platform.app.InstrumentationRegistry;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;

/** Drives the app's screens as a user does: taps, the screens they open, the start of the app. */
public final class Screens {

  private Screens() {
  }

  public static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  public static void click(Activity activity, int id) {
    activity.findViewById(id).performClick();
    idle();
  }

  /** The next screen the given one started, skipping others pushed with it; set up as the user sees it. */
  public static <T extends Activity> T next(Activity from, Class<T> screen) {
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

  /** The list measured and laid out a phone's width across, tall enough for its rows to be views. */
  public static RecyclerView laidOut(RecyclerView list) {
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 10000);
    return list;
  }

  /** Taps the row of the locale list that shows the given name. */
  public static void pick(LocaleSelectionActivity selection, String name) {
    RecyclerView list = laidOut(selection.findViewById(R.id.selection_listview));
    View row = null;
    for (int i = 0; i < list.getChildCount(); i++) {
      if (words(list.getChildAt(i)).contains(name)) {
        row = list.getChildAt(i);
      }
    }
    assertNotNull(name + " is not in the list", row);
    row.performClick();
    idle();
  }

  /** The launcher's country and language rows, each choice picked by the name the list shows. */
  public static void chooseLocale(LauncherActivity launcher, String country, String language) {
    click(launcher, R.id.country_list);
    pick(next(launcher, LocaleSelectionActivity.class), country);
    click(launcher, R.id.language_list);
    pick(next(launcher, LocaleSelectionActivity.class), language);
  }

  /** A new user's first start: country and language picked on the launcher, which opens again. */
  public static LauncherActivity chooseCountryAndLanguage() {
    LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
    idle();
    chooseLocale(launcher, "Austria", "Deutsch");
    LauncherActivity relaunched = Robolectric.buildActivity(LauncherActivity.class).setup().get();
    idle();
    return relaunched;
  }

  /** Taps a button of a consent dialog the screen shows under the given tag; false when none shows. */
  public static boolean consent(FragmentActivity screen, String tag, int button) {
    DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag);
    if (dialog == null) {
      return false;
    }
    // a design-library button: its content view takes the clicks
    ((ViewGroup) dialog.getDialog().findViewById(button)).getChildAt(0).performClick();
    idle();
    return true;
  }

  /** The first start through to the landing screen: locale, Start, the EULA accepted; the consent popup is up. */
  public static LandingActivity firstLanding() {
    LauncherActivity launcher = chooseCountryAndLanguage();
    click(launcher, R.id.start_button);
    EulaActivity eula = next(launcher, EulaActivity.class);
    click(eula, R.id.eula_accept_agreement_check_box);
    click(eula, R.id.eula_lets_go_button);
    return next(eula, LandingActivity.class);
  }

  /** The first start through to the landing screen, with the consent popup agreed. */
  public static LandingActivity startToLanding() {
    LandingActivity landing = firstLanding();
    consent(landing, "io.didomi.dialog.CONSENT_POPUP", R.id.agreeButton);
    return landing;
  }

  /** Lets the app's background work reach the screen until the condition holds (at most 5 s). */
  public static void waitFor(BooleanSupplier condition) throws InterruptedException {
    for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) {
      Thread.sleep(100);
      idle();
    }
  }

  /** The screen comes to the front again, as when a screen it opened closes. */
  public static void resume(Activity activity) {
    InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
    InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
    idle();
  }

  /** The class name of the next screen the given one started. */
  public static String started(Activity from) {
    idle();
    Intent intent = shadowOf(from).getNextStartedActivity();
    return intent == null ? null : intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName();
  }

  /** The words the view shows, in layout order: the texts of its visible text views. */
  public static List<String> words(View view) {
    List<String> words = new ArrayList<>();
    if (view.getVisibility() == View.VISIBLE && view instanceof TextView) {
      words.add(((TextView) view).getText().toString());
    } else if (view.getVisibility() == View.VISIBLE && view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        words.addAll(words(((ViewGroup) view).getChildAt(i)));
      }
    }
    return words;
  }

  /** The dashboard of an owned tool as its business card's "View dashboard" opens it. */
  public static ToolDashboardActivity dashboard(Activity from, String material, String serial, String name) {
    // the user granted location and Bluetooth on first use, as the app asks
    shadowOf(from.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
        android.Manifest.permission.BLUETOOTH_SCAN, android.Manifest.permission.BLUETOOTH_CONNECT);
    ToolDashboardActivity.startWithBleDevice(from, null, name, serial, material, null, 1);
    return next(from, ToolDashboardActivity.class);
  }

  /** Taps the dashboard tile with the given key and returns the screen it opens. */
  public static <T extends Activity> T tile(ToolDashboardActivity dashboard, String key, Class<T> screen) {
    GridView grid = dashboard.findViewById(R.id.dashboard_tiles_grid);
    TilesAdapter tiles = (TilesAdapter) grid.getAdapter();
    for (int i = 0; i < tiles.getCount(); i++) {
      if (tiles.getTile(i).getKey().equals(key)) {
        grid.performItemClick(null, i, i);
      }
    }
    return next(dashboard, screen);
  }

  /** Waits, with a bound, until background work has brought the screen to the given state. */
  public static void await(java.util.function.BooleanSupplier state) throws InterruptedException {
    for (long end = System.currentTimeMillis() + 30000; !state.getAsBoolean() && System.currentTimeMillis() < end; ) {
      // the app's clock runs with the wall clock, so its timeouts fall as on a device
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
    }
  }

  /** The file the screen handed to the share chooser, as the receiving app reads it. */
  public static java.io.InputStream shared(Activity activity) throws java.io.FileNotFoundException {
    Intent intent;
    do {
      intent = shadowOf(activity).getNextStartedActivity();
    } while (intent != null && !Intent.ACTION_CHOOSER.equals(intent.getAction()));
    assertNotNull("nothing was shared", intent);
    Intent send = intent.getParcelableExtra(Intent.EXTRA_INTENT);
    return activity.getContentResolver().openInputStream(send.getParcelableExtra(Intent.EXTRA_STREAM));
  }

  /** How many pixels of the PDF page's image hold something drawn: neither transparent nor white. */
  public static int drawnPixels(org.apache.pdfbox.pdmodel.PDDocument pdf, int page) throws java.io.IOException {
    org.apache.pdfbox.pdmodel.PDResources resources = pdf.getPage(page).getResources();
    java.awt.image.BufferedImage image = ((org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject)
        resources.getXObject(resources.getXObjectNames().iterator().next())).getImage();
    int drawn = 0;
    for (int y = 0; y < image.getHeight(); y++) {
      for (int x = 0; x < image.getWidth(); x++) {
        int argb = image.getRGB(x, y);
        if ((argb >>> 24) != 0 && (argb & 0xFFFFFF) != 0xFFFFFF) {
          drawn++;
        }
      }
    }
    return drawn;
  }
}
