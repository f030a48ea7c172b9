/*
 * Type-6 block holding a parameter byte, a fixed header ending in size 2, two zero payload bytes,
 * and a Telegram with the same command, type and parameter and one zero data byte.
 */
package com.landalia.telegram.block;

import com.landalia.telegram.Telegram;

public class TelegramBlock extends AbstractBlock {

    private final byte[] header;
    private final byte[] payload;

    private final Telegram telegram;

    public TelegramBlock(int firstParam) {
        this.header = new byte[]{getType(), (byte) firstParam, 0x02, 0x00};
        this.payload = new byte[]{0x00, 0x00};
        this.telegram = new Telegram(getCommand(), getType(), (byte) firstParam, new byte[]{0});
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

    @Override
    protected byte getType() {
        return 6;
    }


}
