/*
 * Drives the repair-request flow end to end on Robolectric and checks what the app sends to
 * StandIns.backend. card() signs in from a fresh launcher (locale, EULA, consent) and returns a
 * business card whose service-request tap was accepted. Each later screen is reached through
 * started(), which uses intent() and await() to wait for the previous screen to queue that
 * screen's start. The first test goes from the form through the list, pickup, summary, submission,
 * share and done, then reads the submitted JSON and the landing task lists. The second test shows
 * that a form asking for a cost choice refuses to continue until one is picked.
 */
package com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequest;

import static com.landalia.mobile.tool_id_new.Screens.click;
import static com.landalia.mobile.tool_id_new.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.LandaliaTestApplication;
import com.landalia.mobile.tool_id_new.Screens;
import com.landalia.mobile.tool_id_new.SignIn;
import com.landalia.mobile.tool_id_new.StandIns;
import com.landalia.mobile.tool_id_new.common.repairreturn.model.ServiceRequest;
import com.landalia.mobile.tool_id_new.common.repairreturn.model.ToolMetaData;
import com.landalia.mobile.tool_id_new.module.businesscard.ui.BusinessCardActivity;
import com.landalia.mobile.tool_id_new.module.landing.ui.LandingActivity;
import com.landalia.mobile.tool_id_new.module.login.ui.eula.EulaActivity;
import com.landalia.mobile.tool_id_new.module.login.ui.launcher.LauncherActivity;
import com.landalia.mobile.tool_id_new.module.servicerequest.ui.addnewaddress.AddNewAddressActivity;
import com.landalia.mobile.tool_id_new.module.servicerequest.ui.addresslist.AddressListActivity;
import com.landalia.mobile.tool_id_new.module.servicerequest.ui.contactlist.ContactListActivity;
import com.landalia.mobile.tool_id_new.module.servicerequest.ui.pickupdelivery.PickupDeliveryActivity;
import com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequestlist.ServiceRequestListActivity;
import com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequestsubmission.ServiceRequestSubmissionActivity;
import com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequestsubmission.share.OrderSummaryPDFShareActivity;
import com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequestsummary.ServiceRequestSummaryActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.function.BooleanSupplier;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = LandaliaTestApplication.class)
public class ServiceRequestTest {

  /** Waits (bounded) for background work and its results on the screen. */
  public static void await(BooleanSupplier done) throws InterruptedException {
    // The condition is checked before every wait, so a condition that is already true returns
    // without idling. Sleeping lets background threads finish, and idle() then runs the
    // main-looper work they posted.
    for (int i = 0; !done.getAsBoolean(); i++) {
      // Fails on the 151st check that still finds the condition false, which comes after 150
      // sleeps of 100 ms, about 15 s.
      assertTrue("still waiting after 15 s", i < 150);
      Thread.sleep(100);
      idle();
    }
  }

  /** What the given screen starts once its background work is done. */
  private static Intent intent(Activity from, Class<? extends Activity> screen) throws InterruptedException {
    // A one-element array lets the lambda keep a match across polls, because it may capture only
    // effectively final locals.
    Intent[] found = new Intent[1];
    await(() -> {
      // Each poll pops started intents until one matches or the queue is empty. Intents for other
      // screens are consumed and lost, so a later call cannot find a start that an earlier call
      // skipped.
      for (Intent next; found[0] == null && (next = shadowOf(from).getNextStartedActivity()) != null; ) {
        // Assigning null for a non-matching class keeps the loop popping. For example, starts of A
        // then B, with B wanted, end with found[0] holding B.
        found[0] = next.getComponent().getClassName().equals(screen.getName()) ? next : null;
      }
      return found[0] != null;
    });
    return found[0];
  }

  /** The screen the given one starts once its background work is done, set up as the user sees it. */
  public static <T extends Activity> ActivityController<T> started(Activity from, Class<T> screen) throws InterruptedException {
    // setup() takes the screen through create, start and resume. The extra idle() lets its posted
    // work run. The controller is returned so that callers can pause and resume the screen, as the
    // pickup step does.
    ActivityController<T> controller = Robolectric.buildActivity(screen, intent(from, screen)).setup();
    idle();
    return controller;
  }

