/*
 * Relays each list from the remote source to an outer ObservableEmitter and then passes the same
 * list to the repository's save method, so subscribers get the data before it is persisted. Errors
 * are logged with Timber, and both errors and completion are forwarded only while the emitter is
 * still undisposed.
 */
package com.landalia.mobile.tool_id_new.common.troubleshoot.data;

import kotlin.jvm.internal.Intrinsics;

import com.landalia.mobile.tool_id_new.common.troubleshooting.model.TroubleshootingInfoDTO;

import timber.log.Timber;

import io.reactivex.ObservableEmitter;

import java.util.List;

/**
 * Forwards remote results to the emitter and stores them through the repository.
 */
public final class RemoteResultObserver extends io.reactivex.observers.DisposableObserver<List<TroubleshootingInfoDTO>> {
    final ObservableEmitter<List<TroubleshootingInfoDTO>> emitter;
    final TroubleshootingRepositoryImpl repository;

    RemoteResultObserver(ObservableEmitter<List<TroubleshootingInfoDTO>> emitter, TroubleshootingRepositoryImpl repository) {
        super();
        this.emitter = emitter;
        this.repository = repository;
    }

    @Override
    public void onNext(List<TroubleshootingInfoDTO> troubleshootingInfoDTOList) {
        Intrinsics.checkNotNullParameter(troubleshootingInfoDTOList, "troubleshootingInfoDTOList");
        emitter.onNext(troubleshootingInfoDTOList);
        // Saving runs after emission, so a failed save cannot hold back delivery of the list that
        // was already emitted.
        repository.saveTroubleshootingInfo(troubleshootingInfoDTOList);
    }

    @Override
    public void onError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        Timber.e(e);
        if (!emitter.isDisposed()) {
            emitter.onError(e);
        }
    }

    @Override
    public void onComplete() {
        if (!emitter.isDisposed()) {
            emitter.onComplete();
        }
    }
}
