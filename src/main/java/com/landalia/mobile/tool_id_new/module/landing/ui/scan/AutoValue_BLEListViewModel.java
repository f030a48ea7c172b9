/*
 * Wraps the string-keyed map of scan-list rows in a value object whose equality, hash and text
 * form all come from that map.
 */
package com.landalia.mobile.tool_id_new.module.landing.ui.scan;

import java.util.Map;
import java.util.Objects;

final class AutoValue_BLEListViewModel extends BLEListViewModel {

  private final Map<String, BLEItemViewModel> bleDeviceMap;

  AutoValue_BLEListViewModel(
      Map<String, BLEItemViewModel> bleDeviceMap) {
    // Rejects a null map up front so that equals, hashCode and toString can use it without checks.
    Objects.requireNonNull(bleDeviceMap, "Null bleDeviceMap");
    // Stores the caller's map reference as passed, so later changes made through that map show up
    // here.
    this.bleDeviceMap = bleDeviceMap;
  }

  @Override
  public Map<String, BLEItemViewModel> getBleDeviceMap() {
    return bleDeviceMap;
  }

  @Override
  public String toString() {
    return "BLEListViewModel{"
        + "bleDeviceMap=" + bleDeviceMap
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BLEListViewModel) {
      BLEListViewModel that = (BLEListViewModel) o;
      return this.bleDeviceMap.equals(that.getBleDeviceMap());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= bleDeviceMap.hashCode();
    return h;
  }

}
