/*
 * Loads the repair histories for a serial number from a RepairHistoryStore and passes them on
 * through a PublishSubject on the Android main thread. A null serial number, or a null Observable
 * from the store, ends at once in an error Observable. Otherwise the store's Observable is
 * subscribed on the io scheduler as soon as the call is made. Each list it emits is forwarded, and
 * a null list becomes a DataNotFoundException. Store errors are logged with Timber and passed on
 * unchanged.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.repairhistory;

import com.landalia.mobile.tool_id_new.common.repairhistory.RepairHistoryStore;
import com.landalia.mobile.tool_id_new.common.error.DataNotFoundException;
import com.landalia.mobile.tool_id_new.module.tooldashboard.model.RepairHistory;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;

import java.util.List;

public class RepairHistoryFetcher implements RepairHistoryDataSource {

    private RepairHistoryStore remoteSource;

    public RepairHistoryFetcher(RepairHistoryStore remoteSource ) {
        this.remoteSource = remoteSource;
    }

    @Override
    public Observable<List<RepairHistory>> fetchRepairHistories(String serialNumber) {

        if (serialNumber == null) {
            return Observable.error(new IllegalArgumentException());
        }

        Observable<List<RepairHistory>>  repairHistoryResult=  remoteSource.loadRepairHistory(serialNumber);
        if(repairHistoryResult==null) {
            return Observable.error(new DataNotFoundException("No repair histories found"));
        }
        PublishSubject<List<RepairHistory>> subject = PublishSubject.create();
        // The subscription starts here, before the caller receives the subject. PublishSubject
        // does not replay, so the caller only gets the lists emitted after it subscribes.
        repairHistoryResult.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.observers.DisposableObserver<List<RepairHistory>>() {
            @Override
            public void onNext(List<RepairHistory> result) {
                emitHistories(result);
            }
            private void emitHistories(List<RepairHistory> result) {
                if (result != null) {
                    subject.onNext(result);
                } else {
                    subject.onError(new DataNotFoundException("No repair histories found"));
                }
            }
            @Override
            public void onError(Throwable throwable) {
                timber.log.Timber.w(throwable.toString());
                subject.onError(throwable);
            }
            @Override
            public void onComplete() {

            }
        });
        return subject;
    }
}
