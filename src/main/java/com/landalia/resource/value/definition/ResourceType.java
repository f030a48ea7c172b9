package com.landalia.resource.value.definition;

/**
 * What a resource's value means. The enumeration types take their texts from the catalog's
 * enumerations; the others are shown as numbers, text or bytes.
 */
public enum ResourceType
{
    ACCURACY_CHECK_ADJUSTMENT_RESULT_TYPE(true),
    BATTERY_TYPE(true),
    COMMON_DEVICE_STATE_TYPE(true),
    COMMON_DEVICE_FUNCTIONS(true),
    USAGE_MODE_TYPE(true),
    OPERATING_DIRECTION_TYPE(true),
    COUNTER(false),
    VOLTAGE(false),
    TEMPERATURE(false),
    BATTERY_TYPE_BX(true),
    VERSION(false),
    REVISION(false),
    STRING(false),
    TIME_COUNTER(false),
    TIME_COUNTER_DX(false),
    PERCENT(false),
    ERROR_CODE(false),
    TORQUE(false),
    SERIAL_NUMBER(false),
    ROTATIONAL_SPEED(false),
    RESISTANCE(false),
    INDUCTANCE(false),
    ID(false),
    GEAR(false),
    FREQUENCY(false),
    EVENT_CODE(false),
    DISTANCE(false),
    DATETIME(false),
    CURRENT(false),
    COULOMB(false),
    BOOLEAN(false),
    BLOB(false),
    BIT_RATE(false),
    ANGLE(false),
    DX_DATETIME(false),
    DX_INTERVAL(false);

    private final boolean enumeration;

    ResourceType(boolean enumeration)
    {
        this.enumeration = enumeration;
    }

    public boolean isEnumeration()
    {
        return enumeration;
    }

    /**
     * Case-insensitive; a missing or unknown name gives BLOB, whose value is shown as raw bytes.
     */
    public static ResourceType fromString(String text)
    {
        return EnumNames.find(ResourceType.class, text, BLOB);
    }
}
