/*
 * Adds a final owner definition, typed by its definition subclass, to a raw byte holder.
 */
package com.landalia.resource.value;

import com.landalia.resource.value.definition.Definition;

public abstract class OwnedValue<T extends Definition> extends RawValue
{
  protected final T owner;

    protected OwnedValue(T owner)
    {
        this.owner = owner;
    }

    public T getOwner()
    {
        return owner;
    }
}
