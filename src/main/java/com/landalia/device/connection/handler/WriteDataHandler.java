/*
 * Requests numbered blocks by writing retryCount into header byte 1 and collects each block's data
 * until a response reports INVALID_BLOCK_INDEX_OR_NO_DATA. It then delivers one packet that holds
 * all the data, with the data length written into the header. A response with a different command
 * and no such status is passed on unchanged and stops the loop.
 */
package com.landalia.device.connection.handler;

import com.landalia.codec.ByteArrays;
import com.landalia.ble.channel.CommandSender;
import com.landalia.device.connection.ConnectionCallback;
import com.landalia.protocol.response.handler.CommandResponseHandler;
import com.landalia.protocol.response.handler.ResponseStatus;
import com.landalia.telegram.AbstractTelegram;
import com.landalia.telegram.Packet;
import com.landalia.telegram.PacketHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Requests data block by block until the device reports no more data, then joins the blocks.
 */

public class WriteDataHandler extends CommandHandler {

  private List<Byte> dataBytes = new ArrayList<>();

  public WriteDataHandler(CommandSender transport, AbstractTelegram command, int timeoutInSeconds,
      ConnectionCallback callback) {
    super(transport, command, timeoutInSeconds, callback);
  }

  @Override protected Packet buildRequest() {
    byte[] header = command.getHeader();
    // The cast keeps only the low eight bits, so block 256 is sent as 0.
    header[1] = (byte) retryCount;
    return new Packet(command.getCommand(), header, null);
  }

  @Override protected void handleResponse(Packet response) {
    PacketHolder telegram = new PacketHolder(response, command);
    // The no-data status takes precedence over a command mismatch, so such a reply ends the loop
    // with the collected data.
    if (isWrongCommand(telegram) && !isNoDataError(telegram)) {
      callback.onResult(telegram, null);
    } else if (isNoDataError(telegram)) {
      callback.onResult(buildResult(), null);
    } else {
      appendData(response);
      retry();
    }
  }

  private void appendData(Packet response) {
    dataBytes.addAll(ByteArrays.toByteList(response.getBlock().getData()));
  }

  private boolean isNoDataError(PacketHolder telegram) {
    return ResponseStatus.INVALID_BLOCK_INDEX_OR_NO_DATA == CommandResponseHandler
        .toStatus(telegram);
  }

  private PacketHolder buildResult() {
    byte[] data = ByteArrays.toByteArray(dataBytes);
    byte[] header = command.getHeader();
    // Data length in the header, low byte first
    header[2] = (byte) data.length;
    // Lengths above 65535 lose their upper bits; 300 bytes gives 44 in byte 2 and 1 in byte 3.
    header[3] = (byte) (data.length >> 8);

    Packet response = new Packet(command.getCommand(), header, data);
    return new PacketHolder(response, command);
  }
}
