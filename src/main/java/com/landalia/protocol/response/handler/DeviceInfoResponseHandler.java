package com.landalia.protocol.response.handler;

import com.landalia.resource.catalog.CommandResources;
import com.landalia.protocol.response.CommandResult;
import com.landalia.telegram.Packet;
import com.landalia.telegram.PacketHolder;
import com.landalia.telegram.block.VersionBlock;
import com.landalia.core.resource.value.capability.Capability;
import com.landalia.core.resource.value.capability.CapabilityResource;
import com.landalia.core.resource.value.capability.CapabilityType;

import java.util.ArrayList;
import java.util.List;

public class DeviceInfoResponseHandler
        extends CommandResponseHandler
{
    public CommandResult<Capability, ResponseStatus> parseResponse(PacketHolder container)
    {
        if (container.getCommand() != container.getBlock().getCommand())
            return new CommandResult<>(null, toStatus(container));

        VersionBlock versionBlock = (VersionBlock) container.getBlock();
        CapabilityType type = toCapabilityType(versionBlock.getProperty());

        Packet.DataBlock dataBlock = container.getDataBlock();
        if (dataBlock == null)
        {
            return type == CapabilityType.MASTER_MAX_BUFFER_SIZE
                    ? new CommandResult<>(null, null)
                    : new CommandResult<>(null, ResponseStatus.NO_DATA);
        }

        CapabilityResource resource = CommandResources.createCapabilityResource(type);
        Capability version = new Capability(resource, dataBlock.getData());
        List<Capability> container2 = new ArrayList<>();
        container2.add(version);

        return new CommandResult<>(container2, null);
    }

    private CapabilityType toCapabilityType(VersionBlock.VersionField field)
    {
        switch (field)
        {
            case VERSION:
                return CapabilityType.VERSION;
            case FEATURES:
                return CapabilityType.FEATURE;
            case NUMBER_OF_HRIDS:
                return CapabilityType.NUMBER_OF_HRIDS;
            case MAX_NUMBER_OF_LISTS:
                return CapabilityType.NUMBER_OF_LISTS;
            case MAX_WRITE_BUFFER_SIZE:
                return CapabilityType.MAX_WRITE_BUFFER;
            case MAX_READ_BUFFER_SIZE:
                return CapabilityType.MAX_READ_BUFFER;
            case DATA_FORMATTING_CAPABILITIES:
                return CapabilityType.DATA_FORMATTING;
            case MAX_BLOCK_SIZE_OF_MASTER:
                return CapabilityType.MASTER_MAX_BUFFER_SIZE;
            default:
                return CapabilityType.VERSION;
        }
    }
}
