/*
 * Operations MqttManager offers callers: publish, disconnect and switching the broker.
 */
package com.landalia.mobile.tool_id_new.common.mqtt;

import android.content.Context;

public interface MqttSession {

	void publish(String topic, String payload);

	void disconnect();

	void updateClient(Context context, String server);
}
