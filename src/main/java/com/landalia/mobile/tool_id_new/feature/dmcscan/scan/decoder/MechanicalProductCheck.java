package com.landalia.mobile.tool_id_new.feature.dmcscan.scan.decoder;

import kotlin.jvm.internal.Intrinsics;

public class MechanicalProductCheck {
    /**
     * Fixed number that matches() compares each material number against; changing it changes which
     * products count as mechanical.
     */
    private final String mechanicalProductNo = "PRD_ANC_MECHANICAL";

    /**
     * The Mechanical product Number
     *
     * 1 : if the product is a mechanical product
     * 0 : if the product is not a mechanical product
     */
    public int matches(String materialNumber) {
        if (Intrinsics.areEqual(materialNumber, mechanicalProductNo))
            return 1;
        else
            return 0;
    }
}