  public static RecyclerView laidOut(Activity activity, int id) {
    return Screens.laidOut(activity.findViewById(id));
  }

  /**
   * Throws ClassCastException if the id is not a TextView, and NullPointerException if the id is
   * not in the layout.
   */
  public static String text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  /** A new ship-to made from the address list's "create new address" (shown when the search finds none). */
  public static void createAddress(AddressListActivity addresses, String street) throws InterruptedException {
    // The list must finish loading before the query is set, or the filter would run on an empty
    // list.
    await(() -> addresses.findViewById(R.id.progress_container).getVisibility() != View.VISIBLE);
    ((androidx.appcompat.widget.SearchView) addresses.findViewById(R.id.search_address_text)).setQuery(street, false);
    // With submit false, setQuery only changes the text. idle() lets the filter run, so that no
    // row matches and the create-new row appears.
    idle();
    // The create button sits inside a list row, so it is looked up through the laid-out
    // RecyclerView rather than the activity.
    laidOut(addresses, R.id.address_list).findViewById(R.id.create_new_button).performClick();
    AddNewAddressActivity form = started(addresses, AddNewAddressActivity.class).get();
    ((EditText) form.findViewById(R.id.enter_company)).setText("Example Builders Site 7");
    ((EditText) form.findViewById(R.id.enter_street_address)).setText(street);
    ((EditText) form.findViewById(R.id.enter_city)).setText("Portside");
    ((EditText) form.findViewById(R.id.enter_postalcode)).setText("20457");
    // Saving finishes the form. The result is read only after isFinishing, so it is already set.
    click(form, R.id.add_new_address);
    await(form::isFinishing);
    // Robolectric does not route a finished screen's result back by itself. This hands the form's
    // result code and data to the address list as its activity result.
    shadowOf(addresses).receiveResult(form.getIntent(), shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
  }

  /** The DD 150's business card after its service request button was tapped, signed in, in Germany as the customer. */
  private static BusinessCardActivity card() throws Exception {
    // This first launcher is used only to choose the locale. The flow continues from the second
    // launcher built after it.
    LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
    Screens.chooseLocale(launcher, "Germany", "Deutsch");
    launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
    click(launcher, R.id.start_button);
    EulaActivity eula = Screens.next(launcher, EulaActivity.class);
    click(eula, R.id.eula_accept_agreement_check_box);
    click(eula, R.id.eula_lets_go_button);
    LandingActivity landing = Screens.next(eula, LandingActivity.class);
    // Dismisses the consent popup by tapping its agree button, so that sign-in can proceed on the
    // landing screen.
    Screens.consent(landing, "io.didomi.dialog.CONSENT_POPUP", R.id.agreeButton);
    SignIn.complete(SignIn.open(landing, true));
    // Opens the card directly with material and serial extras, without going through a tool list.
    Intent intent = new Intent(landing, BusinessCardActivity.class)
        .putExtra("material_number", "2183182").putExtra("serial_number", "1045021");
    BusinessCardActivity card = Robolectric.buildActivity(BusinessCardActivity.class, intent).setup().get();
    View button = card.findViewById(R.id.request_service_btn);
    // the button is bound twice; a tap before the second binding has loaded the tool is refused
    // with the "not supported" dialog, and the user taps again
    await(() -> {
      // Clears the record each attempt, so getLatestDialog reflects only this tap. Without the
      // reset, one earlier refusal would make every later pass look refused.
      ShadowDialog.reset();
      if (button.getVisibility() == View.VISIBLE) {
        button.performClick();
        idle();
        // No dialog means the tap was accepted, and the form's start is now queued on the card for
        // intent() to find.
        if (ShadowDialog.getLatestDialog() == null) {
          return true;
        }
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      }
      // Returns false while the button is hidden or the tap was refused; await then idles and
      // tries again.
      return false;
    });
    return card;
  }

  /**
   * Each screen's start is consumed by started() in the order the user would reach it. A screen
   * that never starts fails in await after about 15 s.
   */
  @Test
  public void aRepairRequestFromTheBusinessCardReachesTheBackEndWithTheNewAddressAndTheContact() throws Exception {
    ServiceRequestFormActivity form = started(card(), ServiceRequestFormActivity.class).get();
    // The serial line is filled only after background loading, so it is awaited before the exact
    // text is compared.
    await(() -> !text(form, R.id.serial_number_text_view).isEmpty());
    assertEquals(form.getString(R.string.service_list_serial_number, "1045021"), text(form, R.id.serial_number_text_view));
    click(form, R.id.repair_service_req_btn);
    ServiceRequestListActivity list = started(form, ServiceRequestListActivity.class).get();
    // Only a repair was requested, so the list holds exactly one repair row and the returns
    // section is gone.
    assertEquals(1, laidOut(list, R.id.repair_list).getAdapter().getItemCount());
    assertEquals(View.GONE, list.findViewById(R.id.return_list_layout).getVisibility());

    click(list, R.id.complete_request_btn);
    ActivityController<PickupDeliveryActivity> pickup = started(list, PickupDeliveryActivity.class);
    // The default pickup address is awaited first, so the address edited next is the loaded one
    // and not a blank placeholder.
    await(() -> text(pickup.get(), R.id.pickup_address).startsWith("Example Builders Ltd"));
    click(pickup.get(), R.id.pickup_address_edit_btn);
    createAddress(started(pickup.get(), AddressListActivity.class).get(), "Quay Street 3");
    click(pickup.get(), R.id.pickup_contact_edit_btn);
    ContactListActivity contacts = started(pickup.get(), ContactListActivity.class).get();
    // Waits for more than one contact row to be laid out, so that the first row checked below is a
    // real entry.
    await(() -> laidOut(contacts, R.id.other_contact_list).getChildCount() > 1);
    assertEquals("Keller Maria", ((TextView) contacts.findViewById(R.id.contact_name_text)).getText().toString());
    contacts.findViewById(R.id.contact_item_layout).performClick();
    // Pausing and resuming runs the pickup screen's resume path again. The test then expects the
    // new address and contact to be shown.
    pickup.pause().resume();
    // The pickup address text puts the company name and the street on separate lines, so the
    // prefix includes the newline.
    await(() -> text(pickup.get(), R.id.pickup_address).startsWith("Example Builders Site 7\nQuay Street 3"));
    assertEquals("Keller Maria", text(pickup.get(), R.id.pickup_contact_name));

    click(pickup.get(), R.id.continue_btn);
    ServiceRequestSummaryActivity summary = started(pickup.get(), ServiceRequestSummaryActivity.class).get();
    await(() -> text(summary, R.id.pickup_address).startsWith("Example Builders Site 7"));
    // The order is read at index before, so submissions made before this click cannot be mistaken
    // for this one.
    int before = StandIns.backend.submitted().size();
    click(summary, R.id.btn_submit_order);
    ServiceRequestSubmissionActivity submission = started(summary, ServiceRequestSubmissionActivity.class).get();
    await(() -> text(submission, R.id.text_request_status).startsWith(submission.getString(R.string.msg_request_sent)));

    // the stand-in holds the order: the tool, picked up at the new ship-to from the customer's contact
    JsonObject order = JsonParser.parseString(StandIns.backend.submitted().get(before)).getAsJsonObject();
    // Kept as serialized JSON so that the checks below can match whole partner objects, including
    // the key order role then ccms_id.
    String partners = order.getAsJsonObject("sap_payload").get("post_repair_order_business_partners").toString();
    // Stays null if no address has the new street, so the pick-up check would then look for the
    // text null and fail. If several match, the last one wins.
    String created = null;
    for (JsonElement address : order.getAsJsonObject("email_payload").getAsJsonArray("ccms_addresses")) {
      if (address.getAsJsonObject().get("street").getAsString().equals("Quay Street 3")) {
        created = address.getAsJsonObject().get("ccms_customer_id").getAsString();
      }
    }
    // The pick-up partner must be the id the back end recorded for the address created above.
    assertTrue(partners, partners.contains("{\"role\":\"pick-up\",\"ccms_id\":\"" + created + "\"}"));
    assertTrue(partners, partners.contains("{\"role\":\"pick-up-contact\",\"ccms_id\":\"3000001\"}"));
    assertTrue(order.toString().contains("\"tool_equipment_number\":\"80000001\""));
    // the summary's PDF goes to the share sheet
    click(submission, R.id.btn_share);
    // The share screen finishes once it has handed the PDF off. The intent it started wraps the
    // send intent under EXTRA_INTENT, as a chooser does.
    OrderSummaryPDFShareActivity share = started(submission, OrderSummaryPDFShareActivity.class).get();
    await(share::isFinishing);
    Intent send = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals("application/pdf", send.getType());
    // The PDF bytes are read through the content resolver from the EXTRA_STREAM URI.
    // try-with-resources closes the loaded document.
    try (PDDocument pdf = Loader.loadPDF(share.getContentResolver().openInputStream(send.getParcelableExtra(Intent.EXTRA_STREAM)).readAllBytes())) {
      assertTrue(Screens.drawnPixels(pdf, 0) > 0);
    }
    click(submission, R.id.btn_done);
    LandingActivity landing = started(submission, LandingActivity.class).get();

    // the tool whose repair was just requested is no longer among the tools due for service
    String overdue = landing.getString(R.string.service_list_serial_number, "2277104");
    // Holds the last joined text, so that the failure message shows what the lists contained.
    String[] tasks = new String[1];
    // Screens.words results are joined in one string. The empty string after the first operand
    // turns each following + into string concatenation of the lists' text.
    await(() -> (tasks[0] = Screens.words(laidOut(landing, R.id.overdue_recyclerview)) + "" + Screens.words(laidOut(landing, R.id.due_7_days_recyclerview))
        + Screens.words(laidOut(landing, R.id.due_14_days_recyclerview)) + Screens.words(laidOut(landing, R.id.due_28_days_recyclerview))).contains(overdue));
    assertFalse(tasks[0], tasks[0].contains(landing.getString(R.string.service_list_serial_number, "1045021")));
  }

  /**
   * Starts the form directly with a tool whose warranty date has passed, so the form shows the
   * cost choices.
   */
  @Test
  public void aRequestWithoutACostChoiceStaysOnTheForm() throws Exception {
    BusinessCardActivity card = card();
    // Reads the request the card would have passed to the form, which consumes that queued start.
    ServiceRequest request = intent(card, ServiceRequestFormActivity.class).getParcelableExtra("repairRequestIntentData");
    ToolMetaData tool = request.getToolMetaData();
    // the same tool with its warranty run out: the form asks how the repair costs are to be handled
    Intent intent = new Intent(card, ServiceRequestFormActivity.class).putExtra("repairRequestServiceType", 0)
        .putExtra("repairRequestIntentData", ServiceRequest.builder().setRepairOrderSupport(request.getRepairOrderSupport())
            .setToolMetaData(ToolMetaData.builder().setTool(tool.getTool()).setToolType(tool.getToolType())
                .setToolTypeId(tool.getToolTypeId()).setToolGroup(tool.getToolGroup()).setToolWarranty("2020-01-31")
                .setCustomerSerialNumber(tool.getCustomerSerialNumber()).setImageUrl(tool.getImageUrl()).build()).build());
    // Built directly rather than through started(), because this intent is made here and is not
    // one queued by the card.
    ServiceRequestFormActivity form = Robolectric.buildActivity(ServiceRequestFormActivity.class, intent).setup().get();
    // The cost layout is awaited because it appears only after the form has loaded the request.
    await(() -> form.findViewById(R.id.accept_repair_cost_layout).getVisibility() == View.VISIBLE);
    // Reset so that the dialog read after the click is the one from this click.
    ShadowDialog.reset();
    click(form, R.id.repair_service_req_btn);
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertEquals(form.getString(R.string.please_select_any_cost_option),
        ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    // The form staying open shows that the request was refused.
    assertFalse(form.isFinishing());

    // Once the dialog is dismissed and the accept-cost radio is checked, the same button must
    // start the list. started() times out otherwise.
    dialog.dismiss();
    click(form, R.id.accept_repair_cost_radio);
    click(form, R.id.repair_service_req_btn);
    started(form, ServiceRequestListActivity.class);
  }
}
