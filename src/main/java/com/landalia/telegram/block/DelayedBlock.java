/*
 * Type-7 block carrying a parameter byte, a delay value and a Telegram built from the same
 * command, type and parameter with one zero data byte. The header and the two zero extra bytes are
 * fixed at construction.
 */
package com.landalia.telegram.block;

import com.landalia.telegram.Telegram;

/**
 * Telegram with delay
 *
 * @see AbstractBlock
 */
public class DelayedBlock extends AbstractBlock {

    private final byte[] header;
    private final byte[] payload;

    private final Telegram telegram;
    private final int delay;

    public DelayedBlock(int firstParam, int delay) {
        // The trailing 0x02, 0x00 give the two-byte payload length, low byte first, as
        // IndexListBlock writes sizes.
        this.header = new byte[]{getType(), (byte) firstParam, 0x02, 0x00};
        this.payload = new byte[]{0x00, 0x00};
        this.telegram = new Telegram(getCommand(), getType(), (byte) firstParam, new byte[]{0});
        this.delay = delay;
    }

    @Override
    public byte[] getHeader() {
        return header;
    }

    @Override
    public byte[] getExtraData() {
        return payload;
    }

    public Telegram getTelegram() {
        return telegram;
    }

    public int getDelay() {
        return delay;
    }

    @Override
    protected byte getType() {
        return 7;
    }


}
