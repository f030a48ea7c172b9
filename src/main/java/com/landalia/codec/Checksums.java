/*
 * Two checksums over a whole byte array, a single XOR byte and a two-byte CRC-16, and neither
 * keeps any state between calls.
 */
package com.landalia.codec;

public class Checksums {

  public static byte xor(byte[] bytes) {
    if (bytes == null) {
      return (byte) 0;
    }
    int checksum = 0;
    for (byte b : bytes) {
      // Masking with 0xFF keeps each byte's sign bit out of the int, so {0x01, 0x03} XORs to 0x02,
      // and an empty array gives 0.
      checksum ^= b & 0xFF;
    }
    return (byte) checksum;
  }

  // CRC-16 (CCITT polynomial, initial value 0xFFFF), returned low byte first
  public static byte[] crc16(byte[] bytes) {
    int length = bytes.length;
    int crc = 0xFFFF;
    for (int i = 0; i < length; i++) {
      crc = ((crc << 8) | (crc >>> 8)) & 0xFFFF;
      crc ^= (bytes[i] & 0xFF);
      crc ^= ((crc & 0xFF) >> 4);
      crc ^= (crc << 12) & 0xFFFF;
      crc ^= ((crc & 0xFF) << 5) & 0xFFFF;
    }
    crc &= 0xFFFF;
    return new byte[] { (byte) (crc & 0xFF), (byte) ((crc >> 8) & 0xFF) };
  }
}
