package com.landalia.telegram.block;

/**
 * What the device agreed to for a write: the size of its write buffer in bytes.
 */
public interface ToolUsageContract {
    int getWriteBufferSize();
}
