package com.landalia.resource.value.definition;

public enum ParentType
{
    UNKNOWN,
    DEVICE,
    BATTERY;

    /**
     * Case-insensitive; a missing or unknown name gives UNKNOWN.
     */
    public static ParentType fromString(String text)
    {
        return EnumNames.find(ParentType.class, text, UNKNOWN);
    }
}
