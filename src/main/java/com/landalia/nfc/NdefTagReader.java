/*
 * Reads the first record of a tag's cached NDEF message, decodes its payload as ASCII text, parses
 * that with TagJsonParser and hands the result to the listener. Each failed step reports its own
 * error code and stops: 8 for no tag, 7 for a tag without NDEF, 11 for no record, 13 for no
 * payload text and 14 when parsing yields nothing. A null listener makes read do nothing.
 */
package com.landalia.nfc;

import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.util.Log;

import com.landalia.nfc.model.NfcTagData;

import java.io.UnsupportedEncodingException;

public class NdefTagReader {

  public void read(Tag tag, NfcListener listener) {
    if (listener == null) {
      return;
    }
    if (tag == null) {
      listener.onError(8);
      return;
    }
    Ndef ndef = Ndef.get(tag);
    if (ndef == null) {
      listener.onError(7);
      return;
    }
    NdefRecord record = firstRecord(ndef);
    if (record == null) {
      listener.onError(11);
      return;
    }
    String payloadText = payloadText(record);
    if (payloadText == null) {
      listener.onError(13);
      return;
    }
    NfcTagData tagContent = new TagJsonParser().parse(payloadText);
    if (tagContent != null) {
      listener.onTagDetected(tagContent);
    } else {
      listener.onError(14);
    }
  }

  private NdefRecord firstRecord(Ndef ndef) {
    if (ndef != null) {
      // The cached message is the one read when the tag was discovered, so no I/O with the tag
      // happens here.
      NdefMessage ndefMessage = ndef.getCachedNdefMessage();
      if (ndefMessage != null) {
        NdefRecord[] records = ndefMessage.getRecords();
        if (records != null && records.length != 0) {
          return records[0];
        }
      }
    }
    return null;
  }

  private String payloadText(NdefRecord record) {
    if (record != null) {
      byte[] payload = record.getPayload();
      if (payload != null && payload.length != 0) {
        String result = null;
        try {
          result = new String(payload, 0, record.getPayload().length, "US-ASCII");
        } catch (UnsupportedEncodingException exception) {
          Log.e("Exception  : ", Log.getStackTraceString(exception));
        }

        return result;
      }
    }
    return null;
  }
}
