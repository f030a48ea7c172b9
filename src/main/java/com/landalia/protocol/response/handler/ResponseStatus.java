/*
 * Maps a response header to a status constant. Specific header command codes map directly to
 * general errors. The code -0x79 instead carries a detail code in payload byte 3, with an argument
 * in byte 1 or in bytes 1 and 2, and that argument is stored on the returned constant. Codes not
 * listed give UNKNOWN.
 */
package com.landalia.protocol.response.handler;

import com.landalia.codec.numeric.ByteNumbers;
import com.landalia.protocol.response.CommandResult;
import com.landalia.telegram.Packet;

public enum ResponseStatus implements CommandResult.Outcome
{
    CHECK_SUM,
    BAD_COMMAND,
    NO_DATA_PRESENT,
    BUSY,
    NO_ERROR,
    UNSUPPORTED_COMMAND,
    LIST_ID_OUT_OF_RANGE,
    LIST_ID_NOT_INITIALIZED,
    LIST_DATA_SIZE_EXCEEDS_MAX,
    LIST_ID_ALREADY_INITIALIZED,
    UNSUPPORTED_COMPONENT_SELECTOR,
    INITIALIZED_LIST_IS_EMPTY,
    UNSUPPORTED_MESSAGE_FORMAT_AND_OR_SECURITY,
    LOG_TYPE_HRID_NOT_KNOWN_NOT_MATCHING_HRID_LIST_CONTENT,
    CAPABILITY_ID_NOT_SET,
    READ_ONLY_RESOURCE,
    WRITE_ONLY_RESOURCE,
    INVALID_BLOCK_INDEX_OR_NO_DATA,
    DATA_NOT_CONSISTENT,
    RESOURCE_UNKNOWN,
    NO_DATA,
    UNKNOWN;

    /**
     * This field belongs to the shared enum constant itself, so each decode overwrites it for
     * every reference to that constant.
     */
    private Integer value = null;

    public static ResponseStatus fromResponse(Packet.Header header)
    {
        switch (header.getCommand())
        {
            case -0x7F: return CHECK_SUM;
            case -0x7C: return BAD_COMMAND;
            case -0x73: return BUSY;
            case -120: return NO_DATA_PRESENT;

            case -0x79:
                return fromDetailBytes(header.getPayload());

            default:
                return UNKNOWN;
        }
    }

    private static ResponseStatus fromDetailBytes(byte[] payload)
    {
        // The payload needs at least four bytes, or indexing throws
        // ArrayIndexOutOfBoundsException.
        byte code = payload[3];
        byte detail = payload[1];
        byte[] detailBytes = {payload[1], payload[2]};

        // NO_ERROR, CHECK_SUM and codes 9, 10, 14 and 15 return constants without setting value.
        switch (code)
        {
            case -2: return CHECK_SUM;
            case 0: return NO_ERROR;
            case 1: return UNSUPPORTED_COMMAND.withValue(detail);
            case 2: return LIST_ID_OUT_OF_RANGE.withValue(detail);
            case 3: return LIST_ID_NOT_INITIALIZED.withValue(detail);
            case 4: return LIST_DATA_SIZE_EXCEEDS_MAX.withData(detailBytes);
            case 5: return LIST_ID_ALREADY_INITIALIZED.withValue(detail);
            case 6: return UNSUPPORTED_COMPONENT_SELECTOR.withValue(detail);
            case 7: return INITIALIZED_LIST_IS_EMPTY.withValue(detail);
            case 8: return UNSUPPORTED_MESSAGE_FORMAT_AND_OR_SECURITY.withData(detailBytes);
            case 9: return LOG_TYPE_HRID_NOT_KNOWN_NOT_MATCHING_HRID_LIST_CONTENT;
            case 10: return CAPABILITY_ID_NOT_SET;
            case 11: return READ_ONLY_RESOURCE.withData(detailBytes);
            case 12: return WRITE_ONLY_RESOURCE.withData(detailBytes);
            case 13: return INVALID_BLOCK_INDEX_OR_NO_DATA.withData(detailBytes);
            case 14: return DATA_NOT_CONSISTENT;
            case 15: return RESOURCE_UNKNOWN;
            default: return UNKNOWN;
        }
    }

    private ResponseStatus withValue(byte value)
    {
        // The single detail byte is converted with ByteNumbers.toUnsigned, and the constant itself
        // is returned so a case can return it directly.
        this.value = ByteNumbers.toUnsigned(value);
        return this;
    }

    private ResponseStatus withData(byte[] data)
    {
        // Payload bytes 1 and 2 are combined into one number by ByteNumbers.toInt.
        this.value = ByteNumbers.toInt(data);
        return this;
    }
}
