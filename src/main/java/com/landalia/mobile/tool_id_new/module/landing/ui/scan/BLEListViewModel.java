/*
 * Declares the list-level value object as a map of rows, created through create() from the
 * caller's map.
 */
package com.landalia.mobile.tool_id_new.module.landing.ui.scan;

import java.util.Map;

public abstract class BLEListViewModel {

  public abstract Map<String, BLEItemViewModel> getBleDeviceMap();


  public static BLEListViewModel create(Map<String, BLEItemViewModel> bleItemViewModels) {
    return new AutoValue_BLEListViewModel(bleItemViewModels);
  }

}
