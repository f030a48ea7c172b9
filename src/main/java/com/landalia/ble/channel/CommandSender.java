/*
 * Wraps a Channel and lets only one command or raw write run at a time, using a busy flag that
 * each send sets and that responses, errors or the final retry clear. open arms a connection
 * timeout and the ChannelListener callbacks disarm it. Each send arms a retry timer that resends
 * the pending packet and reports TRANSMISSION_ERROR once the retries run out. Both timers run on
 * one Handler. The callbacks, pending packet and retry count are kept as fields, so they belong to
 * the command in progress.
 */
package com.landalia.ble.channel;

import android.content.Context;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.landalia.device.connection.ConnectionState;
import com.landalia.device.connection.Device;
import com.landalia.device.connection.ErrorReason;
import com.landalia.codec.numeric.ByteFormatter;
import com.landalia.telegram.Packet;

import java.util.concurrent.TimeUnit;

public class CommandSender implements Parcelable {
	private static final String TAG = "e";
	private Channel channel;
	/**
	 * Set when a command or raw write starts and cleared on a response, a write or read error, or
	 * the final retry timeout; while it is set, new sends are rejected at once.
	 */
	private boolean busy = false;
	private ResultCallback resultCallback;
	private Packet pendingPacket;
	private int retryCount = 0;
	private ResponseCallback responseCallback;
	private Device.ErrorCallback errorCallback;
	private int timeoutSeconds;

	/**
	 * Only the channel is restored, so callbacks, the busy flag and retry state start from their
	 * defaults.
	 */
	private CommandSender(Parcel in) {
		channel = in.readParcelable(Channel.class.getClassLoader());
	}

	public static final Creator<CommandSender> CREATOR = new Creator<CommandSender>() {
		@Override
		public CommandSender createFromParcel(Parcel in) {
			return new CommandSender(in);
		}

		@Override
		public CommandSender[] newArray(int size) {
			return new CommandSender[size];
		}
	};

	public CommandSender(Channel channel) {
		this.channel = channel;
	}

	public Channel getChannel() {
		return channel;
	}

	/**
	 * The timeout only fails the open if the connection is still not CONNECTED when it fires;
	 * onOpened and onClosed cancel it.
	 */
	public void open(Context context, int timeoutSeconds, ResultCallback resultCallback) {
		this.resultCallback = resultCallback;
		handler.removeCallbacks(timeoutTask);
		handler.postDelayed(timeoutTask, TimeUnit.SECONDS.toMillis(timeoutSeconds));
		channel.open(context, channelListener);
	}

	public void close(ResultCallback callback) {
		resultCallback = callback;
		handler.removeCallbacks(timeoutTask);
		channel.close(channelListener);
	}

	/**
	 * There is no response wait or retry timer here; completion arrives only through onWriteError,
	 * which clears busy whenever errorCallback is null.
	 */
	public void sendRaw(byte[] data, ResultCallback resultCallback) {
		if (busy) {
			resultCallback.onError(ErrorReason.PREVIOUS_COMMAND_STILL_IN_PROGRESS);
			return;
		}
		busy = true;
		this.resultCallback = resultCallback;
		channel.write(data);
	}

	public void send(Packet packet, int timeoutSec, ResponseCallback responseCallback, Device.ErrorCallback errorCallback) {
		Log.i(TAG, "<< .send() " + ByteFormatter.toHexString(packet.toBytes()));
		if (busy) {
			Log.i(TAG, "<< .send() Command sending in progress, PREVIOUS_COMMAND_STILL_IN_PROGRESS");
			errorCallback.onError(ErrorReason.PREVIOUS_COMMAND_STILL_IN_PROGRESS);
			return;
		}
		busy = true;
		this.errorCallback = errorCallback;
		this.responseCallback = responseCallback;
		timeoutSeconds = timeoutSec;
		pendingPacket = packet;
		// The count restarts for each command, so every send gets its own three retries.
		retryCount = 0;
		sendInternal();
	}

