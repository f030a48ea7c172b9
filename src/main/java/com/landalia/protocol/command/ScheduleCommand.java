/*
 * Builds schedule read commands whose header is two words, a start address and a length, and wraps
 * the device's reply to them. A caller creates a ScheduleCommandBuilder with a mode and start
 * entry, can set period and repeat, then calls build, which checks the ranges before the immutable
 * command exists. getHeader turns the entry index into an address offset of eight bytes per entry
 * and picks a base address from mode and repeat. ScheduleResponse reads the first two returned
 * values as page info and a counter.
 */
package com.landalia.protocol.command;

import com.landalia.codec.ByteArrays;
import com.landalia.codec.numeric.ByteNumbers;
import com.landalia.resource.value.ResourceHolder;
import com.landalia.resource.value.ResourceTypes;
import com.landalia.resource.value.ResourceValue;

import java.util.List;

public class ScheduleCommand extends CommandBase {

	public static class ScheduleCommandBuilder {
		private final ScheduleMode mode;
		private final int startEntry;
		/**
		 * Defaults are period 1 and no repeat, both inside the ranges the constructor accepts.
		 */
		private int period = 1;
		private boolean repeat = false;

		public ScheduleCommandBuilder(ScheduleMode mode, int startEntry) {
			this.mode = mode;
			this.startEntry = startEntry;
		}

		public ScheduleCommandBuilder setPeriod(int period) {
			this.period = period;
			return this;
		}

		public ScheduleCommandBuilder setRepeat(boolean repeat) {
			this.repeat = repeat;
			return this;
		}

		/**
		 * Throws if the start entry is out of range for the chosen mode or the period is outside 1
		 * to 14.
		 */
		public ScheduleCommand build() throws Exception {
			return new ScheduleCommand(this);
		}

	}

	public static class ScheduleResponse extends ResourceHolder {
		private final ResourceTypes.DxDateTime pageInfo;
		private final ResourceTypes.Counter counter;

		/**
		 * Needs at least two values, the first convertible to DxDateTime and the second to
		 * Counter; with fewer, List.get throws IndexOutOfBoundsException.
		 */
		public ScheduleResponse(List<ResourceValue> values) {
			setValues(values);
			pageInfo = values.get(0).instantiate(ResourceTypes.DxDateTime.class);
			counter = values.get(1).instantiate(ResourceTypes.Counter.class);
		}

		public ResourceTypes.DxDateTime getPageInfo() {
			return pageInfo;
		}

		public ResourceTypes.Counter getCounter() {
			return counter;
		}
	}

	/**
	 * Hourly starting from marker entry (0-719, 720 entries)
	 * 
	 * Daily starting from marker entry (0-1839 1840 entries)
	 */
	public static enum ScheduleMode {
		HOURLY, DAILY
	};

	private final ScheduleMode mode;

	private final int startEntry;

	private final int period;

	private final boolean repeat;

	private ScheduleCommand(ScheduleCommandBuilder builder) throws Exception {

		// Switching on a null mode throws NullPointerException.
		switch (builder.mode) {
		case HOURLY:
			if (builder.startEntry < 0 || builder.startEntry > 719) {
				throw new Exception("Hourly start entry value not in range. Valid interval from 0 to 719");
			}
			break;
		case DAILY:
			if (builder.startEntry < 0 || builder.startEntry > 1839) {
				throw new Exception("Daily start entry value not in range. Valid interval from 0 to 1839");
			}
			break;
		}

		// Period is checked after the start entry, so a request with both out of range reports the
		// start entry.
		if (builder.period < 1 || builder.period > 14) {
			throw new IllegalArgumentException("Period value not in range. Valid interval from 1 to 14");
		}

		this.mode = builder.mode;
		this.startEntry = builder.startEntry;
		this.period = builder.period;
		this.repeat = builder.repeat;
	}

	@Override
	public byte[] getHeader() {
		// Example: HOURLY, startEntry 10, repeat false gives base 8192 plus offset 80, so address
		// 8272; period 3 gives length 24.
		int offset = startEntry * 8;
		// 16384 is the DAILY base without repeat; the HOURLY branch always replaces it.
		int base = 16384;

		switch (mode) {
		case HOURLY:
			base = repeat ? 43776 : 8192;
			break;
		case DAILY:
			base = repeat ? 49664 : base;
			break;
		}

		// Both values go into two bytes each; the largest address, 49664 + 1839 * 8 = 64376, fits
		// in 16 bits, and the length is at most 14 * 8 = 112.
		return ByteArrays.concat(ByteNumbers.toBytes(base + offset, 2), ByteNumbers.toBytes(period * 8, 2));
	}

	@Override
	public byte getCommand() {
		return (byte) 0x0D;
	}

}
