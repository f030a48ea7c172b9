/*
 * Packs a Telegram's data, a flag byte and a length-prefixed extra-data section into one packet
 * data block, and writes that block's total length into header bytes 2 and 3.
 */
package com.landalia.telegram;

import com.landalia.codec.ByteArrays;
import com.landalia.codec.numeric.ByteNumbers;
import java.util.List;

/**
 * Extended telegram. Has more data than common telegram.
 *
 * @see Telegram
 */
public class ExtendedTelegram extends Telegram {
    private final byte[] extraData;
    private byte flag;

    public ExtendedTelegram(byte command, byte firstParam, byte secondParam, byte[] data, byte flag, byte[] extraData) {
        super(command, firstParam, secondParam, data);
        this.flag = flag;
        this.extraData = extraData;
    }

    @Override
    public Packet toPacket() {
        // The data is laid out as data, flag, two-byte extra length, then extra data; two data
        // bytes and ten extra bytes give a total of 2+1+2+10 = 15.
        byte[] lenBytes = ByteNumbers.toBytes(extraData.length, 2);
        List<Byte> totalList = ByteArrays.toByteList(data);
        totalList.add(flag);
        totalList.addAll(ByteArrays.toByteList(lenBytes));
        totalList.addAll(ByteArrays.toByteList(extraData));
        byte[] totalBytes = ByteNumbers.toBytes(totalList.size(), 2);
        return new Packet(command, new byte[]{firstParam, secondParam, totalBytes[0], totalBytes[1]}, ByteArrays.toByteArray(totalList));
    }

    /**
     * This is the only way to change the flag after construction, and ResourceBlock calls it on
     * its last telegram.
     */
    public void setFlag() {
        this.flag = 0x01;
    }
}
