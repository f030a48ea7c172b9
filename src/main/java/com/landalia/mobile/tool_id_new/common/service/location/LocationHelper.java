package com.landalia.mobile.tool_id_new.common.service.location;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.location.Location;

import com.google.android.gms.common.api.e_2;
import com.google.android.gms.common.api.l;
import com.google.android.gms.e.c_2;
import com.google.android.gms.e.h;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.f_2;
import com.google.android.gms.location.g;

public class LocationHelper {

    public void requestLocationSettings(final Context context) {
        if (context == null)
            return;

        LocationRequest locationRequest = LocationRequest.a();
        locationRequest.a(100);
        locationRequest.a(30000L);
        locationRequest.b(5000L);
        g.a_2 builder = new g.a_2().a(locationRequest);
        builder.a(true);
        h result = f_2.a(context).a(builder.a());
        if (result == null)
            return;

        result.a((c_2<Object>) task -> handleSettingsResult(context, task));
    }

    private void handleSettingsResult(Context context, h resultTask) {
        try {
            resultTask.a(e_2.class);
        } catch (e_2 e) {
            resolveResolution(e, context);
        }
    }

    private void resolveResolution(e_2 e, Context context) {
        switch (e.b()) {
            case 6: // resolution required
                try {
                    ((l)e).a((Activity)context,
                            99);
                } catch (IntentSender.SendIntentException sie) {
                    // Ignore the error.
                }
                break;
        }
    }

    public static void getLastLocation(Context context, com.google.android.gms.e.e_2<Location> onSuccessListener) {
        if (context == null || onSuccessListener == null)
            return;

        try {
            h<Location> result = f_2.b(context).g();
            if (result == null)
                return;

            result.a(onSuccessListener);
        } catch (SecurityException e) {
            f.a.a_2.b(e.toString());
        }
    }
}
