package com.landalia.mobile.tool_id_new.module.servicerequest.ui.addresslist;

import static com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequest.ServiceRequestTest.await;
import static com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequest.ServiceRequestTest.laidOut;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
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
    assertTrue(addresses.isFinishing());

    AddressListActivity again = Robolectric.buildActivity(AddressListActivity.class, intent).setup().get();
    await(() -> shown(laidOut(again, R.id.address_list)).contains("Dock Road 9"));
    assertTrue(shown(laidOut(again, R.id.address_list)).contains("Harbour Road 12"));
  }

  private static String shown(RecyclerView list) {
    StringBuilder streets = new StringBuilder();
    for (int i = 0; i < list.getChildCount(); i++) {
      TextView street = list.getChildAt(i).findViewById(R.id.street_address_text);
      streets.append(street == null ? "" : street.getText() + "|");
    }
    return streets.toString();
  }
}
