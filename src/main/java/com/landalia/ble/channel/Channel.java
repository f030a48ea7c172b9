/*
 * Abstract Parcelable transport: open and close report through a ChannelListener, send delivers a
 * Packet whose reply comes back on a ResponseListener, and write pushes raw bytes.
 */
package com.landalia.ble.channel;

import android.content.Context;
import android.os.Parcelable;

import com.landalia.connection.Connection;
import com.landalia.telegram.Packet;

public abstract class Channel implements Parcelable {

	public abstract Connection getConnection();

	public abstract void open(Context context, ChannelListener listener);

	public abstract void close(ChannelListener listener);

	public abstract void send(Packet packet, ResponseListener responseListener);

	public abstract void write(byte[] bytes);

	/**
	 * Package-private, so only classes in this package can supply a response handler.
	 */
	interface ResponseListener {
		void onResponse(Packet response);
	}
}
