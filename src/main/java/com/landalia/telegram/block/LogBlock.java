/*
 * Type-4 block whose payload is a one-byte LogBlockType code followed by a resource's value bytes,
 * with the payload length in the header, low byte first. Three static factories each build the
 * resource value (an encoded format structure, a cloud message type, or log parameters) and pass
 * it to the private constructor.
 */
package com.landalia.telegram.block;

import com.landalia.codec.ByteArrays;
import com.landalia.codec.numeric.ByteFormatter;
import com.landalia.codec.numeric.ByteNumbers;
import com.landalia.resource.catalog.CommandResources;
import com.landalia.resource.value.data.FormatResourceValue;
import com.landalia.resource.value.data.RawResourceValue;
import java.math.BigInteger;
import java.util.List;

public class LogBlock extends AbstractBlock {

    private final byte[] payload;
    private final byte[] header;
    /**
     * The largest unsigned 64-bit value, used as the upper bound for logNumberFrom.
     */
    public static final BigInteger MAX_UINT64 = new BigInteger("18446744073709551615");

    private LogBlock(LogBlockType type, int index, RawResourceValue resource) {
        // One extra byte holds the type code, so a 10-byte value gives length 11 and header {4,
        // index, 11, 0}.
        int length = resource.getValue().length + 1;
        this.payload = new byte[length];
        this.payload[0] = type.getCode();
        for (int i = 1; i < length; i++) {
            payload[i] = resource.getValue()[i - 1];
        }
        this.header = new byte[]{getType(), (byte) index, (byte) (length), (byte) (length >> 8)};
    }

    /**
     * FormatResourceValue.Structure.toBytes serializes the structure, which is then tagged with
     * the data transfer format resource.
     */
    public static LogBlock createFormatBlock(int index, List<FormatResourceValue.Structure.Element> structure) {
        byte[] list = FormatResourceValue.Structure.toBytes(structure);
        RawResourceValue resource = new RawResourceValue(CommandResources.DATA_TRANSFER_FORMAT_RESOURCE, list);
        return new LogBlock(LogBlockType.FORMAT, index, resource);
    }

    public static LogBlock createCloudMsgBlock(int index, int type, String msgType) {
        // msgType (the capability id) goes as its characters after one byte holding the type,
        // which callers pass as the length of msgType, truncated to a byte.
        byte[] hexString = ByteFormatter.fromText(msgType);
        byte[] value = ByteArrays.concat(new byte[]{(byte) type}, hexString);
        RawResourceValue resource = new RawResourceValue(CommandResources.CLOUD_MESSAGE_TYPE_RESOURCE, value);
        return new LogBlock(LogBlockType.CLOUD_MSG_TYPE, index, resource);
    }

    /**
     * Writes logEntries and leftLogEntries as two bytes each, then logNumberFrom in width bytes;
     * with width 8 that is 12 bytes and a 13-byte payload. Each count must be in 0 to 65535 and
     * logNumberFrom in 0 to MAX_UINT64, or IllegalArgumentException is thrown.
     */
    public static LogBlock createLogParamsBlock(int index, int logEntries, int leftLogEntries, BigInteger logNumberFrom, int width) {
        if (logEntries < 0 || logEntries > 65535) {
            throw new IllegalArgumentException("Log entries number value is greater than max 65535 or less then 0.");
        }
        if (leftLogEntries < 0 || leftLogEntries > 65535) {
            throw new IllegalArgumentException("Log entries number value is greater than max 65535 or less then 0.");
        }

        if (logNumberFrom == null || logNumberFrom.compareTo(BigInteger.ZERO) < 0 || logNumberFrom.compareTo(MAX_UINT64) > 0) {
            throw new IllegalArgumentException("Log entries number value is greater than max " + MAX_UINT64 + " or less then 0.");
        }
        byte[] parameterBytes = ByteArrays.concat(ByteNumbers.toBytes(logEntries, 2), ByteNumbers.toBytes(leftLogEntries, 2));
        parameterBytes = ByteArrays.concat(parameterBytes, ByteNumbers.toBytes(logNumberFrom, width));
        RawResourceValue resource = new RawResourceValue(CommandResources.LOG_PARAMETERS_RESOURCE, parameterBytes);
        return new LogBlock(LogBlockType.LOG_PARAMETERS, index, resource);
    }

    @Override
    public byte[] getHeader() {
        return header;
    }

    @Override
    public byte[] getExtraData() {
        return payload;
    }

    @Override
    protected byte getType() {
        return 4;
    }

    /**
     * Each code is written as the first payload byte and names the factory that built the block.
     */
    public enum LogBlockType {
        FORMAT(1),
        CLOUD_MSG_TYPE(2),
        LOG_PARAMETERS(3);

        private byte code;

        LogBlockType(int code) {
            this.code = (byte) code;
        }

        private byte getCode() {
            return code;
        }
    }
}
