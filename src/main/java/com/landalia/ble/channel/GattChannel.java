/*
 * Carries Packets over a BLE GATT connection held in a BleDeviceInfo. open connects with the
 * configured UUIDs, and close disconnects with a 5 s fallback that forces the disconnect notice.
 * send splits a packet that is larger than the payload size into fragments and writes the next one
 * only when the previous write is confirmed. Notifications on notifyUuid collect in receiveBuffer
 * until 6 bytes plus the declared length have arrived, and are then parsed into a Packet for the
 * responseListener. Every connection callback clears the shared Handler, which cancels any pending
 * close timeout.
 */
package com.landalia.ble.channel;

import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.os.Handler;
import android.os.Parcel;

import com.landalia.connection.Connection;
import com.landalia.connection.ConnectionListener;
import com.landalia.connection.gatt.BleDeviceInfo;
import com.landalia.connection.gatt.GattErrorType;
import com.landalia.connection.gatt.GattEventListener;
import com.landalia.device.connection.ConnectionState;
import com.landalia.device.connection.ErrorReason;
import com.landalia.telegram.Packet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GattChannel extends Channel {
	private BleDeviceInfo connection;
	private CharacteristicUuids characteristicUuids;
	private ChannelListener listener;
	/**
	 * Null between responses; it is created from the first notification frame and reset by every
	 * write.
	 */
	private List<Byte> receiveBuffer;
	/**
	 * Total response size in bytes, derived from the first frame by readLength.
	 */
	private long expectedLength;
	private boolean multiPacket = false;
	private byte[] sendData;
	private int packetCount = 0;
	/**
	 * 1-based number of the next fragment to send; sendFragment increments it after slicing.
	 */
	private int packetIndex;
	private ResponseListener responseListener;

	/**
	 * Only the connection and UUIDs are parcelled; the listener and transfer state are set again
	 * by open and send.
	 */
	private GattChannel(Parcel in) {
		connection = in.readParcelable(Connection.class.getClassLoader());
		characteristicUuids = in.readParcelable(CharacteristicUuids.class.getClassLoader());
	}

	public static final Creator<GattChannel> CREATOR = new Creator<GattChannel>() {
		@Override
		public GattChannel createFromParcel(Parcel in) {
			return new GattChannel(in);
		}

		@Override
		public GattChannel[] newArray(int size) {
			return new GattChannel[size];
		}
	};

	public GattChannel(BleDeviceInfo connection, CharacteristicUuids characteristicUuids) {
		this.connection = connection;
		this.characteristicUuids = characteristicUuids;
	}

	@Override
	public Connection getConnection() {
		return connection;
	}

	@Override
	public void open(Context context, ChannelListener listener) {
		// Cancels a pending close timeout so it cannot fire after the channel is reopened.
		handler.removeCallbacksAndMessages(null);
		this.listener = listener;
		connection.connect(context, characteristicUuids, connectionListener);
	}

	@Override
	public void close(final ChannelListener listener) {
		handler.removeCallbacksAndMessages(null);
		// If the disconnect callback has not arrived within 5 s, timeoutTask forces notifyDisconnected
		// while still connected.
		handler.postDelayed(timeoutTask, 5000L);
		connection.disconnect();
	}

	@Override
	public void send(Packet packet, ResponseListener responseListener) {
		this.responseListener = responseListener;
		sendData = packet.toBytes();

		int length = sendData.length;
		int packetSize = connection.getPayloadSize();
		// Example: with a payload size of 20, a 50-byte packet is fragmented, while a packet of
		// exactly 20 bytes is a single write.
		multiPacket = length > packetSize;

		if (multiPacket) {
			startFragmentedSend(sendData, length, packetSize);
		} else {
			writeRaw(sendData);
		}
	}

	private void startFragmentedSend(byte[] data, int length, int packetSize) {
		packetIndex = 1;
		// Ceiling division: 50 bytes at size 20 gives (50 + 19) / 20 = 3 fragments.
		packetCount = (length + packetSize - 1) / packetSize;
		sendFragment(data, 0, packetSize);
	}

	// packetIndex is 1-based; the last fragment runs to the end of the data
	private void sendNextFragment() {
		int packetSize = connection.getPayloadSize();
		int startIndex = (packetIndex - 1) * packetSize;
		// For 50 bytes at size 20, index 2 copies bytes 20 to 40 and index 3, the last, copies 40
		// to 50.
		int endIndex = packetIndex == packetCount ? sendData.length : packetIndex * packetSize;
		sendFragment(sendData, startIndex, endIndex);
	}

	private void sendFragment(byte[] src, int startIndex, int endIndex) {
		byte[] dst = Arrays.copyOfRange(src, startIndex, endIndex);
		packetIndex++;
		writeRaw(dst);
	}

	@Override
	public void write(byte[] bytes) {
		writeRaw(bytes);
	}

	private void writeRaw(byte[] data) {
		// Each write starts collecting a fresh response, fragment writes included.
		receiveBuffer = null;
		BluetoothGattCharacteristic writeCharacteristic = connection.findCharacteristic(characteristicUuids.serviceUuid,
				characteristicUuids.writeUuid);
		connection.writeCharacteristic(data, writeCharacteristic, gattListener);
	}

	private GattEventListener gattListener = new GattEventListener() {

		@Override
		public void onCharacteristicWritten(BleDeviceInfo bleDeviceInfo, BluetoothGattCharacteristic characteristic) {
			// A confirmed write is reported as onWriteError with a null reason, which is the
			// success notice.
			listener.onWriteError(GattChannel.this, null);

			if (multiPacket) {
				// Stops once the last fragment is confirmed; with 3 fragments, packetIndex reaches
				// 4 and nothing more is sent.
				if (packetIndex <= packetCount) {
					sendNextFragment();
				}
			}
		}

		@Override
		public void onCharacteristicChanged(BleDeviceInfo bleDeviceInfo, BluetoothGattCharacteristic characteristic, byte[] bytes) {
			if (characteristic.getUuid().equals(characteristicUuids.notifyUuid)) {
				if (bytes == null || bytes.length == 0) {
					listener.onReadError(GattChannel.this, ErrorReason.NO_DATA);
					return;
				}
				if (receiveBuffer == null) {
					// A first frame shorter than 6 bytes cannot hold the 6 fixed bytes that
					// readLength counts.
					if (bytes.length < 6) {
						listener.onReadError(GattChannel.this, ErrorReason.BAD_DATA);
						return;
					}
					receiveBuffer = new ArrayList<>();
					readLength(bytes);
				}
				for (byte currentByte : bytes) {
					receiveBuffer.add(currentByte);
				}
				// The packet is complete only when the buffered count equals expectedLength
				// exactly; until then, frames just accumulate.
				if (expectedLength == receiveBuffer.size()) {
					Packet response;
					try {
						response = assemblePacket();
					} catch (Packet.PacketException e) {
						listener.onReadError(GattChannel.this, ErrorReason.RECEIVE_CHECKSUM_ERROR);
						return;
					}
					// A parsed packet without a block is reported as bad data instead of as a
					// response.
					if (response.getBlock() == null) {
						listener.onReadError(GattChannel.this, ErrorReason.BAD_DATA);
						return;
					}
					responseListener.onResponse(response);
				}
			}
		}

		@Override
		public void onError(BleDeviceInfo bleDeviceInfo, GattErrorType gattErrorType) {
			// Only writing and reading errors are forwarded; other GATT error types are dropped
			// here.
			if (gattErrorType == GattErrorType.COMMUNICATION_WRITING_ERROR) {
				listener.onWriteError(GattChannel.this, toBleError(gattErrorType));
			}
			if (gattErrorType == GattErrorType.COMMUNICATION_READING_ERROR) {
				listener.onReadError(GattChannel.this, toBleError(gattErrorType));
			}
		}
	};

	private Packet assemblePacket() throws Packet.PacketException {
		int count = receiveBuffer.size();
		byte[] bytes = new byte[count];
		for (int i = 0; i < count; i++) {
			bytes[i] = receiveBuffer.get(i);
		}
		return new Packet(bytes);
	}

	// Expected frame size: 6 fixed bytes plus the length read from the first frame
	private void readLength(byte[] firstFrame) {
		expectedLength = 6;
		// Example: if Packet.getLength reports 14 for a 20-byte first frame, expectedLength is 20;
		// a frame of exactly 6 bytes stays at 6 and no length is read.
		if (firstFrame.length > 6) {
			expectedLength += Packet.getLength(firstFrame);
		}
	}

	private Handler handler = new Handler();

	/**
	 * Connection errors surface as onOpened with a reason, since they are treated as a failed
	 * open.
	 */
	private ConnectionListener connectionListener = new ConnectionListener() {
		@Override
		public void onConnected() {
			handler.removeCallbacksAndMessages(null);
			listener.onOpened(GattChannel.this, null);
		}

		@Override
		public void onDisconnected() {
			handler.removeCallbacksAndMessages(null);
			listener.onClosed(GattChannel.this, null);
		}

		@Override
		public void onError(GattErrorType gattErrorType) {
			handler.removeCallbacksAndMessages(null);
			listener.onOpened(GattChannel.this, toBleError(gattErrorType));
		}
	};

	private final Runnable timeoutTask = new Runnable() {
		@Override
		public void run() {
			// Forces the disconnect notice only if the link still reports CONNECTED.
			if (connection.getState() == ConnectionState.CONNECTED) {
				connection.notifyDisconnected();
			}
		}
	};

	/**
	 * GATT error types not listed below map to UNKNOWN.
	 */
	private ErrorReason toBleError(GattErrorType gattErrorType) {
		ErrorReason bleError = ErrorReason.UNKNOWN;
		switch (gattErrorType) {
			case COMMUNICATION_SERVICE_UNAVAILABLE:
			case CONNECTION_INTERNAL_ERROR:
			case CONNECTION_CANCELED:
			case SUBSCRIPTION_INTERNAL_ERROR:
				bleError = ErrorReason.CONNECTION_INTERNAL_ERROR;
				break;
			case BLUETOOTH_UNAVAILABLE:
				bleError = ErrorReason.BLUETOOTH_ERROR;
				break;
			case COMMUNICATION_READING_ERROR:
				bleError = ErrorReason.RECEIVE_DATA_ERROR;
				break;
			case COMMUNICATION_WRITING_ERROR:
				bleError = ErrorReason.SEND_DATA_ERROR;
				break;
		}
		return bleError;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(connection, flags);
		dest.writeParcelable(characteristicUuids, flags);
	}
}
