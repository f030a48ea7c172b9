/*
 * Parses a response into one byte resource; if the packet's command differs from its block's
 * command, it returns only a status decoded from the header.
 */
package com.landalia.protocol.response.handler;

import com.landalia.protocol.response.CommandResult;
import com.landalia.telegram.PacketHolder;
import com.landalia.resource.value.ResourceValue;

public class ByteResponseHandler
        extends AbstractResourceResponseHandler
{
    public CommandResult<ResourceValue, ResponseStatus> parse(PacketHolder container)
    {
        if (container.getCommand() != container.getBlock().getCommand())
            return new CommandResult<>(null, toStatus(container));

        return new CommandResult<>(parseResources(container), null);
    }
}
