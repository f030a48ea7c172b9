package com.landalia.protocol.response;

import com.landalia.resource.value.OwnedValue;

import java.util.List;

public class CommandResult<T extends OwnedValue, E extends CommandResult.Outcome>
{
    private List<T> items;
    private E status;

    public CommandResult(List<T> items, E status)
    {
        this.items = items;
        this.status = status;
    }

    public List<T> getItems()
    {
        return items;
    }

    public E getStatus()
    {
        return status;
    }

    /**
     * Marks the status enums that may occur as a result of parsing a particular response.
     */
    public interface Outcome
    {
    }
}
