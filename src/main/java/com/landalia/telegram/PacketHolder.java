/*
 * Keeps a packet together with an AbstractTelegram and forwards the header, command, payload,
 * data-block and byte accessors to the packet.
 */
package com.landalia.telegram;

public class PacketHolder {
    private final Packet packet;
    private final AbstractTelegram block;

    public PacketHolder(Packet packet, AbstractTelegram block) {
        this.packet = packet;
        this.block = block;
    }

    public Packet.Header getHeader() {
        return packet.getHeader();
    }

    public byte getCommand() {
        // Throws NullPointerException when the packet was parsed from fewer than six bytes,
        // because its header is then null.
        return packet.getHeader().getCommand();
    }

    public byte[] getPayload() {
        return packet.getHeader().getPayload();
    }

    public Packet.DataBlock getDataBlock() {
        return packet.getBlock();
    }

    public byte[] toBytes() {
        return packet.toBytes();
    }

    public AbstractTelegram getBlock() {
        return block;
    }
}
