/*
 * Error kinds that connections report through onError callbacks while connecting, subscribing,
 * reading and writing.
 */
package com.landalia.connection.gatt;

public enum GattErrorType {
    BLUETOOTH_UNAVAILABLE,
    COMMUNICATION_SERVICE_UNAVAILABLE,
    CONNECTION_INTERNAL_ERROR,
    CONNECTION_CANCELED,
    SUBSCRIPTION_INTERNAL_ERROR,
    COMMUNICATION_WRITING_ERROR,
    COMMUNICATION_READING_ERROR
}
