/*
 * Returns the property sets for a sensor type, each listing HRID-to-field-name pairs. Only
 * "measpr-pr5" has one, so the DD type gets an empty array even though CapabilityRepositoryImpl
 * gives it four capabilities. Unlike the capability lookup, the answer is returned directly, not
 * wrapped in a Single.
 */
package com.landalia.mobile.tool_id_new.feature.sensor.impl;

import com.landalia.mobile.tool_id_new.feature.logsync.SensorApi;
import com.landalia.mobile.tool_id_new.feature.sensor.model.Property;
import com.landalia.mobile.tool_id_new.feature.sensor.model.PropertySet;
import com.landalia.mobile.tool_id_new.feature.sensor.model.SensorType;

import kotlin.jvm.internal.Intrinsics;

public final class LogbookSourceImpl implements SensorApi {

    @Override
    public PropertySet[] fetchSensors(SensorType sensorType) {
        if (Intrinsics.areEqual(sensorType.getSensorTypeId(), "measpr-pr5")) {
            return new PropertySet[] { new PropertySet("1", "prLogbookACAA", "measpr", prProperties()) };
        }

        return new PropertySet[0];
    }

    /**
     * Holds the same nine HRIDs, in the same order, as the PR capability's list, each paired with
     * a field name, for example "423" with "time".
     */
    private Property[] prProperties() {
        return new Property[] {
                new Property("280", "tmpElMain"), new Property("504", "enmAccChkAdj"),
                new Property("366", "evtActive"), new Property("503", "infErrCode"),
                new Property("499", "angXCorrOffstCalc"), new Property("500", "angYCorrOffstCalc"),
                new Property("501", "angXCorrOffstStored"), new Property("502", "angYCorrOffstStored"),
                new Property("423", "time")
        };
    }
}
