/*
 * Reads a TelegramBlock block by block, putting retryCount into the request's data length as the
 * block number, and gathers each response's data. A response under 14 bytes, or one with a zero
 * size field at bytes 9 and 10, stops the read with NO_DATA. If byte 8 equals 1, the gathered data
 * is delivered; any other value requests the next block. Transport errors go through the base
 * onFailure, so data gathered before an error is not reported.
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
import com.landalia.telegram.block.TelegramBlock;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Saves the data from each packet and requests the next block until all data is received.
 */

public class ReadDataHandler extends CommandHandler {

  private TelegramBlock telegramBlock;
  /**
   * init fills this before the initializer runs, so the initializer leaves a fresh empty list
   * either way.
   */
  private List<Byte> dataBytes = new ArrayList<>();

  public ReadDataHandler(CommandSender transport, AbstractTelegram command, int timeoutInSeconds,
      ConnectionCallback callback) {
    super(transport, command, timeoutInSeconds, callback);
  }

  @Override protected void init() {
    telegramBlock = (TelegramBlock) command;
    dataBytes = new ArrayList<>();
  }

  @Override protected Packet buildRequest() {
    Telegram commandRequest = telegramBlock.getTelegram();
    commandRequest.setDataLength(retryCount);
    return commandRequest.toPacket();
  }

  @Override protected void handleResponse(Packet packet) {
    PacketHolder telegram = new PacketHolder(packet, telegramBlock);
    if (isWrongCommand(telegram)) {
      callback.onResult(telegram, null);
    } else if (isInvalidResponse(packet)) {//No more data.
      callback.onResult(null, ErrorReason.NO_DATA);
    } else {
      appendBlock(telegram);
      if (hasMoreData(packet)) {
        PacketHolder ack = buildNextRequest(packet);
        callback.onResult(ack, null);
      } else {
        retry();
      }
    }
  }

  private boolean isInvalidResponse(Packet packet) {
    if (packet.toBytes().length < 14) {//Invalid data block
      return true;
    }
    int rtnBlockSize = ByteNumbers.toInt(Arrays.copyOfRange(packet.toBytes(), 9, 9 + 2));
    return rtnBlockSize == 0;
  }

  private boolean hasMoreData(Packet packet) {
    return packet.toBytes()[8] == 1;
  }

  private void appendBlock(PacketHolder telegram) {
    // Skips the first five bytes of each block's data; a 20-byte data block adds 15 bytes.
    int dataStart = 2 + 2 + 1;
    List<Byte> byteList = ByteArrays.toByteList(telegram.getDataBlock().getData());
    dataBytes.addAll(byteList.subList(dataStart, byteList.size()));
  }

  private PacketHolder buildNextRequest(Packet packet) {
    // The joined packet reuses the last response's command and payload, with all gathered data as
    // its body.
    Packet joinedPacket =
        new Packet(packet.getHeader().getCommand(), packet.getHeader().getPayload(),
            ByteArrays.toByteArray(dataBytes));
    return new PacketHolder(joinedPacket, telegramBlock);
  }
}
