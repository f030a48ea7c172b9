package com.landalia.mobile.tool_id_new.common.cache;

import android.content.Context;

import java.util.List;

/**
 * Utility class to initialise and close any class that has a life cycle.
 * Use this class init and cleanup any classes and not Manually
 */
public class LifecycleManager {

    private Context context;
    private List<CacheLifecycle> modules;

    /**
     * context is stored before initModules runs, because every module's init receives it.
     */
    public LifecycleManager(final Context context, final List<CacheLifecycle> modules) {
        this.context = context;
        initModules(modules);
    }

    private void initModules(final List<CacheLifecycle> modules) {
        if (modules == null || modules.isEmpty()) {
            return;
        }
        // The given list is kept, not copied. A null or empty list leaves modules null, so
        // closeModules does nothing.
        this.modules = modules;
        for (final CacheLifecycle module: modules) {
            if (module != null) {
                module.init(context);
            }
        }
    }

    /**
     * Call close on all the modules passed in during initialization
     *
     */
    public void closeModules() {
        if (this.modules == null || this.modules.isEmpty()) {
            return;
        }
        // Modules close in the order they were initialised, and null entries are skipped both
        // times.
        for (final CacheLifecycle module: this.modules) {
            if (module != null) {
                module.close();
            }
        }
    }
}
