package com.landalia.protocol.response.handler;

import com.landalia.telegram.PacketHolder;
import com.landalia.resource.value.ResourceValue;
import com.landalia.core.resource.value.definition.RangeType;
import com.landalia.core.resource.value.definition.ResourceDefinition;
import com.landalia.core.resource.value.definition.ResourceRange;
import com.landalia.core.resource.value.definition.ResourceType;
import com.landalia.core.resource.value.definition.ResourceUnit;
import com.landalia.core.resource.value.definition.UnitType;
import com.landalia.core.resource.value.definition.ValueType;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractResourceResponseHandler extends CommandResponseHandler
{
    protected List<ResourceValue> parseResources(PacketHolder container)
    {
        ResourceValue resource = createResource(container.getPayload()[1]);
        List<ResourceValue> result = new ArrayList<>();
        result.add(resource);

        return result;
    }

    private ResourceValue createResource(byte value)
    {
        byte[] data = {value};
        ResourceUnit unit = new ResourceUnit("none", UnitType.UNKNOWN);
        ResourceRange range = new ResourceRange("", "", 0, RangeType.NONE);
        ResourceDefinition resource = new ResourceDefinition("list_id_resource", 0, ResourceType.ID, "hrid list id value resource", unit, range, ValueType.BYTE);

        return new ResourceValue(resource, data);
    }
}
