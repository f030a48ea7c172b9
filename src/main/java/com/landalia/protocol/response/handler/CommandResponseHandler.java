/*
 * Base for response handlers, with a static helper that turns a packet header into a
 * ResponseStatus.
 */
package com.landalia.protocol.response.handler;

import com.landalia.protocol.response.ResponseHandlerBase;
import com.landalia.telegram.PacketHolder;

public abstract class CommandResponseHandler
        extends ResponseHandlerBase
{
    public static ResponseStatus toStatus(PacketHolder container)
    {
        return ResponseStatus.fromResponse(container.getHeader());
    }
}
