/*
 * Builds, in memory on every call, the fixed set of capabilities for one sensor type, with no
 * other input. fetchCapabilities picks a builder by comparing the type id string, and each builder
 * pairs a capability name and an ordered HRID list with a CapabilityAttributes that holds its own
 * GroupResource. The ids it compares are the ones SensorTypeResolverImpl emits, so the two classes
 * have to stay in step.
 */
package com.landalia.mobile.tool_id_new.feature.sensor.impl;

import com.landalia.mobile.tool_id_new.feature.logsync.CapabilityApi;
import com.landalia.mobile.tool_id_new.feature.sensor.model.Capability;
import com.landalia.mobile.tool_id_new.feature.sensor.model.CapabilityAttributes;
import com.landalia.mobile.tool_id_new.feature.sensor.model.GroupResource;
import com.landalia.mobile.tool_id_new.feature.sensor.model.SensorType;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

public final class CapabilityRepositoryImpl implements CapabilityApi {

    @Override
    public Single<Capability[]> fetchCapabilities(SensorType sensorType) {
        // This is the result for any unknown id, including the empty id the resolver gives
        // unmatched models, so subscribers get an empty array, not an error.
        Capability[]  capabilityArray = new Capability[0];

        // Intrinsics.areEqual is a null-safe equals, so a null id also ends in the empty array;
        // sensorType itself must be non-null.
        if (Intrinsics.areEqual(sensorType.getSensorTypeId(), "measpr-pr5")) {
            capabilityArray = prLogbookCapabilities();
        } else if (Intrinsics.areEqual(sensorType.getSensorTypeId(),  "toolsdd-dd150")) {
            capabilityArray = ddCapabilities();
        }

        // The array is built before the Single exists, so the choice happens when the method is
        // called, not on subscription.
        return Single.just(capabilityArray);
    }

    /**
     * The HRIDs here match LogbookSourceImpl.prProperties in the same order, and the name matches
     * its PropertySet, so a change to one needs the same change to the other.
     */
    private Capability[] prLogbookCapabilities() {

        GroupResource groupResource = new GroupResource("10755", new String[0]);
        String[] hridList = new String[]{ "280", "504", "366", "503", "499", "500", "501", "502", "423" };
        // Unlike the four DD capabilities, this one is built with enabled set to false. All five
        // share autoLog true, both index HRIDs "0" and priority 2.
        CapabilityAttributes capabilityAttributes = new CapabilityAttributes(false, true,
                "0", "0", 2, groupResource);

        return new Capability[] { new Capability(1, "prLogbookACAA", hridList,
                capabilityAttributes) };
    }

    private Capability[] ddCapabilities() {
        // The array order is the order callers see. Every entry has position 1, so position does
        // not tell them apart.
        return new Capability[] { ddPowerUpCapability(), ddRtmEvtCapability(), ddStopCapability(), ddWmsEvtCapability() };
    }

    /**
     * Each DD builder uses its own group id, 10756 through 10759 in array order, with no nested
     * HRIDs. Its list starts with "358" and ends with "423", as the other DD lists do.
     */
    private Capability ddPowerUpCapability() {
        GroupResource groupResource = new GroupResource("10756", new String[0]);
        String[] hridList = new String[]{ "358", "302", "280", "423" };
        CapabilityAttributes capabilityAttributes = new CapabilityAttributes(true, true,
                "0", "0", 2, groupResource);

        return new Capability(1, "ddPowerUpLog", hridList, capabilityAttributes);
    }

    private Capability ddRtmEvtCapability() {
        GroupResource groupResource = new GroupResource("10757", new String[0]);
        String[] hridList = new String[]{ "358", "360", "359", "361", "284", "285",
                "286", "287", "505", "263", "424", "366", "423" };
        CapabilityAttributes capabilityAttributes = new CapabilityAttributes(true, true,
                "0", "0", 2, groupResource);

        return new Capability(1, "ddRtmEvtLog", hridList, capabilityAttributes);
    }

    private Capability ddStopCapability() {
        GroupResource groupResource = new GroupResource("10758", new String[0]);
        String[] hridList = new String[]{ "358", "440", "454", "443", "339", "446",
                "448", "350", "349", "354", "356", "355", "366", "423" };
        CapabilityAttributes capabilityAttributes = new CapabilityAttributes(true, true,
                "0", "0", 2, groupResource);

        return new Capability(1, "ddStopLog", hridList, capabilityAttributes);
    }

    private Capability ddWmsEvtCapability() {
        // wmsEvtLogGroupResource
        GroupResource groupResource = new GroupResource("10759", new String[0]);
        String[] hridList = new String[] { "358", "302", "329", "328", "426", "415",
                "414", "413", "366", "423" };
        CapabilityAttributes capabilityAttributes = new CapabilityAttributes(true, true,
                "0", "0", 2, groupResource);

        return new Capability(1, "ddWmsEvtLog", hridList, capabilityAttributes);
    }
}
