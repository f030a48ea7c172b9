/*
 * Drives the service request form. setServiceRequest stores the request and fetches the last
 * contact on page 0, then builds a ServiceRequestPayload from the request's tool metadata, repair
 * order support and a selection carrying that contact, and hands it to the view. A failed fetch
 * still shows the form without a contact. A null observable, or an exception while building, shows
 * a general error dialog. Other queries forward to the repair-return source or the authorization
 * policy. serviceRequest is shared state, so setServiceRequest should run before the methods that
 * read it.
 */
package com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequest;

import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.common.error.ToolCredentials;
import com.landalia.mobile.tool_id_new.common.service.authorization.ToolAuthorizationPolicy;
import com.landalia.mobile.tool_id_new.common.contact.repository3.ContactRepository;
import com.landalia.mobile.tool_id_new.common.contact.repository.model3.Contact;
import com.landalia.mobile.tool_id_new.common.repairreturn.RepairReturnSource;
import com.landalia.mobile.tool_id_new.common.repairreturn.model.RepairReturnSelection;
import com.landalia.mobile.tool_id_new.common.repairreturn.model.ServiceRequest;
import com.landalia.mobile.tool_id_new.common.repairreturn.model.ToolMetaData;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class ServiceRequestPresenterImpl implements ServiceRequestContract.ServiceRequestPresenter {
    private ServiceRequestContract.ServiceRequestView view;
    private RepairReturnSource serviceRequestRepository;
    private ContactRepository contactRepository;
    private ToolAuthorizationPolicy toolAuthorizationPolicy;
    /**
     * Set only by setServiceRequest; stays null until then.
     */
    private ServiceRequest serviceRequest;
    /**
     * Subscription of the latest contact fetch, replaced on each loadTool call.
     */
    private Disposable contactDisposable;

    public ServiceRequestPresenterImpl(ServiceRequestContract.ServiceRequestView view,
                                       RepairReturnSource serviceRequestRepository, ContactRepository contactRepository,
                                       ToolAuthorizationPolicy toolAuthorizationPolicy) {
        // Only the view and the two repositories are required; toolAuthorizationPolicy is stored as
        // given.
        if (view == null ||
                serviceRequestRepository == null ||
                contactRepository == null)
            throw new IllegalArgumentException();

        this.view = view;
        this.serviceRequestRepository = serviceRequestRepository;
        this.contactRepository = contactRepository;
        this.toolAuthorizationPolicy = toolAuthorizationPolicy;
    }

    @Override
    public void setServiceRequest(ServiceRequest data) {
        if (data == null) throw new IllegalArgumentException();

        serviceRequest = data;
        loadTool();
    }


    /**
     * Builds a probe request from the current request with the given selection and asks the
     * repository whether it already contains it. With isLoanOrTool true, the answer goes to
     * showLoading; otherwise it goes to setCostChecked. With no request or no selection, nothing
     * happens.
     */
    private void saveCheckBoxState(RepairReturnSelection selection, boolean isLoanOrTool) {
        if (serviceRequest != null && selection != null) {
            boolean isAvailable = serviceRequestRepository.containsRequest(ServiceRequest.builder()
                    .setRepairOrderSupport(serviceRequest.getRepairOrderSupport())
                    .setSelection(selection)
                    .setToolMetaData(serviceRequest.getToolMetaData()).build());

            if (isLoanOrTool) view.showLoading(isAvailable);
            else view.setCostChecked(isAvailable);
        }
    }

    @Override
    public void deleteServiceRequest() {
        // Does nothing unless a request with tool metadata is set. The error dialog appears only
        // when hasTool reports false for that tool.
        if (serviceRequest != null && serviceRequest.getToolMetaData() != null) {
            if (!serviceRequestRepository.hasTool(serviceRequest.getToolMetaData().getTool())) {
                // show error msg
                view.showErrorDialog2(new ToolCredentials(view.getContext().getString(R.string.general_error_title),
                        view.getContext().getString(R.string.delete_service_request_failed_msg)));
            }
        }
    }

    @Override
    public void onDataLoaded() {

    }

    @Override
    public void onDataFailed() {

    }

    @Override
    public void setCheckBoxState(RepairReturnSelection selection, boolean isLoanOrTool) {
        saveCheckBoxState(selection, isLoanOrTool);
    }

    private void loadTool() {
        // Disposing the earlier subscription stops its callbacks, so an older fetch cannot deliver
        // a payload after a newer request has been set.
        if (contactDisposable != null) contactDisposable.dispose();
        Observable<Contact> contactObservable = contactRepository.fetchLastContactOnPage(0);
        // A null observable means no fetch can start, so the general error dialog is shown instead
        // of the form.
        if (contactObservable != null) {
            contactObservable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Contact>() {
                @Override
                public void onSubscribe(Disposable d) {
                    contactDisposable = d;
                }

                @Override
                public void onNext(Contact contact) {
                    // Each emitted contact rebuilds and redisplays the payload, so the form shows
                    // the most recent contact the source emits.
                    createServiceRequest(contact);
                }

                @Override
                public void onError(Throwable throwable) {
                    timber.log.Timber.d(throwable.toString());
                    // The failure is logged, and the form is built with a null contact rather than
                    // left empty.
                    createServiceRequest(null);
                }

                @Override
                public void onComplete() {
                }
            });
        } else {
            view.showErrorDialog2(new ToolCredentials(view.getContext().getString(R.string.general_error_title),
                    view.getContext().getString(R.string.error_general_msg)));
        }
    }

    private void createServiceRequest(Contact contact) {
        // Relies on serviceRequest being set, which holds because only loadTool, called from
        // setServiceRequest, leads here.
        RepairReturnSelection selected = serviceRequest.getSelection();
        try {
            RepairReturnSelection selection;
            // Without a prior selection, the defaults are: no accessories, no fault description,
            // no user cost, cost option 0, service type 0 and no packaging material. Only the
            // contact is filled in.
            if (selected == null) {
                selection = RepairReturnSelection.create(false, false, false, false, null, contact, null, 0, 0, false);
            } else {
                // An existing selection is copied field by field, but its contact is replaced with
                // the one just fetched.
                selection = RepairReturnSelection.create(selected.getCharger(), selected.getBatteries(),
                        selected.getToolCase(), selected.getLoanTool(), selected.getFaultDesc(), contact, selected.getUserSelectedCost(),
                        selected.getCostOption(), selected.getServiceType(), selected.getRequestPackagingMaterial());
            }
            view.showServiceRequest(new ServiceRequestPayload(serviceRequest.getToolMetaData(), serviceRequest.getRepairOrderSupport(), selection));
        }catch (Exception e) {
            view.showErrorDialog2(new ToolCredentials(view.getContext().getString(R.string.general_error_title),
                    view.getContext().getString(R.string.error_general_msg)));
        }
    }

    @Override
    public int getSelectedServiceType() {
        // Returns the repository's loan tool count as the selected service type.
        return serviceRequestRepository.countLoanTools();
    }

    @Override
    public int getSelectedCostOption() {
        // Returns the repository's packaging request count as the selected cost option.
        return serviceRequestRepository.countPackagingRequests();
    }

    @Override
    public boolean isOptionChecked(int selection) {
        return serviceRequestRepository.matchesBatteryCount(selection);
    }

    @Override
    public boolean isOptionEnabled(int selection) {
        return serviceRequestRepository.matchesToolCaseCount(selection);
    }

    @Override
    public boolean isItemAvailable(ToolMetaData metaData) {
        // The policy passed to the constructor must be non-null for this call; the answer depends
        // on the metadata's tool type.
        return toolAuthorizationPolicy.isVcCountry(metaData.getToolType());
    }

    @Override
    public void loadQuotationStatus() {
        // Passes the current request, which is null until setServiceRequest has run. No scheduler
        // is applied here, so callbacks arrive on whatever thread the policy's observable uses.
        toolAuthorizationPolicy.checkAuthorization(serviceRequest).subscribe(new io.reactivex.observers.DisposableObserver<Integer>() {
            @Override
            public void onNext(Integer value) {
                // Any value other than 1 marks the quotation as checked. For example, 0 or 2 give
                // true, while 1 gives false.
                if (value != 1) view.setQuotationChecked(true);
                else view.setQuotationChecked(false);
            }

            @Override
            public void onError(Throwable e) {
                // An authorization error leaves the quotation unchecked.
                view.setQuotationChecked(false);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
