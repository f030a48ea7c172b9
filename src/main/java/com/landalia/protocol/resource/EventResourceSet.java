/*
 * Sets out the BX family's field layout: where each field sits in the combined payload and how it
 * is labelled. ResourceSet.collectResources calls addSpecificResources right after the total
 * fastening count. It then reads the hardware and firmware revisions at offset getBlockSize() and
 * finally calls addExtraResources. ResourceParser picks this set when a key's resource id is in
 * resourceIds.
 */
package com.landalia.protocol.resource;

import com.landalia.resource.value.definition.ValueType;
import com.landalia.resource.value.definition.ResourceType;
import com.landalia.resource.value.definition.Unit;

import java.util.Arrays;

/**
 * Resources of the BX tool family.
 */
class EventResourceSet extends ResourceSet {

	/**
	 * ResourceParser compares the three-byte id from a key entry against these values to classify
	 * it as BX, after first checking the DX list.
	 */
	static final int[] resourceIds = { 0x20D7BD, 0x20D7BE, 0x20DBB2, 0x215261, 0x215262, 0x2187BF, 0x218824, 0x218825,
			0x218826, 0x218827, 0x2206D7, 0x2206D8, 0x2206D9, 0x2209C2,
			0x20E204 }; // 0x20E204: the BX 3, material number 2155012

	@Override
	void addSpecificResources(byte[] resources) {
		// Offsets 4 to 8 follow the four-byte fastening count at 0-3, and each of these fields is
		// a single byte.
		byte activeErrorCode = resources[4];
		addResource("active_error_resource", 366, "event_monitoring_live_active_event",
				"the event or error that is currently 'active.' This is duplicating an event code that is already in a log in this tool. This resource contains only the two byte event code, not the full event entry with more bytes of context and diagnostic information.",
				ResourceType.ERROR_CODE, ValueType.BYTE, Unit.NONE, activeErrorCode, 0);

		// This voltage passes a result exponent of -1 to ValueRange, where the other fields here
		// pass 0.
		byte batteryVoltage = resources[5];
		addResource("battery_voltage_resource", 346, "rechargeable_battery_power_source_live_voltage",
				"the voltage of the power source right now", ResourceType.VOLTAGE, ValueType.BYTE, Unit.VOLT,
				batteryVoltage, -1);

		byte temperatureMotor = resources[6];
		addResource("temperature_motor_resource", 315, "electric_motor_motor_live_temperature",
				"the current temperature of this motor", ResourceType.TEMPERATURE, ValueType.SHORT_INTEGER,
				Unit.DEGREE_CELSIUS, temperatureMotor, 0);

		byte broadcastVersion = resources[7];
		addResource("broadcast_version_resource", 0x000000, "brodcast_version", "none", ResourceType.VERSION,
				ValueType.BYTE, Unit.NONE, broadcastVersion, 0);

		byte batteryType = resources[8];
		addResource("battery_type_resource", 363, "battery_type_monitoring_statistic_current_battery_type",
				"the type of battery this tool is currently using", ResourceType.BATTERY_TYPE_BX, ValueType.BYTE,
				Unit.NONE, batteryType, 0);

	}

	@Override
	void addExtraResources(byte[] resources) {
		// Bytes 13-16 lie past the revision words at 9-12 and come from the extension block that
		// ResourceParser appends to the nine key bytes.
		byte[] b = Arrays.copyOfRange(resources, 13, 17);
		addResource("last_service_fastenings_resource", 416, "fastenings_during_last_service", "none",
				ResourceType.COUNTER, ValueType.LONG_INTEGER, Unit.NONE, b, 0);

	}

	@Override
	int getBlockSize() {
		// Offset of the revision words; bytes 0-8 hold the count and the five single-byte fields.
		return 9;
	}

}
