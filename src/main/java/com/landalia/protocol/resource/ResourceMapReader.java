/*
 * Decodes a HIDAMO payload into named resource values using the shared ResourceCatalog. The first
 * byte picks a group, and that group's member list gives the order of the resources. Each member's
 * value type size says how many bytes to take, reading in sequence from offset 1. parseResources
 * returns an empty map when the group is unknown or has no members, and a partial map when
 * decoding stops early.
 */
package com.landalia.protocol.resource;

import com.landalia.codec.numeric.ByteNumbers;
import com.landalia.resource.catalog.ResourceCatalog;
import com.landalia.resource.value.ResourceValue;
import com.landalia.resource.value.definition.ValueType;
import com.landalia.resource.value.definition.ResourceDefinition;
import com.landalia.resource.value.definition.GroupDefinition;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class ResourceMapReader {
	
	/**
	 * Expects at least one byte, the group index read by readHeader.
	 */
	Map<String, ResourceValue> parseResources(byte[] resource) {
		List<Integer> indexList = readIndexList(resource);
		if (null == indexList || indexList.isEmpty()) {
			return new HashMap<>();
		}
		return parseResourceMap(indexList, resource);
	}
	
	private List<Integer> readIndexList(byte[] resource) {
		GroupDefinition group = readHeader(resource);

		if (null == group) {
			return new ArrayList<>();
		}
		return group.getMembers();
	}

	/**
	 * Stops at the first unknown resource or when the data is too short.
	 */
	private Map<String, ResourceValue> parseResourceMap(List<Integer> indexList, byte[] resource) {
		Map<String, ResourceValue> map = new HashMap<>();
		int resourceLength = resource.length;
		// Starts at 1 because byte 0 is the group index; members sized 1 and 4 read byte 1 and
		// bytes 2-5, so the array must be at least 6 long.
		int newPointer = 1;
		for (Integer index : indexList) {
			ResourceDefinition resourceDefinition = findResourceDefinition(index);
			if (null == resourceDefinition) {
				// stop evaluation to avert wrong offsets
				break;
			} else {
				int bytesToRead = resourceDefinition.getValueType().getSize();
				int oldPointer = newPointer;
				newPointer += bytesToRead;
				// newPointer is the exclusive end of this value, so a value that would run past
				// the array ends the loop without being added.
				if (resourceLength < newPointer) {
					break;
				}
				ResourceValue resourceValue = readResourceValue(resource, oldPointer, resourceDefinition);
				// Keyed by definition name; a later member with the same name overwrites the
				// earlier entry.
				map.put(resourceDefinition.getName(), resourceValue);
			}
		}
		return map;
	}

	private GroupDefinition readHeader(byte[] resource) {
		// Masked to 0-255 so that group indices above 127 are not read as negative.
		int groupIndex = ByteNumbers.toUnsigned(resource[0]);// IS unsigned
		return ResourceCatalog.getInstance().findGroup(groupIndex);
	}

	private ResourceDefinition findResourceDefinition(int index) {
		ResourceDefinition resourceDefinition = ResourceCatalog.getInstance().findResource(index);
		if (null != resourceDefinition) {
			ValueType dataType = resourceDefinition.getValueType();
			// A resource with no type or a zero size cannot move the pointer, so it is treated as
			// unknown, which stops the parse.
			if (null == dataType || dataType.getSize() == 0) {
				resourceDefinition = null;
			}
		}
		return resourceDefinition;
	}

	private ResourceValue readResourceValue(byte[] resource, int oldPointer, ResourceDefinition resourceDefinition) {
		byte[] content = Arrays.copyOfRange(resource, oldPointer,
				oldPointer + resourceDefinition.getValueType().getSize());
		return new ResourceValue(resourceDefinition, content, false);
	}

}
