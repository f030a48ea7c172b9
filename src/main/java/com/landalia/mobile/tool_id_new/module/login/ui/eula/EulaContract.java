/*
 * Pairs the agreement screen's view with a presenter that stores acceptance and supplies the page
 * URL.
 */
package com.landalia.mobile.tool_id_new.module.login.ui.eula;

import com.landalia.mobile.tool_id_new.base.DataCallback;
import com.landalia.mobile.tool_id_new.base.ViewContract;

public interface EulaContract {
    interface EulaView extends ViewContract {

    }

    interface EulaPresenter extends DataCallback {
        void acceptAgreement();

        String getUrl();
    }
}
