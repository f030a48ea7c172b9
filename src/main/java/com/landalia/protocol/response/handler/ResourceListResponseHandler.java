/*
 * Builds empty placeholder values for the resource and group ids a device reports. The data block
 * is read as two-byte ids, sorted in ascending order, and each id is looked up in the resource
 * catalog. A known resource gets a zeroed value in one shared container group, and a known group
 * gets its own group of zeroed member values. Ids the catalog knows as neither are skipped. The
 * container group is appended last even when it is empty.
 */
package com.landalia.protocol.response.handler;

import com.landalia.codec.numeric.ByteNumbers;
import com.landalia.resource.catalog.GroupResources;
import com.landalia.resource.catalog.ResourceCatalog;
import com.landalia.protocol.response.CommandResult;
import com.landalia.telegram.Packet;
import com.landalia.telegram.PacketHolder;
import com.landalia.resource.value.ResourceGroup;
import com.landalia.resource.value.ResourceValue;
import com.landalia.resource.value.definition.GroupDefinition;
import com.landalia.resource.value.definition.ResourceDefinition;
import com.landalia.resource.value.definition.ValueType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ResourceListResponseHandler
        extends CommandResponseHandler
{
    public CommandResult<ResourceGroup, ResponseStatus> parseResponse(PacketHolder container)
    {
        if (container.getCommand() != container.getBlock().getCommand())
            return new CommandResult<>(null, toStatus(container));

        Packet.DataBlock dataBlock = container.getDataBlock();
        // With no data block, only NO_DATA is returned.
        if (dataBlock == null) return new CommandResult<>(null, ResponseStatus.NO_DATA);

        ArrayList<ResourceValue> resources = new ArrayList<>();
        ArrayList<Integer> resourceGroupIds = new ArrayList<>();
        List<ResourceGroup> resourceGroups = new ArrayList<>();
        List<Integer> ids = parseIds(dataBlock.getData());
        // Sorting puts groups and container members in ascending id order, whatever order the
        // response used.
        Collections.sort(ids);
        ResourceCatalog catalog = ResourceCatalog.getInstance();
        for (int id : ids)
        {
            ResourceDefinition resourceDefinition = catalog.findResource(id);
            GroupDefinition groupDefinition = catalog.findGroup(id);
            // An id found both as a resource and as a group is treated only as a resource.
            if (resourceDefinition != null)
            {
                addResource(resources, resourceGroupIds, id, resourceDefinition);
            }
            else if (groupDefinition != null)
            {
                addGroup(resourceGroups, catalog, groupDefinition);
            }
        }
        // Added after the loop, so it follows every group entry in the result list.
        resourceGroups.add(new ResourceGroup(GroupResources.createResourceContainer(resourceGroupIds), resources));

        return new CommandResult<>(resourceGroups, null);
    }

    private void addResource(List<ResourceValue> resources, List<Integer> resourceGroupIds, int id, ResourceDefinition resourceDefinition)
    {
        ValueType valueType = resourceDefinition.getValueType();
        // Variable-size types get a one-byte placeholder; fixed types get zero bytes of their full
        // size.
        int size = valueType.isFixedSize() ? valueType.getSize() : 1;
        resources.add(new ResourceValue(resourceDefinition, new byte[size]));
        resourceGroupIds.add(id);
    }

    private void addGroup(List<ResourceGroup> resourceGroups, ResourceCatalog catalog, GroupDefinition groupDefinition)
    {
        List<ResourceValue> resources = new ArrayList<>();
        for (int memberId : groupDefinition.getMembers())
        {
            ResourceDefinition resourceDefinition = catalog.findResource(memberId);
            // Members missing from the catalog are left out of the group without notice.
            if (resourceDefinition != null)
            {
                ValueType valueType = resourceDefinition.getValueType();
                int size = valueType.isFixedSize() ? valueType.getSize() : 1;
                resources.add(new ResourceValue(resourceDefinition, new byte[size]));
            }
        }
        resourceGroups.add(new ResourceGroup(groupDefinition, resources));
    }

    private List<Integer> parseIds(byte[] data)
    {
        List<Integer> resourceIds = new ArrayList<>();
        // An odd-length block leaves a final one-byte id, since the copy is clipped at the end;
        // for example, five bytes give ids from bytes 0–1, 2–3 and byte 4 alone.
        for (int i = 0, count = data.length; i < count; i += 2)
        {
            // Each id takes two bytes
            byte[] bytes = Arrays.copyOfRange(data, i, Math.min(i + 2, count));
            // The byte order used to build the int is whatever ByteNumbers.toInt applies.
            Integer id = ByteNumbers.toInt(bytes);
            resourceIds.add(id);
        }

        return resourceIds;
    }
}
