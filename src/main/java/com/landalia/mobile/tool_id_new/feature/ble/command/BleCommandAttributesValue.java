/*
 * Holds the two attribute values and gives them value semantics: equality and hashing cover both
 * the map and the operation type, and toString prints both. The nested builder collects the values
 * and rejects a null map at once. Its build() refuses to create an instance while either value is
 * unset.
 */
package com.landalia.mobile.tool_id_new.feature.ble.command;

import java.util.Map;

final class BleCommandAttributesValue extends BleCommandAttributes {
    private final Map<String, String> commandDataMap;
    private final int commandOperationType;

    private BleCommandAttributesValue(Map<String, String> commandDataMap, int commandOperationType) {
        this.commandDataMap = commandDataMap;
        this.commandOperationType = commandOperationType;
    }

    @Override
    public Map<String, String> commandDataMap() {
        return commandDataMap;
    }

    @Override
    public int commandOperationType() {
        return commandOperationType;
    }

    @Override
    public String toString() {
        return "BleCommandAttributes{"
                + "commandDataMap=" + commandDataMap + ", "
                + "commandOperationType=" + commandOperationType
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof BleCommandAttributes) {
            BleCommandAttributes that = (BleCommandAttributes) o;
            // The other object is read through its accessors, so any BleCommandAttributes
            // implementation with an equal map and type compares equal.
            return this.commandDataMap.equals(that.commandDataMap())
                    && this.commandOperationType == that.commandOperationType();
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        // Multiplying by 1000003 and then xoring folds both fields into one value, and equal
        // objects hash alike because the same two fields drive equals.
        h *= 1000003;
        h ^= commandDataMap.hashCode();
        h *= 1000003;
        h ^= commandOperationType;
        return h;
    }

    static final class BleCommandAttributesBuilder extends BleCommandAttributesBuilderBase {
        private Map<String, String> commandDataMap;
        /**
         * Boxed so that null can mark a value that was never set, which an int field could not
         * tell apart from 0.
         */
        private Integer commandOperationType;

        @Override
        public BleCommandAttributesBuilderBase setCommandDataMap(Map<String, String> commandDataMap) {
            if (commandDataMap == null) {
                throw new NullPointerException("Null commandDataMap");
            }
            this.commandDataMap = commandDataMap;
            return this;
        }

        @Override
        public BleCommandAttributesBuilderBase setCommandOperationType(int commandOperationType) {
            this.commandOperationType = commandOperationType;
            return this;
        }

        @Override
        public BleCommandAttributes build() {
            // The name of each unset property is appended before the throw, so one exception
            // reports all of them. For example, an empty builder fails with "Missing required
            // properties: commandDataMap commandOperationType".
            String missing = "";
            if (commandDataMap == null) {
                missing += " commandDataMap";
            }
            if (commandOperationType == null) {
                missing += " commandOperationType";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new BleCommandAttributesValue(
                    commandDataMap,
                    commandOperationType);
        }
    }

}
