/*
 * A command with two parameter bytes and some data, turned into a packet whose last two parameter
 * bytes are fixed at 0x02 and 0x00.
 */
package com.landalia.telegram;

import com.landalia.codec.numeric.ByteNumbers;

/**
 * Base packet
 */
public class Telegram {

    protected final byte command;
    protected final byte firstParam;
    protected final byte secondParam;
    protected byte[] data;

    public Telegram(byte command, byte firstParam, byte secondParam, byte[] data) {
        this.command = command;
        this.firstParam = firstParam;
        this.secondParam = secondParam;
        this.data = data;
    }

    public Packet toPacket() {
        return new Packet(command, new byte[]{firstParam, secondParam, 0x02, 0x00}, data);
    }

    /**
     * Replaces the data with the given length, written as two bytes by ByteNumbers.
     */
    public void setDataLength(int length) {
        this.data = ByteNumbers.toBytes(length, 2);
    }
}
