/*
 * Implements StateSource from two constructor dependencies, which are not null-checked: enabled
 * means logged in according to LoginContract, and the state is the repair-return request count
 * from RepairReturnSource.
 */
package com.landalia.mobile.tool_id_new.common.ui.state;

import com.landalia.mobile.tool_id_new.common.repairreturn.RepairReturnSource;
import com.landalia.mobile.tool_id_new.common.service.login.LoginContract;

public class StateSourceImpl implements StateSource {

    private RepairReturnSource repairReturnSource;

    private LoginContract loginContract;

    public StateSourceImpl(RepairReturnSource repairReturnSource, LoginContract loginContract) {
        this.repairReturnSource = repairReturnSource;
        this.loginContract = loginContract;
    }

    @Override
    public boolean isEnabled() {
        return loginContract.isLoggedIn();
    }

    @Override
    public int getState() {
        return repairReturnSource.getRequestCount();

    }
}
