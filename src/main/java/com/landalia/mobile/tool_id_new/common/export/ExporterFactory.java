/*
 * Maps an export type string to a new exporter: "csv" gives a CsvExporter and "pdf" gives a
 * PdfExporter.
 */
package com.landalia.mobile.tool_id_new.common.export;

import com.landalia.mobile.tool_id_new.common.util.StringUtils;

public class ExporterFactory {

    /**
     * Matching is exact and case-sensitive; a blank type throws IllegalArgumentException and any
     * other unmatched value throws UnsupportedOperationException.
     */
    public Exporter create(String type) {
        if (StringUtils.isNotBlank(type)) {
            switch (type) {
                case "csv":
                    return new CsvExporter();
                case "pdf":
                    return new PdfExporter();
            }
        } else {
            throw new IllegalArgumentException();
        }
        throw new UnsupportedOperationException();
    }
}
