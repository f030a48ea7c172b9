/*
 * Base for fixed-layout tool families, turning a byte payload into a map of resource values with
 * definitions built in code. collectResources runs in a fixed order: the four-byte total fastening
 * count at offset 0, then the subclass's specific fields, then the hardware and firmware revision
 * words at getBlockSize(), then the subclass's extra fields. Every field passes through
 * addResource, which wraps it in a ResourceDefinition with an unknown parent and a value range
 * built from the type's limits. addResource then stores the value in the map the instance shares.
 */
package com.landalia.protocol.resource;

import com.landalia.resource.value.ResourceValue;
import com.landalia.resource.value.definition.ValueType;
import com.landalia.resource.value.definition.ResourceParent;
import com.landalia.resource.value.definition.ParentType;
import com.landalia.resource.value.definition.ResourceDefinition;
import com.landalia.resource.value.definition.ResourceType;
import com.landalia.resource.value.definition.Unit;
import com.landalia.resource.value.definition.ValueRange;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public abstract class ResourceSet {
	
	/**
	 * Set afresh by each collectResources call; addResource writes into it, so addResource works
	 * only after collectResources has created the map.
	 */
	private Map<String, ResourceValue> resources;
	
	/**
	 * Returns the map held in the field; the next call builds a new map and leaves the one already
	 * returned unchanged.
	 */
	Map<String, ResourceValue> collectResources(byte[] resources) {
		this.resources = new HashMap<>();
		addFastenerCountResource(resources);
		addRevisionResources(resources);
		return this.resources;
	}

	private void addFastenerCountResource(byte[] resources) {
		byte[] b = Arrays.copyOfRange(resources, 0, 4);
		addResource("total_fastening_resource", 258, "direct_fastener_statistic_fastener_count_total",
				"the number of fastenings that the device has made", ResourceType.COUNTER, ValueType.LONG_INTEGER, Unit.NONE, b,
				0);
		// Subclass fields follow the count, and both subclasses read them from offset 4 onward.
		addSpecificResources(resources);
	}

	private void addRevisionResources(byte[] resources) {
		// The revision words sit right after the family's fixed block, at offsets 9-12 for BX and
		// 13-16 for DX.
		int resourceOffset = getBlockSize();
		byte[] b = Arrays.copyOfRange(resources, resourceOffset, resourceOffset + 2);
		addResource("hw_revision_resource", 273, "main_electronics_electronics_const_hardware_revision",
				"the revision number of the hardware on this part of the device electronics", ResourceType.REVISION, ValueType.WORD,
				Unit.NONE, b, 0);

		b = Arrays.copyOfRange(resources, resourceOffset + 2, resourceOffset + 4);
		addResource("sw_revision_resource", 283, "main_electronics_electronics_statistic_firmware_revision",
				"the reversion number of the firmware running on this electronics component", ResourceType.REVISION, ValueType.WORD,
				Unit.NONE, b, 0);

		addExtraResources(resources);
	}

	protected void addResource(String key, int id, String name, String description, ResourceType type,
			ValueType dataType, Unit unit, byte value, int resultExponent) {
		// Single-byte form that wraps the byte in a one-element array.
		addResource(key, id, name, description, type, dataType, unit, new byte[] { value }, resultExponent);
	}

	protected void addResource(String key, int id, String name, String description, ResourceType type,
			ValueType dataType, Unit unit, byte[] value, int resultExponent) {
		ResourceParent owner = new ResourceParent("none", ParentType.UNKNOWN);
		// Range limits are the value type's own min and max as toPlainString text; the exponent
		// and unit go into the same ValueRange.
		ValueRange valueFormat = new ValueRange(dataType.getMin().toPlainString(), dataType.getMax().toPlainString(),
				resultExponent, unit);
		ResourceDefinition resourceDefinition = new ResourceDefinition(name, id, type, description, owner, valueFormat, dataType);
		ResourceValue resourceValue = new ResourceValue(resourceDefinition, value, false);
		// Keys are unique in the map, so adding the same key twice keeps only the later value.
		resources.put(key, resourceValue);
	}

	
	abstract int getBlockSize();
	abstract void addSpecificResources(byte[] resources);
	abstract void addExtraResources(byte[] resources);

}
