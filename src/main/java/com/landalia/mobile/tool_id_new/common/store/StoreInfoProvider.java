/*
 * Looks up customer support details for the selected country from a string-array resource. Each
 * getStore call parses every resource entry into a map keyed by its first field, with a store url
 * built from the fourth field. It then picks the entry for the upper-cased country. getStoreUrl
 * reads getContactNo from that result.
 */
package com.landalia.mobile.tool_id_new.common.store;

import android.content.Context;

import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.common.service.login.LoginContract;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;
import com.landalia.mobile.tool_id_new.module.businesscard.model.CustomerSupportDetails;

import java.util.HashMap;
import java.util.Map;

public class StoreInfoProvider implements StoreInfo {
    private Context context;
    private LoginContract loginManager;

    public StoreInfoProvider(Context context, LoginContract loginManager) {
        this.context = context;
        this.loginManager = loginManager;
    }

    @Override
    public CustomerSupportDetails getStore() {
        Map<String, CustomerSupportDetails> stores = buildStoreMap();
        // The key must match the upper-cased country exactly; an unknown country gives null.
        return stores.get(loginManager.getCountry().toUpperCase());
    }

    private HashMap<String, CustomerSupportDetails> buildStoreMap() {
        String[] details = context.getResources().getStringArray(R.array.customerSupportDetails);
        HashMap<String, CustomerSupportDetails> storeMap = new HashMap<>();

        // entries are ';'-separated and keyed by the first field; the fourth field is the base url
        // the store url is built from the base url.
        for (String store: details) {
            // Each entry needs at least four fields, or indexing block[3] throws. A later entry
            // with the same key replaces an earlier one.
            String[] block = store.split(";");

            CustomerSupportDetails customerSupportDetails = CustomerSupportDetails.create(block[1], block[2],
                    block[3], buildStoreUrl(block[3]));
            storeMap.put(block[0], customerSupportDetails);
        }

        return storeMap;
    }

    private String buildStoreUrl(String baseUrl) {
        if (StringUtils.isNotBlank(baseUrl)) {
            // JP gets a campaign page path and other countries "/stores". A blank base url uses
            // the fixed fallback address below.
            if (loginManager.getCountry().toUpperCase().equals("JP"))
                return baseUrl + "/content/brand/A1/JP/ja/products/product-campaign/brand-store.html";
            else
                return baseUrl + "/stores";
        }

        return "https://www.brand.example/stores";
    }

    @Override
    public String getStoreUrl() { return getStore().getContactNo(); }
}
