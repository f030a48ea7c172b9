/*
 * Loads a tool for the button and, on click, builds and authorizes a service request. loadTool
 * checks its inputs and the login, fetches the tool detail off the main thread and keeps the
 * result in toolData and toolId. requestService depends on that state and chains material detail,
 * order support and authorization before telling the view to open the form. Every failure reaches
 * view.showError with flow 22 for loading and 12 for requesting. Service errors carry their status
 * code, and any other error carries code 4.
 */
package com.landalia.mobile.tool_id_new.common.ui.servicerequestbutton;

import com.landalia.mobile.tool_id_new.common.service.authorization.ToolAuthorizationPolicy;
import com.landalia.mobile.tool_id_new.common.service.login.LoginContract;
import com.landalia.mobile.tool_id_new.common.material.MaterialRepository;
import com.landalia.mobile.tool_id_new.common.domain.ordersupport.RepairOrderSupportSource;
import com.landalia.mobile.tool_id_new.common.repairreturn.RepairReturnSource;
import com.landalia.mobile.tool_id_new.common.repairreturn.model.ServiceRequest;
import com.landalia.mobile.tool_id_new.common.repairreturn.model.ToolMetaData;
import com.landalia.mobile.tool_id_new.common.store.StoreInfo;
import com.landalia.mobile.tool_id_new.common.toolinfo.ToolInfoService;
import com.landalia.mobile.tool_id_new.common.toolinfo.model.ToolInfo;
import com.landalia.mobile.tool_id_new.common.error.UnauthorizedException;
import com.landalia.mobile.tool_id_new.common.network.NetworkErrors;
import com.landalia.mobile.tool_id_new.common.ui.servicerequestbutton.ServiceRequestContracts.ServiceRequestPresenter;
import com.landalia.mobile.tool_id_new.common.ui.servicerequestbutton.ServiceRequestContracts.ServiceRequestView;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;
import com.landalia.mobile.tool_id_new.module.businesscard.model.CustomerSupportDetails;
import com.landalia.mobile.tool_id_new.module.businesscard.model.Material;
import com.landalia.mobile.tool_id_new.module.businesscard.model.OrderSupport;

import io.reactivex.observers.DisposableObserver;
import io.reactivex.Observable;

public class ServiceRequestPresenterImpl implements ServiceRequestPresenter {

    private ServiceRequestView view;
    private MaterialRepository materialRepository;
    private RepairReturnSource repairReturnSource;
    private ToolInfoService toolLookup;
    private RepairOrderSupportSource repairOrderSupportSource;
    private ToolAuthorizationPolicy toolAuthorizationPolicy;
    private LoginContract loginContract;
    private StoreInfo storeInfo;
    /**
     * Set only by a successful loadTool. requestService treats null as a tool that cannot be
     * requested.
     */
    private ToolInfo toolData;
    private String toolId;

    public ServiceRequestPresenterImpl(ServiceRequestView view,
                                       MaterialRepository materialRepository,
                                       ToolInfoService toolLookup,
                                       ToolAuthorizationPolicy toolAuthorizationPolicy,
                                       LoginContract loginContract,
                                       RepairOrderSupportSource repairOrderSupportSource,
                                       RepairReturnSource repairReturnSource,
                                       StoreInfo storeInfo) {
        this.view = view;
        this.materialRepository = materialRepository;
        this.toolLookup = toolLookup;
        this.toolAuthorizationPolicy = toolAuthorizationPolicy;
        this.loginContract = loginContract;
        this.repairOrderSupportSource = repairOrderSupportSource;
        this.repairReturnSource = repairReturnSource;
        this.storeInfo = storeInfo;
    }

    @Override
    public void requestService() {
        // Without loaded tool data or a documents target id, the request stops with (12, 0), which
        // the button shows as the not-supported dialog.
        if (toolData == null
                || toolData.getTool() == null
                || !StringUtils.isNotBlank(toolData.getTool().getDocumentsTargetId())) {
            view.showError(12, 0);
            return;
        }

        // No schedulers are set on this chain or the chains after it, so their callbacks run on
        // whatever threads the sources emit on.
        Observable<Material> marketer = materialRepository.getMaterialDetail(toolId);

        if (marketer != null) {
            // A failed material lookup still continues the request, just without an image. Each
            // emitted Material starts its own order-support load.
            marketer.subscribe(new DisposableObserver<Material>() {
                @Override
                public void onError(Throwable throwable) {
                    fetchBusinessCard(null);

                }

                @Override
                public void onNext(Material material) {
                    fetchBusinessCard(material);
                }

                @Override
                public void onComplete() {

                }
            });
        } else {
            fetchBusinessCard(null);
        }
    }

