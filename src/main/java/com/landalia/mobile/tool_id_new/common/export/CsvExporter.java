/*
 * Writes each String[] in a list as one CSV row into a temp file named prefix plus ".csv", then
 * returns that file. export checks its inputs, gets the file from createTempFile, streams rows
 * through CsvWriter and closes the writer in finally, so an output error reported by close
 * propagates as IllegalStateException.
 */
package com.landalia.mobile.tool_id_new.common.export;

import com.landalia.mobile.tool_id_new.common.util.CollectionUtils;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;

import java.io.File;
import java.io.FileWriter;
import java.util.List;

public class CsvExporter extends AbstractExporter {

    @Override
    public File export(String prefix, List<?> items) {
        File exportFile = null;
        CsvWriter csvWriter = null;
        // A null or empty list or a blank prefix is rejected with IllegalArgumentException.
        if (CollectionUtils.isNotEmpty(items) && StringUtils.isNotBlank(prefix)) {
            try {
                exportFile = createTempFile(prefix, ".csv");
                if (exportFile == null) {
                    return null;
                }
                csvWriter = new CsvWriter(new FileWriter(exportFile));
                writeRows(csvWriter, items);
            } catch (Exception e) {
                timber.log.Timber.w(e.toString());
                // Any failure, including FileNotFoundException from createTempFile, is logged and
                // rethrown as UnsupportedOperationException.
                throw new UnsupportedOperationException();
            } finally {
                if (csvWriter != null) {
                    csvWriter.close();
                }
            }
        } else {
            throw new IllegalArgumentException();
        }
        return exportFile;
    }

    /**
     * Items that are not String[] are skipped, and an exception on one row is logged so later rows
     * are still written; for the list [{"a","b"}, 5] only the line "a","b" is written.
     */
    private void writeRows(CsvWriter csvWriter, List<?> items) {
        for (int i = 0; i < items.size(); i++) {
            try {
                if (items.get(i) instanceof String[]) {
                    String[] line = (String[]) items.get(i);
                    if (line != null) {
                        csvWriter.writeRow((String[]) items.get(i));
                    }
                }
            } catch (Exception e) {
                timber.log.Timber.w(e.toString());
            }
        }
    }
}
