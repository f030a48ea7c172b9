package com.landalia.mobile.tool_id_new.common.data.auth.source;

import com.landalia.mobile.tool_id_new.module.login.session.model.CustomerBase;

/**
 * License data is exposed as a CustomerBase, both for reading and for storing.
 */
public interface LicenseSource {

    boolean hasLicense();

    boolean saveCustomer(CustomerBase customer);

    CustomerBase getLicense();
}
