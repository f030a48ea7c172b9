/*
 * Checks the map screen's marker through a Geocoder shadow that answers only for one fixed point.
 * The first test reaches the map from a tool's info tile and checks the marker's position, its
 * address snippet and its upper-cased title. The second test opens the map with a negative
 * longitude, for which the shadow returns no address, and checks that the marker is still placed.
 * markers() reads the map view's private items field, because the test has no public way to read
 * the markers.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.map;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import com.landalia.mobile.designlibrary.containers.LandaliaMapView;
import com.landalia.mobile.designlibrary.map.MapClusterItem;
import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.LandaliaTestApplication;
import com.landalia.mobile.tool_id_new.Screens;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.Dashboards;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolinfo.ToolInfoActivity;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Registers PlaceGeocoder, so every Geocoder call in these tests goes to it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LandaliaTestApplication.class, shadows = MapTest.PlaceGeocoder.class)
public class MapTest {

  /** The host's geocoder: it knows the place of the stand-in's DD 150 snapshot. */
  @Implements(Geocoder.class)
  public static class PlaceGeocoder {
    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
      List<Address> found = new ArrayList<>();
      // Both coordinates must be within 1e-6 of the fixed point; any other place gets an empty
      // list.
      if (Math.abs(latitude - 48.1374) < 1e-6 && Math.abs(longitude - 11.5755) < 1e-6) {
        // Locale.GERMANY sets the locale of the returned Address object.
        Address address = new Address(Locale.GERMANY);
        address.setAddressLine(0, "Marienplatz 1, 80331 München");
        address.setLocality("München");
        address.setPostalCode("80331");
        address.setCountryName("Germany");
        found.add(address);
      }
      return found;
    }
  }

  @Test
  public void theFullMapMarksTheLastPlaceWithItsAddress() throws Exception {
    ToolInfoActivity info = Dashboards.tap(Dashboards.open("2183182", "1045021"), "ToolInfo", ToolInfoActivity.class);
    Screens.click(info, R.id.map_layout_wrapper);
    MapActivity map = Screens.next(info, MapActivity.class);
    List<MapClusterItem> markers = markers(map);
    assertEquals(1, markers.size());
    assertEquals(48.1374, markers.get(0).getPosition().latitude, 1e-6);
    // The snippet joins the locality, the postal code and the country with ", ", in that order.
    assertEquals("München, 80331, Germany", markers.get(0).getSnippet());
    // The title is the last-scanned-location string upper-cased in the default locale.
    assertEquals(map.getString(R.string.tools_last_scanned_location).toUpperCase(Locale.getDefault()),
        markers.get(0).getTitle());
  }

  @Test
  public void aPlaceWestOfGreenwichIsMarkedToo() throws Exception {
    // The longitude is negative. The shadow returns no address here, so the marker must be placed
    // without one.
    Intent newYork = new Intent(RuntimeEnvironment.getApplication(), MapActivity.class)
        .putExtra("latitude", 40.7128).putExtra("longitude", -74.0060);
    MapActivity map = Robolectric.buildActivity(MapActivity.class, newYork).setup().get();
    Screens.idle();
    List<MapClusterItem> markers = markers(map);
    assertEquals(1, markers.size());
    // The marker keeps the negative longitude, so its sign is not lost.
    assertEquals(-74.0060, markers.get(0).getPosition().longitude, 1e-6);
  }

  /** The markers the screen handed to its map view. */
  private static List<MapClusterItem> markers(MapActivity map) throws Exception {
    Field handed = LandaliaMapView.class.getDeclaredField("items");
    handed.setAccessible(true);
    // The items field is read as it stands on the map view. The cast is unchecked, so wrong
    // element types would fail only when an element is used.
    return (List<MapClusterItem>) handed.get(map.findViewById(R.id.landalia_map_view));
  }
}
