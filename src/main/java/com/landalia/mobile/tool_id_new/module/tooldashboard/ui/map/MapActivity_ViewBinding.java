/*
 * Assigns the activity's toolbar and map view from the source view by id, using
 * findRequiredViewAsType, which throws when a view is missing or has another type. unbind does
 * nothing, so both fields keep their views after it is called.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.map;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landalia.mobile.designlibrary.containers.LandaliaMapView;
import com.landalia.mobile.myhiltitool.R;

public class MapActivity_ViewBinding implements Unbinder {

    private MapActivity activity;


    public MapActivity_ViewBinding(final MapActivity activity, final View source) {
        this.activity = activity;

        activity.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        activity.landaliaMapView = Utils.findRequiredViewAsType(source, R.id.landalia_map_view, "field 'landaliaMapView'", LandaliaMapView.class);
    }


    @Override
    public void unbind() {

    }
}
