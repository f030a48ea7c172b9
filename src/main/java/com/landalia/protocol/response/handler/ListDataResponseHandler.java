/*
 * Parses list data responses in two steps. parse returns the list id byte as a resource.
 * parseResourceValues then splits the data block into one value per expected resource, in the
 * order the items are given. Each value's length comes from its definition's fixed size or, for
 * variable types, from a varint read just before its bytes. The data block must be consumed
 * exactly, or parsing fails.
 */
package com.landalia.protocol.response.handler;

import com.landalia.codec.VarInt;
import com.landalia.protocol.response.CommandResult;
import com.landalia.telegram.Packet;
import com.landalia.telegram.PacketHolder;
import com.landalia.resource.value.ResourceValue;
import com.landalia.resource.value.definition.ResourceDefinition;
import com.landalia.resource.value.definition.ValueType;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class ListDataResponseHandler
        extends AbstractResourceResponseHandler
{
    public CommandResult<ResourceValue, ResponseStatus> parse(PacketHolder container)
    {
        if (container.getCommand() != container.getBlock().getCommand())
            return new CommandResult<>(null, toStatus(container));

        return new CommandResult<>(parseResources(container), null);
    }

    public List<ResourceValue> parseResourceValues(int listId, List<ResourceValue> items, PacketHolder container)
    {
        if (items == null || items.isEmpty()) throw new IllegalArgumentException("The list of resources parameter is empty");
        // The payload's second byte must equal listId, and the byte is compared as a signed value.
        if (container.getPayload()[1] != listId) throw new IllegalArgumentException("List id not the same as in response");

        return splitValues(items, getDataBlock(container));
    }

    private List<ResourceValue> splitValues(List<ResourceValue> items, byte[] data)
    {
        ByteBuffer buffer = ByteBuffer.wrap(data);
        List<ResourceValue> resources = new ArrayList<>();
        for (ResourceValue resourceValue : items)
        {
            // Only each item's definition is used to read; the item's existing data is ignored.
            ResourceValue readResourceValue = readValue(buffer, resourceValue.getOwner());
            resources.add(readResourceValue);
        }

        if (buffer.hasRemaining()) // The response data block must be fully read
            throw new IllegalArgumentException("Size of resource(s) from specified list not matches with the response from tool");

        return resources;
    }

    private ResourceValue readValue(ByteBuffer buffer, ResourceDefinition resourceDefinition)
    {
        ValueType valueType = resourceDefinition.getValueType();
        // Example: a variable-size value preceded by varint 3 takes the next three bytes, while a
        // fixed type reads its size with no prefix.
        int valueLength = valueType.isFixedSize() ? valueType.getSize() : VarInt.decodeVarint(buffer);
        if (valueLength > buffer.remaining()) // The value must fit in the remaining data
            throw new IllegalArgumentException("Size of resource(s) from specified list not matches with the response from tool");

        byte[] resourceValueData = new byte[valueLength];
        buffer.get(resourceValueData, 0, valueLength);
        return new ResourceValue(resourceDefinition, resourceValueData);
    }

    private byte[] getDataBlock(PacketHolder container)
    {
        Packet.DataBlock dataBlock = container.getDataBlock();
        // A null block, null data and zero-length data are all rejected with the same message.
        if (dataBlock == null || dataBlock.getData() == null || dataBlock.getData().length <= 0)
            throw new IllegalArgumentException("List data block is empty");

        return dataBlock.getData();
    }
}
