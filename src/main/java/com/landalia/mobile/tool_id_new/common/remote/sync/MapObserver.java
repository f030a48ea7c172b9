package com.landalia.mobile.tool_id_new.common.remote.sync;

import com.landalia.mobile.tool_id_new.common.domain.address.model.Address;

import io.reactivex.ObservableEmitter;

import java.util.HashMap;
import java.util.Map;

/**
 * Wraps each Address in a single-entry map keyed by page, so the loader knows which slot to fill.
 */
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
        this.emitter.a(map);
    }

    @Override
    public void a(Throwable e) {
        // The error is passed on only while emitter.b() returns false.
        if(!this.emitter.b()) {
            this.emitter.a(e);
        }

    }

    @Override
    public void X_() {
        this.emitter.aj_();
    }

    @Override
    public void a_(Object address) {
        this.onAddress((Address)address);
    }
}
