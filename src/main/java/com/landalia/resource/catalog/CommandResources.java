/*
 * Holds the fixed command definitions for data transfer and log settings, each with its own
 * numeric id and category, plus a factory for capability definitions.
 */
package com.landalia.resource.catalog;

import com.landalia.resource.value.definition.CommandCategory;
import com.landalia.resource.value.definition.CommandDefinition;

public class CommandResources {

    /**
     * These three constants are built once when the class loads and are shared by every caller.
     */
    public static final CommandDefinition CLOUD_MESSAGE_TYPE_RESOURCE = new CommandDefinition("set_list_data_transfer_cloud_message_type", 1013, "Length of the following string containing the capability id + Capability id char[].", CommandCategory.MESSAGE);
    public static final CommandDefinition DATA_TRANSFER_FORMAT_RESOURCE = new CommandDefinition("set_list_data_transfer_format", 1012, "Setting HRID list data transfer communication format. Binary, JSON, ECC256", CommandCategory.DATA_FORMATTING);
    public static final CommandDefinition LOG_PARAMETERS_RESOURCE = new CommandDefinition("set_log_parameters", 1014, "Setting log parameters. Number of log entries to include in one message; HRID of log type; Start read index (lower bound, exclusive).", CommandCategory.LOG_PARAMETERS);

    /**
     * Each call builds a new definition with id 0 and the same name and description; only the
     * category differs.
     */
    public static CommandDefinition createCapabilityResource(CommandCategory category) {
        return new CommandDefinition("capability_resource_value", 0, "Represents device capability value. Contains device communication settings values. Format, buffer, coding, features availability.", category);
    }

}