    @Override
    public void loadTool(String toolSerial, String toolId) {
        // Both ids are required. A blank one ends with (22, 0), which hides the button.
        if (!StringUtils.isNotBlank(toolSerial) || !StringUtils.isNotBlank(toolId)) {
            view.showError(22, 0);
            return;
        }

        // Without a login the result is (22, 15), which the button turns into a
        // call-customer-service button instead of loading anything.
        if (!loginContract.isLoggedIn()) {
            view.showError(22, 15);
            return;
        }

        // Stored before the lookup so that a later requestService fetches material details for the
        // same tool.
        this.toolId = toolId;

        Observable<ToolInfo> toolObserver = toolLookup.getToolDetail(toolId, toolSerial);
        if (toolObserver != null) {
            toolObserver
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new DisposableObserver<ToolInfo>() {
                        @Override
                        public void onError(Throwable throwable) {
                            if (NetworkErrors.isServiceError(throwable))
                                view.showError(22,
                                        ((UnauthorizedException) throwable).getStatusCode());
                            else
                                view.showError(22, 4);
                        }

                        @Override
                        public void onNext(ToolInfo toolInfo) {
                            toolData = toolInfo;
                            // A tool that repairReturnSource reports as done gets state 3, the
                            // view-list button. Any other tool gets 0, the active request button.
                            view.showButtonState(repairReturnSource.isToolDone(toolInfo.getTool()) ? 3 :
                                    0, toolInfo.getRequestServiceType());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            // A missing observable is reported as (22, 3), and the button hides itself for that
            // code.
            view.showError(22, 3);
        }
    }

    @Override
    public String getPhoneNumber() {
        CustomerSupportDetails supportDetails = storeInfo.getStore();
        // Returns an empty string rather than null when no store is known, so callers can test it
        // with isNotBlank.
        return supportDetails != null ? supportDetails.getContactNo() : "";
    }

    private void fetchBusinessCard(final Material material) {
        // toolData must be non-null here; requestService checked it before reaching this method.
        Observable<OrderSupport> supportObserver = repairOrderSupportSource.loadRepairOrderSupport(toolData.getTool());

        supportObserver.subscribe(new DisposableObserver<OrderSupport>() {
            @Override
            public void onError(Throwable throwable) {
                if (NetworkErrors.isServiceError(throwable))
                    view.showError(12,
                            ((UnauthorizedException) throwable).getStatusCode());
                else
                    view.showError(12, 4);
            }

            @Override
            public void onNext(OrderSupport orderSupport) {

                // This local variable shadows the toolData field, which is why the field is
                // reached through ServiceRequestPresenterImpl.this.
                ToolMetaData toolData = ToolMetaData.builder()
                        .setImageUrl(material != null ? material.getImageUrl() : null)
                        .setTool(ServiceRequestPresenterImpl.this.toolData.getTool())
                        .setToolType(ServiceRequestPresenterImpl.this.toolData.getToolType())
                        .setToolWarranty(ServiceRequestPresenterImpl.this.toolData.getToolWarranty())
                        .setToolGroup(ServiceRequestPresenterImpl.this.toolData.getToolGroup())
                        .setCustomerSerialNumber(ServiceRequestPresenterImpl.this.toolData.getCustomerSerialNo())
                        .setToolTypeId(ServiceRequestPresenterImpl.this.toolData.getToolTypeId())
                        .build();
                final ServiceRequest request = ServiceRequest.builder()
                        .setToolMetaData(toolData)
                        .setRepairOrderSupport(orderSupport)
                        .setSelection(null).build();

                submitRequest(request);

            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void submitRequest(final ServiceRequest request) {
        // The policy's answer decides whether the form opens. 1 maps to the restricted-country
        // code 17 and 2 to the call-customer-service code 18, which the button handles on flow 12.
        toolAuthorizationPolicy.checkAuthorization(request)
                .subscribe(new DisposableObserver<Integer>() {
                    @Override
                    public void onError(Throwable throwable) {
                        if (NetworkErrors.isServiceError(throwable))
                            view.showError(12,
                                    ((UnauthorizedException) throwable).getStatusCode());
                        else
                            view.showError(12, 4);
                    }

                    @Override
                    public void onNext(Integer action) {
                        // 0 lets the request through, 1 and 2 end in an error; other values are ignored
                        switch (action) {
                            case 1:
                                view.showError(12, 17);
                                break;
                            case 2:
                                view.showError(12, 18);
                                break;
                            case 0:
                                // Here toolData is the field, not shadowed, so the request type
                                // comes from the loaded tool.
                                view.showRequestResult(toolData.getRequestServiceType(), request);
                                break;
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
