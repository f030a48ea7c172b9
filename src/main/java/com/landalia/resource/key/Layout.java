/*
 * Lists the layouts V0 to V2, each with an int value, and maps an int back to its layout.
 */
package com.landalia.resource.key;

public enum Layout
{
    V0(0),
    V1(1),
    V2(2);

    private int value;

    Layout(int ordinal)
    {
        this.value = ordinal;
    }

    public int getValue()
    {
        return value;
    }

    /**
     * Scans all constants and returns null for any number with no layout, such as 3.
     */
    public static Layout fromValue(int value)
    {
        for (Layout type : values())
        {
            if (type.getValue() == value)
                return type;
        }
        return null;
    }
}
