/*
 * Parses log responses whose data block ends with an index; the DelayedBlock's delay field gives
 * that index's byte length. parse returns one log-info group holding the log id byte and the
 * trailing index. parseLogs strips the index and reads the remaining bytes as repeated records,
 * one group per record, with each record laid out as the given items in order. parseJsonLogs wraps
 * the bytes before the index as one string resource. Record values use fixed sizes or varint
 * length prefixes.
 */
package com.landalia.protocol.response.handler;

import com.landalia.codec.VarInt;
import com.landalia.resource.catalog.GroupResources;
import com.landalia.protocol.response.CommandResult;
import com.landalia.telegram.Packet;
import com.landalia.telegram.PacketHolder;
import com.landalia.telegram.block.DelayedBlock;
import com.landalia.resource.value.ResourceGroup;
import com.landalia.resource.value.ResourceValue;
import com.landalia.resource.value.definition.Unit;
import com.landalia.resource.value.definition.ResourceDefinition;
import com.landalia.resource.value.definition.ValueRange;
import com.landalia.resource.value.definition.ResourceType;
import com.landalia.resource.value.definition.ResourceParent;
import com.landalia.resource.value.definition.ParentType;
import com.landalia.resource.value.definition.ValueType;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LogResponseHandler
        extends AbstractResourceResponseHandler
{
    public CommandResult<ResourceGroup, ResponseStatus> parse(PacketHolder container)
    {
        if (container.getCommand() != container.getBlock().getCommand())
            return new CommandResult<>(null, toStatus(container));

        List<ResourceValue> values = new ArrayList<>();
        // Only the single element of the list is kept, which holds the payload's second byte.
        values.add(parseResources(container).get(0));
        values.add(buildIndexResource(container));

        ResourceGroup group = new ResourceGroup(GroupResources.createLogsInfoGroup(), values);
        List<ResourceGroup> groups = new ArrayList<>();
        groups.add(group);

        return new CommandResult<>(groups, null);
    }

    public List<ResourceGroup> parseLogs(int logId, List<ResourceValue> items, PacketHolder container)
    {
        if (items == null || items.isEmpty()) throw new IllegalArgumentException("The list of resources parameter is empty");
        // The payload's second byte must equal logId, and the byte is compared as a signed value.
        if (container.getPayload()[1] != logId) throw new IllegalArgumentException("List id not the same as in response");

        byte[] dataBlock = getDataBlock(container);

        // Example: a 20-byte data block with an index size of 4 passes bytes 0 to 15 to splitLogs.
        return splitLogs(items, Arrays.copyOfRange(dataBlock, 0, dataBlock.length - getLogIndexSize(container)));
    }

    /**
     * Returns a single string resource holding the data block without its trailing index.
     */
    public List<ResourceValue> parseJsonLogs(int logId, PacketHolder container)
    {
        List<ResourceValue> result = new ArrayList<>();
        result.add(buildJsonResource(container));
        return result;
    }

    private List<ResourceGroup> splitLogs(List<ResourceValue> items, byte[] data)
    {
        ByteBuffer buffer = ByteBuffer.wrap(data);
        ArrayList<ResourceGroup> result = new ArrayList<>();
        // Each pass reads one full record, and the loop ends when the buffer is exactly used up
        // after a record.
        while (buffer.remaining() > 0)
        {
            List<ResourceValue> resources = new ArrayList<>();
            List<Integer> ids = new ArrayList<>();
            for (ResourceValue resourceValue : items)
            {
                ResourceDefinition resourceDefinition = resourceValue.getOwner();
                ResourceValue resource = readLogValue(buffer, resourceDefinition);
                // A value that would run past the end stops all parsing. The partial record read
                // so far is still added as a group, which may be empty, and any later bytes are
                // dropped.
                if (resource == null)
                {
                    addLogGroup(result, resources, ids);
                    return result;
                }
                // Ids are collected per record so the data group definition lists exactly the
                // resources read into it.
                ids.add(resourceDefinition.getId());
                resources.add(resource);
            }
            addLogGroup(result, resources, ids);
        }
        return result;
    }

    private void addLogGroup(List<ResourceGroup> result, List<ResourceValue> resources, List<Integer> ids)
    {
        result.add(new ResourceGroup(GroupResources.createLogsDataGroup(ids), resources));
    }

    private ResourceValue readLogValue(ByteBuffer buffer, ResourceDefinition resourceDefinition)
    {
        ValueType valueType = resourceDefinition.getValueType();
        int valueLength = valueType.isFixedSize() ? valueType.getSize() : VarInt.decodeVarint(buffer);
        // Returns null instead of throwing, and splitLogs takes that as the end of the data.
        if (valueLength > buffer.remaining()) return null;

        byte[] resourceValueData = new byte[valueLength];
        buffer.get(resourceValueData, 0, valueLength);
        return new ResourceValue(resourceDefinition, resourceValueData);
    }

    private ResourceValue buildIndexResource(PacketHolder container)
    {
        int indexSize = getLogIndexSize(container);
        byte[] dataBlock = getDataBlock(container);
        // Takes the last indexSize bytes; an index size larger than the data block makes
        // copyOfRange throw.
        byte[] data = Arrays.copyOfRange(dataBlock, dataBlock.length - indexSize, dataBlock.length);
        ResourceParent unit = new ResourceParent("none", ParentType.UNKNOWN);
        ValueRange range = new ValueRange("", "", 0, Unit.NONE);
        // Example: an index size of 8 gives LONG_DOUBLE_WORD, and any other size, such as 4, gives
        // DOUBLE_WORD.
        ValueType valueType = indexSize == 8 ? ValueType.LONG_DOUBLE_WORD : ValueType.DOUBLE_WORD;
        ResourceDefinition resource = new ResourceDefinition("logs_index_resource", 0, ResourceType.COUNTER, "hrid log index value resource", unit, range, valueType);

        return new ResourceValue(resource, data);
    }

    private ResourceValue buildJsonResource(PacketHolder container)
    {
        byte[] dataBlock = getDataBlock(container);
        byte[] data = Arrays.copyOfRange(dataBlock, 0, dataBlock.length - getLogIndexSize(container));
        ResourceParent unit = new ResourceParent("none", ParentType.UNKNOWN);
        ValueRange range = new ValueRange("", "", 0, Unit.NONE);
        // The definition uses id 3012 and value type STRING; the bytes are kept as received,
        // without decoding.
        ResourceDefinition resource = new ResourceDefinition("read_log_json_resource", 3012, ResourceType.STRING, "JSON format log data response. Uses to transfer to cloud EXAMPLECO HRID device status logs", unit, range, ValueType.STRING);
        return new ResourceValue(resource, data);
    }

    private int getLogIndexSize(PacketHolder container)
    {
        // The block's delay field is used as the byte length of the trailing log index, and the
        // cast fails if the block is not a DelayedBlock.
        DelayedBlock block = (DelayedBlock) container.getBlock();
        return block.getDelay();
    }

    private byte[] getDataBlock(PacketHolder container)
    {
        // A null container is rejected here as well, with the same message as an empty data block.
        if (container == null) throw new IllegalArgumentException("List data block is empty");
        Packet.DataBlock dataBlock = container.getDataBlock();
        if (dataBlock == null || dataBlock.getData() == null || dataBlock.getData().length <= 0) throw new IllegalArgumentException("List data block is empty");
        return dataBlock.getData();
    }
}
