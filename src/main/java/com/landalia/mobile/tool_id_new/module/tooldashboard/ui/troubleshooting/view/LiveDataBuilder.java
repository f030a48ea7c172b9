package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.troubleshooting.view;

import com.landalia.mobile.tool_id_new.feature.status.model.LiveDataModel;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.troubleshooting.model.LiveDataViewModel;

import java.util.Map;

/**
 * The live data builder interface.
 */
public interface LiveDataBuilder {

    /**
     * Returns hrid values.
     *
     * @return String array of hrid values
     */
    String[] getHrids();

    /**
     * Builds live data view.
     *
     * @param hridValueMap map of hridValue/LiveDataModel
     * @return the built live data view
     */
    LiveDataViewModel build(Map<String, LiveDataModel> hridValueMap);
}
