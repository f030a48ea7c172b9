package com.landalia.resource.value.definition;

/**
 * What a command value carries: data-transfer settings, or one of the capabilities the device
 * reports.
 */
public enum CommandCategory
{
    MESSAGE,
    DATA_FORMATTING,
    LOG_PARAMETERS,
    VERSION,
    FEATURE,
    NUMBER_OF_HRIDS,
    NUMBER_OF_LISTS,
    MAX_WRITE_BUFFER,
    MAX_READ_BUFFER,
    MASTER_MAX_BUFFER_SIZE
}
