/*
 * Channel over a ConnectionStub that relays only the connection lifecycle to the listener given to
 * open. A successful connect reports onOpened, a disconnect reports onClosed, and any connection
 * error becomes an open failure. Only the stub is parcelled.
 */
package com.landalia.ble.channel;

import android.content.Context;
import android.os.Parcel;

import com.landalia.connection.Connection;
import com.landalia.connection.ConnectionListener;
import com.landalia.connection.gatt.GattErrorType;
import com.landalia.connection.simulated.ConnectionStub;
import com.landalia.device.connection.ErrorReason;
import com.landalia.telegram.Packet;

public class PassthroughChannel extends Channel {
	private ConnectionStub connection;
	private ChannelListener listener;

	/**
	 * Restores only the stub; the listener is set again by the next open.
	 */
	private PassthroughChannel(Parcel in) {
		connection = in.readParcelable(Connection.class.getClassLoader());
	}

	public static final Creator<PassthroughChannel> CREATOR = new Creator<PassthroughChannel>() {
		@Override
		public PassthroughChannel createFromParcel(Parcel in) {
			return new PassthroughChannel(in);
		}

		@Override
		public PassthroughChannel[] newArray(int size) {
			return new PassthroughChannel[size];
		}
	};

	public PassthroughChannel(ConnectionStub connection) {
		this.connection = connection;
	}

	@Override
	public Connection getConnection() {
		return connection;
	}

	@Override
	public void open(Context context, ChannelListener listener) {
		this.listener = listener;
		connection.connect(connectionListener);
	}

	@Override
	public void close(ChannelListener listener) {
		connection.disconnect();
	}

	@Override
	public void send(Packet packet, ResponseListener responseListener) {

	}

	@Override
	public void write(byte[] bytes) {

	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(connection, flags);
	}

	private ConnectionListener connectionListener = new ConnectionListener() {
		@Override
		public void onConnected() {
			listener.onOpened(PassthroughChannel.this, null);
		}

		@Override
		public void onDisconnected() {
			listener.onClosed(PassthroughChannel.this, null);
		}

		// Every GATT error type collapses to CONNECTION_INTERNAL_ERROR and is reported as an open
		// failure.
		@Override
		public void onError(GattErrorType gattErrorType) {
			listener.onOpened(PassthroughChannel.this, ErrorReason.CONNECTION_INTERNAL_ERROR);
		}
	};
}
