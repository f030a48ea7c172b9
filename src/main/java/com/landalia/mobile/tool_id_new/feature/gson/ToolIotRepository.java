/*
 * Passes property set list requests straight to the remote data source and relays each value, the
 * completion and any error to its own subscriber. It adds no caching or thread switching, so
 * events arrive on whatever thread the source emits on. Disposing the returned Observable disposes
 * the inner subscription.
 */
package com.landalia.mobile.tool_id_new.feature.gson;

import com.landalia.mobile.tool_id_new.feature.maintenance.data.PropSetListSource;
import com.landalia.mobile.tool_id_new.feature.groupusage.query.PropSetValue;
import com.landalia.mobile.tool_id_new.feature.groupusage.query.ToolIoTGroupUsageQueryParams;

import io.reactivex.observers.DisposableObserver;
import io.reactivex.Observable;

import java.util.List;

public final class ToolIotRepository implements PropSetListSource {

  private final ToolIotRemoteDataSource remoteDataSource;


  public ToolIotRepository(final ToolIotRemoteDataSource toolIotRemoteDS) {
    this.remoteDataSource = toolIotRemoteDS;
  }

  @SuppressWarnings("checkstyle:MethodName")
  @Override
  public Observable<List<List<PropSetValue>>> getPropSetList(final ToolIoTGroupUsageQueryParams toolIoTGroupUsageQueryParams) {

    return Observable.create(emitter -> {

      emitter.setDisposable(this.remoteDataSource.getPropSetList(toolIoTGroupUsageQueryParams)
          .subscribeWith(new DisposableObserver<List<List<PropSetValue>>>() {
            @Override
            public void onNext(List<List<PropSetValue>> resultList) {
              emitter.onNext(resultList);
            }

            @Override
            public void onComplete() {
              emitter.onComplete();
            }

            @Override
            public void onError(Throwable e) {
              timber.log.Timber.d(e.toString());
              // The error is forwarded as received, already mapped by the remote source, after it
              // is logged.
              emitter.onError(e);
            }
          }));
    });
  }

}
