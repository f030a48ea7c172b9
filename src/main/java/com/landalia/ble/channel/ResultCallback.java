/*
 * Outcome callbacks used by CommandSender for open, close and raw writes.
 */
package com.landalia.ble.channel;

import com.landalia.device.connection.ErrorReason;

public interface ResultCallback {
	void onOpened();

	void onError(ErrorReason errorCode);

	void onClosed();
}
