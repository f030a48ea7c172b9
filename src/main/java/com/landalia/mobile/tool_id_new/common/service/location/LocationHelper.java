/*
 * Wraps Google Play services location calls. requestLocationSettings checks whether device
 * settings can serve a high-accuracy request and, when the user can fix them, opens the system
 * resolution dialog. getLastLocation passes the fused provider's cached location to a caller's
 * listener. Both return quietly on null inputs and deliver results later through task listeners.
 */
package com.landalia.mobile.tool_id_new.common.service.location;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.location.Location;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsStatusCodes;

public class LocationHelper {

    public void requestLocationSettings(final Context context) {
        if (context == null)
            return;

        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // Intervals are in milliseconds: 30 s wanted and 5 s at fastest. Here they only shape the
        // settings check.
        locationRequest.setInterval(30000L);
        locationRequest.setFastestInterval(5000L);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);
        Task result = LocationServices.getSettingsClient(context).checkLocationSettings(builder.build());
        if (result == null)
            return;

        result.addOnCompleteListener((OnCompleteListener<Object>) task -> handleSettingsResult(context, task));
    }

    private void handleSettingsResult(Context context, Task<?> resultTask) {
        try {
            // getResult rethrows the task's failure as ApiException; success needs no handling.
            resultTask.getResult(ApiException.class);
        } catch (ApiException e) {
            resolveResolution(e, context);
        }
    }

    private void resolveResolution(ApiException e, Context context) {
        switch (e.getStatusCode()) {
            // Only this status is handled; other failures are dropped. The context must be an
            // Activity for the cast, and that Activity later gets request code 99 in
            // onActivityResult.
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED: // resolution required
                try {
                    ((ResolvableApiException)e).startResolutionForResult((Activity)context,
                            99);
                } catch (IntentSender.SendIntentException sie) {
                    // Ignore the error.
                }
                break;
        }
    }

    public static void getLastLocation(Context context, com.google.android.gms.tasks.OnSuccessListener<Location> onSuccessListener) {
        if (context == null || onSuccessListener == null)
            return;

        try {
            Task<Location> result = LocationServices.getFusedLocationProviderClient(context).getLastLocation();
            if (result == null)
                return;

            // The listener may receive a null Location when no fix is cached.
            result.addOnSuccessListener(onSuccessListener);
        } catch (SecurityException e) {
            timber.log.Timber.d(e.toString());
        }
    }
}
