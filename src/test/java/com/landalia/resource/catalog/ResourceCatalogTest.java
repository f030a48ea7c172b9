/*
 * Checks how BLE advertisements and raw bytes become catalog-backed resource values. It runs under
 * Robolectric so the app's own asset can be opened. Before every test the resource XML asset is
 * loaded through the scanner singleton. The tests then parse an advertisement into a ResourceKey,
 * build ResourceValues straight from catalog entries to see bad bytes refused, and load a broken
 * XML into the catalog singleton.
 */
package com.landalia.resource.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.landalia.ble.scan.BleScanner;
import com.landalia.protocol.resource.ResourceParser;
import com.landalia.resource.key.Family;
import com.landalia.resource.key.ResourceKey;
import com.landalia.resource.value.ResourceValue;
import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourceCatalogTest {

  // the advertisement of a DD150: serial 234567840, model 2191284, group 21 followed by its values
  private static final String DD150_ADVERTISEMENT =
      "020106 17FF0C03 08 551020 A038FB0D B46F21 15 5B0D0000 01 0000 A6 03020118";

  /**
   * Spaces are dropped first, so the grouping in the constants is only for reading. Each pair of
   * digits then gives one byte. An odd digit count loses its last digit, because the length is
   * halved with integer division.
   */
  private static byte[] hex(String text) {
    String digits = text.replace(" ", "");
    byte[] bytes = new byte[digits.length() / 2];
    for (int i = 0; i < bytes.length; i++) {
      // parseInt yields 0 to 255 and the cast wraps values above 127, so "A6" becomes 0xA6, which
      // Java holds as -90.
      bytes[i] = (byte) Integer.parseInt(digits.substring(2 * i, 2 * i + 2), 16);
    }
    return bytes;
  }

  @Before
  public void loadTheAppCatalog() throws Exception {
    BleScanner.getInstance().loadRepository(
        RuntimeEnvironment.getApplication().getAssets().open("ble_sdk/hdm_resources.xml"));
  }

  @Test
  public void advertisementIsDecodedThroughTheCatalog() {
    ResourceKey key = new ResourceParser().parse(hex(DD150_ADVERTISEMENT));

    assertEquals(Family.HIDAMO, key.getFamily());
    assertEquals("234567840", key.getText());
    assertEquals(2191284, key.getModified());
    ResourceValue state = key.getAttributes().get("device_info_live_device_state");
    assertEquals("ready", state.getDisplayValue());
    // BigDecimal.equals also compares scale, so a voltage decoded as 16.60 would fail this check.
    assertEquals(new BigDecimal("16.6"), key.getAttributes().get("power_supply_live_voltage").getTypedValue().getNumeric());
    assertEquals("3419", key.getAttributes().get("device_info_statistic_operating_time").getDisplayValue());

    // another device's advertisement whose first record is 128 bytes long is skipped past its end
    assertNull(new ResourceParser().parse(hex("80FF" + "00".repeat(20))));
  }

  @Test
  public void valuesOutsideTheEnumerationOrRangeAreRefused() {
    ResourceCatalog catalog = ResourceCatalog.getInstance();
    ResourceValue state = new ResourceValue(catalog.findResource(305), new byte[] {2});
    // The display value is read again after the refused set, so the test also holds that a
    // rejected byte leaves the earlier value 2 in place.
    assertThrows(IllegalArgumentException.class, () -> state.setRawValue(new byte[] {9}));
    assertEquals("service_due", state.getDisplayValue());

    assertThrows(IllegalArgumentException.class, () -> new ResourceValue(catalog.findResource(304), new byte[] {(byte) 0xFF}));
    assertThrows(IllegalArgumentException.class, () -> new ResourceValue(catalog.findResource(303), new byte[] {1}));
  }

  @Test
  public void groupWithAnUnknownMemberEmptiesTheCatalog() {
    // Group 7 nests hrid 999, which this document never defines.
    String xml = "<hidamo><resources><group name=\"g\" hrid=\"7\"><nested_hrids><nested_hrid>999</nested_hrid>"
        + "</nested_hrids></group></resources></hidamo>";
    ResourceCatalog catalog = ResourceCatalog.getInstance();

    assertThrows(ResourceCatalog.CatalogException.class,
        () -> catalog.load(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))));
    // Emptiness is asserted even though setup loaded the asset first, so a failed load must not
    // fall back to earlier content.
    assertTrue(catalog.isEmpty());
  }
}
