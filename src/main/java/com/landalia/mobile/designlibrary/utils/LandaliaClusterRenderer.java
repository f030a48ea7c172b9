/*
 * Customises how map items are drawn by the clustering library: single items get the marker icon
 * from LandaliaMapView, and any group of two or more is drawn as a cluster whose icon shows its
 * item count. The cluster icon comes from one IconGenerator built in the constructor, which holds
 * a bold white square text view on the cluster background drawable and is reused for every
 * cluster.
 */
package com.landalia.mobile.designlibrary.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.ViewGroup;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.google.maps.android.ui.IconGenerator;
import com.google.maps.android.ui.SquareTextView;
import com.landalia.mobile.designlibrary.R;
import com.landalia.mobile.designlibrary.map.MapClusterItem;
import com.landalia.mobile.designlibrary.containers.LandaliaMapView;

public class LandaliaClusterRenderer extends DefaultClusterRenderer<MapClusterItem> {

    /**
     * Shared across clusters; makeIcon writes the count into the text view set as its content.
     */
    IconGenerator iconGenerator;
    private final Context context;
    private final float density;


    public LandaliaClusterRenderer(Context context, GoogleMap map, ClusterManager<MapClusterItem> clusterManager) {
        super(context, map, clusterManager);
        this.context = context;
        // Must be read before createIconTextView runs on the next lines, since the padding there
        // is scaled by this density.
        this.density = context.getResources().getDisplayMetrics().density;
        iconGenerator = new IconGenerator(context);
        iconGenerator.setContentView(createIconTextView(context));
        iconGenerator.setBackground(context.getResources().getDrawable(R.drawable.cluster_background));
    }

    @Override
    protected void onBeforeClusterItemRendered(MapClusterItem item, MarkerOptions markerOptions) {
        markerOptions.icon(BitmapDescriptorFactory.fromResource(LandaliaMapView.markerIcon)).title(item.getTitle());
    }

    @Override
    protected boolean shouldRenderAsCluster(Cluster cluster) {
        return cluster.getSize() > 1;
    }

    @Override
    protected void onBeforeClusterRendered(Cluster<MapClusterItem> cluster, MarkerOptions markerOptions) {
        int clusterCount = cluster.getSize();
        final BitmapDescriptor markerDesc = BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon(String.valueOf(clusterCount)));
        markerOptions.icon(markerDesc);
    }
    private SquareTextView createIconTextView(Context context) {
        SquareTextView text = new SquareTextView(context);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        text.setTextColor(Color.WHITE);
        text.setTypeface(null, Typeface.BOLD);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        text.setLayoutParams(layoutParams);
        // IconGenerator finds its text view by this id, so without it makeIcon could not place the
        // count.
        text.setId(R.id.amu_text);
        // 32 dp in pixels, e.g. 64 at density 2.0, applied on all four sides.
        int twelveDpi = (int) (32 * density);
        text.setPadding(twelveDpi, twelveDpi, twelveDpi, twelveDpi);
        return text;
    }
}
