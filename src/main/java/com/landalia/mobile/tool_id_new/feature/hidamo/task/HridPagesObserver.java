/*
 * Completable observer that ends HridListReader's page-init step. When every merged init has
 * finished, it forwards the prepared page map to the Observable emitter as one item. Any init
 * error is passed on to the same emitter.
 */
package com.landalia.mobile.tool_id_new.feature.hidamo.task;

import com.landalia.resource.value.ResourceValue;

import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.ObservableEmitter;

import java.util.List;
import java.util.Map;

public final class HridPagesObserver extends DisposableCompletableObserver {
    final ObservableEmitter<Map<Integer, List<ResourceValue>>> emitter;
    final Map<Integer, List<ResourceValue>> pages;

    HridPagesObserver(ObservableEmitter<Map<Integer, List<ResourceValue>>> emitter, Map<Integer, ? extends List<? extends ResourceValue>> map) {
        this.emitter = emitter;
        this.pages = (Map<Integer, List<ResourceValue>>) (Map) map;
    }

    @Override
    public void onComplete() {
        this.emitter.onNext(this.pages);
    }

    @Override
    public void onError(Throwable e) {
        this.emitter.onError(e);
    }
}
