package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.map;

import com.landalia.mobile.tool_id_new.base.DataCallback;
import com.landalia.mobile.tool_id_new.base.ViewContract;

/**
 * This interface serves as a contract between the MapActity and its Presenter.
 *
 */

public interface MapContract {

    /**
     * View side of the map screen.
     */
    interface View2 extends ViewContract {

        /**
         * Receives the joined address text. It is empty when geocoding finds nothing or fails.
         */
        void showCountry(final String addressInformation);
    }

    interface Presenter extends DataCallback {

        void reverseGeocode(final double latitude, final double longitude);

    }


}
