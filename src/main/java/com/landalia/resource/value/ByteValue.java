/*
 * Wraps a byte array with a length, built from raw bytes, from a number encoded by ByteNumbers, or
 * from text parsed by ByteFormatter, and converts back through the same helpers.
 */
package com.landalia.resource.value;

import com.landalia.codec.numeric.ByteFormatter;
import com.landalia.codec.numeric.ByteNumbers;

import java.math.BigDecimal;

public class ByteValue
{
    private final byte[] bytes;
    private final int length;

    public ByteValue(byte[] bytes)
    {
        this(bytes, bytes.length);
    }

    /**
     * The length is stored as given and never compared with bytes.length, and the conversions read
     * the whole array.
     */
    public ByteValue(byte[] bytes, int length)
    {
        this.bytes = bytes;
        this.length = length;
    }

    public ByteValue(long num, int length)
    {
        this.bytes = ByteNumbers.toBytes(num, length);
        this.length = length;
    }

    public ByteValue(String value)
    {
        bytes = ByteFormatter.fromText(value);
        length = bytes.length;
    }

    public long toLong()
    {
        return ByteNumbers.toLong(bytes);
    }

    public BigDecimal toDecimal(boolean signed)
    {
        return ByteNumbers.toBigDecimal(bytes, signed);
    }

    public String toText()
    {
        return ByteFormatter.toText(bytes);
    }
}
