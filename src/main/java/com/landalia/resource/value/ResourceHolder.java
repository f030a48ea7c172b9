/*
 * Base for classes that hold a list of resource values replaced wholesale by callers.
 */
package com.landalia.resource.value;

import java.util.List;

public abstract class ResourceHolder
{
    protected List<ResourceValue> values;

    public void setValues(List<ResourceValue> values)
    {
        this.values = values;
    }
}
