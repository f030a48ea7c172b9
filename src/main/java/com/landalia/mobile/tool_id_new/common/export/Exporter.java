/*
 * Contract for turning a list of items into a file named from the given prefix.
 */
package com.landalia.mobile.tool_id_new.common.export;

import java.io.File;
import java.util.List;

public interface Exporter {

    File export(String prefix, List<?> items);
}
