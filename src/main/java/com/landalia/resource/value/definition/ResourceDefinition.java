/*
 * Holds one device resource's definition: its type, its parent part, its value range and the value
 * type that fixes its wire size. Writing to a parcel flattens the parent and the range into
 * strings and an int, and stores each enum by its name. The private Parcel constructor reads these
 * values back in the same order and rebuilds the parent and the range objects. Changing the field
 * set means changing both writeToParcel and that constructor.
 */
package com.landalia.resource.value.definition;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One resource of the device: its type, parent, value range and the value type that sets its
 * size on the wire.
 */
public class ResourceDefinition extends Definition implements Parcelable
{
    private final ResourceType type;
    private final ResourceParent parent;
    private final ValueRange range;
    private final ValueType valueType;

    public ResourceDefinition(String name, int id, ResourceType type, String description, ResourceParent parent,
                              ValueRange range, ValueType valueType)
    {
        super(name, id, description);
        this.type = type;
        this.parent = parent;
        this.range = range;
        this.valueType = valueType;
    }

    public ResourceType getType()
    {
        return type;
    }

    public ResourceParent getParent()
    {
        return parent;
    }

    public ValueRange getRange()
    {
        return range;
    }

    public ValueType getValueType()
    {
        return valueType;
    }

    @Override
    public String toString()
    {
        // For id 5, name "x", type COUNTER and value type WORD, this gives "HRID: 5 (x)", then
        // "type: COUNTER, value type: WORD", then the description, on three lines.
        return "HRID: " + id + " (" + name + ")\n" +
               "type: " + type + ", value type: " + valueType + "\n" +
               "description: " + description;
    }

    private ResourceDefinition(Parcel in)
    {
        // The first three reads must be name, id and description, because writeToParcel writes
        // those first and super takes them before any other field.
        super(in.readString(), in.readInt(), in.readString());
        // valueOf is used instead of fromString, so a name not in the enum throws
        // IllegalArgumentException rather than falling back to a default.
        type = ResourceType.valueOf(in.readString());
        // The parent is rebuilt from two consecutive strings: its name, then its type's enum name.
        parent = new ResourceParent(in.readString(), ParentType.valueOf(in.readString()));
        // Reads min, max, scale and unit in the order they are written below.
        range = new ValueRange(in.readString(), in.readString(), in.readInt(), Unit.valueOf(in.readString()));
        valueType = ValueType.valueOf(in.readString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(name);
        dest.writeInt(id);
        dest.writeString(description);
        // Enums are written by name() so that valueOf can restore them.
        dest.writeString(type.name());
        dest.writeString(parent.getName());
        dest.writeString(parent.getType().name());
        dest.writeString(range.getMin());
        dest.writeString(range.getMax());
        dest.writeInt(range.getScale());
        dest.writeString(range.getUnit().name());
        dest.writeString(valueType.name());
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Android finds this static field named CREATOR; it delegates to the private Parcel
     * constructor.
     */
    public static final Creator<ResourceDefinition> CREATOR = new Creator<ResourceDefinition>()
    {
        public ResourceDefinition createFromParcel(Parcel in)
        {
            return new ResourceDefinition(in);
        }

        public ResourceDefinition[] newArray(int size)
        {
            return new ResourceDefinition[size];
        }
    };
}
