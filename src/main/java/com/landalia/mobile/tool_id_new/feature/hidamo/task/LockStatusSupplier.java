package com.landalia.mobile.tool_id_new.feature.hidamo.task;

import b.a.aa;

import java.util.Map;

/**
 * Fixed table from status code to text for resource 504. Codes outside 0 to 5 are missing, and the
 * formatter shows them as "failed".
 */
final class LockStatusSupplier extends b.d.b.e_2
        implements b.d.a.a_2 {
    public static final LockStatusSupplier INSTANCE = new LockStatusSupplier();

    @Override
    public Object b() {
        return createLockStatusMap();
    }

    public final Map<Integer, String> createLockStatusMap() {
        return aa.b(new b.i(Integer.valueOf(0), "locked"),
                new b.i(Integer.valueOf(1), "intrptdac"),
                new b.i(Integer.valueOf(2), "intrptdaa"),
                new b.i(Integer.valueOf(3), "failed"),
                new b.i(Integer.valueOf(4), "succadj"),
                new b.i(Integer.valueOf(5), "succwoadj"));
    }

    LockStatusSupplier() {
        super(0);
    }
}