	private void retrySend() {
		Log.i(TAG, "<< .retrySendCommand(), retry#: " + retryCount + ", " + ByteFormatter.toHexString(pendingPacket.toBytes()));
		busy = true;
		sendInternal();
	}

	/**
	 * The retry timer is armed before each attempt and cancelled by the response. For example,
	 * timeoutSec 5 gives four attempts of 5 s each, about 20 s in total before TRANSMISSION_ERROR.
	 */
	private void sendInternal() {
		handler.postDelayed(retryTask, TimeUnit.SECONDS.toMillis(timeoutSeconds));
		channel.send(pendingPacket, new Channel.ResponseListener() {
			@Override
			public void onResponse(Packet response) {
				Log.i(TAG, ">> .onChannelResponse() " + ByteFormatter.toHexString(response.toBytes()));
				busy = false;
				handler.removeCallbacks(retryTask);
				responseCallback.onResponse(response);
			}
		});
	}

	private final ChannelListener channelListener = new ChannelListener() {
		@Override
		public void onOpened(Channel context, ErrorReason result) {
			handler.removeCallbacks(timeoutTask);
			if (result == null) {
				resultCallback.onOpened();
			} else {
				resultCallback.onError(result);
			}
		}

		@Override
		public void onClosed(Channel context, ErrorReason result) {
			handler.removeCallbacks(timeoutTask);
			if (result == null) {
				resultCallback.onClosed();
			} else {
				errorCallback.onError(result);
			}
		}

		@Override
		public void onWriteError(Channel context, ErrorReason error) {
			// A null error is the per-write success notice from the channel; only a non-null error
			// ends the command and cancels the retry timer.
			if (error != null) {
				Log.e(TAG, getClass().getSimpleName() + ".ChannelListener.OnWrite: Error:" + error);
				busy = false;
				handler.removeCallbacks(retryTask);
				if (errorCallback != null) {
					errorCallback.onError(ErrorReason.SEND_DATA_ERROR);
				} else {
					resultCallback.onError(ErrorReason.SEND_DATA_ERROR);
				}
			}
			// With no errorCallback, as for raw writes, any write notice frees the sender, success
			// included.
			if (errorCallback == null) {
				busy = false;
			}
		}

		@Override
		public void onReadError(Channel context, ErrorReason errorCode) {
			Log.i(TAG, ">> .onChannelUpdated() Error: " + errorCode);
			busy = false;
			handler.removeCallbacks(retryTask);
			errorCallback.onError(errorCode);
		}
	};

	/**
	 * Bound to the looper of the thread that constructs the sender, so both timers run on that
	 * thread.
	 */
	private final Handler handler = new Handler();

	private final Runnable timeoutTask = new Runnable() {
		@Override
		public void run() {
			// A timeout counts as a failure only if the connection never reached CONNECTED;
			// otherwise nothing happens.
			if (channel.getConnection().getState() != ConnectionState.CONNECTED) {
				channel.close(channelListener);
				resultCallback.onError(ErrorReason.TIMEOUT);
			}
		}
	};

	// Resends the pending command up to three times before reporting a transmission error
	private final Runnable retryTask = new Runnable() {
		@Override
		public void run() {
			Log.i(TAG, ">> .mCommandTimer TIMEOUT");
			// Drops any other posting of this task before retrySend re-arms the timer.
			handler.removeCallbacks(retryTask);
			if (retryCount < 3) {
				Log.i(TAG, ">> .mCommandTimer TIMEOUT, retry");
				retryCount++;
				retrySend();
			} else {
				Log.i(TAG, ">> .mCommandTimer TIMEOUT, throw TRANSMISSION_ERROR");
				busy = false;
				errorCallback.onError(ErrorReason.TRANSMISSION_ERROR);
			}
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(channel, flags);
	}

	public interface ResponseCallback {
		void onResponse(Packet response);
	}
}
