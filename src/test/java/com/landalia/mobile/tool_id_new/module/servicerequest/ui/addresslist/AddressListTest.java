/*
 * Robolectric tests of the address list. Each test signs in, opens AddressListActivity for the
 * delivery category and creates an address through ServiceRequestTest's helper, after which the
 * list finishes. It then rebuilds the list and waits until the addresses show, and shown() reads
 * the visible street texts. The second test backdates the stored address cache times by one day
 * before rebuilding, and checks that the created address stays current across a cache older than a
 * day.
 */
package com.landalia.mobile.tool_id_new.module.servicerequest.ui.addresslist;

import static com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequest.ServiceRequestTest.await;
import static com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequest.ServiceRequestTest.laidOut;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.format.DateUtils;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.LandaliaTestApplication;
import com.landalia.mobile.tool_id_new.SignIn;
import com.landalia.mobile.tool_id_new.module.landing.ui.LandingActivity;
import com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequest.ServiceRequestTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = LandaliaTestApplication.class)
public class AddressListTest {

  @Test
  public void aNewAddressAddedFromTheListAppearsInIt() throws Exception {
    LandingActivity landing = SignIn.fromTheTasksTab();
    // the delivery address list as pickup and delivery opens it
    Intent intent = new Intent(landing, AddressListActivity.class).putExtra("addressCategory", 1);
    AddressListActivity addresses = Robolectric.buildActivity(AddressListActivity.class, intent).setup().get();
    ServiceRequestTest.createAddress(addresses, "Dock Road 9");
    // Saving a new address finishes the list screen.
    assertTrue(addresses.isFinishing());

    AddressListActivity again = Robolectric.buildActivity(AddressListActivity.class, intent).setup().get();
    // A fresh list shows both the new address and "Harbour Road 12", which the list held before.
    await(() -> shown(laidOut(again, R.id.address_list)).contains("Dock Road 9"));
    assertTrue(shown(laidOut(again, R.id.address_list)).contains("Harbour Road 12"));
  }

  @Test
  public void theChosenAddressIsStillTheCurrentOneTheNextDay() throws Exception {
    LandingActivity landing = SignIn.fromTheTasksTab();
    Intent intent = new Intent(landing, AddressListActivity.class).putExtra("addressCategory", 1);
    AddressListActivity addresses = Robolectric.buildActivity(AddressListActivity.class, intent).setup().get();
    ServiceRequestTest.createAddress(addresses, "Pier Lane 4");
    assertTrue(addresses.isFinishing());

    // a day later: the addresses were cached yesterday
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(landing);
    // Every "Address_Cache_Time_" entry is set to 24 hours ago; commit writes synchronously, so
    // the next screen reads the old times.
    for (String key : prefs.getAll().keySet()) {
      if (key.startsWith("Address_Cache_Time_")) {
        prefs.edit().putLong(key, System.currentTimeMillis() - DateUtils.DAY_IN_MILLIS).commit();
      }
    }
    AddressListActivity nextDay = Robolectric.buildActivity(AddressListActivity.class, intent).setup().get();
    await(() -> shown(laidOut(nextDay, R.id.address_list)).contains("Harbour Road 12"));
    String shown = shown(laidOut(nextDay, R.id.address_list));
    // the header row holds the current address
    assertTrue(shown, shown.startsWith("Pier Lane 4|"));
  }

  /**
   * Joins the street text of each laid-out row with a trailing "|", for example "Pier Lane
   * 4|Harbour Road 12|"; rows without a street view add nothing.
   */
  private static String shown(RecyclerView list) {
    StringBuilder streets = new StringBuilder();
    for (int i = 0; i < list.getChildCount(); i++) {
      TextView street = list.getChildAt(i).findViewById(R.id.street_address_text);
      streets.append(street == null ? "" : street.getText() + "|");
    }
    return streets.toString();
  }
}
