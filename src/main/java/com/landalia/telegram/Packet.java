/*
 * Encodes and decodes a packet made of a six-byte header (command, four parameter bytes, XOR check
 * byte) and, when there is data, a data block holding the data plus a two-byte CRC16. The first
 * constructor computes both checks from the outgoing fields. The second splits raw bytes, and the
 * Header and DataBlock constructors recompute the checks and throw PacketException on a mismatch.
 * toBytes joins the header and block again, and getLength reads the block size from a partial
 * buffer.
 */
package com.landalia.telegram;

import com.landalia.codec.ByteArrays;
import com.landalia.codec.Checksums;
import com.landalia.codec.numeric.ByteFormatter;
import com.landalia.codec.numeric.ByteNumbers;
import java.util.Arrays;

/**
 * A packet. Its basic structure contains:
 * - Header
 *  * - Command
 *  * - PayloadRaw
 *  * - CRC8
 * - DataBlock
 *  * - DataRaw
 *  * - CRC16
 */
public class Packet {

    private Header header;
    private DataBlock block;

    public Packet(byte command, byte[] params, byte[] data) {
        this.header = new Header(command, params);
        // Null or empty data leaves block null, so toBytes then emits only the header.
        if (data != null && data.length > 0) {
            byte[] crc16 = Checksums.crc16(data);
            this.block = new DataBlock(data, crc16);
        }
    }

    public Packet(byte[] packet) {
        // Fewer than six bytes leave both header and block null.
        if (packet.length >= 6) {
            this.header = new Header(packet);
        } else {
            return;
        }
        // A block needs at least nine bytes: six header bytes, one data byte and two CRC bytes.
        // Six to eight bytes give a packet with only a header.
        if (packet.length >= 9) {
            byte[] dataBlockBytes = Arrays.copyOfRange(packet, 6, packet.length - 2);
            byte[] crc16 = Arrays.copyOfRange(packet, packet.length - 2, packet.length);
            this.block = new DataBlock(dataBlockBytes, crc16);
        }
    }


    /**
     * Reads bytes 3 and 4, the last two parameter bytes where the builders put the data size, and
     * adds 2 for the CRC16; a size of 15 returns 17. Returns -1 for null or for fewer than five
     * bytes.
     */
    public static long getLength(byte[] bytes) {
        if (bytes != null && bytes.length > 4) {
            byte[] block = Arrays.copyOfRange(bytes, 3, 5);
            long blockLength = ByteNumbers.toLong(block);
            return blockLength + 2;
        }
        return -1;
    }

    public Header getHeader() {
        return header;
    }

    public DataBlock getBlock() {
        return block;
    }

    public byte[] toBytes() {
        if (block != null) {
            return ByteArrays.concat(header.toBytes(), block.toBytes());
        }
        return header.toBytes();
    }

    public class Header {
        private byte command;
        private byte[] payload;
        private byte crc;

        private Header(byte command, byte[] payload) {
            this.command = command;
            this.payload = payload;
            this.crc = Checksums.xor(ByteArrays.concat(new byte[]{command}, payload));
        }

        /**
         * Only indices 0 to 5 are read, so a whole packet can be passed in; the check byte must
         * equal the XOR of the first five bytes.
         */
        public Header(byte[] rawHeader) {
            this.command = rawHeader[0];
            this.payload = Arrays.copyOfRange(rawHeader, 1, 5);
            this.crc = rawHeader[5];
            byte crc = Checksums.xor(Arrays.copyOfRange(rawHeader, 0, 5));
            if (this.crc != crc) {
                throw new PacketException("Telegram CRC8 does not match. Found: " + ByteFormatter.toHexString(this.crc) + "; expected: " + ByteFormatter.toHexString(crc));
            }
        }

        public byte getCommand() {
            return command;
        }

        public byte[] getPayload() {
            return payload;
        }

        public byte[] toBytes() {
            return ByteArrays.concat(new byte[]{command}, payload, new byte[]{crc});
        }
    }

    public class DataBlock {
        private byte[] data;
        private byte[] crc;

        private DataBlock(byte[] data, byte[] crc) {
            this.data = data;
            this.crc = crc;
            // On the encoding path the CRC was computed from this same data just before, so this
            // check can only fail for parsed bytes.
            byte[] crc16 = Checksums.crc16(data);
            if (!Arrays.equals(crc, crc16)) {
                throw new PacketException("DataBlock CRC16 does not match. Found: " + ByteFormatter.toHexString(crc) + "; expected: " + ByteFormatter.toHexString(crc16));
            }
        }

        public byte[] toBytes() {
            return ByteArrays.concat(data, crc);
        }

        public byte[] getData() {
            return data;
        }
    }

    public class PacketException extends RuntimeException {
        public PacketException(String message) {
            super(message);
        }
    }
}
