/*
 * Static helpers for byte data: boxing between byte[] and List<Byte>, joining several arrays into
 * one, and making a reversed copy. ByteNumbers uses reverse to turn little-endian input into the
 * big-endian order that BigInteger expects.
 */
package com.landalia.codec;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ByteArrays {

  public static byte[] toByteArray(List<Byte> bytes) {
    // Null and empty lists both yield a fresh zero-length array rather than null.
    if (bytes == null || bytes.isEmpty()) {
      return new byte[0];
    }
    int size = bytes.size();
    byte[] byteArray = new byte[size];
    for (int i = 0; i < size; i++) {
      byteArray[i] = bytes.get(i);
    }
    return byteArray;
  }

  public static List<Byte> toByteList(byte[] bytes) {
    List<Byte> list = new ArrayList<>();
    if (bytes == null || bytes.length == 0) {
      return list;
    }
    for (byte b : bytes) {
      list.add(b);
    }
    return list;
  }

  public static byte[] concat(byte[]... byteArrays) {
    ByteArrayOutputStream os = new ByteArrayOutputStream();
    // Arrays are appended in argument order, so concat({1,2},{3}) gives {1,2,3}.
    for (byte[] byteArray : byteArrays) {
      try {
        os.write(byteArray);
      } catch (IOException e) {
        return null;
      }
    }
    return os.toByteArray();
  }

  public static byte[] reverse(byte[] bytes) {
    int length = bytes.length;
    byte[] reversed = new byte[length];
    for (int i = 0; i < length; i++) {
      reversed[i] = bytes[length - 1 - i];
    }
    return reversed;
  }
}
