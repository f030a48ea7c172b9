/*
 * Declares the read-only row shown for one detected tool, plus a fluent Builder. builder() is the
 * entry point and hands back a fresh builder for each row.
 */
package com.landalia.mobile.tool_id_new.module.landing.ui.scan;

import com.landalia.mobile.tool_id_new.common.toolstatus.AbstractToolStatus;

public abstract class BLEItemViewModel {

  // may be null
  public abstract String getImageUrl();

  public abstract String getToolName();

  public abstract String getToolSerialNumber();

  public abstract AbstractToolStatus getBleDevice();


  /**
   * Returns a new builder on every call, so rows built from separate calls share no builder state.
   */
  public static BLEItemViewModel.Builder builder() {
    return new AutoValue_BLEItemViewModel.Builder();
  }


  public abstract static class Builder {

    public abstract Builder setImageUrl(String value);

    public abstract Builder setToolName(String value);

    public abstract Builder setToolSerialNumber(String value);

    public abstract Builder setBleDevice(AbstractToolStatus value);

    public abstract BLEItemViewModel build();
  }
}
