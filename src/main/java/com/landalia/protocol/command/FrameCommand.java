/*
 * Fixed frame telegram made of command byte 0x0E followed by a one-byte header holding 1.
 */
package com.landalia.protocol.command;

import com.landalia.codec.ByteArrays;
import com.landalia.telegram.AbstractTelegram;

public class FrameCommand extends AbstractTelegram {

	@Override
	public byte[] toBytes() {
		// Serializes as the two bytes 0x0E, 0x01, with the command byte ahead of the header.
		return ByteArrays.concat(new byte[] { getCommand() }, getHeader());
	}

	@Override
	public byte getCommand() {
		return (byte) 0x0E;
	}

	@Override
	public byte[] getHeader() {
		return new byte[] { 1 };
	}

}
