/*
 * Adjusts the item number of parsed tag data by serial-number band. Serials in the first set of
 * bands with item 2183180 become 2183182, and serials in the second set with item 2183183 become
 * 2183185. The same object is changed and returned, and at most one rewrite applies.
 */
package com.landalia.nfc;

import com.landalia.nfc.model.NfcTagData;

class ToolCodeFixer {

  NfcTagData fix(NfcTagData tagData) {
    if (tagData == null) {
      return null;
    }
    if (isFirstRange(tagData.getSerialNumber()) && tagData.getItemNumber() == 2183180) {
      tagData.setItemNumber(2183182);
      return tagData;
    }
    if (isSecondRange(tagData.getSerialNumber()) && tagData.getItemNumber() == 2183183) {
      tagData.setItemNumber(2183185);
    }
    return tagData;
  }

  private boolean isFirstRange(String value) {
    boolean result = false;
    // A null or non-numeric serial throws inside the try and yields false, so such tags pass
    // through unchanged.
    try {
      int code = Integer.parseInt(value);
      if (inRange(906440003, 907440019, code)
              || inRange(907640001, 909140291, code)
              || inRange(909140545, 909141313, code)
              || inRange(909240505, 909241299, code)
              || inRange(909340553, 909341350, code)
              || inRange(909440533, 909441340, code)
              || inRange(909540595, 909840195, code)
              || inRange(910140077, 910541607, code)) {
        result = true;
      }
    } catch (Exception ex) {
    }
    return result;
  }

  private boolean isSecondRange(String value) {
    boolean result = false;
    try {
      int code = Integer.parseInt(value);
      if (inRange(907440020, 907440202, code)
              || inRange(909140292, 909140544, code)
              || inRange(909240001, 909240504, code)
              || inRange(909340001, 909340552, code)
              || inRange(909440001, 909440532, code)
              || inRange(909540001, 909540363, code)
              || inRange(909840679, 909840980, code)
              || inRange(909841011, 910140076, code)) {
        result = true;
      }
    } catch (Exception ex) {
    }
    return result;
  }

  private boolean inRange(int start, int end, int number) {
    // Both ends are inclusive: serial 906440003 with item 2183180 is rewritten, while 907440020
    // falls in the second set instead.
    return number <= end && number >= start;
  }
}
