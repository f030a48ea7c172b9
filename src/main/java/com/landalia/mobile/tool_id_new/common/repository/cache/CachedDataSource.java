/*
 * Serves tool snapshots from a local cache, falling back to the remote source when the cached copy
 * is missing, failed, or incomplete for its tool family. fetchCard subscribes to the cache first,
 * and fetchRemoteAndCache is the shared fallback, which saves each non-null remote snapshot to the
 * cache before emitting it. Both paths run on the io scheduler, deliver on the Android main
 * thread, and push into one BehaviorSubject returned to the caller, so a subscriber that attaches
 * after a value has arrived still receives the latest one.
 */
package com.landalia.mobile.tool_id_new.common.repository.cache;

import com.landalia.mobile.tool_id_new.common.persistence.ErrorMapper;
import com.landalia.mobile.tool_id_new.common.snapshot.cache.ToolSnapshotLocalDataSource;
import com.landalia.mobile.tool_id_new.common.snapshot.remote.ToolSnapshotModel;
import com.landalia.mobile.tool_id_new.common.snapshot.remote.ToolSnapshotRemoteDataSource;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;
import com.landalia.resource.key.Family;

import io.reactivex.Observable;

public class CachedDataSource extends ErrorMapper implements DataSource {

    private ToolSnapshotRemoteDataSource remoteApi;
    private ToolSnapshotLocalDataSource cache;

    /**
     * Both sources are required, and a null for either fails with IllegalArgumentException.
     */
    public CachedDataSource(ToolSnapshotRemoteDataSource api,
                            ToolSnapshotLocalDataSource cache) {

        if (api == null || cache == null){
            throw new IllegalArgumentException();
        }

        this.remoteApi = api;
        this.cache = cache;
    }

    /**
     * A blank serial or material number yields NullPointerException without touching either
     * source. The cache path never completes the subject; only a remote fetch can complete it.
     */
    @Override
    public Observable<ToolSnapshotModel> fetchCard(final String serialNumber,
                                          final String materialNumber) {
        if (StringUtils.isNotBlank(serialNumber) && StringUtils.isNotBlank(materialNumber)){
            final io.reactivex.subjects.BehaviorSubject<ToolSnapshotModel> subject = io.reactivex.subjects.BehaviorSubject.create();
            Observable<ToolSnapshotModel> request = cache.fetchCard(serialNumber, materialNumber);

            if (request != null){
                request
                   .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                   .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                   .subscribe(new io.reactivex.observers.DisposableObserver<ToolSnapshotModel>() {
                      @Override
                      public void onNext(ToolSnapshotModel toolSnapshotModel) {
                          handleCached(toolSnapshotModel);
                      }

                      // Any cache failure is hidden from the caller and replaced by a remote
                      // fetch.
                      @Override
                      public void onError(Throwable throwable) {
                          fetchRemoteAndCache(subject, serialNumber, materialNumber);
                      }

                      // a cached snapshot is only used when all data for its tool family is present
                      public void handleCached(ToolSnapshotModel snapshot) {
                          // DX snapshots need the settings, usage and geolocation maps, and BX
                          // snapshots need the usage and geolocation maps. Snapshots of any other
                          // family, and null snapshots, are always fetched again remotely.
                          if (snapshot != null){
                              if (snapshot.getToolType() == Family.DX){
                                  if (snapshot.getDxSettingsMap() == null ||
                                          snapshot.getDxUsageMap() == null ||
                                          snapshot.getGeolocationMap() == null){
                                      fetchRemoteAndCache(subject, serialNumber, materialNumber);
                                  } else{
                                      subject.onNext(snapshot);
                                  }
                              } else if (snapshot.getToolType() == Family.BX){
                                  if (snapshot.getDxUsageMap() == null ||
                                          snapshot.getGeolocationMap() == null){
                                      fetchRemoteAndCache(subject, serialNumber, materialNumber);
                                  } else{
                                      subject.onNext(snapshot);
                                  }
                              } else{
                                  fetchRemoteAndCache(subject, serialNumber, materialNumber);
                              }
                          } else{
                              fetchRemoteAndCache(subject, serialNumber, materialNumber);
                          }
                      }

                      @Override
                      public void onComplete() {
                          //ignore
                      }
                   });
            } else{
                fetchRemoteAndCache(subject, serialNumber, materialNumber);
            }

            return subject;
        }
        return Observable.error(new NullPointerException());
    }

    /**
     * Subscribes to the remote source and forwards its events into the caller's subject. It is
     * called from every fallback case, and each call starts its own request.
     */
    private void fetchRemoteAndCache(final io.reactivex.subjects.BehaviorSubject<ToolSnapshotModel> subject,
                                     final String serialNumber,
                                     final String materialNumber) {
        Observable<ToolSnapshotModel> request = CachedDataSource.this.remoteApi.fetchCard(serialNumber, materialNumber);

        if (request != null){
            request
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.observers.DisposableObserver<ToolSnapshotModel>() {
                           @Override
                           public void onNext(ToolSnapshotModel toolSnapshotModel) {
                               handleRemote(toolSnapshotModel);
                           }

                           @Override
                           public void onError(Throwable throwable) {
                               // Remote errors reach subscribers unchanged, without going through
                               // the inherited mapError.
                               subject.onError(throwable);
                           }

                           public void handleRemote(ToolSnapshotModel model) {
                               // Null snapshots are dropped without being cached or emitted, and
                               // each non-null snapshot is saved to the cache before it is
                               // emitted.
                               if (model != null){
                                   CachedDataSource.this.cache.saveSnapshot(model);
                                   subject.onNext(model);
                               }
                           }

                           @Override
                           public void onComplete() {
                               subject.onComplete();
                           }
                       }
                    );
        }
    }
}
