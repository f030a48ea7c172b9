package com.landalia.resource.value.definition;

import java.math.BigDecimal;
import java.math.BigInteger;
/**
 * How a resource's value is laid out on the wire. Numbers are little-endian with a fixed size;
 * strings, blobs and untyped values have a variable size and are sent with a varint length.
 */
public enum ValueType
{
    BYTE(1, false),
    SHORT_INTEGER(1, true),
    WORD(2, false),
    MEDIUM_WORD(3, false),
    LONG_INTEGER(4, true),
    DOUBLE_WORD(4, false),
    LONG_DOUBLE_WORD(8, false),
    STRING(0, false),
    BLOB(0, false),
    NONE(0, false);

    private final int size;
    private final boolean signed;

    ValueType(int size, boolean signed)
    {
        this.size = size;
        this.signed = signed;
    }

    /**
     * The size in bytes; 0 for the variable-size types.
     */
    public int getSize()
    {
        return size;
    }

    public boolean isFixedSize()
    {
        return size > 0;
    }

    public boolean isSigned()
    {
        return signed;
    }

    /**
     * Only numbers have a range to check.
     */
    public boolean isRanged()
    {
        return isFixedSize();
    }

    /**
     * The smallest number the size holds: 0 unsigned, -2^(8*size-1) signed.
     */
    public BigDecimal getMin()
    {
        if (!signed)
            return BigDecimal.ZERO;
        return new BigDecimal(BigInteger.ONE.shiftLeft(8 * size - 1).negate());
    }

    /**
     * The largest number the size holds: 2^(8*size)-1 unsigned, 2^(8*size-1)-1 signed.
     */
    public BigDecimal getMax()
    {
        int bits = signed ? 8 * size - 1 : 8 * size;
        return new BigDecimal(BigInteger.ONE.shiftLeft(bits).subtract(BigInteger.ONE));
    }

    /**
     * Case-insensitive; a missing or unknown name gives NONE.
     */
    public static ValueType fromString(String text)
    {
        return EnumNames.find(ValueType.class, text, NONE);
    }
}
