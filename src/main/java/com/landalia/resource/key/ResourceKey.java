/*
 * Bundles a family, layout, region and rank, two long values (created and modified) and a text
 * with a map of attribute names to ResourceValue, and carries them between Android components as a
 * Parcelable. writeToParcel and the private Parcel constructor must handle the fields in the same
 * order: the enums as their names, then the longs and the text, then a count followed by key and
 * value pairs.
 */
package com.landalia.resource.key;

import android.os.Parcel;
import android.os.Parcelable;

import com.landalia.resource.value.ResourceValue;

import java.util.HashMap;
import java.util.Map;

public class ResourceKey implements Parcelable
{
	private final Family family;
	private final int rank;
	private final Layout layout;
	private final long created;
    private final long modified;
    private final String text;
	private final Region region;
	private final Map<String, ResourceValue> attributes;

	/**
	 * created and modified arrive boxed and are unboxed on assignment, so null for either throws
	 * NullPointerException; the attribute map is kept as the same reference and is not copied.
	 */
	public ResourceKey(
	        Long created,
            Long modified,
            String text,
            int rank,
            Layout layout,
            Region region,
            Family family,
            Map<String, ResourceValue> attributes)
	{
		this.created = created;
        this.modified = modified;
        this.text = text;
        this.rank = rank;
		this.layout = layout;
		this.region = region;
		this.family = family;
		this.attributes = attributes;
	}

	public long getCreated()
	{
		return created;
	}

    public long getModified()
    {
        return modified;
    }

    public String getText()
    {
        return text;
    }

    public Family getFamily()
    {
        return family;
    }

	public Map<String, ResourceValue> getAttributes()
	{
		return attributes;
	}

    private ResourceKey(Parcel in)
    {
		// Enum constants are restored with valueOf by name, so a name that matches no constant
		// throws IllegalArgumentException.
		family = Family.valueOf(in.readString());
		rank = in.readInt();
		layout = Layout.valueOf(in.readString());
		region = Region.valueOf(in.readString());
		created = in.readLong();
        text = in.readString();
        modified = in.readLong();

        int size = in.readInt();
        // On the writing side a size of 0 covers both a null map and an empty one, and either is
        // read back as null.
        if (size > 0)
        {
			attributes = new HashMap<>(size);
            for(int i = 0; i < size; i++) {
				attributes.put(in.readString(), in.readParcelable(ResourceValue.class.getClassLoader()));
            }
        }
        else {
			attributes = null;
        }
    }

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// family, layout and region must be non-null here, because name() is called on each.
		dest.writeString(family.name());
		dest.writeInt(rank);
		dest.writeString(layout.name());
		dest.writeString(region.name());
		dest.writeLong(created);
		dest.writeString(text);
		dest.writeLong(modified);

		int size = (attributes == null) ? 0 : attributes.size();
		dest.writeInt(size);
		if (size > 0) {
			for(Map.Entry<String, ResourceValue> entry: attributes.entrySet()) {
				dest.writeString(entry.getKey());
				dest.writeParcelable(entry.getValue(), flags);
			}
		}
	}

	public static final Parcelable.Creator<ResourceKey> CREATOR = new Parcelable.Creator<ResourceKey>() {
		public ResourceKey createFromParcel(Parcel in) {
			return new ResourceKey(in);
		}

		public ResourceKey[] newArray(int size) {
			return new ResourceKey[size];
		}
	};
}
