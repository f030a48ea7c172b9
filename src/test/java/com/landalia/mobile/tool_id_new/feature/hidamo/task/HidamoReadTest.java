package com.landalia.mobile.tool_id_new.feature.hidamo.task;

import static com.landalia.mobile.tool_id_new.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import com.landalia.ble.scan.BleScanner;
import com.landalia.ble.scan.ScanListener;
import com.landalia.ble.scan.ScanStatus;
import com.landalia.ble.scan.ScanStopReason;
import com.landalia.device.connection.ConnectResult;
import com.landalia.device.connection.ConnectionState;
import com.landalia.device.connection.Device;
import com.landalia.device.connection.DeviceListener;
import com.landalia.device.connection.ErrorReason;
import com.landalia.mobile.tool_id_new.LandaliaTestApplication;
import com.landalia.mobile.tool_id_new.common.constants.NumericCodeList;
import com.landalia.mobile.tool_id_new.common.toolstatus.DeviceMarker;
import com.landalia.mobile.tool_id_new.feature.ble.command.BleCommandAttributes;
import com.landalia.mobile.tool_id_new.feature.ble.command.ToolInfo;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = LandaliaTestApplication.class)
public class HidamoReadTest {

  @Test
  public void aDd150IsFoundConnectedAndReadOverGatt() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    Map<String, Device> found = new HashMap<>();
    BleScanner scanner = BleScanner.getInstance();
    scanner.setListener(new ScanListener() {
      @Override public void onScanStarted() { }
      @Override public void onDeviceFound(Device device) {
        found.put(device.getName(), device);
      }
      @Override public void onScanStopped(ScanStopReason reason) { }
    });
    scanner.loadRepository(app.getAssets().open("ble_sdk/hdm_resources.xml"));
    assertEquals(ScanStatus.SUCCESS, scanner.startScan(app, 30));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertEquals(3, found.size());
    assertEquals("2183182", String.valueOf(found.get("DD 150").getSettings().getModified()));

    Device dd150 = found.get("DD 150");
    dd150.addListener(new DeviceListener() {
      @Override public void onConnected(Device device) { }
      @Override public void onDisconnected(Device device) { }
      @Override public void onError(Device device, ErrorReason reason) { }
    });
    assertEquals(ConnectResult.SUCCESS, dd150.connect(app, 10));
    idle();
    assertEquals(ConnectionState.CONNECTED, dd150.getState());

    List<ToolInfo>[] read = new List[1];
    new HridListReader2().provideTools(dd150, BleCommandAttributes.ofCommands(NumericCodeList.getCodes()))
        .subscribe(tools -> read[0] = tools, e -> { throw new AssertionError(e); });
    for (int i = 0; i < 200 && read[0] == null; i++) {
      Thread.sleep(20);
      idle();
    }
    assertNotNull("no answer from the tool", read[0]);
    Map<String, DeviceMarker> values = read[0].get(0).getEntryMap();
    assertEquals("Drill 1", values.get("337").getValue());
    assertEquals("51840", values.get("302").getValue());
    assertEquals("1045021", values.get("328").getValue());
  }
}
