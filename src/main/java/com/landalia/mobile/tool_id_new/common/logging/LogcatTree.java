package com.landalia.mobile.tool_id_new.common.logging;

import android.util.Log;

/**
 * Logger tree that prints verbose, debug and info messages to logcat, adding the line number to the tag.
 */
public class LogcatTree extends timber.log.Timber.DebugTree {

    @Override
    protected String createStackElementTag(StackTraceElement element) {
        return super.createStackElementTag(element) + " : " + element.getLineNumber();
    }
    
    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        if (isLoggable(tag, priority)) {
            Log.println(priority, tag, message);            
        }
    }

    @Override
    protected boolean isLoggable(String tag, int priority) {
        return priority == Log.VERBOSE || priority == Log.DEBUG || priority == Log.INFO;
    }


}
