package com.landalia.resource.value.definition;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of resources: the HRIDs of its members, in the order their values follow each other.
 */
public class GroupDefinition extends Definition
{
    private final List<Integer> members;

    public GroupDefinition(String name, int id, String description)
    {
        this(name, id, description, new ArrayList<Integer>());
    }

    public GroupDefinition(String name, int id, String description, List<Integer> members)
    {
        super(name, id, description);
        this.members = members;
    }

    public List<Integer> getMembers()
    {
        return members;
    }
}
