package com.landalia.mobile.tool_id_new.common;

import com.landalia.mobile.tool_id_new.common.logging.LoggingSetup;
import com.landalia.mobile.tool_id_new.common.cache.LifecycleManager;

/**
 * Sets LandaliaApplication's package-private fields, so this class has to stay in the same package.
 */
public final class ApplicationMembersInjector {
  public static void injectLifecycle(LandaliaApplication instance, LifecycleManager lifecycle) {
    instance.lifecycle = lifecycle;
  }

  public static void injectService(LandaliaApplication instance, LoggingSetup service) {
    instance.service = service;
  }
}
