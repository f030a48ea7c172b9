/*
 * Reading reverses the array into BigInteger's big-endian order and then narrows the result, while
 * writing emits the low byte and shifts right until size bytes are filled.
 */
package com.landalia.codec.numeric;

import com.landalia.codec.ByteArrays;

import java.math.BigDecimal;
import java.math.BigInteger;

// Conversions between numbers and little-endian byte arrays
public class ByteNumbers {

  public static int toInt(byte[] bytes) {
    return toInt(bytes, true);
  }

  public static int toInt(byte[] bytes, boolean signed) {
    return toBigInteger(bytes, signed).intValue();
  }

  public static long toLong(byte[] bytes) {
    return toLong(bytes, true);
  }

  public static long toLong(byte[] bytes, boolean signed) {
    return toBigInteger(bytes, signed).longValue();
  }

  public static BigInteger toBigInteger(byte[] bytes, boolean signed) {
    if (bytes == null || bytes.length == 0) {
      return BigInteger.ZERO;
    }
    // Signed reads take the last byte's top bit as the sign: {0xFF} gives -1 signed and 255
    // unsigned, and {0xFF, 0x7F} gives 32767.
    if (signed) {
      return new BigInteger(ByteArrays.reverse(bytes));
    }
    return new BigInteger(1, ByteArrays.reverse(bytes));
  }

  public static BigDecimal toBigDecimal(byte[] bytes, boolean signed) {
    return new BigDecimal(toBigInteger(bytes, signed));
  }

  public static byte[] toBytes(int number, int size) {
    return toBytes(BigInteger.valueOf(number), size);
  }

  public static byte[] toBytes(long number, int size) {
    return toBytes(BigInteger.valueOf(number), size);
  }

  public static byte[] toBytes(BigInteger number, int size) {
    byte[] bytes = new byte[size];
    for (int i = 0; i < size; i++) {
      // shiftRight is arithmetic, so negatives fill with 0xFF and toBytes(-2, 2) gives {0xFE,
      // 0xFF}. Too small a size drops the high bytes, so 0x1234 in one byte gives {0x34}.
      bytes[i] = number.byteValue();
      number = number.shiftRight(8);
    }
    return bytes;
  }

  public static int toUnsigned(byte b) {
    return b & 0xFF;
  }
}
