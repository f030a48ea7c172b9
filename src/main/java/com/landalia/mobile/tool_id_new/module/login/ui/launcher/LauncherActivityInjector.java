/*
 * Assigns the presenter and MQTT session straight into LauncherActivity's package-private fields,
 * which the activity uses from onResume and from the environment menu.
 */
package com.landalia.mobile.tool_id_new.module.login.ui.launcher;

import com.landalia.mobile.tool_id_new.common.mqtt.MqttSession;

public final class LauncherActivityInjector {
    public static void injectPresenter(LauncherActivity target, LauncherContract.LauncherPresenter presenter) {
        target.presenter = presenter;
    }

    public static void injectEnvironmentSwitcher(LauncherActivity target, MqttSession mqttSession) {
        target.mqttSession = mqttSession;
    }
}
