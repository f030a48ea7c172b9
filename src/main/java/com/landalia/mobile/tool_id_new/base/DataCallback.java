package com.landalia.mobile.tool_id_new.base;

/**
 * Reports whether a data load succeeded or failed; neither callback carries data or an error.
 */
public interface DataCallback {

    void onDataLoaded();
    void onDataFailed();
}
