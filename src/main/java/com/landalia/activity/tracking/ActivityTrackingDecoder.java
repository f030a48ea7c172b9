/*
 * Decodes an activity-tracking response packet into resource groups, one per valid 8-byte record.
 * decode first checks the command byte, the data block and its length, then cuts the data into
 * 8-byte slices. It passes each slice to decodeEntry, which drops invalid records and pairs a
 * timestamp resource with a fastenings resource in an ACTIVITY_TRACKING_GROUP.
 */
package com.landalia.activity.tracking;

import com.landalia.codec.numeric.ByteNumbers;
import com.landalia.resource.value.ResourceGroup;
import com.landalia.resource.value.ResourceValue;
import com.landalia.resource.value.definition.ParentType;
import com.landalia.resource.value.definition.ResourceDefinition;
import com.landalia.resource.value.definition.ResourceParent;
import com.landalia.resource.value.definition.ValueRange;
import com.landalia.resource.value.definition.ResourceType;
import com.landalia.resource.value.definition.Unit;
import com.landalia.resource.value.definition.ValueType;
import com.landalia.resource.catalog.GroupResources;
import com.landalia.protocol.response.CommandResult;
import com.landalia.telegram.Packet;
import com.landalia.telegram.PacketHolder;
import com.landalia.protocol.command.ErrorCode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ActivityTrackingDecoder extends DecoderBase {

    public CommandResult<ResourceGroup, ErrorCode> decode(PacketHolder packet) {
        byte cmd = packet.getCommand();
        // On a mismatch, the packet's own command byte is mapped through ErrorCode.fromCode and
        // returned as the error, with no value.
        if (cmd != packet.getBlock().getCommand()) {
            ErrorCode error = ErrorCode.fromCode(cmd);
            return new CommandResult<>(null, error);
        }
        Packet.DataBlock block = packet.getDataBlock();
        if (block == null) {
            return new CommandResult<>(null, ErrorCode.NO_DATA);
        }
        byte[] data = block.getData();
        int len = data.length;
        // A block too short to hold one full 8-byte record is a DATA_ERROR; an empty block ends up
        // here too.
        if (len < 8) {
            return new CommandResult<>(null, ErrorCode.DATA_ERROR);
        }
        // Integer division drops a trailing partial record: with 20 bytes cnt is 2, and bytes 16
        // to 19 are ignored.
        int cnt = len/8;
        List<ResourceGroup> logEntries = new ArrayList<>();
        int offset = 0; //offset in the data block
        //decode each 8 bytes as a value
        for (int i = 0; i < cnt; ++i) {
            byte[] key = block.getData();
            // Arguments are evaluated left to right, so copyOfRange gets the old offset as start
            // and offset+8 as end: 0..8, then 8..16.
            ResourceGroup group = decodeEntry(Arrays.copyOfRange(key, offset, offset += 8));
            if (group != null) {
                logEntries.add(group);
            }
        }
        // The list can be empty when every record was filtered out; the error is null on this
        // path.
        return new CommandResult<>(logEntries, null);
    }

    private static ResourceGroup decodeEntry(byte[] entry) {
        //each entry holds two 4 byte values
        byte timestamp[] = Arrays.copyOfRange(entry, 0, 4);
        long filter = ByteNumbers.toLong(timestamp);
        //filter out invalid records
        if (63158400L > filter) {
            return null;
        } else {
            byte fastenings[] = Arrays.copyOfRange(entry, 4, 8);
            List<ResourceValue> data = new ArrayList<>();
            // The raw 4 bytes are stored in the resource, not the long decoded for the filter.
            ResourceValue timestamp_resource = buildTimestampResource(timestamp);
            data.add(timestamp_resource);
            ResourceValue fastenings_resource = buildFasteningsResource(fastenings);
            data.add(fastenings_resource);
            return new ResourceGroup(GroupResources.ACTIVITY_TRACKING_GROUP, data);
        }
    }

    private static ResourceValue buildTimestampResource(byte[] value) {
        ResourceParent parent = new ResourceParent("none", ParentType.UNKNOWN);
        ValueRange properties = new ValueRange("", "", 0, Unit.NONE);
        // Each call creates a fresh definition with id 0, counter type and double-word value type,
        // under an UNKNOWN parent and an empty range.
        ResourceDefinition timestamp_resource = new ResourceDefinition("activity_tracking_timestamp_resource", 0, ResourceType.COUNTER, "activity tracking command Timestamp value resource", parent, properties, ValueType.DOUBLE_WORD);
        return new ResourceValue(timestamp_resource, value);
    }

    private static ResourceValue buildFasteningsResource(byte[] value) {
        ResourceParent parent = new ResourceParent("none", ParentType.UNKNOWN);
        ValueRange properties = new ValueRange("", "", 0, Unit.NONE);
        ResourceDefinition fastenings_resource = new ResourceDefinition("activity_tracking_fastenings_resource", 0, ResourceType.COUNTER, "activity tracking command Fastenings value resource", parent, properties, ValueType.DOUBLE_WORD);
        return new ResourceValue(fastenings_resource, value);
    }

}
