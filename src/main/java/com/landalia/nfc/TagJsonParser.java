/*
 * Returns null unless the text contains a fixed ID marker. Otherwise it deserializes the text with
 * Gson into NfcTagData and passes it through ToolCodeFixer, and if Gson throws it logs the message
 * and returns null.
 */
package com.landalia.nfc;

import android.util.Log;

import com.google.gson.GsonBuilder;
import com.landalia.nfc.model.NfcTagData;

class TagJsonParser {

  NfcTagData parse(String content) {
    ToolCodeFixer codeFixer = new ToolCodeFixer();
    NfcTagData result = null;
    try {
      if (isSupportedJson(content)) {
        result = new GsonBuilder().create().fromJson(content, NfcTagData.class);
        return codeFixer.fix(result);
      }
      return result;
    } catch (Exception ex) {
      Log.d(TagJsonParser.class.getSimpleName(), ex.getMessage());
    }

    return result;
  }

  private boolean isSupportedJson(String content) {
    return content != null && !content.isEmpty() && content.trim().contains("ID\":\"Hilti");
  }
}
