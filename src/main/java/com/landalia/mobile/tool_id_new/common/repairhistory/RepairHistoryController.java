/*
 * Loads a tool's repair history from RepairOrderRepository and passes it on through a
 * PublishSubject. The load runs on the io scheduler, and results are delivered on the Android main
 * thread. An unauthorized error becomes UnauthorizedException and a null list becomes
 * DataNotFoundException. Disposing the returned Observable disposes the inner subscription.
 */
package com.landalia.mobile.tool_id_new.common.repairhistory;

import com.landalia.mobile.tool_id_new.common.error.DataNotFoundException;
import com.landalia.mobile.tool_id_new.common.error.UnauthorizedException;
import com.landalia.mobile.tool_id_new.common.network.NetworkErrors;
import com.landalia.mobile.tool_id_new.common.repair.cache.RepairOrderCache;
import com.landalia.mobile.tool_id_new.common.repair.remote.RepairOrderRepository;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;
import com.landalia.mobile.tool_id_new.module.tooldashboard.model.RepairHistory;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;

import java.util.List;

public class RepairHistoryController implements RepairHistoryStore {

	private RepairOrderCache repairOrderCache;
	private RepairOrderRepository store;

	/**
	 * Both collaborators are required, and a null one fails at construction.
	 */
	public RepairHistoryController(RepairOrderCache repairOrderCache, RepairOrderRepository store) {
		if (repairOrderCache == null || store == null) {
			throw new IllegalArgumentException();
		}
		this.repairOrderCache = repairOrderCache;
		this.store = store;
	}

	@Override
	public Observable<List<RepairHistory>> loadRepairHistory(String machineId) {
		// A blank id fails at once, without calling the repository.
		if (!StringUtils.isNotBlank(machineId)) {
			return Observable.error(new IllegalArgumentException());
		}

		Observable<List<RepairHistory>> historyObservable = store.loadRepairHistory(machineId);
		if (historyObservable == null) {
			return Observable.error(new DataNotFoundException("No repair histories found"));
		}

		// The repository load is subscribed here, before the caller subscribes. PublishSubject
		// replays nothing, so the caller sees only what is emitted after it subscribes.
		PublishSubject<List<RepairHistory>> subject = PublishSubject.create();
		final io.reactivex.disposables.Disposable inner = historyObservable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.subscribeWith(new io.reactivex.observers.DisposableObserver<List<RepairHistory>>() {
					@Override
					public void onComplete() {
						subject.onComplete();
					}

					@Override
					public void onError(Throwable e) {
						if (NetworkErrors.isUnauthorized(e)) {
							subject.onError(new UnauthorizedException(91));
						} else {
							subject.onError(e);
						}
					}

					@Override
					public void onNext(List<RepairHistory> results) {

						if (results != null) {
							subject.onNext(results);
						} else {
							// A null list ends the stream with an error, because RxJava 2 does not
							// allow null items in onNext.
							subject.onError(new DataNotFoundException("No repair histories found"));
						}
					}
				});

		// Disposing the caller's subscription also disposes the repository subscription, which
		// stops the load.
		return subject.doOnDispose(new io.reactivex.functions.Action() {
			@Override
			public void run() {
				inner.dispose();
			}
		});
	}
}
