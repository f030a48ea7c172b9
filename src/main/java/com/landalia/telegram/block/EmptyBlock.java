/*
 * Type-2 block with a header of the type plus three zeros and no extra data, giving a packet with
 * only a header.
 */
package com.landalia.telegram.block;

public class EmptyBlock extends AbstractBlock {

    @Override
    public byte[] getHeader() {
        return new byte[]{getType(), 0, 0, 0};
    }

    @Override
    protected byte getType() {
        return 2;
    }
}
