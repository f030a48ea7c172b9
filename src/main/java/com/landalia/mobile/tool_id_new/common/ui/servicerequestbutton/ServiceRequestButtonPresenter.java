/*
 * Adds nothing to ServiceRequestPresenterImpl: its only member is a constructor that forwards its
 * eight dependencies unchanged, so all behaviour, and any change to it, lives in the superclass.
 */
package com.landalia.mobile.tool_id_new.common.ui.servicerequestbutton;

import com.landalia.mobile.tool_id_new.common.domain.ordersupport.RepairOrderSupportSource;
import com.landalia.mobile.tool_id_new.common.material.MaterialRepository;
import com.landalia.mobile.tool_id_new.common.repairreturn.RepairReturnSource;
import com.landalia.mobile.tool_id_new.common.service.authorization.ToolAuthorizationPolicy;
import com.landalia.mobile.tool_id_new.common.service.login.LoginContract;
import com.landalia.mobile.tool_id_new.common.store.StoreInfo;
import com.landalia.mobile.tool_id_new.common.toolinfo.ToolInfoService;

/**
 * The presenter of {@link ServiceRequestButton} under the name the DI module builds; the behaviour
 * is that of {@link ServiceRequestPresenterImpl}, which takes the same eight dependencies.
 */
public class ServiceRequestButtonPresenter extends ServiceRequestPresenterImpl {

    /**
     * Several parameter names do not match their types: authorizationService is a
     * ToolAuthorizationPolicy, loginRepository a LoginContract and storeFinderRepository a
     * StoreInfo.
     */
    public ServiceRequestButtonPresenter(ServiceRequestContracts.ServiceRequestView view,
                                         MaterialRepository materialRepository,
                                         ToolInfoService toolInfoService,
                                         ToolAuthorizationPolicy authorizationService,
                                         LoginContract loginRepository,
                                         RepairOrderSupportSource repairOrderSupportSource,
                                         RepairReturnSource repairReturnSource,
                                         StoreInfo storeFinderRepository) {
        // Arguments reach the superclass by position, so this list has to keep the order of the
        // superclass constructor whenever either one changes.
        super(view, materialRepository, toolInfoService, authorizationService, loginRepository,
                repairOrderSupportSource, repairReturnSource, storeFinderRepository);
    }
}
