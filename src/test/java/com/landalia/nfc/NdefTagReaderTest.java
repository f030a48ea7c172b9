/*
 * Feeds NdefTagReader mock NFC tags carrying one JSON record and keeps what it reports through the
 * listener. A tool tag must yield tag data with a corrected material code. A tag with another ID
 * must yield error 14 and no data. An item number outside the corrected case must be kept as
 * given.
 */
package com.landalia.nfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;
import com.landalia.nfc.model.NfcTagData;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NdefTagReaderTest {

  /**
   * Set only by the listener; JUnit makes a new instance per test, so both fields start null, and
   * a null shows that the callback never fired.
   */
  private NfcTagData tag;
  private Integer error;

  private final NfcListener listener = new NfcListener() {
    @Override public void onState(int state) { }
    @Override public void onTagDetected(NfcTagData tagContent) { tag = tagContent; }
    @Override public void onError(int errorCode) { error = errorCode; }
  };

  /** A read-only NDEF tag holding one application/json record, as the phone's NFC stack hands it on. */
  public static Tag ndefTag(String json) {
    Bundle extras = new Bundle();
    extras.putParcelable(Ndef.EXTRA_NDEF_MSG, new NdefMessage(NdefRecord.createMime("application/json",
        json.getBytes(StandardCharsets.US_ASCII))));
    extras.putInt(Ndef.EXTRA_NDEF_MAXLENGTH, 128);
    extras.putInt(Ndef.EXTRA_NDEF_CARDSTATE, Ndef.NDEF_MODE_READ_ONLY);
    extras.putInt(Ndef.EXTRA_NDEF_TYPE, Ndef.TYPE_2);
    // createMockTag builds a tag whose single NDEF technology carries these extras, so the reader
    // gets the message without any hardware.
    return Tag.createMockTag(new byte[] {1, 2, 3, 4}, new int[] {TagTechnology.NDEF}, new Bundle[] {extras}, 0L);
  }

  @Test
  public void toolTagIsReadIntoTagData() {
    new NdefTagReader().read(ndefTag("{\"ID\":\"Hilti-Tool\",\"itemNumber\":2183180,\"serialNumber\":\"906440010\"}"), listener);

    assertNull(error);
    // an item number of the first series is corrected for serials in its range
    assertEquals(2183182, tag.getMaterialCode());
    assertEquals("906440010", tag.getSerialNumber());
  }

  @Test
  public void foreignTagIsRefused() {
    new NdefTagReader().read(ndefTag("{\"ID\":\"Other\",\"itemNumber\":2183180,\"serialNumber\":\"906440010\"}"), listener);

    assertNull(tag);
    assertEquals(Integer.valueOf(14), error);
  }

  @Test
  public void codesAreKeptOutsideTheCorrectedSerialRanges() {
    new NdefTagReader().read(ndefTag("{\"ID\":\"Hilti-Tool\",\"itemNumber\":2183183,\"serialNumber\":\"906440010\"}"), listener);

    // 2183183 with the same serial stays as given, unlike 2183180 in the first test.
    assertEquals(2183183, tag.getItemNumber());
  }
}
