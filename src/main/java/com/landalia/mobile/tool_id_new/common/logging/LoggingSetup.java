package com.landalia.mobile.tool_id_new.common.logging;

/**
 * Sets up logging by planting the error log tree.
 */
public class LoggingSetup {

    public LoggingSetup(ErrorLogTree errorLogTree, LogcatTree logcatTree) {
        plantTrees(errorLogTree, logcatTree);
    }

    private void plantTrees(ErrorLogTree errorLogTree, LogcatTree logcatTree) {
        // A null error tree is skipped, and then nothing is planted.
        if (errorLogTree != null) {
            timber.log.Timber.plant(errorLogTree);
        }
    }

}
