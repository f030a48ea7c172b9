package com.landalia.device.connection;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.landalia.codec.numeric.ByteFormatter;
import com.landalia.ble.channel.CommandSender;
import com.landalia.ble.channel.ResultCallback;
import com.landalia.device.connection.handler.CommandDispatcher;
import com.landalia.connection.Connection;
import com.landalia.telegram.AbstractTelegram;
import com.landalia.telegram.PacketHolder;
import com.landalia.protocol.command.FrameCommand;
import com.landalia.resource.key.Family;
import com.landalia.resource.key.ResourceKey;

import java.util.HashSet;
import java.util.Set;

/**
 * Represents an external device. Can only communicate with this device when it is connected.
 */
public class Device implements Parcelable {

  private static final String TAG = "g";
  /**
   * Used to communicate with the Device.
   */
  private final CommandSender transport;
  /**
   * {@link ResourceKey} representing current Device.
   */
  private final ResourceKey settings;
  /**
   * Dispatches commands to the Device.
   */
  private final CommandDispatcher dispatcher;
  /**
   * Set of {@link DeviceListener} instances to listen to the {@link Device} connection status.
   */
  private Set<DeviceListener> listeners = new HashSet<>();
  /**
   * This single instance goes to open, close and sendRaw, so whatever the transport reports for
   * any of them reaches every listener.
   */
  private final ResultCallback callback = new ResultCallback() {
    @Override public void onOpened() {
      // This iterates the live HashSet, so a listener must not add or remove listeners while it is
      // being notified.
      for (DeviceListener listener : listeners) {
        if (listener != null) {
          listener.onConnected(Device.this);
        }
      }
    }

    @Override public void onClosed() {
      for (DeviceListener listener : listeners) {
        if (listener != null) {
          listener.onDisconnected(Device.this);
        }
      }
    }

    @Override public void onError(ErrorReason reason) {
      for (DeviceListener listener : listeners) {
        if (listener != null) {
          listener.onError(Device.this, reason);
        }
      }
    }
  };

  /**
   * The read order must match writeToParcel: settings first, then transport. The connection comes
   * from the transport's channel, and listeners are not parcelled, so a restored Device starts
   * with none.
   */
  private Device(Parcel source) {
    ResourceKey sett = source.readParcelable(ResourceKey.class.getClassLoader());
    this.settings = sett;
    this.transport = source.readParcelable(CommandSender.class.getClassLoader());
    this.info = transport.getChannel().getConnection();
    this.dispatcher = new CommandDispatcher(transport);
  }

  /**
   * Construct a representation of a workable external device.
   */
  public Device(ResourceKey settings, Connection info, CommandSender transport) {
    // Each Device owns its own dispatcher built on the same transport.
    this.settings = settings;
    this.info = info;
    this.transport = transport;
    this.dispatcher = new CommandDispatcher(transport);
  }

  private final Connection info;

  /**
   * Connection object.
   *
   * @return {@link #info}
   */
  private Connection getInfo() {
    return info;
  }

  /**
   * External device name.
   *
   * @return current device name.
   * @see Connection#getName()
   */

  public String getName() {
    return getInfo().getName();
  }

  /**
   * External device address.
   *
   * @return current device address.
   * @see Connection#getAddress()
   */

  public String getAddress() {
    return getInfo().getAddress();
  }

  /** Settings that can be used to determine family of Device **/
  public ResourceKey getSettings() {
    return settings;
  }

  /**
   * Add listener to external device events. Listener: {@link DeviceListener}.
   *
   * @return Result of the operation if it was completed or not.
   * @see DeviceListener
   * @see Set#add(Object)
   */

  public boolean addListener(DeviceListener listener) {
    if (listener == null) {
      return false;
    }
    return listeners.add(listener);
  }

  /**
   * Remove listener from external device events. Listener: {@link DeviceListener}.
   *
   * @return Result of the operation if it was exist or not in the set.
   * @see DeviceListener
   * @see Set#remove(Object)
   */

  public boolean removeListener(DeviceListener listener) {
    return listeners.remove(listener);
  }

  /**
   * Remove all registered listeners from external device events. Listener: {@link DeviceListener}
   */

  public void clearListeners() {
    listeners.clear();
  }

  /**
   * Start external device connection.
   *
   * @param context used to open the connection to this {@link Device}.
   * @param timeoutInSeconds to wait for the connection to establish before be broken and failed
   * connection result to be returned to the external device status listener if any.
   * @return {@link ConnectResult} result of connection process, detailed result.
   */

