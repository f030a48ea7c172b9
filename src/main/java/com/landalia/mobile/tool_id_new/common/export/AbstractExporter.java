/*
 * Gives exporters a shared helper that creates a fresh, empty file named prefix plus suffix in the
 * JVM temp directory, replacing any file already there.
 */
package com.landalia.mobile.tool_id_new.common.export;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public abstract class AbstractExporter implements Exporter {

    /**
     * An existing file that cannot be deleted throws UnsupportedOperationException, and a failed
     * creation throws FileNotFoundException.
     */
    File createTempFile(String prefix, String suffix) throws FileNotFoundException {
        boolean problem = false;
        File exportFile = new File(new File(System.getProperty("java.io.tmpdir")), prefix + suffix);
        if (exportFile.exists()) {
            if (!exportFile.delete()) {
                throw new UnsupportedOperationException();
            }
        }
        try {
            // problem becomes true only when createNewFile made the file; an IOException is logged
            // and leaves it false, which then throws below.
            problem = exportFile.createNewFile();
        } catch (IOException e) {
            timber.log.Timber.w(e.toString());
        }
        if (!problem) {
            throw new FileNotFoundException();
        }
        return exportFile;
    }
}
