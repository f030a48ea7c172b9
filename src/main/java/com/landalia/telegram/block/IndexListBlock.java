/*
 * Type-3 block that sends an index and a list of integers as 16-bit values, low byte first, with
 * the payload size repeated in the header.
 */
package com.landalia.telegram.block;

import java.util.List;

public class IndexListBlock extends AbstractBlock {

    private final int index;
    private final List<Integer> items;
    private final byte[] header;
    private final byte[] payload;

    public IndexListBlock(int index, List<Integer> items) {
        this.index = index;
        this.items = items;
        this.header = buildHeader();
        this.payload = buildPayload();
    }

    @Override
    public byte[] getHeader() {
        return header;
    }

    @Override
    public byte[] getExtraData() {
        return payload;
    }

    private byte[] buildHeader() {
        byte binIndex = (byte) index;
        // The size is two count bytes plus two bytes per item; a null list and an empty list both
        // give 2.
        int listSize = ((items != null && items.size() != 0) ? items.size() * 2 : 0) + 2;
        int payloadSize = listSize;
        byte payloadSizeLow = (byte) payloadSize;
        byte payloadSizeHigh = (byte) (payloadSize >> 8);
        return new byte[]{getType(), binIndex, payloadSizeLow, payloadSizeHigh};
    }

    /**
     * Items [5, 300] give payload {2, 0, 5, 0, 44, 1} and header {3, index, 6, 0}. A count or
     * value above 65535 keeps only its low 16 bits.
     */
    private byte[] buildPayload() {
        int listSize = (items != null && items.size() != 0) ? items.size() : 0;
        byte[] payload = new byte[(listSize) * 2 + 2];
        payload[0] = (byte) listSize;
        payload[1] = (byte) (listSize >> 8);
        for (int i = 0; i < listSize; i++) {
            int value = items.get(i);
            payload[2 * (i + 1)] = (byte) value;
            payload[2 * (i + 1) + 1] = (byte) (value >> 8);
        }
        return payload;
    }

    @Override
    protected byte getType() {
        return 3;
    }
}
