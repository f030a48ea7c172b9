package com.landalia.mobile.tool_id_new.common.toolrepo;

import com.landalia.mobile.tool_id_new.common.toolinfo.model.Tool;
import com.landalia.mobile.tool_id_new.module.businesscard.model.OrderSupport;

import io.reactivex.Observable;

/**
 * Provides business card data for tools.
 */
public interface BusinessCardSource {

    /**
     * Loads business card details for the provided tool.
     *
     * @param tool selected tool
     * @return source emitting the business card payload
     */
    Observable<OrderSupport> loadBusinessCard(Tool tool);
}
