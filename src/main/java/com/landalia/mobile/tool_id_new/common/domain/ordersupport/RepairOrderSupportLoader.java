package com.landalia.mobile.tool_id_new.common.domain.ordersupport;

import com.landalia.mobile.tool_id_new.common.toolinfo.model.Tool;
import com.landalia.mobile.tool_id_new.common.toolrepo.BusinessCardSource;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;
import com.landalia.mobile.tool_id_new.module.businesscard.model.OrderSupport;

import io.reactivex.Observable;

/**
 * Wraps BusinessCardSource so that a blank id or a null source ends in an error instead of a call
 * or a dereference.
 */
public final class RepairOrderSupportLoader implements RepairOrderSupportSource {
    private final BusinessCardSource businessCardSource;

    public RepairOrderSupportLoader(BusinessCardSource orderSupportRepo) {
        this.businessCardSource = orderSupportRepo;
    }

    @Override
    public Observable<OrderSupport> loadRepairOrderSupport(Tool tool) {
        // The lambda reads tool.getId() and calls loadBusinessCard each time it runs, not when
        // this method is called. A null tool throws inside the lambda.
        return Observable.create((emitter) -> {
            // check if the tool id is blank or empty
            if(!StringUtils.isNotBlank((tool.getId()))) {
                // return the illegal argument exception
                emitter.onError(new IllegalArgumentException());
            } else {
                // load the order support information for the
                // specified tool
                Observable<OrderSupport> source = businessCardSource.loadBusinessCard(tool);

                // check if no source was returned
                if (source == null) {
                    // return the null pointer exception
                    emitter.onError(new NullPointerException());

                } else {
                    // set up the observer to monitor the observable
                    // to catch the event when it is emitted
                    source.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new io.reactivex.observers.DisposableObserver() {
                                // Every value is cast to OrderSupport. Any other type throws
                                // ClassCastException here.
                                @Override
                                public void onNext(Object value) {
                                    this.onSuccess((OrderSupport) value);
                                }

                                @Override
                                public void onComplete() {
                                    emitter.onComplete();
                                }

                                // Not an override. It is reached only through a_ above.
                                public void onSuccess(OrderSupport repairOrderSupport) {
                                    // emit the repair order support
                                    emitter.onNext(repairOrderSupport);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // forward the error to the receiving observable
                                    emitter.onError(e);
                                }
                            });
                }
            }
        });
    }
}
