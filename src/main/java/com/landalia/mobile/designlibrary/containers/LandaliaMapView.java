/*
 * Wraps a MapView in a FrameLayout with a vertical button column pinned to the bottom end. initMap
 * copies the items, selection and zoom, then startMap creates and resumes the MapView on first use
 * and requests the map. onMapReady builds the ClusterManager once, replaces its items, moves to
 * the selected item and notifies whichever callback the last initMap set. Detaching pauses and
 * destroys the MapView and drops the map and cluster manager. Reattaching restarts it if a
 * callback was supplied, and the created flag keeps the create/destroy calls paired.
 */
package com.landalia.mobile.designlibrary.containers;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.core.widget.ImageViewCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.maps.android.clustering.ClusterManager;
import com.landalia.mobile.designlibrary.R;
import com.landalia.mobile.designlibrary.map.MapCallback;
import com.landalia.mobile.designlibrary.map.MapClusterItem;
import com.landalia.mobile.designlibrary.map.MapReadyListener;
import com.landalia.mobile.designlibrary.utils.LandaliaClusterRenderer;

import java.util.ArrayList;
import java.util.List;

/**
 * A Google map whose items are clustered (LandaliaClusterRenderer), with a column of round buttons
 * over its bottom end corner. initMap places the items, focuses the selected one at the given zoom
 * and tells the caller once the map is ready.
 */
public class LandaliaMapView extends FrameLayout implements OnMapReadyCallback {

    /** Drawable of a single item's marker. */
    public static int markerIcon = R.drawable.landalia_map_marker;

    private final MapView mapView;
    private final LinearLayout buttonContainer;
    private GoogleMap map;
    private ClusterManager<MapClusterItem> clusterManager;
    /**
     * A private copy of the caller's list, so later edits to that list do not change what gets
     * clustered.
     */
    private final List<MapClusterItem> items = new ArrayList<>();
    private MapClusterItem selectedItem;
    private int zoom;
    private MapCallback mapCallback;
    private MapReadyListener mapReadyListener;
    /**
     * True from the onCreate/onResume in startMap until the onPause/onDestroy in
     * onDetachedFromWindow; it stops the MapView being created twice.
     */
    private boolean created;

    public LandaliaMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mapView = new MapView(context);
        addView(mapView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        buttonContainer = new LinearLayout(context);
        buttonContainer.setOrientation(LinearLayout.VERTICAL);
        LayoutParams buttonParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END);
        // 16 dp in pixels; the cast truncates, so density 2.0 gives 32 and density 1.33 gives
        // 21.28, which becomes 21.
        int margin = (int) (16 * context.getResources().getDisplayMetrics().density);
        buttonParams.setMargins(margin, margin, margin, margin);
        addView(buttonContainer, buttonParams);
    }

    public void initMap(Context context, List<MapClusterItem> items, MapClusterItem selectedItem, int zoom, MapCallback callback) {
        this.mapCallback = callback;
        // Each overload clears the other kind of callback, so only the kind passed in the last
        // call is notified.
        this.mapReadyListener = null;
        load(items, selectedItem, zoom);
    }

    public void initMap(Context context, List<MapClusterItem> items, MapClusterItem selectedItem, int zoom, MapReadyListener listener) {
        this.mapReadyListener = listener;
        this.mapCallback = null;
        load(items, selectedItem, zoom);
    }

    private void load(List<MapClusterItem> newItems, MapClusterItem selected, int zoomLevel) {
        items.clear();
        // Null items leave the map empty instead of failing.
        if (newItems != null) {
            items.addAll(newItems);
        }
        selectedItem = selected;
        zoom = zoomLevel;
        startMap();
    }

    /** Creates and resumes the MapView once, then asks for the map. */
    private void startMap() {
        if (!created) {
            // A null bundle means no saved map state is restored.
            mapView.onCreate(null);
            mapView.onResume();
            created = true;
        }
        // Runs on every load, not only the first, so each initMap call reaches onMapReady again
        // with the new items.
        mapView.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        // Built once per created MapView; onDetachedFromWindow nulls it, so a new map gets a fresh
        // manager wired to its camera-idle and marker-click events.
        if (clusterManager == null) {
            clusterManager = new ClusterManager<>(getContext(), map);
            clusterManager.setRenderer(new LandaliaClusterRenderer(getContext(), map, clusterManager));
            map.setOnCameraIdleListener(clusterManager);
            map.setOnMarkerClickListener(clusterManager);
        }
        // Clearing first makes repeated initMap calls replace the markers instead of adding
        // duplicates.
        clusterManager.clearItems();
        clusterManager.addItems(items);
        clusterManager.cluster();
        if (selectedItem != null) {
            // Moves without animation; with no selection the camera stays where it was.
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(selectedItem.getPosition(), zoom));
        }
        if (mapCallback != null) {
            mapCallback.onMapReady();
        }
        if (mapReadyListener != null) {
            mapReadyListener.moveMapToLocation();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // After a detach, the map restarts only if initMap has already supplied a callback; before
        // any initMap the view stays idle.
        if (!created && (mapCallback != null || mapReadyListener != null)) {
            startMap();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Pause comes before destroy to mirror the create/resume order. The map and clusterManager
        // belong to the destroyed MapView, so both are cleared.
        if (created) {
            mapView.onPause();
            mapView.onDestroy();
            created = false;
            map = null;
            clusterManager = null;
        }
        super.onDetachedFromWindow();
    }

    /**
     * @return the map, or null until it is ready
     */
    public GoogleMap getMap() {
        return map;
    }

    /**
     * Adds a round button with the icon, tinted by the colours, over the map.
     */
    public void addMapButton(int iconRes, ColorStateList tint, View.OnClickListener listener) {
        ImageButton button = new ImageButton(getContext());
        button.setBackgroundResource(R.drawable.round_button_background);
        button.setImageResource(iconRes);
        ImageViewCompat.setImageTintList(button, tint);
        button.setOnClickListener(listener);
        // getDimension returns pixels as a float; the cast truncates, and the same value is used
        // for both width and height.
        int size = (int) getResources().getDimension(R.dimen.round_button_size);
        buttonContainer.addView(button, new LinearLayout.LayoutParams(size, size));
    }
}
