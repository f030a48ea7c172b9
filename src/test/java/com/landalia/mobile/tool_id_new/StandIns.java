package com.landalia.mobile.tool_id_new;

import com.landalia.mobile.tool_id_new.common.config.EnvironmentConfig;
import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import java.io.IOException;
import java.net.ServerSocket;
import java.util.Properties;
import standin.backend.BackendServer;

/**
 * The back-end stand-in and the MQTT broker, started once on this machine, with the app's
 * settings pointed at them.
 */
public final class StandIns {

  public static BackendServer backend;
  public static Server broker;
  public static int brokerPort;

  private StandIns() {
  }

  public static synchronized void start() {
    if (backend != null) {
      return;
    }
    try {
      backend = BackendServer.start(0);
      try (ServerSocket socket = new ServerSocket(0)) {
        brokerPort = socket.getLocalPort();
      }
      Properties properties = new Properties();
      properties.setProperty("host", "127.0.0.1");
      properties.setProperty("port", String.valueOf(brokerPort));
      properties.setProperty("allow_anonymous", "true");
      properties.setProperty("persistence_enabled", "false");
      // no usage report to the broker maker's collector: nothing in a run leaves this machine
      properties.setProperty("telemetry_enabled", "false");
      broker = new Server();
      broker.startServer(new MemoryConfig(properties));
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
    System.setProperty(EnvironmentConfig.BACKEND_URL_PROPERTY, backend.baseUrl());
    System.setProperty(EnvironmentConfig.MQTT_URL_PROPERTY, "tcp://127.0.0.1:" + brokerPort);
  }
}
