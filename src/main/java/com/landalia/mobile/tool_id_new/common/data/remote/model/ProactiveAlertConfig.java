package com.landalia.mobile.tool_id_new.common.data.remote.model;

import com.google.a.a.a_2;
import com.google.a.a.c_2;

import java.util.List;

/**
 * The alert request maps to one ValueIdDto, while the interval key maps to a list of values.
 */
public class ProactiveAlertConfig {

    @a_2
    @c_2(a = "CHA_PROACTIVE_SERV_ALERT_REQ")
    ValueIdDto requestAlert;

    @a_2
    @c_2(a = "CHA_PROACTIVE_SERV_ALERT_INTERVAL")
    List<ValueDto> alertIntervals;

    public ValueIdDto getRequestAlert() {
        return requestAlert;
    }

    public List<ValueDto> getAlertIntervals() {
        return alertIntervals;
    }
}
