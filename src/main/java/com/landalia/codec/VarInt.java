/*
 * Converts ints to and from varint bytes, and decoding reads from a ByteBuffer and advances its
 * position.
 */
package com.landalia.codec;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

// Base-128 varints: 7 bits per byte, least significant group first
public class VarInt {

  public static int decodeVarint(ByteBuffer buffer) {
    int result = 0;
    int i = 0;
    while (buffer.hasRemaining()) {
      byte b = buffer.get();
      result |= (b & 0xFF & 0x7F) << i * 7;
      i += 1;
      // b is signed, so b >> 7 is -1 while the continuation bit is set and 0 on the final byte.
      if (b >> 7 == 0) {
        break;
      }
    }
    return result;
  }

  public static byte[] encodeVarint(int value) {
    List<Byte> results = new ArrayList<>();
    for (int i = value; ; ) {
      // Example: 300 encodes as 0xAC (44 plus the continuation bit) and then 0x02.
      if ((i =  (i >>> 7)) != 0) {
        results.add((byte) ((value & 0x7F) | ( 1 << 7)));
        value = i;
      } else {
        results.add((byte) (value & 0x7F));
        break;
      }
    }
    int size = results.size();
    byte[] bytes = new byte[size];
    for (int i = 0; i < size; i++) {
      bytes[i] = results.get(i);
    }
    return bytes;
  }
}
