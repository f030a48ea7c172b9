/*
 * Sets out the DX family's field layout within the combined payload that ResourceParser builds.
 * After the shared fastening count at 0-3, addSpecificResources reads two three-byte counters, two
 * single-byte flags and the charge level. After the revision words at 13-16, addExtraResources
 * reads two four-byte runtime counters from the extension part. The two flag bytes also decide
 * which keys and names the counter entries get and what the demo mode entry holds.
 */
package com.landalia.protocol.resource;

import com.landalia.resource.value.definition.ValueType;
import com.landalia.resource.value.definition.ResourceType;
import com.landalia.resource.value.definition.Unit;

import java.util.Arrays;

/**
 * Resources of the DX tool family.
 */
class StatisticResourceSet extends ResourceSet {

	/**
	 * ResourceParser checks these ids before the BX list, so an id present in both would classify
	 * as DX.
	 */
	static final int[] statisticIds = { 0x20931B, 0x2035E1, 0x20BAB7, 0x20C7B1, 0x227919, 0x059A1E, 0x100340,
			0x1F2D4B }; // 0x1F2D4B: the DX 5, material number 2043211

	@Override
	void addSpecificResources(byte[] resources) {
		// Offsets 4-6 and 7-9 are three-byte counters typed MEDIUM_WORD.
		byte[] b = Arrays.copyOfRange(resources, 4, 7);
		addResource("last_cleaning_fastenings_resource", 378, "cleaning_monitoring_statistic_fastenings_since_last_cleaning",
				"the number of fastenings this tool has performed since it was last cleaned", ResourceType.COUNTER,
				ValueType.MEDIUM_WORD, Unit.NONE, b, 0);

		b = Arrays.copyOfRange(resources, 7, 10);
		addResource("last_maintenance_fastenings_resource", 416, "service_monitoring_statistic_fastenings_since_last_service",
				"the number of fastenings that the device has made", ResourceType.COUNTER, ValueType.MEDIUM_WORD, Unit.NONE,
				b, 0);

		byte cleaning_counter = resources[10];

		byte maintenance_counter = resources[11];

		String key1;
		String key2;
		String stateName1;
		String stateName2;

		// Only when both bytes equal 1 do the entries get counter keys and demo mode hold 1, 0, 1;
		// otherwise they get interval keys and 0, 0, 0, so bytes 1 and 0 take the interval branch.
		if (1 == cleaning_counter && 1 == maintenance_counter) {
			b = new byte[] { 1, 0, 1 };
			key1 = "cleaning_counter_resource";
			key2 = "maintenance_counter_resource";
			stateName1 = "service_cleaning_counter";
			stateName2 = "service_maintenance_counter";
		} else {
			b = new byte[] { 0, 0, 0 };
			key1 = "cleaning_interval_resource";
			key2 = "maintenance_interval_resource";
			stateName1 = "service_cleaning_interval";
			stateName2 = "service_maintenance_interval";
		}

		// Each flag byte is padded to three bytes to fit MEDIUM_WORD, and the map gets either the
		// counter keys or the interval keys, never both.
		addResource(key1, 0, stateName1, "", ResourceType.COUNTER, ValueType.MEDIUM_WORD, Unit.NONE,
				new byte[] { cleaning_counter, 0, 0 }, 0);

		addResource(key2, 0, stateName2, "", ResourceType.COUNTER, ValueType.MEDIUM_WORD, Unit.NONE,
				new byte[] { maintenance_counter, 0, 0 }, 0);

		addResource("demo_mode_resource", 0, "demo_mode_status", "demo mode status resource", ResourceType.COUNTER,
				ValueType.MEDIUM_WORD, Unit.NONE, b, 0);

		// Offset 12 is the last byte of the 13-byte fixed block.
		byte battery_charge = resources[12];
		addResource("battery_status_resource", 10, "battery_live_charge_level",
				"how fully charged this battery is right now", ResourceType.PERCENT, ValueType.BYTE, Unit.NONE,
				battery_charge, 0);
	}

	@Override
	void addExtraResources(byte[] resources) {
		// Offsets 17-24 come from the extension block appended after the 13 key bytes, past the
		// revision words.
		byte[] b = Arrays.copyOfRange(resources, 17, 21);
		addResource("time_from_last_cleaning_resource", 379, "cleaning_monitoring_statistic_runtime_since_last_cleaning",
				"the length of time in seconds this tool was running since it was last cleaned", ResourceType.TIME_COUNTER_DX,
				ValueType.DOUBLE_WORD, Unit.SECONDS, b, 0);

		b = Arrays.copyOfRange(resources, 21, 25);
		addResource("time_from_last_service_resource", 417,
				"service_monitoring_statistic_runtime_since_last_service", "none", ResourceType.TIME_COUNTER_DX,
				ValueType.DOUBLE_WORD, Unit.SECONDS, b, 0);

	}

	@Override
	int getBlockSize() {
		// Size of the fixed block before the revision words: count 0-3, counters 4-9, flags 10-11,
		// charge 12.
		return 13;
	}
}
