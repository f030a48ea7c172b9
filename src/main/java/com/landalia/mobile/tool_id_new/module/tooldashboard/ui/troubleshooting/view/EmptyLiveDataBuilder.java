/*
 * Builder that requests no codes and always returns a model with an empty, non-null row list,
 * whatever the map holds.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.troubleshooting.view;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import com.landalia.mobile.tool_id_new.feature.status.model.LiveDataModel;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.troubleshooting.model.LiveDataViewModel;

import java.util.Map;

/**
 * The empty live data builder.
 */
public final class EmptyLiveDataBuilder extends BaseLiveDataBuilder {

    @Override
    public String[] getHrids() {
        return new String[] {};
    }

    @Override
    public LiveDataViewModel build(Map<String, LiveDataModel> hridValueMap) {
        // The map must still be non-null even though its entries are ignored.
        Intrinsics.checkNotNullParameter(hridValueMap, "hridValueMap");

        return new LiveDataViewModel(CollectionsKt.emptyList());
    }
}
