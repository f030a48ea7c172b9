/*
 * Holds one resource's raw bytes together with the ResourceDefinition that owns them, and
 * validates each checked assignment against that definition. setRawValue checks the byte count,
 * stores the bytes, decodes them through the typed wrapper that getTypedValue chooses, and then
 * checks the result against the enumeration catalog or the numeric range. When either of those
 * checks fails, the previous bytes are put back. getDisplayValue turns the bytes into text through
 * the same wrappers, and the value travels between components as a Parcelable made of the owner
 * and the raw bytes.
 */
package com.landalia.resource.value;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import com.landalia.codec.numeric.ByteFormatter;
import com.landalia.codec.numeric.ByteNumbers;
import com.landalia.resource.catalog.ResourceCatalog;
import com.landalia.resource.value.definition.ResourceDefinition;
import com.landalia.resource.value.definition.ResourceType;
import com.landalia.resource.value.definition.ValueType;
import com.landalia.resource.value.definition.ValueRange;

import java.math.BigDecimal;

public class ResourceValue extends OwnedValue<ResourceDefinition> implements Parcelable
{
    /**
     * Validates the way setRawValue does, so a wrong size, an unknown enumeration number or an
     * out-of-range value throws InvalidValueException from the constructor.
     */
    public ResourceValue(ResourceDefinition owner, byte[] raw)
    {
        super(owner);
        setRawValue(raw);
    }

    /**
     * Use this constructor without validation only when the correctness of the data is guaranteed.
     * Otherwise use {@link #ResourceValue(ResourceDefinition, byte[])}
     *
     * @param owner    ResourceDefinition of this instance
     * @param raw      value
     * @param validate whether the raw value is checked before it is set
     */
    @Deprecated
    public ResourceValue(ResourceDefinition owner, byte[] raw, boolean validate)
    {
        super(owner);
        if (validate)
            setRawValue(raw);
        else
            this.raw = raw;
    }

    /**
     * The size check runs before raw changes, while the enumeration and range checks need the new
     * bytes in place, because decoding reads raw through getTypedValue.
     */
    public void setRawValue(byte[] value)
    {
        checkRawSize(value);

        // save raw in case of exception is thrown
        byte[] oldRaw = raw;

        // must set the value after validations are done
        raw = value;

        // Decoding applies the definition's scale: with scale -1, stored bytes for 250 give 25.0,
        // and the enumeration check below uses the int part, 25.
        BigDecimal numeric = getTypedValue().getNumeric();
        checkEnumRange(numeric.intValue(), oldRaw);
        checkValueRange(numeric, oldRaw);
    }

    public boolean isInRange(BigDecimal num)
    {
        ValueRange range = owner.getRange();
        BigDecimal min;
        BigDecimal max;
        try
        {
            // Both bounds are parsed from the range's strings on every call; if either is not a
            // number, every value passes.
            min = new BigDecimal(range.getMin());
            max = new BigDecimal(range.getMax());
        }
        catch (NumberFormatException nfe)
        {
            // the range is not numeric
            return true;
        }

        // Bounds are inclusive: with min 0 and max 100, both 0 and 100 pass and 101 fails.
        return num.compareTo(min) >= 0 && num.compareTo(max) <= 0;
    }

