/*
 * Observer that wraps each Address it receives in a one-entry map keyed by the page it was loaded
 * for, and emits that map. It also passes completion through to the emitter. ToolDetailLoader uses
 * it to tag address results with their page so the result can be routed to the right builder
 * field.
 */
package com.landalia.mobile.tool_id_new.common.remote.sync;

import com.landalia.mobile.tool_id_new.common.repository.address.Address;

import io.reactivex.ObservableEmitter;

import java.util.HashMap;
import java.util.Map;

class MapObserver extends io.reactivex.observers.DisposableObserver {
    final ObservableEmitter emitter;
    final ToolDetailLoader loader;
    final int page;

        MapObserver(ToolDetailLoader loader, int page, ObservableEmitter emitter) {
        this.loader = loader;
        this.page = page;
        this.emitter = emitter;
    }

    public void onAddress(Address address) {
        Map map = new HashMap<>();
        map.put(this.page, address);
        this.emitter.onNext(map);
    }

    /**
     * The error is forwarded only while the emitter is still active, so an error that arrives
     * after the downstream has disposed is not delivered.
     */
    @Override
    public void onError(Throwable e) {
        if(!this.emitter.isDisposed()) {
            this.emitter.onError(e);
        }

    }

    @Override
    public void onComplete() {
        this.emitter.onComplete();
    }

    @Override
    public void onNext(Object address) {
        this.onAddress((Address)address);
    }
}
