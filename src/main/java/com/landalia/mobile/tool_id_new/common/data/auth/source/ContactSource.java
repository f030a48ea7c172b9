package com.landalia.mobile.tool_id_new.common.data.auth.source;

import com.landalia.mobile.tool_id_new.module.login.session.model.TsUserBase;

/**
 * Contact data is exposed as a TsUserBase, both for reading and for storing.
 */
public interface ContactSource {

    boolean saveTsUser(TsUserBase contact);

    TsUserBase getContact();

}
