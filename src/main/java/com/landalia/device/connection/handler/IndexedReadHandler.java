/*
 * Sends each telegram of a ResourceBlock in turn, using retryCount as its list position, and
 * reports only the final response to the callback. Matching intermediate responses are dropped,
 * while a response with a mismatched command ends the sequence at once and is passed on.
 */
package com.landalia.device.connection.handler;

import com.landalia.ble.channel.CommandSender;
import com.landalia.device.connection.ConnectionCallback;
import com.landalia.telegram.AbstractTelegram;
import com.landalia.telegram.ExtendedTelegram;
import com.landalia.telegram.Packet;
import com.landalia.telegram.PacketHolder;
import com.landalia.telegram.block.ResourceBlock;

/**
 * Sends the telegrams of an indexed command one after another.
 */

public class IndexedReadHandler extends CommandHandler {

  private ResourceBlock resourceBlock;

  public IndexedReadHandler(CommandSender transport, AbstractTelegram command, int timeoutInSeconds,
      ConnectionCallback callback) {
    super(transport, command, timeoutInSeconds, callback);
  }

  @Override protected void init() {
    resourceBlock = (ResourceBlock) command;
  }

  @Override protected Packet buildRequest() {
    ExtendedTelegram request = resourceBlock.getTelegrams().get(retryCount);
    return request.toPacket();
  }

  @Override protected void handleResponse(Packet packet) {
    PacketHolder telegram = new PacketHolder(packet, resourceBlock);
    if (isWrongCommand(telegram)) {
      callback.onResult(telegram, null);
    } else if (hasMoreData()) {
      retry();
    } else {
      retryCount = 0;
      callback.onResult(telegram, null);
    }
  }

  private boolean hasMoreData() {
    // With three telegrams, indexes 0 and 1 find 3 greater than index plus one, so the next
    // telegram is sent; at index 2, 3 > 3 fails and that response is delivered.
    return resourceBlock.getTelegrams().size() > retryCount + 1;
  }
}
