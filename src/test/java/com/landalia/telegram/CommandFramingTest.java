/*
 * Checks the telegram layer end to end. A VersionBlock request is serialised, and reply frames are
 * built with Packet and parsed back through its byte constructor. DeviceInfoResponseHandler then
 * turns a PacketHolder, which pairs a reply with the request it answers, into a CommandResult
 * holding either decoded items or a ResponseStatus. The last test covers the CRC helper and
 * expects Packet to reject frames whose bytes were altered.
 */
package com.landalia.telegram;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.landalia.codec.Checksums;
import com.landalia.codec.numeric.ByteNumbers;
import com.landalia.protocol.response.CommandResult;
import com.landalia.protocol.response.handler.DeviceInfoResponseHandler;
import com.landalia.protocol.response.handler.ResponseStatus;
import com.landalia.resource.value.data.RawResourceValue;
import com.landalia.resource.value.definition.CommandCategory;
import com.landalia.telegram.block.VersionBlock;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommandFramingTest {

  private final VersionBlock request = new VersionBlock(VersionBlock.VersionField.MAX_WRITE_BUFFER_SIZE);

  /**
   * Frames come from Packet's own serialiser, so each test is a round trip through Packet rather
   * than a hand-written byte table.
   */
  private static byte[] reply(byte command, byte[] params, byte[] data) {
    return new Packet(command, params, data).toBytes();
  }

  /**
   * The check byte traces as 0xBE ^ 0x01 = 0xBF, then ^ 0x05 = 0xBA, and the two zero bytes leave
   * it unchanged.
   */
  @Test
  public void capabilityQueryIsFramedAndItsReplyReadBack() {
    // block command, block type 1, field 5, no data, then the XOR of the five bytes
    assertArrayEquals(new byte[] {(byte) 0xBE, 1, 5, 0, 0, (byte) 0xBA}, request.toBytes());

    // The third parameter byte is 2 here, matching the two data bytes, just as it is 0 in the
    // request and the replies that carry no data.
    Packet answer = new Packet(reply((byte) 0xBE, new byte[] {1, 5, 2, 0}, new byte[] {(byte) 0xF4, 0x01}));
    CommandResult<RawResourceValue, ResponseStatus> result =
        new DeviceInfoResponseHandler().parseResponse(new PacketHolder(answer, request));

    assertNull(result.getStatus());
    RawResourceValue value = result.getItems().get(0);
    assertEquals(CommandCategory.MAX_WRITE_BUFFER, value.getOwner().getCategory());
    // Data F4 01 reads as 0x01F4 = 500, so the value is taken low byte first.
    assertEquals(500, ByteNumbers.toInt(value.getValue()));
  }

  @Test
  public void errorRepliesAreReadAsTheirStatus() {
    Packet busy = new Packet(reply((byte) 0x8D, new byte[] {0, 0, 0, 0}, null));
    assertEquals(ResponseStatus.BUSY,
        new DeviceInfoResponseHandler().parseResponse(new PacketHolder(busy, request)).getStatus());

    // 0x87 carries a detail code in its last parameter byte: 3 = list id not initialised
    Packet detailed = new Packet(reply((byte) 0x87, new byte[] {4, 0, 0, 3}, null));
    assertEquals(ResponseStatus.LIST_ID_NOT_INITIALIZED,
        new DeviceInfoResponseHandler().parseResponse(new PacketHolder(detailed, request)).getStatus());

    // The paired request is a FEATURES block here, and a reply that carries no data is read as the
    // status NO_DATA.
    Packet empty = new Packet(reply((byte) 0xBE, new byte[] {1, 2, 0, 0}, null));
    assertEquals(ResponseStatus.NO_DATA,
        new DeviceInfoResponseHandler().parseResponse(new PacketHolder(empty, new VersionBlock(VersionBlock.VersionField.FEATURES))).getStatus());
  }

  /**
   * "123456789" is the usual CRC check string, whose result is 0x29B1. Each corrupt frame is a
   * fresh clone with one bit flipped, so only one byte differs from the intact frame in each case.
   */
  @Test
  public void checksumsGuardHeaderAndData() {
    // CRC-16/CCITT with initial value 0xFFFF, low byte first
    assertArrayEquals(new byte[] {(byte) 0xB1, 0x29}, Checksums.crc16("123456789".getBytes(StandardCharsets.US_ASCII)));

    byte[] frame = reply((byte) 0xBE, new byte[] {1, 5, 2, 0}, new byte[] {(byte) 0xF4, 0x01});
    byte[] badHeader = frame.clone();
    badHeader[5] ^= 1;
    assertThrows(Packet.PacketException.class, () -> new Packet(badHeader));
    byte[] badData = frame.clone();
    badData[6] ^= 1;
    assertThrows(Packet.PacketException.class, () -> new Packet(badData));
  }
}
