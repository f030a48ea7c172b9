/*
 * Turns a capability or version response into one raw resource value whose definition depends on
 * the version property in the block. If the packet and block commands differ, only a decoded
 * status comes back. Otherwise the block is cast to VersionBlock and its property is mapped to a
 * CommandCategory. The data block bytes are then wrapped unchanged, with a definition from
 * CommandResources.
 */
package com.landalia.protocol.response.handler;

import com.landalia.resource.catalog.CommandResources;
import com.landalia.protocol.response.CommandResult;
import com.landalia.telegram.Packet;
import com.landalia.telegram.PacketHolder;
import com.landalia.telegram.block.VersionBlock;
import com.landalia.resource.value.data.RawResourceValue;
import com.landalia.resource.value.definition.CommandDefinition;
import com.landalia.resource.value.definition.CommandCategory;

import java.util.ArrayList;
import java.util.List;

public class DeviceInfoResponseHandler
        extends CommandResponseHandler
{
    public CommandResult<RawResourceValue, ResponseStatus> parseResponse(PacketHolder container)
    {
        // On a mismatch the items stay null and only the status decoded from the header is
        // returned.
        if (container.getCommand() != container.getBlock().getCommand())
            return new CommandResult<>(null, toStatus(container));

        // The cast throws ClassCastException if the block is not a VersionBlock.
        VersionBlock versionBlock = (VersionBlock) container.getBlock();
        CommandCategory type = toCapabilityType(versionBlock.getProperty());

        Packet.DataBlock dataBlock = container.getDataBlock();
        if (dataBlock == null)
        {
            // A missing data block is no error for MASTER_MAX_BUFFER_SIZE, so that result has
            // neither items nor status; every other category gets NO_DATA.
            return type == CommandCategory.MASTER_MAX_BUFFER_SIZE
                    ? new CommandResult<>(null, null)
                    : new CommandResult<>(null, ResponseStatus.NO_DATA);
        }

        CommandDefinition resource = CommandResources.createCapabilityResource(type);
        RawResourceValue version = new RawResourceValue(resource, dataBlock.getData());
        List<RawResourceValue> versionValues = new ArrayList<>();
        versionValues.add(version);

        return new CommandResult<>(versionValues, null);
    }

    private CommandCategory toCapabilityType(VersionBlock.VersionField field)
    {
        switch (field)
        {
            case VERSION:
                return CommandCategory.VERSION;
            case FEATURES:
                return CommandCategory.FEATURE;
            case NUMBER_OF_HRIDS:
                return CommandCategory.NUMBER_OF_HRIDS;
            case MAX_NUMBER_OF_LISTS:
                return CommandCategory.NUMBER_OF_LISTS;
            case MAX_WRITE_BUFFER_SIZE:
                return CommandCategory.MAX_WRITE_BUFFER;
            case MAX_READ_BUFFER_SIZE:
                return CommandCategory.MAX_READ_BUFFER;
            case DATA_FORMATTING_CAPABILITIES:
                return CommandCategory.DATA_FORMATTING;
            case MAX_BLOCK_SIZE_OF_MASTER:
                return CommandCategory.MASTER_MAX_BUFFER_SIZE;
            default:
                // Any field not listed above falls back to VERSION.
                return CommandCategory.VERSION;
        }
    }
}
