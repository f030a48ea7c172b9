/*
 * Gathers the typed wrappers that ResourceValue.getTypedValue picks for each resource type. Most
 * are plain BaseType subclasses, which return the raw bytes with the size declared by the
 * definition. Counter, Revision, DxInterval and DxDateTime add conversion, formatting or scaling.
 * The wrappers are created by reflection and then bound with TypedValue2.setValue, which fills
 * raw, scale and length, so each class needs a public no-argument constructor and must be bound
 * before any getter is called.
 */
package com.landalia.resource.value;

import com.landalia.codec.ByteArrays;
import com.landalia.codec.numeric.ByteFormatter;
import com.landalia.codec.numeric.ByteNumbers;

import java.math.BigDecimal;
import java.util.Date;

public class ResourceTypes
{
    public static class BaseType extends TypedValue2
    {
        /**
         * Wraps the bound bytes themselves, not a copy, with length taken from the definition's
         * value size.
         */
        @Override
        public ByteValue getResourceType()
        {
            return new ByteValue(raw, length);
        }
    }

    public static class DateTime extends BaseType
    {
    }

    public static class Angle extends BaseType
    {
    }

    public static class UsageMode extends BaseType
    {
    }

    public static class Id extends BaseType
    {
    }

    public static class BitRate extends BaseType
    {
    }

    public static class Blob extends BaseType
    {
    }

    public static class BooleanValue extends BaseType
    {
    }

    public static class Coulomb extends BaseType
    {
    }

    public static class CommonDeviceFunctions extends BaseType
    {
    }

    public static class CommonDeviceState extends BaseType
    {
    }

    public static class Current extends BaseType
    {
    }

    public static class Distance extends BaseType
    {
    }

    public static class EventCode extends BaseType
    {
    }

    public static class Frequency extends BaseType
    {
    }

    public static class Gear extends BaseType
    {
    }

    public static class Inductance extends BaseType
    {
    }

    public static class OperatingDirection extends BaseType
    {
    }

    public static class Resistance extends BaseType
    {
    }

    public static class RotationalSpeed extends BaseType
    {
    }

    public static class SerialNumber extends BaseType
    {
    }

    public static class TimeCounter extends BaseType
    {
    }

    public static class Torque extends BaseType
    {
    }

    public static class Percent extends BaseType
    {
    }

    public static class StringValue extends BaseType
    {
    }

    public static class Temperature extends BaseType
    {
    }

    public static class Voltage extends BaseType
    {
    }

    public static class Counter extends BaseType
    {
        /**
         * Uses the scaled numeric value and drops any fraction: raw 1234 with scale -2 gives
         * 12.34, so this returns 12.
         */
        public Long asLong()
        {
            BigDecimal value = getNumeric();
            return value.longValue();
        }
    }

    public static class Version extends BaseType
    {
    }

    public static class BatteryBx extends BaseType
    {
    }

    public static class Battery extends BaseType
    {
    }

    public static class AccuracyCheckAdjustmentResult extends BaseType
    {
    }

    public static class ErrorCode extends BaseType
    {
    }

    public static class Revision extends TypedValue2
    {
        private String text;

        /**
         * Besides returning the bytes, this fills text as a side effect, and the ByteValue length
         * is raw.length rather than the declared size.
         */
        @Override
        public ByteValue getResourceType()
        {
            // the text shows the bytes in reverse order, separated by dots
            text = ByteFormatter.toHexString(ByteArrays.reverse(raw)).trim().replace(" ", ".");
            return new ByteValue(raw);
        }

        @Override
        public String toString()
        {
            // The text is built lazily on the first toString that finds it unset.
            if (text == null)
                getResourceType();
            return text;
        }
    }

    public static class DxInterval extends BaseType
    {
        @Override
        public ByteValue getResourceType()
        {
            // Multiplies the stored count by 500 and re-encodes the product in the declared
            // length, so raw 3 yields 1500; because getNumeric goes through getResourceType, range
            // checks on this type see the multiplied value.
            long msec = ByteNumbers.toLong(raw) * 500;

            return new ByteValue(msec, length);
        }
    }

    public static class DxDateTime extends BaseType
    {
        public Date asDate()
        {
            // seconds counted from 2016-01-01 00:00:00 UTC
            long ms = (ByteNumbers.toLong(raw) + 1451606400L) * 1000L;

            return new Date(ms);
        }
    }
}
