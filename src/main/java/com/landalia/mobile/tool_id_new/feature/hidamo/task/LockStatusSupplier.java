/*
 * A Kotlin Function0 singleton that builds the lock status table read through
 * ResourceValueFormatter's lazy map, mapping codes 0 to 5 each to a short status text.
 */
package com.landalia.mobile.tool_id_new.feature.hidamo.task;

import kotlin.collections.MapsKt;

import java.util.Map;

final class LockStatusSupplier extends kotlin.jvm.internal.Lambda
        implements kotlin.jvm.functions.Function0 {
    public static final LockStatusSupplier INSTANCE = new LockStatusSupplier();

    @Override
    public Object invoke() {
        return createLockStatusMap();
    }

    public final Map<Integer, String> createLockStatusMap() {
        return MapsKt.mapOf(new kotlin.Pair(Integer.valueOf(0), "locked"),
                new kotlin.Pair(Integer.valueOf(1), "intrptdac"),
                new kotlin.Pair(Integer.valueOf(2), "intrptdaa"),
                new kotlin.Pair(Integer.valueOf(3), "failed"),
                new kotlin.Pair(Integer.valueOf(4), "succadj"),
                new kotlin.Pair(Integer.valueOf(5), "succwoadj"));
    }

    LockStatusSupplier() {
        // Arity 0 for the Kotlin Lambda base class, matching invoke's lack of parameters.
        super(0);
    }
}
