/*
 * Immutable pair of a group map, from key to a list of resource values, and a master map, from key
 * to one value, with value equality.
 */
package com.landalia.mobile.tool_id_new.feature.hidamo.task.model.datatransfer;

import com.landalia.resource.value.ResourceValue;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class ResourceMaps {
	private final Map<String, List<ResourceValue>> groupResourceMap;
	private final Map<String, ResourceValue> masterResourceMap;

	/**
	 * The casts let callers pass maps with narrower value types. No copy is made, so the maps stay
	 * shared with the caller and the getters show later changes.
	 */
	@SuppressWarnings("unchecked")
	public ResourceMaps(Map<String, ? extends List<? extends ResourceValue>> groupResourceMap,
			Map<String, ? extends ResourceValue> masterResourceMap) {
		this.groupResourceMap = (Map<String, List<ResourceValue>>) (Map) groupResourceMap;
		this.masterResourceMap = (Map<String, ResourceValue>) masterResourceMap;
	}

	public Map<String, List<ResourceValue>> getGroupResourceMap() {
		return groupResourceMap;
	}

	public Map<String, ResourceValue> getMasterResourceMap() {
		return masterResourceMap;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof ResourceMaps)) {
			return false;
		}
		ResourceMaps other = (ResourceMaps) o;
		if (!Objects.equals(groupResourceMap, other.groupResourceMap)) {
			return false;
		}
		if (!Objects.equals(masterResourceMap, other.masterResourceMap)) {
			return false;
		}
		return true;
	}

	/**
	 * Both maps must be non-null here, although equals handles nulls through Objects.equals.
	 */
	@Override
	public int hashCode() {
		return groupResourceMap.hashCode() * 31 + masterResourceMap.hashCode();
	}

	@Override
	public String toString() {
		return "HiDaMoResourceMaps(groupResourceMap=" + groupResourceMap + ", masterResourceMap=" + masterResourceMap
				+ ")";
	}
}
