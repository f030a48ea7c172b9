package com.landalia.resource.value.definition;

public enum Unit
{
    NONE,
    VOLT,
    DEGREE_CELSIUS,
    SECONDS,
    AMPERE;

    /**
     * Case-insensitive; a missing or unknown name gives NONE.
     */
    public static Unit fromString(String text)
    {
        return EnumNames.find(Unit.class, text, NONE);
    }
}
