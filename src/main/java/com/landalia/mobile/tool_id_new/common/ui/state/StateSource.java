/*
 * Reports whether a feature is enabled, plus an integer state.
 */
package com.landalia.mobile.tool_id_new.common.ui.state;

public interface StateSource {
    boolean isEnabled();
    int getState();
}
