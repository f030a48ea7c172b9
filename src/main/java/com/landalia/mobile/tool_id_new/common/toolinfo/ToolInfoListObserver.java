/*
 * Bridges the shared tool-list stream to one observeTools subscriber.
 * ToolInfoServiceImpl.emitToolsTo creates one instance per subscription and gives it the
 * Observable.create emitter, and the instance adds each incoming list to its own tools list.
 */
package com.landalia.mobile.tool_id_new.common.toolinfo;

import com.landalia.mobile.tool_id_new.common.toolinfo.model.ToolInfo;

import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

// Gathers every emitted list and passes the combined list on when the source ends or fails.
class ToolInfoListObserver extends io.reactivex.observers.DisposableObserver<List<ToolInfo>> {
    final ObservableEmitter<List<ToolInfo>> emitter;
    final ToolInfoServiceImpl outer;
    List<ToolInfo> tools = new ArrayList<>();

    ToolInfoListObserver(ToolInfoServiceImpl outer, ObservableEmitter<List<ToolInfo>> emitter) {
        this.outer = outer;
        this.emitter = emitter;
    }

    public void onNext(List<ToolInfo> toolInfos) {
        collectTools(toolInfos);
    }

    public void collectTools(List<ToolInfo> toolInfos) {
        this.tools.addAll(toolInfos);
    }

    public void onError(Throwable e) {
        timber.log.Timber.d(e);
        // On failure the partial list goes out only when something arrived, while completion sends
        // it even when it is empty.
        if (!this.tools.isEmpty()) {
            this.emitter.onNext(this.tools);
        }
        this.emitter.tryOnError(e);
    }

    public void onComplete() {
        this.emitter.onNext(this.tools);
        this.emitter.onComplete();
    }
}
