/*
 * Receives adapter state changes, parsed tag data and integer error codes.
 */
package com.landalia.nfc;

import com.landalia.nfc.model.NfcTagData;

public interface NfcListener {

	void onState(int state);
	void onTagDetected(NfcTagData tagContent);
	void onError(int errorCode);
}
