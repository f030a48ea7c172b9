/*
 * Turns a telegram's command byte, four-byte header and optional extra data into a Packet and then
 * into bytes; empty extra data gives a packet with only a header.
 */
package com.landalia.telegram;

/**
 * Abstract telegram class with base command interface.
 */
public abstract class AbstractTelegram {

    public Packet toPacket() {
        return new Packet(getCommand(), getHeader(), getExtraData());
    }

    public byte[] toBytes() {
        return toPacket().toBytes();
    }

    public abstract byte getCommand();

    public abstract byte[] getHeader();

    public byte[] getExtraData() {
        return new byte[0];
    }
}
