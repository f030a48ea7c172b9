/*
 * Immutable location value for the tool screen: it holds a last-scan date string, a last-scan-by
 * string and a map coordinate, which the ToolLocation getters expose as getTime, getAddress and
 * getLocation. The private constructor is called only by Builder.build, and build refuses to run
 * unless all three values were set, so no field of a built instance is null. equals and hashCode
 * work on the same three values.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolinfo;

import com.google.android.gms.maps.model.LatLng;

import java.util.Objects;

final class GeoLocationViewModel extends ToolLocation {

    private final String lastScannedDate;
    private final String lastScannedBy;
    private final LatLng latLng;

    private GeoLocationViewModel(String lastScannedDate, String lastScannedBy, LatLng latLng) {
        this.lastScannedDate = lastScannedDate;
        this.lastScannedBy = lastScannedBy;
        this.latLng = latLng;
    }

    @Override
    public String getTime() {
        return lastScannedDate;
    }

    @Override
    public String getAddress() {
        return lastScannedBy;
    }

    @Override
    public LatLng getLocation() {
        return latLng;
    }

    @Override
    public String toString() {
        return "GeoLocationViewModel{lastScannedDate=" + lastScannedDate + ", lastScannedBy=" + lastScannedBy + ", latLng=" + latLng + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Comparison reads the other side through the ToolLocation getters, so any ToolLocation
        // whose time, address and location are equal counts as equal. The equals calls on this
        // object's own fields cannot throw, because build rejects nulls.
        if (o instanceof ToolLocation) {
            ToolLocation that = (ToolLocation) o;
            return lastScannedDate.equals(that.getTime())
                    && lastScannedBy.equals(that.getAddress())
                    && latLng.equals(that.getLocation());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starting from 1, each field multiplies h by 1000003 and XORs in its hash, with int
        // overflow wrapping silently. For a date hash d, h becomes (1000003 ^ d) * 1000003 before
        // the scanned-by hash is mixed in, so field order affects the result.
        int h = 1;
        h *= 1000003;
        h ^= lastScannedDate.hashCode();
        h *= 1000003;
        h ^= lastScannedBy.hashCode();
        h *= 1000003;
        h ^= latLng.hashCode();
        return h;
    }

    /**
     * Builder that requires all three properties to be set before building.
     */
    static final class Builder extends ToolLocation.Builder {
        private String lastScannedDate;
        private String lastScannedBy;
        private LatLng latLng;

        @Override
        public ToolLocation.Builder setTime(String time) {
            // Each setter rejects null at once with a NullPointerException that carries the field
            // name. A null therefore never reaches build's missing check through a setter, and
            // each setter returns this for chaining.
            Objects.requireNonNull(time, "Null lastScannedDate");
            this.lastScannedDate = time;
            return this;
        }

        @Override
        public ToolLocation.Builder setAddress(String address) {
            Objects.requireNonNull(address, "Null lastScannedBy");
            this.lastScannedBy = address;
            return this;
        }

        @Override
        public ToolLocation.Builder setLocation(LatLng location) {
            Objects.requireNonNull(location, "Null latLng");
            this.latLng = location;
            return this;
        }

        @Override
        public ToolLocation build() {
            // Collects every unset property before failing, each with a leading space. With the
            // date and coordinate unset, the message reads "Missing required properties:
            // lastScannedDate latLng".
            String missing = "";
            if (lastScannedDate == null) {
                missing += " lastScannedDate";
            }
            if (lastScannedBy == null) {
                missing += " lastScannedBy";
            }
            if (latLng == null) {
                missing += " latLng";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new GeoLocationViewModel(lastScannedDate, lastScannedBy, latLng);
        }
    }
}
