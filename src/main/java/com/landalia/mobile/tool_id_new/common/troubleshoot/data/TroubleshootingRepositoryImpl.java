package com.landalia.mobile.tool_id_new.common.troubleshoot.data;

import kotlin.jvm.internal.Intrinsics;

import com.landalia.mobile.tool_id_new.common.error.NoCacheException;
import com.landalia.mobile.tool_id_new.common.troubleshooting.model.TroubleshootingInfoDTO;
import com.landalia.mobile.tool_id_new.module.businesscard.model.Material;

import timber.log.Timber;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.List;

/**
 * Repository implementation bundling local and remote sources of troubleshooting data.
 */
public final class TroubleshootingRepositoryImpl implements TroubleshootingRepository {

    private final TroubleshootingRepository localDataSource;
    private final TroubleshootingRepository remoteDataSource;

    /**
     * Creates a new repository instance.
     *
     * @param troubleshootingLocalDS  Source for cached troubleshooting data.
     * @param troubleshootingRemoteDS Source used to fetch data from the backend.
     */
    public TroubleshootingRepositoryImpl(TroubleshootingRepository troubleshootingLocalDS, TroubleshootingRepository troubleshootingRemoteDS) {
        Intrinsics.checkNotNullParameter(troubleshootingLocalDS, "troubleshootingLocalDS");
        Intrinsics.checkNotNullParameter(troubleshootingRemoteDS, "troubleshootingRemoteDS");
        localDataSource = troubleshootingLocalDS;
        remoteDataSource = troubleshootingRemoteDS;
    }

    /**
     * Attempts to load troubleshooting data from the local data source, falling back to the remote
     * source if the local source reports that no cache is available.
     */
    @Override
    public Observable<List<TroubleshootingInfoDTO>> getTroubleshootingInfo(Material material, String language, Integer code) {
        Intrinsics.checkNotNullParameter(material, "material");
        Intrinsics.checkNotNullParameter(language, "language");

        // The local lookup runs inside the created stream. A NoCacheException from the local
        // source switches to the remote source. Any other error, including NoDataFoundException
        // from the BX3 status mapping, is passed on without a remote attempt.
        return Observable.create(emitter -> {
            localDataSource.getTroubleshootingInfo(material, language, code)
                    .doOnSubscribe(emitter::setDisposable)
                    .subscribe(new io.reactivex.observers.DisposableObserver<List<TroubleshootingInfoDTO>>() {

                        @Override
                        public void onNext(List<TroubleshootingInfoDTO> troubleshootingInfoDTOList) {
                            Intrinsics.checkNotNullParameter(troubleshootingInfoDTOList, "troubleshootingInfoDTOList");
                            emitter.onNext(troubleshootingInfoDTOList);
                        }

                        @Override
                        public void onError(Throwable e) {
                            Intrinsics.checkNotNullParameter(e, "e");
                            Timber.e(e);
                            // Only a cache miss falls back to remote. The Realm source reports an
                            // empty or fully expired cache this way.
                            if (e instanceof NoCacheException) {
                                //no cached data available
                                fetchFromRemote(emitter, material, language, code);
                            } else {
                                //any other error
                                emitter.onError(e);
                            }
                        }

                        @Override
                        public void onComplete() {
                            emitter.onComplete();
                        }

                    });
        });
    }

    /**
     * Fetches troubleshooting data from the remote source when the local cache misses.
     * Successful responses are persisted to the local data source.
     */
    private void fetchFromRemote(ObservableEmitter<List<TroubleshootingInfoDTO>> emitter, Material material, String language, Integer code) {
        // The remote observer forwards the result and also writes it back through this repository,
        // so a later local lookup can be served from the cache.
        remoteDataSource.getTroubleshootingInfo(material, language, code)
                .doOnSubscribe(emitter::setDisposable)
                .subscribe(new RemoteResultObserver(emitter, this));
    }

    /**
     * Persists the given entries through the local data source.
     *
     * @param troubleshootingInfoDTOList List of troubleshooting entries.
     */
    @Override
    public boolean saveTroubleshootingInfo(List<TroubleshootingInfoDTO> troubleshootingInfoDTOList) {
        // This method writes only to the local source and never to the remote one.
        Intrinsics.checkNotNullParameter(troubleshootingInfoDTOList, "troubleshootingInfoDTOList");
        return localDataSource.saveTroubleshootingInfo(troubleshootingInfoDTOList);
    }
}
