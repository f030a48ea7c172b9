/*
 * Maps a material id to a SensorType. It asks the MaterialCatalog for the model string, then turns
 * the two known models into the type ids that the capability and sensor lookups compare against.
 */
package com.landalia.mobile.tool_id_new.feature.sensor.impl;

import com.landalia.mobile.tool_id_new.common.util.MaterialCatalog;
import com.landalia.mobile.tool_id_new.feature.logsync.MaterialApi;
import com.landalia.mobile.tool_id_new.feature.sensor.model.SensorType;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

public final class SensorTypeResolverImpl implements MaterialApi {

    private final MaterialCatalog bleIdentificationUtils;

    public SensorTypeResolverImpl(MaterialCatalog bleDeviceIdentificationUtils) {
        this.bleIdentificationUtils = bleDeviceIdentificationUtils;
    }

    @Override
    public Single<SensorType> fetchMaterial(String materialId) {
        String model = bleIdentificationUtils.findModel(materialId);
        Single sensorType;

        if (Intrinsics.areEqual(model, "PR5X")) {
            sensorType = Single.just(new SensorType("measpr-pr5"));

        } else if (Intrinsics.areEqual(model, "DD150")) {
            sensorType = Single.just(new SensorType("toolsdd-dd150"));

        } else {
            // Any other model string, or null, gives an empty id rather than an error, and the
            // downstream lookups answer that id with empty arrays.
            sensorType = Single.just(new SensorType(""));
        }

        return sensorType;
    }
}
