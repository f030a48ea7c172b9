/*
 * Takes sync records from the tool-detail repository, maps each one into the UI PickupDelivery and
 * pushes it to the view on the main thread. Loading starts when onDataLoaded() is called; each new
 * load disposes the earlier subscription first. An unauthorized failure is shown with a coded
 * error, and any other failure is shown as a generic dialog. The repair-return repository supplies
 * the sequence number and the stored requests, which getLastUpdatedText() scans for the latest
 * default pickup date.
 */
package com.landalia.mobile.tool_id_new.module.servicerequest.ui.pickupdelivery;

import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.common.DeviceUtils;
import com.landalia.mobile.tool_id_new.common.repairreturn.RepairReturnSource;
import com.landalia.mobile.tool_id_new.common.repairreturn.model.ServiceRequest;
import com.landalia.mobile.tool_id_new.common.remote.sync.ToolDetailSource;
import com.landalia.mobile.tool_id_new.common.error.ToolCredentials;
import com.landalia.mobile.tool_id_new.common.error.UnauthorizedException;
import com.landalia.mobile.tool_id_new.common.util.DateUtils2;

import io.reactivex.Observable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PickupDeliveryPresenter implements PickupDeliveryContract.Presenter {

    private ToolDetailSource repository;
    private PickupDeliveryContract.View view;
    private RepairReturnSource serviceRequestRepository;
    private io.reactivex.observers.DisposableObserver pickupDeliveryObserver;

    /**
     * Rejects any null collaborator, so after construction the presenter always has a view and
     * both repositories.
     */
    public PickupDeliveryPresenter(PickupDeliveryContract.View view, ToolDetailSource repository, RepairReturnSource serviceRequestRepository) {
        if (view == null || repository == null || serviceRequestRepository == null) {
            throw new IllegalArgumentException();
        }
        this.repository = repository;
        this.view = view;
        this.serviceRequestRepository = serviceRequestRepository;
    }

    @Override
    public void onDataFailed() {

    }

    @Override
    public void onDataLoaded() {
        // Each data-loaded callback starts a new subscription, replacing any earlier one.
        loadPickupDelivery();
    }

    @Override
    public boolean isRequestValid(com.landalia.mobile.tool_id_new.common.remote.sync.dto.PickupDelivery departure) {
        if ( departure == null) {
            throw new IllegalArgumentException();
        }
        return repository != null && repository.isToolSupported(departure);
    }


    /**
     * Does nothing if repository is null; if the repository returns no observable, the generic
     * error dialog is shown instead of subscribing.
     */
    public void loadPickupDelivery() {
        if(repository != null) {

            Observable<com.landalia.mobile.tool_id_new.common.remote.sync.dto.PickupDelivery> observable = repository.observeToolDetails();
            if (observable != null) {
                // Disposing the earlier observer keeps two subscriptions from both calling
                // showPickupDelivery when a load happens more than once.
                if (pickupDeliveryObserver != null) {
                    pickupDeliveryObserver.dispose();
                }
                observable
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(pickupDeliveryObserver = new io.reactivex.observers.DisposableObserver() {
                            @Override
                            public void onNext(Object pickupDelivery) {
                                // The observer is raw, so each emitted item is cast back to the
                                // sync PickupDelivery type; any other type would throw here.
                                handleRequest((com.landalia.mobile.tool_id_new.common.remote.sync.dto.PickupDelivery) pickupDelivery);
                            }

                            public void handleRequest(com.landalia.mobile.tool_id_new.common.remote.sync.dto.PickupDelivery detail) {
                                view.showPickupDelivery(toPickupDelivery(detail));
                            }

                            @Override
                            public void onError(Throwable e) {
                                timber.log.Timber.d(e.toString());
                            if (e instanceof UnauthorizedException) {
                                // Authorization failures take a separate path from the generic
                                // dialog, so the view can handle them on its own.
                                view.showError(1034, 91);
                            } else {
                                view.showErrorDialog(new ToolCredentials(view.getContext().getString(R.string.general_error_title), view.getContext().getString(R.string.msg_error_pickup_delivery)));
                            }

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            } else {
                view.showErrorDialog(new ToolCredentials(view.getContext().getString(R.string.general_error_title), view.getContext().getString(R.string.msg_error_pickup_delivery)));
            }
        }
    }

    /**
     * The whole mapping runs inside one try block, so if any step throws, the object is still
     * returned with the fields set before that step and defaults for the rest. For example, if
     * formatting the pickup date fails, the PO number and billing flag stay null and false.
     */
    private PickupDelivery toPickupDelivery (com.landalia.mobile.tool_id_new.common.remote.sync.dto.PickupDelivery detail) {
        if (detail == null) {
            throw new IllegalArgumentException();
        }
        PickupDelivery pickupDelivery = new PickupDelivery();
        try {

            // This runs first, so if getRequestCount() throws, no other field gets set.
            pickupDelivery.setSequenceNumber(serviceRequestRepository.getRequestCount());

            pickupDelivery.setNumberOfPackages(detail.getNoOfPackages());
            pickupDelivery.setPickupAddress(detail.getPickUpAddress());
            pickupDelivery.setPickupContact(detail.getPickUpContact());
            pickupDelivery.setPickupInstructions(detail.getPickUpInstruction());

            pickupDelivery.setDeliveryAddress(detail.getDeliveryAddress());
            pickupDelivery.setDeliveryContact(detail.getDeliveryContact());
            pickupDelivery.setBillingAddress(detail.getBillToAddress());
            pickupDelivery.setDeliveryInstructions(detail.getDeliveryInstruction());
            // The date is turned into display text right away, using the device's date format from
            // the view's context.
            pickupDelivery.setPickupDate(DateUtils2.formatDate(detail.getPickUpDate(), DeviceUtils.getDateFormat(view.getContext())));

            pickupDelivery.setPoNumber(detail.getPoNumber());
            pickupDelivery.setBillingInfoRequired(detail.isPoRequired());


        } catch (Exception e) {
            timber.log.Timber.d(e.toString());
        }

        return pickupDelivery;
    }




    @Override
    public String getLastUpdatedText() {
        // Starts from the next workday and moves forward only. For example, if the next workday is
        // day D and two requests have default pickup dates D-1 and D+2, the result is D+2. A
        // request whose date cannot be parsed is logged and skipped.
        List<ServiceRequest> requests = serviceRequestRepository.getRequests();
        // Start from the default date and keep the latest date found in the requests
        Date latest = DateUtils2.getNextWorkday();
        if (requests != null && !requests.isEmpty()) {
            for (ServiceRequest request : requests) {
                try {
                // The pattern expects full timestamps with milliseconds; the trailing Z is quoted
                // and so is matched as a literal character.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd\'T\'HH:mm:ss.SSS\'Z\'", Locale.getDefault());
                Date supportDate = simpleDateFormat.parse(request.getRepairOrderSupport().getDefaultPickupDate());
                latest = (supportDate.after(latest)) ? supportDate : latest;
            } catch (ParseException ex) {
                timber.log.Timber.w(ex.toString());
            }
        }
    }
        // Formatted with the device's date format, just as the pickup date is in toPickupDelivery.
        return DateUtils2.formatDate(latest, DeviceUtils.getDateFormat(view.getContext()));
    }
}
