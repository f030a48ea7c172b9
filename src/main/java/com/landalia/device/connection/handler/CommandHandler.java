/*
 * Sends one command through the transport and passes the outcome to a ConnectionCallback, acting
 * as the base for the multi-step read and write handlers. sendRequest asks buildRequest for a
 * packet, routes the transport's response to handleResponse and routes its error to onFailure.
 * Subclasses override these hooks and call retry, which bumps retryCount and sends again, so
 * retryCount doubles as the index of the next block or telegram. init runs inside this constructor
 * before subclass field initializers, so a subclass field that has an initializer is reassigned
 * after init returns.
 */
package com.landalia.device.connection.handler;

import com.landalia.ble.channel.CommandSender;
import com.landalia.device.connection.ConnectionCallback;
import com.landalia.device.connection.Device;
import com.landalia.device.connection.ErrorReason;
import com.landalia.telegram.AbstractTelegram;
import com.landalia.telegram.Packet;
import com.landalia.telegram.PacketHolder;

/**
 * Handles a command like sending to the device, receiving, validating and transforming into the
 * telegram.
 */

public class CommandHandler {

  private CommandSender transport;
  protected int retryCount;
  protected ConnectionCallback callback;
  protected AbstractTelegram command;
  private int index;

  public CommandHandler(CommandSender transport, AbstractTelegram command, int index,
      ConnectionCallback callback) {
    this.transport = transport;
    this.command = command;
    this.index = index;
    this.callback = callback;
    this.retryCount = 0;
    init();
  }


  public void sendRequest() {
    Packet packet = buildRequest();
    transport.send(packet, index, new CommandSender.ResponseCallback() {
      @Override public void onResponse(Packet packet) {
        handleResponse(packet);
      }
    }, new Device.ErrorCallback() {
      @Override public void onError(ErrorReason reason) {
        CommandHandler.this.onFailure(reason);
      }
    });
  }


  protected void init() {

  }

  protected void onFailure(ErrorReason reason) {
    callback.onResult(null, reason);
  }

  protected Packet buildRequest() {
    return command.toPacket();
  }

  protected void handleResponse(Packet response) {
    PacketHolder result = new PacketHolder(response, command);
    callback.onResult(result, null);
  }

  /**
   * A response counts as wrong when its command byte differs from the one sent; subclasses pass
   * such a response straight to the callback.
   */
  protected boolean isWrongCommand(PacketHolder result) {
    return result.getCommand() != command.getCommand();
  }

  protected void retry() {
    retryCount++;
    sendRequest();
  }
}
