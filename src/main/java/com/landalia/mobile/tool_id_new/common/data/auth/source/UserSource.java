package com.landalia.mobile.tool_id_new.common.data.auth.source;

import com.landalia.mobile.tool_id_new.module.login.session.model.ClientUserBase;

/**
 * Read access to the stored user, and storing a ClientUserBase.
 */
public interface UserSource {

    boolean saveClientUser(ClientUserBase clientUser);

    ClientUserBase getUser();
}