    /**
     * Builds a new wrapper on every call, chosen by the owner's resource type and already bound to
     * this value by instantiate; types with no case here fall back to BaseType.
     */
    public TypedValue2 getTypedValue()
    {
        ResourceType type = getOwner().getType();

        switch (type)
        {
            case ACCURACY_CHECK_ADJUSTMENT_RESULT_TYPE:
                return instantiate(ResourceTypes.AccuracyCheckAdjustmentResult.class);

            case BATTERY_TYPE:
                return instantiate(ResourceTypes.Battery.class);

            case COMMON_DEVICE_STATE_TYPE:
                return instantiate(ResourceTypes.CommonDeviceState.class);

            case COMMON_DEVICE_FUNCTIONS:
                return instantiate(ResourceTypes.CommonDeviceFunctions.class);

            case USAGE_MODE_TYPE:
                return instantiate(ResourceTypes.UsageMode.class);

            case OPERATING_DIRECTION_TYPE:
                return instantiate(ResourceTypes.OperatingDirection.class);

            case COUNTER:
                return instantiate(ResourceTypes.Counter.class);

            case VOLTAGE:
                return instantiate(ResourceTypes.Voltage.class);

            case TEMPERATURE:
                return instantiate(ResourceTypes.Temperature.class);

            case BATTERY_TYPE_BX:
                return instantiate(ResourceTypes.BatteryBx.class);

            case VERSION:
                return instantiate(ResourceTypes.Version.class);

            case REVISION:
                return instantiate(ResourceTypes.Revision.class);

            case STRING:
                return instantiate(ResourceTypes.StringValue.class);

            case TIME_COUNTER:
                return instantiate(ResourceTypes.TimeCounter.class);

            case PERCENT:
                return instantiate(ResourceTypes.Percent.class);

            case ERROR_CODE:
                return instantiate(ResourceTypes.ErrorCode.class);

            case TORQUE:
                return instantiate(ResourceTypes.Torque.class);

            case SERIAL_NUMBER:
                return instantiate(ResourceTypes.SerialNumber.class);

            case ROTATIONAL_SPEED:
                return instantiate(ResourceTypes.RotationalSpeed.class);

            case RESISTANCE:
                return instantiate(ResourceTypes.Resistance.class);

            case INDUCTANCE:
                return instantiate(ResourceTypes.Inductance.class);

            case ID:
                return instantiate(ResourceTypes.Id.class);

            case GEAR:
                return instantiate(ResourceTypes.Gear.class);

            case FREQUENCY:
                return instantiate(ResourceTypes.Frequency.class);

            case EVENT_CODE:
                return instantiate(ResourceTypes.EventCode.class);

            case DISTANCE:
                return instantiate(ResourceTypes.Distance.class);

            case DATETIME:
                return instantiate(ResourceTypes.DateTime.class);

            case CURRENT:
                return instantiate(ResourceTypes.Current.class);

            case COULOMB:
                return instantiate(ResourceTypes.Coulomb.class);

            case BOOLEAN:
                return instantiate(ResourceTypes.BooleanValue.class);

            case BLOB:
                return instantiate(ResourceTypes.Blob.class);

            case BIT_RATE:
                return instantiate(ResourceTypes.BitRate.class);

            case ANGLE:
                return instantiate(ResourceTypes.Angle.class);

            case DX_DATETIME:
                return instantiate(ResourceTypes.DxDateTime.class);

            case DX_INTERVAL:
                return instantiate(ResourceTypes.DxInterval.class);

            default:
                return instantiate(ResourceTypes.BaseType.class);
        }
    }

    /**
     * Calls getDisplayValue, so this can throw ResourceException for an enumeration number missing
     * from the catalog.
     */
    @Override
    public String toString()
    {
        return owner.toString() + "\n" +
               "value: " + getDisplayValue() + " (" + ByteFormatter.toHexString(raw) + ")";
    }

    public String getDisplayValue()
    {
        String displayValue;
        // Returns "Empty" when the raw bytes, the owner or the value type is missing.
        if (getRaw() != null && owner != null && owner.getValueType() != null)
        {
            ValueType info = owner.getValueType();
            ResourceType type = owner.getType();
            // Enumeration is tested before ranged, so a ranged enumeration shows its catalog text,
            // and lookupEnum throws ResourceException when the number has no entry.
            if (type.isEnumeration())
            {
                //Enumeration
                displayValue = getTypedValue().lookupEnum(type);
            }
            else if (info.isRanged())
            {
                //Ranged Value
                displayValue = getTypedValue().getNumeric().toPlainString();
            }
            else
            {
                switch (info)
                {
                    case STRING:
                        displayValue = getTypedValue().getResourceType().toText();
                        break;
                    case BLOB:
                    case NONE:
                        displayValue = formatBytes(raw);
                        break;
                    default:
                        // Unranged types that are neither text nor blob-like display nothing.
                        displayValue = "";
                }
            }
        }
        else
        {
            displayValue = "Empty";
        }
        return displayValue;
    }

