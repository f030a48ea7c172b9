/*
 * Pairs a group definition, as owner, with an ordered list of member values that is stored without
 * copying.
 */
package com.landalia.resource.value;

import com.landalia.resource.value.definition.GroupDefinition;

import java.util.List;

public class ResourceGroup extends OwnedValue<GroupDefinition>
{
	private final List<ResourceValue> members;
	
	public ResourceGroup(GroupDefinition owner, List<ResourceValue> members)
	{
		super(owner);
		this.members = members;
	}
	
	public List<ResourceValue> getMembers()
	{
		return members;
	}
}
