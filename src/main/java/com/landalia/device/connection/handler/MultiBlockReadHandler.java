/*
 * Reads a DelayedBlock block by block, putting retryCount into the request's data length to select
 * each block, and joins the blocks' data into one packet. A response shorter than 14 bytes or with
 * a zero two-byte size field ends the read with NO_DATA. Otherwise its data is appended, and byte
 * 8 decides between delivering the joined result and requesting the next block. A transport error
 * after valid data delivers the gathered data together with the error.
 */
package com.landalia.device.connection.handler;

import com.landalia.codec.ByteArrays;
import com.landalia.codec.numeric.ByteNumbers;
import com.landalia.ble.channel.CommandSender;
import com.landalia.device.connection.ConnectionCallback;
import com.landalia.device.connection.ErrorReason;
import com.landalia.telegram.AbstractTelegram;
import com.landalia.telegram.Packet;
import com.landalia.telegram.PacketHolder;
import com.landalia.telegram.Telegram;
import com.landalia.telegram.block.DelayedBlock;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Reads data block by block and joins the blocks into one response.
 */

public class MultiBlockReadHandler extends CommandHandler {

  private DelayedBlock readCommand;
  private List<Byte> dataBytes;
  private List<Byte> headerBytes;
  private Packet lastResponse = null;

  public MultiBlockReadHandler(CommandSender transport, AbstractTelegram command,
      int timeoutInSeconds, ConnectionCallback callback) {
    super(transport, command, timeoutInSeconds, callback);
  }

  @Override protected void init() {
    readCommand = (DelayedBlock) command;
    dataBytes = new ArrayList<>();
    headerBytes = new ArrayList<>();
  }

  @Override protected Packet buildRequest() {
    Telegram commandRequest = readCommand.getTelegram();
    commandRequest.setDataLength(retryCount);
    return commandRequest.toPacket();
  }

  @Override protected void handleResponse(Packet response) {
    // Kept so onFailure can tell whether data arrived, and so buildResult can reuse this
    // response's command and payload.
    lastResponse = response;
    PacketHolder telegram = new PacketHolder(response, readCommand);
    if (isWrongCommand(telegram)) {
      callback.onResult(telegram, null);
    } else if (isInvalidResponse(response)) {//No more data.
      callback.onResult(null, ErrorReason.NO_DATA);
    } else {
      appendBlock(telegram);
      // Byte 8 equal to 1 finishes the read; any other value requests the next block.
      if (hasMoreBlocks(response)) {
        callback.onResult(buildResult(), null);
      } else {
        retry();
      }
    }
  }

  @Override protected void onFailure(ErrorReason error) {
    if (lastResponse == null || isInvalidResponse(lastResponse)) {// No more data/no previous data
      callback.onResult(null, error);
    } else {
      callback.onResult(buildResult(), error);
    }
  }

  private boolean isInvalidResponse(Packet response) {
    if (response.toBytes().length < 14) {//Invalid data block
      return true;
    }
    int rtnBlockSize =
        ByteNumbers.toInt(Arrays.copyOfRange(response.toBytes(), 9 + readCommand.getDelay(), 9 + readCommand
            .getDelay() + 2));
    return rtnBlockSize == 0;
  }

  private boolean hasMoreBlocks(Packet response) {
    return response.toBytes()[8] == 1;
  }

  private void appendBlock(PacketHolder telegram) {
    // With a delay of 3, data runs from byte 14 up to but not including the last two bytes, and
    // bytes 9 to 11 are kept as the header region. Each block replaces that region, so only the
    // last block's copy survives.
    int dataStart = 9 + 2 + readCommand.getDelay();
    List<Byte> byteList = ByteArrays.toByteList(telegram.toBytes());
    dataBytes.addAll(byteList.subList(dataStart, byteList.size() - 2));
    headerBytes = byteList.subList(9, 9 + readCommand.getDelay());
  }

  private PacketHolder buildResult() {
    // The header region is appended after all block data, so dataBytes grows each time this runs.
    dataBytes.addAll(headerBytes);
    Packet packet =
        new Packet(lastResponse.getHeader().getCommand(), lastResponse.getHeader().getPayload(),
            ByteArrays.toByteArray(dataBytes));
    return new PacketHolder(packet, readCommand);
  }
}
