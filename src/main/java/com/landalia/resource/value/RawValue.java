/*
 * Base holder of a raw byte array, assigned directly by subclasses.
 */
package com.landalia.resource.value;

public abstract class RawValue
{
    protected byte[] raw;

    public byte[] getRaw()
    {
        return raw;
    }
}