    /**
     * Joins the bytes, each passed through ByteNumbers.toUnsigned, with commas; null or empty
     * input returns early, because deleteCharAt would fail on an empty builder.
     */
    private String formatBytes(byte[] bytes)
    {
        if (bytes == null || bytes.length == 0) return "";
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes)
        {
            sb.append(ByteNumbers.toUnsigned(b));
            sb.append(", ");
        }
        // For two bytes the builder holds "a, b, ", so deleting the second-to-last character drops
        // the final comma, and trim then removes the trailing space.
        sb.deleteCharAt(sb.length() - 2);
        return sb.toString().trim();
    }

    /**
     * Reflection needs a public no-argument constructor. setValue then binds the instance, so its
     * raw, scale and length come from this value. A construction failure returns null, which
     * getTypedValue passes on.
     */
    public <T extends TypedValue2> T instantiate(Class<T> clazz)
    {
        try
        {
            T instance = clazz.newInstance();
            instance.setValue(this);
            return instance;
        }
        catch (InstantiationException | IllegalAccessException e)
        {
            return null;
        }
    }

    /**
     * Reads the owner and then the bytes, in the order writeToParcel writes them; the bytes are
     * assigned without any size, enumeration or range check.
     */
    private ResourceValue(Parcel in)
    {
        super(in.readParcelable(ResourceDefinition.class.getClassLoader()));
        raw = in.createByteArray();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeParcelable(owner, flags);
        dest.writeByteArray(raw);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static final Creator<ResourceValue> CREATOR = new Creator<ResourceValue>()
    {
        public ResourceValue createFromParcel(Parcel in)
        {
            return new ResourceValue(in);
        }

        public ResourceValue[] newArray(int size)
        {
            return new ResourceValue[size];
        }
    };

    private void checkRawSize(byte[] value)
    {
        ValueType info = owner.getValueType();
        // Variable-size types accept any length, including null, at this step.
        if (!info.isFixedSize()) return;

        int size = info.getSize();
        // For a fixed size of 2, a 3-byte array or null throws before raw changes, so there is
        // nothing to restore.
        if (value == null || value.length != size)
        {
            throw new InvalidValueException("Resource raw value size must be " + size);
        }
    }

    private void checkEnumRange(int i, byte[] oldRaw)
    {
        if (!owner.getType().isEnumeration())
            return;

        // Enumeration texts come from the shared catalog keyed by resource type, and a missing key
        // means the number is not a member.
        SparseArray<String> cache = ResourceCatalog.getInstance().getEnumeration(owner.getType());
        if (cache.get(i) != null)
            return;

        throwInvalid("Value is out of Enumeration value range.", i + "", oldRaw);
    }

    private void checkValueRange(BigDecimal num, byte[] oldRaw)
    {
        // Only ranged value types are checked, and isInRange lets everything through when the
        // bounds are not numeric.
        if (!owner.getValueType().isRanged())
            return;

        if (!isInRange(num))
        {
            throwInvalid("Value is out of Resource value range.", num.toPlainString(), oldRaw);
        }
    }

    /**
     * Puts back the bytes held before setRawValue began and then throws with the owner's id and
     * the rejected value, so a failed check leaves this value unchanged.
     */
    private void throwInvalid(String message, String value, byte[] oldRaw)
    {
        raw = oldRaw;
        throw new InvalidValueException(message + " HRID: " + owner.getId() + "; value: " + value);
    }

    /**
     * Declared as an inner class, not a static one, so each instance is created through, and keeps
     * a reference to, a ResourceValue.
     */
    public class InvalidValueException extends IllegalArgumentException
    {
        public InvalidValueException(String message)
        {
            super(message);
        }
    }
}
