/*
 * Formats string arrays as delimited lines and writes them through a PrintWriter. By default
 * fields are comma-separated, each is wrapped in double quotes, and quotes inside a field are
 * doubled. Each row is built whole in memory before it is written, and close flushes and then
 * reports any error the PrintWriter kept to itself.
 */
package com.landalia.mobile.tool_id_new.common.export;

import java.io.PrintWriter;
import java.io.Writer;

public class CsvWriter {

    private PrintWriter writer;
    private char delimiter;
    private char quote;
    private char escape;
    private String lineSeparator;

    public CsvWriter(Writer writer) {
        this(writer, ',', '"', '"', "\n");
    }

    public CsvWriter(Writer writer, char delimiter, char quotechar, char escapechar, String lineEnd) {
        this.writer = new PrintWriter(writer);
        this.delimiter = delimiter;
        this.quote = quotechar;
        this.escape = escapechar;
        this.lineSeparator = lineEnd;
    }

    /**
     * A null row writes nothing, and a null field leaves an empty, unquoted slot between
     * delimiters; with the defaults, {"say "hi"", null, "x"} becomes "say ""hi""",,"x" followed by
     * the line end.
     */
    public void writeRow(String[] nextLine) {
        if (nextLine == null) {
            return;
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < nextLine.length; i++) {
            if (i != 0) {
                sb.append(delimiter);
            }
            String nextElement = nextLine[i];
            if (nextElement == null) {
                continue;
            }
            // '\0' disables quoting
            if (quote != '\0') {
                sb.append(quote);
            }
            for (int j = 0; j < nextElement.length(); j++) {
                char nextChar = nextElement.charAt(j);
                // Both the quote char and the escape char get the escape char in front of them,
                // and a '\0' escape turns this off; when both are '"', the first branch doubles
                // the quote.
                if (escape != '\0' && nextChar == quote) {
                    sb.append(escape).append(nextChar);
                } else if (escape != '\0' && nextChar == escape) {
                    sb.append(escape).append(nextChar);
                } else {
                    sb.append(nextChar);
                }
            }
            if (quote != '\0') {
                sb.append(quote);
            }
        }
        sb.append(lineSeparator);
        writer.write(sb.toString());
    }

    /**
     * PrintWriter does not throw on IO errors, so checkError after close is the only signal that
     * output failed, and it is turned into an IllegalStateException.
     */
    public void close() {
        writer.flush();
        writer.close();
        if (writer.checkError()) {
            throw new IllegalStateException("CSV output could not be written completely");
        }
    }
}
