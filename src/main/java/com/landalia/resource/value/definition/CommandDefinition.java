package com.landalia.resource.value.definition;

/**
 * A value the protocol itself defines (command parameters and device capabilities), not one of the
 * catalog's resources.
 */
public class CommandDefinition extends Definition
{
    private final CommandCategory category;

    public CommandDefinition(String name, int id, String description, CommandCategory category)
    {
        super(name, id, description);
        this.category = category;
    }

    public CommandCategory getCategory()
    {
        return category;
    }
}
