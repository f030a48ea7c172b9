/*
 * Gson model for proactive-service alert settings: one value-id pair under the request key and a
 * list of interval values. getAlertIntervals and getIntervals return the same list.
 */
package com.landalia.mobile.tool_id_new.common.data.remote.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProactiveAlertConfig {

    @Expose
    @SerializedName("CHA_PROACTIVE_SERV_ALERT_REQ")
    ValueIdDto requestAlert;

    @Expose
    @SerializedName("CHA_PROACTIVE_SERV_ALERT_INTERVAL")
    List<ValueDto> alertIntervals;

    public ValueIdDto getRequestAlert() {
        return requestAlert;
    }

    public List<ValueDto> getAlertIntervals() {
        return alertIntervals;
    }

    public List<ValueDto> getIntervals() {
        return alertIntervals;
    }
}
