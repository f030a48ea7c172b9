/*
 * Exposes customer support details and a store url string to callers.
 */
package com.landalia.mobile.tool_id_new.common.store;

import com.landalia.mobile.tool_id_new.module.businesscard.model.CustomerSupportDetails;

public interface StoreInfo {
    CustomerSupportDetails getStore();
    String getStoreUrl();
}
