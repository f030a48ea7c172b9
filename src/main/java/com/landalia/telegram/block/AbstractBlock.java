/*
 * Block telegrams that share command byte 0xBE; each subclass supplies the type byte that starts
 * its header.
 */
package com.landalia.telegram.block;

import com.landalia.telegram.AbstractTelegram;

public abstract class AbstractBlock extends AbstractTelegram {

    @Override
    public byte getCommand() {
        return (byte) 0xBE;
    }

    protected abstract byte getType();
}
