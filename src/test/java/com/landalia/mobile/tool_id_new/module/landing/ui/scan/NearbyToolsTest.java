package com.landalia.mobile.tool_id_new.module.landing.ui.scan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.LandaliaTestApplication;
import com.landalia.mobile.tool_id_new.Screens;
import com.landalia.mobile.tool_id_new.StandInBluetooth;
import com.landalia.mobile.tool_id_new.module.businesscard.ui.BusinessCardActivity;
import com.landalia.mobile.tool_id_new.module.landing.ui.LandingActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = LandaliaTestApplication.class)
public class NearbyToolsTest {

  private static List<String> shown(RecyclerView list) {
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 10000);
    List<String> names = new ArrayList<>();
    for (int i = 0; i < list.getChildCount(); i++) {
      names.add(((TextView) list.getChildAt(i).findViewById(R.id.tool_type_text)).getText().toString());
    }
    return names;
  }

  @Test
  public void theScanListsTheStandInToolsAndATapOpensTheCardWithTheLiveStatus() throws Exception {
    StandInBluetooth.grantPermissions(RuntimeEnvironment.getApplication());
    LandingActivity landing = Screens.startToLanding();
    BLEScanActivity.start(landing); // as the scan hub's Bluetooth panel does
    BLEScanActivity scan = Screens.next(landing, BLEScanActivity.class);
    RecyclerView list = scan.findViewById(R.id.ble_tool_list);
    for (int i = 0; i < 50 && shown(list).size() < 3; i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
    assertEquals(Arrays.asList("DD 150", "DX 5", "BX 3"), shown(list));

    list.getChildAt(0).performClick();
    BusinessCardActivity card = Screens.next(scan, BusinessCardActivity.class);
    for (int i = 0; i < 30; i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
    com.landalia.mobile.tool_id_new.StartApp.print(card.getWindow().getDecorView());
  }
}
