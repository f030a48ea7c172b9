package com.landalia.mobile.tool_id_new.common.cache;

import android.content.Context;

/**
 * LifecycleManager calls init on each module at construction and close from closeModules.
 */
public interface CacheLifecycle {
    void init(Context context);

    void close();
}
