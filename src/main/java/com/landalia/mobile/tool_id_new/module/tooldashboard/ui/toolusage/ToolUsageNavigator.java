/*
 * Opens the usage screen that fits a tool's Bluetooth device type. DX5, DX9 and DX460 go to the DX
 * screen, BX3 and BX3BT to the BX screen, and every other type to the DD150 screen, which alone
 * also receives the tool name. All three get the material number, serial number and tool status as
 * extras.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.landalia.mobile.tool_id_new.common.toolstatus.AbstractToolStatus;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.hidamo.dd150.DD150UsageInfoActivity;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.legacy.bx.BXToolUsageActivity;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.legacy.dx.DXToolUsageActivity;

public final class ToolUsageNavigator {

  /**
   * Shared instance; the static launch method only forwards to it.
   */
  public static final Launcher launcher = new Launcher();

  public static final void launch(Context context, String toolMaterialNo,
      String toolSerialNo, String bleType, String toolName, AbstractToolStatus toolStatus) {
    launcher.launch(context, toolMaterialNo, toolSerialNo, bleType, toolName, toolStatus);
  }

  public static final class Launcher {

    private Launcher() {
    }

    public final void launch(Context context, String materialNo,
        String serialNo, String bleDeviceType, String toolName,  AbstractToolStatus toolStatus) {
      Intent intent;
      // A switch on a String throws NullPointerException when bleDeviceType is null, so callers
      // must pass a type.
      switch (bleDeviceType) {

        case "DX5":
        case "DX9":
        case "DX460":
          intent = new Intent(context, DXToolUsageActivity.class);
          break;

        case "BX3":
        case "BX3BT":
          intent = new Intent(context, BXToolUsageActivity.class);
          break;

        default:
          intent = new Intent(context, DD150UsageInfoActivity.class);
          intent.putExtra("TOOL_NAME", toolName);
          break;
      }

      intent.putExtra("TOOL_MATERIAL_NO", materialNo);
      intent.putExtra("TOOL_SERIAL_NO", serialNo);
      // The status is cast to Parcelable so it can travel in the intent; a status type that does
      // not implement it fails here with ClassCastException.
      intent.putExtra("BLE_TOOL", (Parcelable) toolStatus);
      context.startActivity(intent);
    }
  }
}
