/*
 * Static setters through which dependency wiring fills four package-visible fields of a
 * LandingActivity: its tool repository, presenter, state source and MQTT session. Each call only
 * assigns, overwriting any earlier value, so a null argument is stored as given.
 */
package com.landalia.mobile.tool_id_new.module.landing.ui;

import com.landalia.mobile.tool_id_new.common.mqtt.MqttSession;
import com.landalia.mobile.tool_id_new.common.toolrepo.ToolRepository;
import com.landalia.mobile.tool_id_new.common.ui.state.StateSource;

/**
 * Each method assigns one dependency into a LandingActivity field.
 */
public final class LandingActivityInjector {

    public static void setToolRepository(LandingActivity activity, ToolRepository toolRepository) {
        activity.toolRepository = toolRepository;
    }

    public static void setLandingPresenter(LandingActivity activity,
                                           LandingContract.LandingPresenter presenter) {
        activity.presenter = presenter;
    }

    public static void setStateSource(LandingActivity activity, StateSource stateSource) {
        activity.stateSource = stateSource;
    }

    /**
     * The MqttSession argument, named sessionRepository here, goes into the activity's mqttSession
     * field.
     */
    public static void setSessionRepository(LandingActivity activity, MqttSession sessionRepository) {
        activity.mqttSession = sessionRepository;
    }
}
