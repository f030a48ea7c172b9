package com.landalia.mobile.tool_id_new.feature.hidamo.task;

/**
 * Works out how many master resources go into one page for a given MTU.
 */
public class ChunkSizer {

    public static final Companion companion = new Companion(null);

    // Falls back to 15 when the MTU leaves no room for a chunk.
    public int computeChunkSize(int bleMTU) {
        int minimumChunkSize = 15;
        // An MTU of 23 gives 23 / 2 - 1 = 10; any MTU below 4 gives zero or less, so 15 is used.
        int maximumChunkSize = (bleMTU / 2) - 1;
        return maximumChunkSize <= 0 ? minimumChunkSize : maximumChunkSize;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
