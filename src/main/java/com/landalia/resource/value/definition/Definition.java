package com.landalia.resource.value.definition;

/**
 * What every definition of the device's resource model has: a name, an id (the HRID for
 * resources and groups) and a description.
 */
public abstract class Definition
{
    protected final String name;
    protected final int id;
    protected final String description;

    protected Definition(String name, int id, String description)
    {
        this.name = name;
        this.id = id;
        this.description = description;
    }

    public String getName()
    {
        return name;
    }

    public int getId()
    {
        return id;
    }

    public String getDescription()
    {
        return description;
    }
}
