/*
 * Builds the summary for the view in two steps. It splits the stored service requests into repair,
 * service certificate and fleet return lists at once. It then subscribes to the order details
 * stream and, on each emission, copies the details into the model and hands the whole model to the
 * view. The model is shared by both steps and reaches the view only through showSummary. A missing
 * stream or a stream error shows the general error dialog, with texts resolved through the view's
 * context.
 */
package com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequestsummary;

import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.common.error.ToolCredentials;
import com.landalia.mobile.tool_id_new.common.repairreturn.RepairReturnSource;
import com.landalia.mobile.tool_id_new.common.repairreturn.model.ServiceRequest;
import com.landalia.mobile.tool_id_new.common.remote.sync.ToolDetailSource;
import com.landalia.mobile.tool_id_new.common.remote.sync.dto.PickupDelivery;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class ServiceRequestSummaryPresenter implements ServiceRequestSummaryContract.Presenter {

    /**
     * Source of the order details stream read in observeOrderDetails.
     */
    private ToolDetailSource orderRepository;
    /**
     * Source of the request list split in partitionItems.
     */
    private RepairReturnSource itemRepository;

    private ServiceRequestSummaryContract.View2 view;

    /**
     * Replaced on every onDataLoaded call.
     */
    private SummaryModel summaryModel;

    public ServiceRequestSummaryPresenter(ToolDetailSource orderRepository,
                                          RepairReturnSource itemRepository,
                                          ServiceRequestSummaryContract.View2 view) {
        // All three dependencies are required; any null one fails construction with
        // IllegalArgumentException.
        if (orderRepository == null ||
                itemRepository == null ||
                view == null) {
            throw new IllegalArgumentException();
        }

        this.orderRepository = orderRepository;
        this.itemRepository = itemRepository;
        this.view = view;
    }

    @Override
    public void onDataLoaded() {
        loadOrderSummary();
    }

    @Override
    public void onDataFailed() {

    }

    private void loadOrderSummary() {
        // The items are split before subscribing, so every showSummary call already has its lists
        // filled.
        this.summaryModel = new SummaryModel();
        partitionItems(summaryModel);
        observeOrderDetails(summaryModel);
    }

    private void observeOrderDetails(final SummaryModel summaryModel) {
        Observable<PickupDelivery> orderDetailsO = orderRepository.observeToolDetails();
        if (orderDetailsO != null) {
            // Emissions are delivered on the Android main thread, since onNext ends in view
            // updates.
            orderDetailsO
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.observers.DisposableObserver() {
                        @Override
                        public void onNext(Object objModel) {
                            // The raw observer receives Object; anything other than a
                            // PickupDelivery would fail this cast.
                            saveOrder((PickupDelivery) objModel);
                        }

                        public void saveOrder(PickupDelivery model) {

                            // The details are copied field by field into a new PickupDelivery, so
                            // the model holds its own instance rather than the one emitted by the
                            // repository.
                            summaryModel.setOrderDetails(PickupDelivery
                            .builder()
                            .setPickUpDate(model.getPickUpDate())
                            .setPickUpAddress(model.getPickUpAddress())
                            .setPickUpContact(model.getPickUpContact())
                            .setPickUpInstruction(model.getPickUpInstruction())
                            .setDeliveryAddress(model.getDeliveryAddress())
                            .setDeliveryContact(model.getDeliveryContact())
                            .setDeliveryInstruction(model.getDeliveryInstruction())
                            .setBillToAddress(model.getBillToAddress())
                            .setNoOfPackages(model.getNoOfPackages())
                            .setPoRequired(model.isPoRequired())
                            .setPoNumber(model.getPoNumber())
                            .build());

                            // Each emission replaces the order details and sends the same model
                            // again, so the view rebinds everything per emission.
                            view.showSummary(summaryModel);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The throwable is not passed to the view; only the general title and
                            // message strings are shown.
                            view.showErrorDialog(new ToolCredentials(view.getContext().getString(R.string.general_error_title),
                                    view.getContext().getString(R.string.error_general_msg)));
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        } else {
            // A null stream gets the same dialog as a stream error.
            view.showErrorDialog(new ToolCredentials(view.getContext().getString(R.string.general_error_title),
                    view.getContext().getString(R.string.error_general_msg)));
        }
    }

    /**
     * Requests without a selection land in no list. For service types 0, 2 and 5 plus a request
     * with no selection, each of the three lists gets one item and the last request is dropped.
     */
    private void partitionItems(SummaryModel summaryModel) {

        ArrayList<ServiceRequest> repairItems = new ArrayList<>();
        ArrayList<ServiceRequest> serviceCertItems = new ArrayList<>();
        ArrayList<ServiceRequest> fleetReturnItems = new ArrayList<>();

        List<ServiceRequest> requests = itemRepository.getRequests();
        if (requests != null && !requests.isEmpty()) {
            for (ServiceRequest item : requests) {
                if (item.getSelection() != null) {
                    // service type 0 is a repair, 2 a service certificate, anything else a fleet return
                    if (item.getSelection().getServiceType() == 0) {
                        repairItems.add(item);
                    } else if (item.getSelection().getServiceType() == 2) {
                        serviceCertItems.add(item);
                    } else {
                        fleetReturnItems.add(item);
                    }
                }
            }
        }
        // The three lists are always set, empty when the repository returns null or nothing, so
        // the model never gets a null list from here.
        summaryModel.setServiceCertItems(serviceCertItems);
        summaryModel.setRepairItems(repairItems);
        summaryModel.setFleetReturnItems(fleetReturnItems);
    }
}
