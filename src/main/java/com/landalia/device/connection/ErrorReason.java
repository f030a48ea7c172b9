package com.landalia.device.connection;

/**
 * Reported through DeviceListener.onError and ConnectionCallback. The block handlers raise NO_DATA
 * themselves when a read returns a short block or a zero block size.
 */
public enum ErrorReason {
  /**
   * Bluetooth system (hardware or Android) error.
   */
  BLUETOOTH_ERROR,

  /**
   * Some error inside the connection implementation.
   */
  CONNECTION_INTERNAL_ERROR,
  /**
   * Unable to send the data from app to Bluetooth system.
   */
  SEND_DATA_ERROR,
  /**
   * Can't send or receive simultaneously. One should be handled before any other can be done.
   */
  PREVIOUS_COMMAND_STILL_IN_PROGRESS,
  /**
   * Unable to receive data from Bluetooth system.
   */
  RECEIVE_DATA_ERROR,
  /**
   * An error was encountered, when checksum is evaluated for data from Bluetooth system.
   */
  RECEIVE_CHECKSUM_ERROR,
  /**
   * No data was received from the device.
   */
  NO_DATA,
  /**
   * Bad data received from Bluetooth system, cannot be parsed.
   */
  BAD_DATA,
  /**
   * No response from device in specified time interval.
   */
  TIMEOUT,
  /**
   * Error during transmission between app and connected device.
   */
  TRANSMISSION_ERROR,
  /**
   * Some unexpected error has occurred.
   */
  UNKNOWN }
