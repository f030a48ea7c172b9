/*
 * Writes dependencies straight into BLEScanActivity's fields: the presenter, the tool status
 * source and the state source.
 */
package com.landalia.mobile.tool_id_new.module.landing.ui.scan;

import com.landalia.mobile.tool_id_new.common.ui.state.StateSource;
import com.landalia.mobile.tool_id_new.feature.toolstatus.ToolStatusSource;

public final class BleScanActivityInjector {

  public static void injectPresenter(BLEScanActivity instance, BleScanContract.BleScanPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Despite its name, injectLoader fills toolStatusSource, and injectNavigator below fills
   * stateSource.
   */
  public static void injectLoader(BLEScanActivity instance, ToolStatusSource toolStatusSource) {
    instance.toolStatusSource = toolStatusSource;
  }

  public static void injectNavigator(BLEScanActivity instance, StateSource stateSource) {
    instance.stateSource = stateSource;
  }
}
