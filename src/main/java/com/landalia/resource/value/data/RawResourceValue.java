package com.landalia.resource.value.data;

import com.landalia.resource.value.OwnedValue;
import com.landalia.resource.value.definition.CommandDefinition;

/**
 * A command value kept as the bytes it is sent or received as.
 */
public class RawResourceValue extends OwnedValue<CommandDefinition>
{
    public RawResourceValue(CommandDefinition owner, byte[] value)
    {
        super(owner);
        raw = value;
    }

    public byte[] getValue()
    {
        return raw;
    }
}
