/*
 * Type-8 block whose header carries one command byte and zero size bytes; with no extra data its
 * packet has only a header.
 */
package com.landalia.telegram.block;

public class ShortCommand extends AbstractBlock {
    private final byte[] header;

    public ShortCommand(int command) {
        this.header = new byte[]{getType(), (byte) command, 0, 0};
    }

    @Override
    public byte[] getHeader() {
        return header;
    }

    @Override
    protected byte getType() {
        return 8;
    }
}
