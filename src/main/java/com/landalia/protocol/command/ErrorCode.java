/*
 * Maps one response status byte to an error outcome that CommandResult can report.
 */
package com.landalia.protocol.command;

import com.landalia.protocol.response.CommandResult;

public enum ErrorCode implements CommandResult.Outcome {
	CHECK_SUM, BAD_COMMAND, DATA_ERROR, NO_DATA, BLOCK_LENGTH, UNKNOWN;

	/**
	 * Any byte other than the five listed codes, including zero, yields UNKNOWN rather than an
	 * exception.
	 */
	public static ErrorCode fromCode(byte code) {
		switch (code) {
		case (byte) 0x81:
			return CHECK_SUM;
		case (byte) 0x84:
			return BAD_COMMAND;
		case (byte) 0x87:
			return DATA_ERROR;
		case (byte) 0x88:
			return NO_DATA;
		case (byte) 0x8B:
			return BLOCK_LENGTH;
		}
		return UNKNOWN;
	}
}
