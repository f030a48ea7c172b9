/*
 * Tests NFC tag handling. The setup makes Robolectric report NFC hardware, the NFC feature and an
 * enabled adapter. readTag builds a tag from JSON with NdefTagReaderTest.ndefTag and delivers it
 * to a screen's onNewIntent as ACTION_NDEF_DISCOVERED. The landing screen opens the business card
 * for a tag whose ID is the tool ID and shows an error dialog for any other ID. The NFC
 * instructions screen must show its texts and finish on Cancel or when a tag is read.
 */
package com.landalia.mobile.tool_id_new.module.landing.ui.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.test.platform.app.InstrumentationRegistry;
import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.LandaliaTestApplication;
import com.landalia.mobile.tool_id_new.Screens;
import com.landalia.mobile.tool_id_new.module.businesscard.ui.BusinessCardActivity;
import com.landalia.mobile.tool_id_new.module.landing.ui.LandingActivity;
import com.landalia.nfc.NdefTagReaderTest;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNfcAdapter;

@RunWith(RobolectricTestRunner.class)
@Config(application = LandaliaTestApplication.class)
public class NfcScanTest {

  @Before
  public void phoneWithNfcOn() {
    // Hardware, the package-manager feature and the adapter's enabled flag are set separately, so
    // that each kind of check the app makes finds NFC on.
    ShadowNfcAdapter.setNfcHardwareExists(true);
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
    shadowOf(NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication())).setEnabled(true);
  }

  /** The phone hands the screen in front a tag it read, as the NFC dispatch does. */
  private static void readTag(Activity screen, String json) {
    Tag tag = NdefTagReaderTest.ndefTag(json);
    // The tag goes through instrumentation to onNewIntent, the same route a foreground NFC
    // dispatch takes.
    InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(screen,
        new Intent(NfcAdapter.ACTION_NDEF_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag));
    Screens.idle();
  }

  @Test
  public void aToolTagOpensItsBusinessCardAndAForeignTagShowsTheError() {
    LandingActivity landing = Screens.startToLanding();
    // The serial is written with leading zeros and the item number as a JSON number; the card's
    // extras expect "1045021" and "2183182" as strings.
    readTag(landing, "{\"ID\":\"Hilti-Tool\",\"itemNumber\":2183182,\"serialNumber\":\"001045021\"}");
    Intent card = shadowOf(landing).getNextStartedActivity();
    assertEquals(BusinessCardActivity.class.getName(), card.getComponent().getClassName());
    assertEquals("2183182", card.getStringExtra("material_number"));
    assertEquals("1045021", card.getStringExtra("serial_number"));

    Screens.resume(landing);
    readTag(landing, "{\"ID\":\"Other\",\"itemNumber\":2183182,\"serialNumber\":\"1045021\"}");
    // getLatestDialog returns the most recently created dialog, which must be the error shown for
    // the foreign tag.
    AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
    assertTrue(error.isShowing());
    assertEquals(landing.getString(R.string.msg_error_nfc_scan_non_landalia_tool),
        ((TextView) error.findViewById(android.R.id.message)).getText().toString());
    // The positive button must dismiss the error dialog once the looper has been idled.
    error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    Screens.idle();
    assertFalse(error.isShowing());
  }

  @Test
  public void theInstructionsShowTheirWordsAndCloseOnATagOrCancel() {
    Screens.startToLanding();
    NFCScanInstructionActivity instructions = Robolectric.buildActivity(NFCScanInstructionActivity.class).setup().get();
    // The exact list requires the title, the instruction text and the cancel label in this order,
    // and no other words.
    assertEquals(List.of(instructions.getString(R.string.nfc_scan_instruction_title),
        instructions.getString(R.string.nfc_scan_instruction_text), instructions.getString(R.string.cancel_text)),
        Screens.words(instructions.findViewById(android.R.id.content)));
    Screens.click(instructions, R.id.btn_cancel);
    assertTrue(instructions.isFinishing());

    // A new instance is built because the first one has already finished.
    NFCScanInstructionActivity again = Robolectric.buildActivity(NFCScanInstructionActivity.class).setup().get();
    // A serial without leading zeros is enough to make the instructions screen finish.
    readTag(again, "{\"ID\":\"Hilti-Tool\",\"itemNumber\":2183182,\"serialNumber\":\"1045021\"}");
    assertTrue(again.isFinishing());
  }
}
