/*
 * Pairs the walkthrough presenter, which supplies the ordered page list, with its view, which adds
 * nothing to ViewContract.
 */
package com.landalia.mobile.tool_id_new.module.landing.ui.firsttimeuserwalkthrough;

import com.landalia.mobile.tool_id_new.base.ViewContract;

import java.util.List;

public interface WalkThroughContract {

    interface Presenter {
        List<WalkThroughItem> getItems();
    }

    interface ContractView extends ViewContract {

    }
}
