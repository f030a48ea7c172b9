/*
 * Builds the troubleshooting live data rows from a map keyed by code. Normally it gives voltage,
 * current and motor temperature rows in that order, each showing the value, a space and a unit
 * symbol.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.troubleshooting.view;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import com.landalia.mobile.tool_id_new.feature.status.model.LiveDataModel;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.troubleshooting.model.LiveDataRowViewModel;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.troubleshooting.model.LiveDataViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The troubleshooting live data builder.
 */
public class TroubleshootingLiveDataBuilder extends BaseLiveDataBuilder {

    @Override
    public String[] getHrids() {
        return new String[] {VOLTAGE, CURRENT, MOTOR_TEMPERATURE};
    }

    @Override
    public LiveDataViewModel build(Map<String, LiveDataModel> hridValueMap) {

        Intrinsics.checkNotNullParameter(hridValueMap, "hridValueMap");

        List<LiveDataRowViewModel> liveDataRowModels = new ArrayList<>();

        // If any of the three codes is missing, MapsKt.getValue throws NoSuchElementException, and
        // the catch replaces the partly built list with one row per map entry, in the map's own
        // iteration order.
        try {

            // add rows in a specific order
            liveDataRowModels.add(buildRow(hridValueMap, VOLTAGE));
            liveDataRowModels.add(buildRow(hridValueMap, CURRENT));
            liveDataRowModels.add(buildRow(hridValueMap, MOTOR_TEMPERATURE));

        } catch (Exception e) {
            // fall back to all received values, in map order
            liveDataRowModels.clear();
            for (Map.Entry<String, LiveDataModel> entry : hridValueMap.entrySet()) {

                final String hrid = entry.getKey();
                final LiveDataModel model = entry.getValue();

                // For value "12" with unit "VOLT" this gives "12 V"; an unknown unit gives "12 ".
                final String value = model.getValue() + " " + getUnitSymbol(model.getUnit());

                // A key outside the three known codes gets title id 0 from getTitleResId.
                liveDataRowModels.add(new LiveDataRowViewModel(getTitleResId(hrid), value));
            }
        }

        return new LiveDataViewModel(liveDataRowModels);
    }

    private LiveDataRowViewModel buildRow(Map<String, LiveDataModel> data, String hridKey) {
        // Throws when the key is absent instead of returning null, which is what sends build into
        // its fallback.
        final LiveDataModel liveDataModel = MapsKt.getValue(data, hridKey);
        return new LiveDataRowViewModel(getTitleResId(hridKey),
                liveDataModel.getValue() + " " + getUnitSymbol(liveDataModel.getUnit()));
    }

}
