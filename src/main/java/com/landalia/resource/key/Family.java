/*
 * Lists the three families, each holding an int value equal to its declaration position.
 */
package com.landalia.resource.key;

public enum Family
{
    HIDAMO(0),
    BX(1),
    DX(2);

    private int value;

    Family(int ordinal)
    {
        this.value = ordinal;
    }

    public int getValue()
    {
        return value;
    }
}
