/*
 * Lists the four regions with int values 0 to 3 and maps an int back to its region.
 */
package com.landalia.resource.key;

public enum Region
{
    ORIGINAL(0),
    EUROPE(1),
    WESTERN_HEMISPHERE(2),
    ASIA_PACIFIC(3);

    private int value;

    Region(int ordinal)
    {
        this.value = ordinal;
    }

    public int getValue()
    {
        return value;
    }

    /**
     * Returns null rather than throwing when no region has the value, such as 4, so callers must
     * check the result.
     */
    public static Region fromValue(int value)
    {
        for (Region type : values())
        {
            if (type.getValue() == value)
                return type;
        }
        return null;
    }
}
