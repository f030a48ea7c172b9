/*
 * Builds immutable command descriptions for the BLE layer, each a map from command strings to data
 * strings plus an integer operation type. Every factory goes through builder(), which returns the
 * package-private value class's builder, so each instance is a BleCommandAttributesValue whose
 * completeness build() has checked.
 */
package com.landalia.mobile.tool_id_new.feature.ble.command;

import java.util.HashMap;
import java.util.Map;

public abstract class BleCommandAttributes {

    public static BleCommandAttributes ofSingleCommand(final String bleCommand) {
        Map<String, String> commands = new HashMap<>();
        // The command gets an empty data string and operation type 1, and ofCommands does the same
        // for each entry.
        commands.put(bleCommand, "");
        return builder().setCommandOperationType(1)
                .setCommandDataMap(commands).build();
    }

    public static BleCommandAttributes ofCommands(String[] bleCommands) {
        Map<String, String> commands = new HashMap<>();
        // Map keys collapse, so a repeated command string gives one entry, and an empty array
        // gives an empty map.
        for (String command : bleCommands) {
            commands.put(command, "");
        }
        return builder().setCommandOperationType(1)
                .setCommandDataMap(commands).build();
    }

    public static BleCommandAttributes create(final Map<String, String> commandDataMap,
                                              final int commandOperationType) {
        // The map reference is stored as given, and a null map throws NullPointerException in
        // setCommandDataMap.
        return builder().setCommandDataMap(commandDataMap).setCommandOperationType(commandOperationType).build();
    }

    abstract public Map<String, String> commandDataMap();

    abstract public int commandOperationType();

    public static BleCommandAttributesBuilderBase builder() {
        return new BleCommandAttributesValue.BleCommandAttributesBuilder();
    }

    public abstract static class BleCommandAttributesBuilderBase {
        public abstract BleCommandAttributesBuilderBase setCommandDataMap(Map<String, String> commandDataMap);

        public abstract BleCommandAttributesBuilderBase setCommandOperationType(int commandOperationType);

        public abstract BleCommandAttributes build();
    }
}
