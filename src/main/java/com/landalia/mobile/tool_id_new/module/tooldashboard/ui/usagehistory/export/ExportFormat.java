package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.usagehistory.export;

import java.util.Collections;
import java.util.List;

/**
 * Rows of one export, header first; each row is a String[] as the CSV exporter writes it.
 */
public class ExportFormat {

    private final List<String[]> rows;

    public ExportFormat(List<String[]> rows) {
        this.rows = Collections.unmodifiableList(rows);
    }

    public List<String[]> getRows() {
        return rows;
    }
}
