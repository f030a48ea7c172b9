package com.landalia.device.connection.handler;

import android.util.Log;

import com.landalia.codec.numeric.ByteFormatter;
import com.landalia.ble.channel.CommandSender;
import com.landalia.device.connection.ConnectionCallback;
import com.landalia.telegram.AbstractTelegram;

/**
 * Composes commands and dispatches them through the connection to the device.
 */

public class CommandDispatcher {

  private static final String TAG = "a";
  private final CommandSender transport;

  public CommandDispatcher(CommandSender transport) {
    this.transport = transport;
  }

  /**
   * Using type of command chooses the form of the command and dispatched it through the
   * Connection
   *
   * @param callback for the result of the operation to be passed in.
   */

  public void dispatch(final AbstractTelegram command, final int timeout,
      final ConnectionCallback callback) {
    // This logs the whole request in hex before routing.
    Log.i(TAG, "< .dispatch() " + ByteFormatter.toHexString(command.toBytes()));
    // Only command -66 is routed by header byte 0: types 5, 6, 7 and 2 get block handlers, and any
    // other value uses the plain CommandHandler. Every dispatch creates a fresh handler, so no
    // state is shared between commands.
    if (-66 == command.getCommand()) {
      byte type = command.getHeader()[0];
      if (5 == type) {
        new IndexedReadHandler(this.transport, command, timeout, callback).sendRequest();
      } else if (6 == type) {
        new ReadDataHandler(this.transport, command, timeout, callback).sendRequest();
      } else if (7 == type) {
        new MultiBlockReadHandler(this.transport, command, timeout, callback).sendRequest();
      } else if (2 == type) {
        new WriteDataHandler(this.transport, command, timeout, callback).sendRequest();
      } else {
        new CommandHandler(this.transport, command, timeout, callback).sendRequest();
      }
    } else {
      new CommandHandler(this.transport, command, timeout, callback).sendRequest();
    }
  }
}
