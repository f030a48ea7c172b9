/*
 * Shows one location on a map and labels it with a reverse-geocoded address. start puts latitude
 * and longitude into the intent. onCreate sets the layout, injects the presenter and calls
 * loadSessionState, which binds views, copies the coordinates into the latitude and longitude
 * fields and asks the presenter to reverse geocode them. The presenter answers through
 * showCountry, which builds at most one marker, initialises the map and adds a red button that
 * recentres the map. Both camera moves, in onMapReady and on the button, read the same two fields,
 * so those fields must be filled before the map is set up.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.map;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.landalia.mobile.designlibrary.containers.LandaliaMapView;
import com.landalia.mobile.designlibrary.map.MapCallback;
import com.landalia.mobile.designlibrary.map.MapClusterItem;
import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.base.BaseActivity;
import com.landalia.mobile.tool_id_new.common.error.ToolCredentials;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolinfo.ToolLocationImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class MapActivity extends BaseActivity implements MapCallback, MapContract.View2 {

    /**
     * Intent extra keys: start writes them and loadSessionState reads them back, so the two must
     * match.
     */
    private static final String LATITUDE = "latitude";
    private static final String LONGITUDE = "longitude";
    /**
     * Zoom 14 is used when the map is first set up and when the button recentres it, while
     * onMapReady uses zoom 12, so the two camera moves land at different zoom levels.
     */
    private static final int CURRENT_LOCATION_ZOOM_LEVEL = 14;
    private static final float LAST_LOCATION_ZOOM_LEVEL = 12.0F;

    @Inject
    MapContract.Presenter presenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.landalia_map_view)
    LandaliaMapView landaliaMapView;

    private double latitude;
    private double longitude;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before loadSessionState binds views into it.
        setContentView(R.layout.activity_map);

        // Injection must come before loadSessionState, because the presenter is used there through
        // emptyExtras.
        buildActivityComponent().screenComponent().inject(this);

        loadSessionState();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showCountry(final String country) {
        final List<MapClusterItem> mapClusterItems = new ArrayList<>();
        // Any coordinates get a marker except both being 0.0, the default for missing extras,
        // which leaves the list empty.
        if (latitude != 0 || longitude != 0) {
            try {
                if (StringUtils.isNotBlank(country)) {
                    // With a non-blank address, the marker carries the upper-cased title,
                    // formatted with the default locale, plus the address text; otherwise it is
                    // built from the coordinates alone.
                    mapClusterItems.add(new ToolLocationImpl(latitude, longitude, getString(R.string.tools_last_scanned_location).toUpperCase(Locale.getDefault()), country));
                } else {
                    mapClusterItems.add(new ToolLocationImpl(latitude, longitude));
                }
            } catch (final NumberFormatException e) {
                // A NumberFormatException while building the item is only logged, so the map then
                // opens with no marker.
                timber.log.Timber.d(e.getMessage());
            }
        }

        // The first item, or null when none was added, is passed as the focused item, with zoom 14
        // and this activity as the MapCallback.
        landaliaMapView.initMap(MapActivity.this, mapClusterItems, !mapClusterItems.isEmpty() ? mapClusterItems.get(0) : null, MapActivity.CURRENT_LOCATION_ZOOM_LEVEL, this);

        // The button is tinted with the red ColorStateList from onLogoutComplete and runs
        // centerOnCurrentLocation when clicked; one button is added on each showCountry call.
        landaliaMapView.addMapButton(R.drawable.current_location, onLogoutComplete(), this::centerOnCurrentLocation);
    }

    /**
     * Turns on the zoom controls and animates the camera back to the coordinates taken from the
     * intent, at zoom 14.
     */
    private void centerOnCurrentLocation(final View v) {
        if (landaliaMapView.getMap().getUiSettings() != null) {
            landaliaMapView.getMap().getUiSettings().setZoomControlsEnabled(true);
        }
        CameraUpdate cameraPosition;
        cameraPosition = CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), MapActivity.CURRENT_LOCATION_ZOOM_LEVEL);
        landaliaMapView.getMap().animateCamera(cameraPosition);
    }

    public void loadSessionState() {

        // Binding happens here rather than in onCreate, so toolbar and landaliaMapView are only
        // usable after this call.
        ButterKnife.bind(MapActivity.this);

        applyToolbar(toolbar, true, getString(R.string.map_title));

        if (getIntent() != null) {
            // Missing extras default to 0.0. showCountry then adds no marker, but onMapReady still
            // moves the camera to 0,0.
            latitude = getIntent().getDoubleExtra(MapActivity.LATITUDE, 0.0D);
            longitude = getIntent().getDoubleExtra(MapActivity.LONGITUDE, 0.0D);
        }


        // runOnUiThread runs the action at once when it is called on the UI thread, as it is from
        // onCreate, so geocoding starts before onCreate returns.
        runOnUiThread(this::emptyExtras);
    }

    private void emptyExtras() {
        // The result comes back through showCountry; MapPresenter calls it even when geocoding
        // fails, passing an empty string in that case.
        presenter.reverseGeocode(latitude, longitude);
    }

    @Override
    public Context getContext() {
        return MapActivity.this;
    }

    /**
     * The error and dialog callbacks do nothing here, and MapPresenter never calls them.
     */
    @Override
    public void showError(final int requestId, final int statusCode) {

    }

    @Override
    public void showErrorDialog(final ToolCredentials error) {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void onMapReady() {
        // Zoom controls are turned on only when both the map and its UI settings are present.
        if (landaliaMapView.getMap() != null) {
            if (landaliaMapView.getMap().getUiSettings() != null) {
                landaliaMapView.getMap().getUiSettings().setZoomControlsEnabled(true);
            }

            // Jumps without animation to the stored coordinates at zoom 12.
            landaliaMapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), MapActivity.LAST_LOCATION_ZOOM_LEVEL));

        }
    }

    /**
     * Builds the button tint: one state set for enabled and one for pressed, each paired with red.
     */
    private ColorStateList onLogoutComplete() {
        final int[][] states = new int[][]{
                new int[]{android.R.attr.state_enabled}, // Enabled
                new int[]{android.R.attr.state_pressed}  // Pressed
        };

        final int[] colors = new int[]{
                Color.RED,
                Color.RED
        };

        return new ColorStateList(states, colors);
    }


    /**
     * A null activity is ignored. The two doubles are stored under the keys that loadSessionState
     * reads back.
     */
    public static void start(final BaseActivity activity, final double latitude, final double longitude) {
        if (activity != null) {
            final Intent intent = new Intent(activity, MapActivity.class);
            intent.putExtra(MapActivity.LATITUDE, latitude);
            intent.putExtra(MapActivity.LONGITUDE, longitude);
            activity.startActivity(intent);
        }
    }
}
