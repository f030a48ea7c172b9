/*
 * Type-1 block naming one VersionField. The header is the type, the field's code and two zero size
 * bytes, and the payload is empty, so the packet has only a header.
 */
package com.landalia.telegram.block;

/**
 * Block carrying one version property.
 *
 * @see AbstractBlock
 */
public class VersionBlock extends AbstractBlock {

    private final VersionField property;

    private final byte[] header;
    private final byte[] payload;

    public VersionBlock(VersionField property) {
        this.property = property;
        this.header = new byte[]{getType(), property.getCode(), 0, 0};
        this.payload = new byte[0];
    }

    @Override
    public byte[] getHeader() {
        return header;
    }

    @Override
    public byte[] getExtraData() {
        return payload;
    }

    public VersionField getProperty() {
        return property;
    }

    @Override
    protected byte getType() {
        return 1;
    }

    /**
     * Codes 1 to 8, each cast to the byte that becomes the second header byte; getCode is private,
     * but the enclosing class can still call it.
     */
    public enum VersionField {
        VERSION(0x01),
        FEATURES(0x02),
        MAX_NUMBER_OF_LISTS(0x03),
        NUMBER_OF_HRIDS(0x04),
        MAX_WRITE_BUFFER_SIZE(0x05),
        MAX_READ_BUFFER_SIZE(0x06),
        DATA_FORMATTING_CAPABILITIES(0x07),
        MAX_BLOCK_SIZE_OF_MASTER(0x08);

        private byte code;

        private byte getCode() {
            return code;
        }

        VersionField(int code) {
            this.code = (byte) code;
        }
    }


}
