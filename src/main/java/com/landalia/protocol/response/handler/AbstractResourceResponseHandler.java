/*
 * Wraps the second payload byte of a response packet as a list with one byte-typed ID resource
 * value, which subclasses return from their parse methods.
 */
package com.landalia.protocol.response.handler;

import com.landalia.telegram.PacketHolder;
import com.landalia.resource.value.ResourceValue;
import com.landalia.resource.value.definition.Unit;
import com.landalia.resource.value.definition.ResourceDefinition;
import com.landalia.resource.value.definition.ValueRange;
import com.landalia.resource.value.definition.ResourceType;
import com.landalia.resource.value.definition.ResourceParent;
import com.landalia.resource.value.definition.ParentType;
import com.landalia.resource.value.definition.ValueType;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractResourceResponseHandler extends CommandResponseHandler
{
    protected List<ResourceValue> parseResources(PacketHolder container)
    {
        // Index 1 is read with no length check, so a payload shorter than two bytes throws
        // ArrayIndexOutOfBoundsException.
        ResourceValue resource = createResource(container.getPayload()[1]);
        List<ResourceValue> result = new ArrayList<>();
        result.add(resource);

        return result;
    }

    private ResourceValue createResource(byte value)
    {
        byte[] data = {value};
        ResourceParent unit = new ResourceParent("none", ParentType.UNKNOWN);
        ValueRange range = new ValueRange("", "", 0, Unit.NONE);
        // A new definition is built on each call, with id 0, an unknown parent, an empty range and
        // value type BYTE to match the one-byte data array.
        ResourceDefinition resource = new ResourceDefinition("list_id_resource", 0, ResourceType.ID, "hrid list id value resource", unit, range, ValueType.BYTE);

        return new ResourceValue(resource, data);
    }
}
