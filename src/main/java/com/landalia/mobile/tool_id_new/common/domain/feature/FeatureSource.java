/*
 * Contract for looking up the features of a tool from its material and serial numbers.
 */
package com.landalia.mobile.tool_id_new.common.domain.feature;

import com.landalia.mobile.tool_id_new.common.domain.feature.model.FeatureSet;

import java.util.List;

public interface FeatureSource {
    List<FeatureSet> getFeatures(String materialNo, String serialNo);
}
