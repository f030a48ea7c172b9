package com.landalia.resource.value.definition;

/**
 * The allowed values of a resource as text (a bound that is not a number means no bound), and the
 * power of ten its raw number is scaled by.
 */
public class ValueRange
{
    private final String min;
    private final String max;
    private final int scale;
    private final Unit unit;

    public ValueRange(String min, String max, int scale, Unit unit)
    {
        this.min = min;
        this.max = max;
        this.scale = scale;
        this.unit = unit;
    }

    public String getMin()
    {
        return min;
    }

    public String getMax()
    {
        return max;
    }

    public int getScale()
    {
        return scale;
    }

    public Unit getUnit()
    {
        return unit;
    }
}
