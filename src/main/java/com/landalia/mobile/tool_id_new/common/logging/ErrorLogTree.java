/*
 * Timber tree that reports only error-priority messages as loggable, while its log method does
 * nothing with them.
 */
package com.landalia.mobile.tool_id_new.common.logging;

import android.util.Log;

public class ErrorLogTree extends timber.log.Timber.Tree {
    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        // noop
    }

    @Override
    protected boolean isLoggable(String tag, int priority) {
        return priority == Log.ERROR;
    }

}
