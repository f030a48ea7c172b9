/*
 * Receives a command's outcome: a response telegram, an error reason, or both.
 */
package com.landalia.device.connection;

import com.landalia.telegram.PacketHolder;

public interface ConnectionCallback {

  void onResult(PacketHolder telegram, ErrorReason error);
}
