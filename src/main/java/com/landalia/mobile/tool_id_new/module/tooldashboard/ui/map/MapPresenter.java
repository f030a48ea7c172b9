/*
 * Turns a latitude and longitude into one comma-separated address string and always hands it to
 * the view's showCountry, even after a failure. reverseGeocode asks Geocoder for at most one
 * result. It collects that address's lines, then its premises, sub-locality, locality, sub-admin
 * area, admin area, postal code and country name, and joinAddressLines joins them. The view
 * supplies the Context for Geocoder.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.map;

import android.location.Address;
import android.location.Geocoder;

import com.landalia.mobile.tool_id_new.common.util.CollectionUtils;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Presenter class for the {@link MapActivity} class.
 */

public class MapPresenter implements MapContract.Presenter {


    private MapContract.View2 view;


    /**
     * A null view is rejected at construction, because reverseGeocode uses it for its context and
     * for the result.
     */
    public MapPresenter(final MapContract.View2 view) {
        if (view == null) {
            throw new IllegalArgumentException();
        }

        this.view = view;

    }


    @Override
    public void reverseGeocode(final double latitude, final double longitude) {
        // Uses the view's context and the device's default locale, so names come back in that
        // locale's language where the geocoder supports it.
        final Geocoder geocoder = new Geocoder(view.getContext(), Locale.getDefault());

        List<Address> addresses;
        final List<String> addressInfo = new ArrayList<>();
        try {
            addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                final Address address = addresses.get(0);

                if (address != null) {
                    for (int i = 0; i < address.getMaxAddressLineIndex(); i++) {
                        addressInfo.add(address.getAddressLine(i));
                    }

                    // Each named field is added only when it is not blank, and always in the fixed
                    // order above. Values already present in the address lines are not removed, so
                    // a town can appear twice.
                    if (StringUtils.isNotBlank(address.getPremises())) {
                        addressInfo.add(address.getPremises());
                    }

                    if (StringUtils.isNotBlank(address.getSubLocality())) {
                        addressInfo.add(address.getSubLocality());
                    }

                    if (StringUtils.isNotBlank(address.getLocality())) {
                        addressInfo.add(address.getLocality());
                    }

                    if (StringUtils.isNotBlank(address.getSubAdminArea())) {
                        addressInfo.add(address.getSubAdminArea());
                    }

                    if (StringUtils.isNotBlank(address.getAdminArea())) {
                        addressInfo.add(address.getAdminArea());
                    }

                    if (StringUtils.isNotBlank(address.getPostalCode())) {
                        addressInfo.add(address.getPostalCode());
                    }

                    if (StringUtils.isNotBlank(address.getCountryName())) {
                        addressInfo.add(address.getCountryName());
                    }
                }
            }
        } catch (final Exception e) {
            // Any exception, from the lookup or from reading the address, is logged only; whatever
            // was collected so far is still shown, possibly nothing.
            timber.log.Timber.d(e.getMessage());
        }

        view.showCountry(joinAddressLines(addressInfo));

    }


    /**
     * Appends each non-blank line followed by ", ", then cuts the final ", " and trims. Example:
     * ["Main St 1", "Berlin", "Germany"] gives "Main St 1, Berlin, Germany". An empty or null list
     * gives "", since the cut only applies when more than two characters were appended.
     */
    private String joinAddressLines(final List<String> addressLines) {
        StringBuilder result = new StringBuilder();
        if (CollectionUtils.isNotEmpty(addressLines)) {
            for (String line : addressLines) {
                if (StringUtils.isNotBlank(line)) {
                    result.append(line).append(", ");
                }
            }
        }

        result = result.length() > 2 ? new StringBuilder(result.substring(0, result.length() - 2).trim()) : result;

        return result.toString();
    }

    @Override
    public void onDataLoaded() {

    }

    @Override
    public void onDataFailed() {

    }
}
