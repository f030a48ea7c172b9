package com.landalia.codec.numeric;

import java.nio.charset.StandardCharsets;

// Conversions between byte arrays and hex or plain text
public class ByteFormatter {

  /**
   * Each byte as two upper-case hex digits followed by a space: {0x01, 0xAB} gives "01 AB ".
   */
  public static String toHexString(byte[] bytes) {
    if (bytes == null) {
      return "";
    }
    StringBuilder sb = new StringBuilder(bytes.length * 3);
    for (byte b : bytes) {
      sb.append(toHexString(b)).append(' ');
    }
    return sb.toString();
  }

  public static String toHexString(byte b) {
    return String.format("%02X", b & 0xFF);
  }

  /**
   * The hex digits without separators, for logs: {0x01, 0xAB} gives "01AB".
   */
  public static String bytesToString(byte[] bytes) {
    return toHexString(bytes).replace(" ", "");
  }

  /**
   * Reads pairs of hex digits; spaces are ignored. "01AB" and "01 AB" both give {0x01, 0xAB}.
   */
  public static byte[] parseHex(String hex) {
    String digits = hex.replace(" ", "");
    if (digits.length() % 2 != 0) {
      throw new IllegalArgumentException("Odd number of hex digits: " + hex);
    }
    byte[] bytes = new byte[digits.length() / 2];
    for (int i = 0; i < bytes.length; i++) {
      bytes[i] = (byte) Integer.parseInt(digits.substring(2 * i, 2 * i + 2), 16);
    }
    return bytes;
  }

  public static byte[] fromText(String text) {
    return text.getBytes(StandardCharsets.UTF_8);
  }

  /**
   * Trailing zero bytes pad fixed-size fields and are not part of the text.
   */
  public static String toText(byte[] bytes) {
    int length = bytes.length;
    while (length > 0 && bytes[length - 1] == 0) {
      length--;
    }
    return new String(bytes, 0, length, StandardCharsets.UTF_8);
  }
}