  public ConnectResult connect(Context context, int timeoutInSeconds) {
    // The state checks run before argument validation, so a connecting device reports
    // DEVICE_ALREADY_CONNECTING even with a bad timeout.
    if (ConnectionState.CONNECTING == getState()) {
      return ConnectResult.DEVICE_ALREADY_CONNECTING;
    }
    if (ConnectionState.CONNECTED == getState()) {
      return ConnectResult.DEVICE_ALREADY_CONNECTED;
    }
    // The accepted range is 5 to 30 seconds inclusive.
    if (timeoutInSeconds < 5 || timeoutInSeconds > 30) {
      return ConnectResult.CONNECTION_TIMEOUT_IS_OUT_OF_RANGE;
    }
    // The connection outcome is only reported through listeners, so at least one must be
    // registered.
    if (listeners == null || listeners.isEmpty()) {
      return ConnectResult.LISTENER_IS_NULL;
    }
    for (DeviceListener listener : listeners) {
      if (listener == null) {
        return ConnectResult.LISTENER_IS_NULL;
      }
    }
    if (context == null) {
      return ConnectResult.CONTEXT_IS_NULL;
    }
    this.transport.open(context, timeoutInSeconds, this.callback);
    return ConnectResult.SUCCESS;
  }

  public ConnectResult disconnect() {
    // CONNECTING and DISCONNECTING also count as not connected here.
    if (getState() != ConnectionState.CONNECTED) {
      return ConnectResult.DEVICE_NOT_CONNECTED;
    }
    // The same callback as connect is passed, so listeners receive onDisconnected.
    this.transport.close(this.callback);
    return ConnectResult.SUCCESS;
  }

  /**
   * Get current state of connection to external device.
   *
   * @return current connection state.
   * @see ConnectionState
   */
  public ConnectionState getState() {
    return getInfo().getState();
  }

  /**
   * Send command for external device. After sending a command - wait for response from the device
   * in passed in timeout, if there is no response - pass the timeout failure result to passed in
   * response callback.
   *
   * @param command the command passed to the external Device.
   * @param timeoutInSeconds to wait for external device to respond, at least 1 and below
   * Integer.MAX_VALUE.
   * @param responseCallback expects to pass response from the external device or error if
   * appropriate.
   * @param errorCallback will be executed, when error from Protocol commands has occurred.
   */

  public CommandResult sendCommand(AbstractTelegram command, int timeoutInSeconds,
      final ResponseCallback responseCallback, final ErrorCallback errorCallback) {
    if (ConnectionState.CONNECTED != getState()) {
      return CommandResult.DEVICE_NOT_CONNECTED;
    }
    // BX devices only accept sendRawCommand.
    if (Family.BX == getSettings().getFamily()) {
      return CommandResult.COMMAND_NOT_SUPPORTED;
    }
    // The accepted range is 1 to 2147483646 seconds.
    if (timeoutInSeconds < 1 || timeoutInSeconds >= Integer.MAX_VALUE) {
      return CommandResult.TIMEOUT_IS_OUT_OF_RANGE;
    }
    dispatcher.dispatch(command, timeoutInSeconds, new ConnectionCallback() {
      @Override public void onResult(PacketHolder telegram, ErrorReason error) {
        // Error and telegram are delivered independently. A partial multi-block read calls
        // errorCallback and then responseCallback. Neither callback is null-checked, so callers
        // must pass both.
        if (error != null) {
          Log.i(TAG, "> .send().dispatch().onError() " + error);
          errorCallback.onError(error);
        }
        if (telegram != null) {
          Log.i(TAG, "> .send().dispatch().onResponse() " + ByteFormatter.toHexString(telegram.toBytes()));
          responseCallback.onResponse(telegram);
        }
      }
    });
    return CommandResult.SUCCESS;
  }

  /**
   * Sends a frame command to a BX device.
   */
  public CommandResult sendRawCommand() {
    if (ConnectionState.CONNECTED != getState()) {
      return CommandResult.DEVICE_NOT_CONNECTED;
    }
    if (Family.BX != getSettings().getFamily()) {
      return CommandResult.COMMAND_NOT_SUPPORTED;
    }
    // No timeout applies to a raw frame, and its results go to the listener callback, not to the
    // caller.
    FrameCommand frameCommand = new FrameCommand();
    byte[] bytes = frameCommand.toBytes();
    transport.sendRaw(bytes, callback);
    return CommandResult.SUCCESS;
  }

  /**
   * Expecting to pass response from the external device or error if appropriate. Successful
   * responses held in {@link PacketHolder}.
   */
  public interface ResponseCallback {
    void onResponse(PacketHolder telegram);
  }

  /**
   * Will be executed, when error from Protocol has occurred.
   */
  public interface ErrorCallback {
    void onError(ErrorReason reason);
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * The write order must match Device(Parcel). The connection and the listeners are not written.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(settings, flags);
    dest.writeParcelable(transport, flags);
  }

  public static final Parcelable.Creator<Device> CREATOR = new Parcelable.Creator<Device>() {

    @Override public Device createFromParcel(Parcel source) {
      return new Device(source);
    }

    @Override public Device[] newArray(int size) {
      return new Device[size];
    }
  };
}
