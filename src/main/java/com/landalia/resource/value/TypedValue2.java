package com.landalia.resource.value;

import com.landalia.resource.catalog.ResourceCatalog;
import com.landalia.resource.value.definition.ResourceDefinition;
import com.landalia.resource.value.definition.ResourceType;

import java.math.BigDecimal;

/**
 * Abstract class responsible for constructing the ByteValue that corresponds to the
 * ResourceValue. This is class is a wrapper around the more generic and utility
 * type of ByteValue.
 *
 * @param <E> the class to be used as ByteValue
 */
public abstract class TypedValue2<E extends ByteValue>
{
    protected ResourceValue value;
    protected byte[] raw;
    protected int scale;
    protected int length;

    /**
     * Copies raw, scale and length at call time. If the value's raw array is replaced later, this
     * instance does not see it.
     */
    public void setValue(ResourceValue value)
    {
        this.value = value;
        raw = value.getRaw();
        ResourceDefinition definition = value.getOwner();
        scale = definition.getRange().getScale();
        length = definition.getValueType().getSize();
    }

    public abstract E getResourceType();

    /**
     * Goes back through value.getTypedValue(), so the subclass for the value's type decides how
     * the bytes are read.
     */
    public BigDecimal getNumeric()
    {
        boolean signed = value.getOwner().getValueType().isSigned();
        // Scale moves the decimal point. For example, raw 1234 with scale -2 gives 12.34.
        return value.getTypedValue().getResourceType().toDecimal(signed).scaleByPowerOfTen(scale);
    }

    protected String lookupEnum(ResourceType resourceType)
    {
        int i = getNumeric().intValue();
        String text = (String) ResourceCatalog.getInstance().getEnumeration(resourceType).get(i);
        if (text == null)
            throw new ResourceException("Value " + i + " not found in enum " + resourceType);
        return text;
    }
}
