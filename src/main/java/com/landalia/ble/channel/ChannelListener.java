package com.landalia.ble.channel;

import com.landalia.device.connection.ErrorReason;

/**
 * Events from a Channel. GattChannel calls onWriteError with null after every completed write,
 * fragments included, and reports connection errors through onOpened.
 */
public interface ChannelListener {
	/**
	 * When communication channel opens, the result will be provided on this callback
	 *
	 * @param context communication channel that was opened
	 * @param result  null if the channel was opened, error reason otherwise
	 */
	void onOpened(Channel context, ErrorReason result);

	/**
	 * When communication channel closes, the result will be provided on this callback
	 *
	 * @param context communication channel that was closed
	 * @param result  null if the channel was closed, error reason otherwise
	 */
	void onClosed(Channel context, ErrorReason result);

	/**
	 * Reports the result of a write on the channel.
	 *
	 * @param context communication channel that was written to
	 * @param result  null if the write completed, error reason otherwise
	 */
	void onWriteError(Channel context, ErrorReason result);

	/**
	 * Reports an error while receiving data on the channel.
	 *
	 * @param context communication channel that was read from
	 * @param result  error reason
	 */
	void onReadError(Channel context, ErrorReason result);
}
