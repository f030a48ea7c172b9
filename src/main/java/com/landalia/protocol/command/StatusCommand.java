/*
 * Sends a four-byte status header under command byte 0x1F and reads the first byte of the reply
 * back as a StatusValue.
 */
package com.landalia.protocol.command;

import com.landalia.resource.value.ByteValue;
import com.landalia.resource.value.TypedValue2;

public class StatusCommand extends CommandBase {

	public static enum StatusValue {
		ACTIVE, DEACTIVE, CHECK;

		/**
		 * DEACTIVE reaches the default branch and encodes as 0.
		 */
		public byte getCode() {
			switch (this) {
			case ACTIVE:
				return 1;
			case CHECK:
				return 2;
			default:
				return 0;
			}
		}
	}

	private final StatusValue status;

	public StatusCommand(StatusValue status) {
		this.status = status;
	}

	@Override
	public byte[] getHeader() {
		return new byte[] { status.getCode(), 0, 0, 0 };
	}

	@Override
	public byte getCommand() {
		return (byte) 0x1F;
	}

	public static class StatusResponse extends TypedValue2 {

		public StatusValue getStatus() {
			// Parses the enum constant back from the text of the ByteValue built in
			// getResourceType.
			return StatusValue.valueOf(getResourceType().toText());
		}

		@Override
		public ByteValue getResourceType() {
			// Only the ACTIVE code 1 maps to ACTIVE; any other byte, including the CHECK code 2,
			// reads as DEACTIVE.
			StatusValue statusValue = raw[0] == StatusValue.ACTIVE.getCode() ? StatusValue.ACTIVE
					: StatusValue.DEACTIVE;

			return new ByteValue(statusValue.name());
		}
	}
}
