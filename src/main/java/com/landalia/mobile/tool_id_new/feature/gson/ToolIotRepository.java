package com.landalia.mobile.tool_id_new.feature.gson;

import com.landalia.mobile.tool_id_new.feature.maintenance.data.PropSetListSource;
import com.landalia.mobile.tool_id_new.feature.groupusage.query.PropSetValue;
import com.landalia.mobile.tool_id_new.feature.groupusage.query.ToolIoTGroupUsageQueryParams;

import io.a.f.b_2;
import io.a.j;

import java.util.List;

/**
 * Passes each query straight to the remote data source, with no caching or extra conversion.
 */
public final class ToolIotRepository implements PropSetListSource {

  private final ToolIotRemoteDataSource remoteDataSource;


  public ToolIotRepository(final ToolIotRemoteDataSource toolIotRemoteDS) {
    this.remoteDataSource = toolIotRemoteDS;
  }

  @SuppressWarnings("checkstyle:MethodName")
  @Override
  public j<List<List<PropSetValue>>> getPropSetList(final ToolIoTGroupUsageQueryParams toolIoTGroupUsageQueryParams) {

    return j.a(emitter -> {

      this.remoteDataSource.getPropSetList(toolIoTGroupUsageQueryParams)
          .a(new b_2<List<List<PropSetValue>>>() {
            @Override
            public void a_(List<List<PropSetValue>> resultList) {
              emitter.a(resultList);
            }

            @Override
            public void X_() {
              emitter.aj_();
            }

            // The remote source already runs failures through mapError, so the error is passed on
            // as received and not mapped a second time.
            @Override
            public void a(Throwable e) {
              f.a.a_2.b(e.toString());
              emitter.a(e);
            }
          });
    });
  }

}
