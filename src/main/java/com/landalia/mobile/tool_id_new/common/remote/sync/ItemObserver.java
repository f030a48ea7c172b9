/*
 * Observer that wraps each Contact it receives in a one-entry map keyed by the page it was loaded
 * for, and emits that map. It forwards errors and completion straight to the same emitter.
 * ToolDetailLoader uses it so that each contact result carries its page number.
 */
package com.landalia.mobile.tool_id_new.common.remote.sync;

import com.landalia.mobile.tool_id_new.common.contact.repository.model3.Contact;

import io.reactivex.ObservableEmitter;

import java.util.HashMap;
import java.util.Map;

class ItemObserver extends io.reactivex.observers.DisposableObserver {
    final ObservableEmitter emitter;
    final ToolDetailLoader loader;
    final int page;

        ItemObserver(ToolDetailLoader loader, int page, ObservableEmitter emitter) {
        this.loader = loader;
        this.page = page;
        this.emitter = emitter;
    }

    /**
     * For example, page 2 and contact C emit {2=C}. A new map is made for each item, so earlier
     * emissions are not changed.
     */
    public void onContact(Contact contact) {
        Map map = new HashMap();
        map.put(this.page, contact);
        this.emitter.onNext(map);
    }

    @Override
    public void onError(Throwable e) {
        this.emitter.onError(e);
    }

    @Override
    public void onComplete() {
        this.emitter.onComplete();
    }

    @Override
    public void onNext(Object contact) {
        this.onContact((Contact)contact);
    }
}
