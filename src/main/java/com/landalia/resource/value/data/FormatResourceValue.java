package com.landalia.resource.value.data;

import java.util.List;

/**
 * The data-transfer format value: the encodings the device is asked to use, one byte each.
 */
public class FormatResourceValue
{
    public static class Structure
    {
        public enum Element
        {
            BINARY,
            JSON,
            ECC256;

            public byte getCode()
            {
                return (byte) ordinal();
            }
        }

        public static byte[] toBytes(List<Element> elements)
        {
            byte[] bytes = new byte[elements.size()];
            for (int i = 0; i < bytes.length; i++)
            {
                bytes[i] = elements.get(i).getCode();
            }
            return bytes;
        }
    }
}
