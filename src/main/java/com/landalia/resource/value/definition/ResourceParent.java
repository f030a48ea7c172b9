package com.landalia.resource.value.definition;

/**
 * The part of the device a resource belongs to.
 */
public class ResourceParent
{
    private final String name;
    private final ParentType type;

    public ResourceParent(String name, ParentType type)
    {
        this.name = name;
        this.type = type;
    }

    public String getName()
    {
        return name;
    }

    public ParentType getType()
    {
        return type;
    }
}
