/*
 * Opens contact-us from the landing screen by passing a RoboMenuItem with action_contact_us
 * straight to onOptionsItemSelected. It then checks the phone number and e-mail address shown for
 * the first country of the list.
 */
package com.landalia.mobile.tool_id_new.module.landing.ui.contactus;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;
import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.LandaliaTestApplication;
import com.landalia.mobile.tool_id_new.Screens;
import com.landalia.mobile.tool_id_new.module.landing.ui.LandingActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
@Config(application = LandaliaTestApplication.class)
public class ContactUsTest {

  @Test
  public void contactUsShowsTheChosenCountrysHotline() {
    LandingActivity landing = Screens.startToLanding();
    // Calling the handler with a fake menu item reaches the menu action without inflating or
    // showing the options menu.
    landing.onOptionsItemSelected(new RoboMenuItem(R.id.action_contact_us));
    ContactUsActivity contact = Screens.next(landing, ContactUsActivity.class);
    // Austria, the first country of the list
    assertEquals("+43 800 000 000", ((TextView) contact.findViewById(R.id.contact_phone_text)).getText().toString());
    // The e-mail address must belong to the same country as the phone number above.
    assertEquals("service.at@landalia.com", ((TextView) contact.findViewById(R.id.contact_email_text)).getText().toString());
  }
}
