/*
 * Type-5 block that encodes a list of resource values and also splits the same bytes into numbered
 * ExtendedTelegrams sized for the write buffer. Each value's raw bytes are joined, with a varint
 * length in front of variable-size ones. The block payload puts three fixed bytes and the two-byte
 * raw length before this data. Chunk sizes keep each fixed-size value inside one telegram and each
 * varint prefix inside one telegram, while variable-size data may run across several. The last
 * telegram gets flag 0x01.
 */
package com.landalia.telegram.block;

import com.landalia.codec.ByteArrays;
import com.landalia.codec.VarInt;
import com.landalia.codec.numeric.ByteNumbers;
import com.landalia.resource.value.ResourceValue;
import com.landalia.resource.value.definition.ResourceDefinition;
import com.landalia.resource.value.definition.ValueType;
import com.landalia.telegram.ExtendedTelegram;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class ResourceBlock extends AbstractBlock {
    private final int blockId;
    private final List<ExtendedTelegram> telegrams;

    private final byte[] payload;

    private final byte[] header;

    public ResourceBlock(int blockId, List<ResourceValue> resources, ToolUsageContract toolUsageContract) {
        // Validation runs first, so bad input throws before any field is set.
        validateResources(resources, toolUsageContract);
        this.blockId = blockId;
        List<Byte> rawData = encodeResources(resources);
        payload = buildPayload(rawData);
        header = buildHeader(payload.length);
        // Five bytes of the write buffer are held back; validation requires a buffer of at least
        // 7, so every chunk can hold at least 2 bytes.
        telegrams = splitTelegrams(resources, ByteArrays.toByteArray(rawData), toolUsageContract.getWriteBufferSize() - 5);

    }


    @Override
    public byte[] getHeader() {
        return header;
    }

    @Override
    public byte[] getExtraData() {
        return payload;
    }

    public List<ExtendedTelegram> getTelegrams() {
        return telegrams;
    }

    @Override
    protected byte getType() {
        return 5;
    }

    /**
     * The payload is 0, 0, 0x01, then the raw size as two bytes, then the raw data; 20 raw bytes
     * give a 25-byte payload.
     */
    private byte[] buildPayload(List<Byte> rawData) {
        List<Byte> payloadList = new ArrayList<>();
        payloadList.add((byte) 0);
        payloadList.add((byte) 0);
        payloadList.add((byte) 0x01);
        byte[] rawDataSize = ByteNumbers.toBytes(rawData.size(), 2);
        payloadList.add(rawDataSize[0]);
        payloadList.add(rawDataSize[1]);
        payloadList.addAll(rawData);
        return ByteArrays.toByteArray(payloadList);
    }

    /**
     * The size goes low byte first, after the type and the block id.
     */
    private byte[] buildHeader(int payloadSize) {
        byte binIndex = (byte) blockId;
        int size = payloadSize;
        byte payloadSizeLow = (byte) size;
        byte payloadSizeHigh = (byte) (size >> 8);
        return new byte[]{getType(), binIndex, payloadSizeLow, payloadSizeHigh};
    }

    private List<Byte> encodeResources(List<ResourceValue> resources) {
        List<Byte> rawData = new ArrayList<>();
        if (resources != null && !resources.isEmpty()) {
            for (ResourceValue resource : resources) {
                byte[] data = resource.getRaw();
                // variable-size values are prefixed with their varint-encoded length
                if (!resource.getOwner().getValueType().isFixedSize()) {
                    rawData.addAll(ByteArrays.toByteList(VarInt.encodeVarint(data.length)));
                }
                rawData.addAll(ByteArrays.toByteList(data));
            }
        }
        return rawData;
    }

    private List<ExtendedTelegram> splitTelegrams(List<ResourceValue> resources, byte[] rawData, int maxAvailableLength) {
        List<ExtendedTelegram> telegrams = new ArrayList<>();
        List<Integer> chunks = computeChunkSizes(resources, maxAvailableLength);
        ByteBuffer buffer = ByteBuffer.wrap(rawData);
        // The chunk sizes add up to the raw data length, so the buffer is read exactly to its end.
        for (Integer chunk : chunks) {
            int chunkSize = chunk;
            byte[] data = new byte[chunkSize];
            buffer.get(data, 0, chunkSize);
            addTelegram(telegrams, data);
        }
        // The list is never empty here, because validation requires at least one resource with
        // data and so at least one chunk exists; the flag marks the final telegram.
        telegrams.get(telegrams.size() - 1).setFlag();
        return telegrams;
    }

    /**
     * Packs greedily. A new chunk starts when a value's leading part (all its data if fixed, its
     * varint prefix otherwise) does not fit the space left, and any total above the maximum is cut
     * into full chunks. With max 10 and values fixed 4, variable 12 (13 with prefix), fixed 4: the
     * total reaches 17, so 10 is emitted and 7 remains; the last 4 does not fit in 3, so 7 is
     * emitted; at the end 4 is emitted, giving [10, 7, 4].
     */
    private List<Integer> computeChunkSizes(List<ResourceValue> resources, int maxLength) {
        List<Integer> chunks = new ArrayList<>();
        int size = 0;
        for (ResourceValue resource : resources) {
            if (!fitsInChunk(maxLength, size, resource)) {
                chunks.add(size);
                size = 0;
            }
            size += resourceSize(resource);
            while (maxLength < size) {
                chunks.add(maxLength);
                size = size - maxLength;
            }
        }
        if (size != 0) {
            chunks.add(size);
        }
        return chunks;
    }

    /**
     * For a variable-size value only the varint prefix has to fit; its data may continue in later
     * chunks.
     */
    private boolean fitsInChunk(int maxLength, int size, ResourceValue resource) {
        int available = maxLength - size;
        int dataLength = resource.getRaw().length;
        if (!resource.getOwner().getValueType().isFixedSize()) {
            return VarInt.encodeVarint(dataLength).length <= available;
        } else {
            return dataLength <= available;
        }
    }

    /**
     * Counts the bytes a value takes in the raw data, matching encodeResources.
     */
    private int resourceSize(ResourceValue resource) {
        int dataLength = resource.getRaw().length;
        if (resource.getOwner().getValueType().isFixedSize()) {
            return dataLength;
        } else {
            return dataLength + VarInt.encodeVarint(dataLength).length;
        }
    }

    private void addTelegram(List<ExtendedTelegram> telegrams, byte[] data) {
        // The telegram data is the page number, the current list size (0, 1, 2, ...), as two
        // bytes; the parameters are type 5 and the block id, and the flag starts at 0.
        ExtendedTelegram extended = new ExtendedTelegram(getCommand(), getType(), (byte) blockId, ByteNumbers.toBytes(telegrams.size(), 2), (byte) 0, data);
        telegrams.add(extended);
    }

    /**
     * Requires a non-empty list, a write buffer of at least 7, no null resource, definition or
     * value type, and non-empty data. Fixed-size data must match the type's size exactly and be no
     * larger than the buffer minus 5, so it fits in one chunk.
     */
    private void validateResources(List<ResourceValue> resources, ToolUsageContract toolUsageContract) {
        if (resources == null || resources.isEmpty()) {
            throw new IllegalArgumentException("List of resources is null or empty");
        }
        if (toolUsageContract == null || toolUsageContract.getWriteBufferSize() < 7) {
            throw new IllegalArgumentException("Write buffer size is less then 7");
        }
        for (ResourceValue resource : resources) {
            if (resource == null) {
                throw new IllegalArgumentException("Resource is null");
            }
            ResourceDefinition definition = resource.getOwner();
            if (definition == null) {
                throw new IllegalArgumentException("Resource definition is null");
            }
            int id = definition.getId();
            byte[] data = resource.getRaw();
            if (data == null || data.length == 0) {
                throw new IllegalArgumentException("Resource " + id + " has no data.");
            }
            ValueType type = definition.getValueType();
            if (type == null) {
                throw new IllegalArgumentException("Resource " + id + " value type is null.");
            }
            if (type.isFixedSize()) {
                int definitionSize = type.getSize();
                if (data.length != definitionSize) {
                    throw new IllegalArgumentException("Resource " + id + " value size not matches with definition.");
                }
                if ((toolUsageContract.getWriteBufferSize() - 5) < definitionSize) {
                    throw new IllegalArgumentException("Data not suitable for block length.");
                }
            }
        }
    }
}
