/*
 * Fetches measurements for one tool and property set from the IoT API and turns each row into a
 * list of named values. getPropSetList builds the token, the property set id and the time filter,
 * then wraps the API Single in an Observable that either emits one converted list and completes or
 * emits a mapped error.
 */
package com.landalia.mobile.tool_id_new.feature.gson;

import com.landalia.mobile.tool_id_new.common.auth.AuthService;
import com.landalia.mobile.tool_id_new.common.persistence.ErrorMapper;
import com.landalia.mobile.tool_id_new.feature.maintenance.data.PropSetListSource;
import com.landalia.mobile.tool_id_new.feature.groupusage.query.PropSetValue;
import com.landalia.mobile.tool_id_new.feature.groupusage.query.ToolIoTGroupUsageQueryParams;
import com.landalia.mobile.tool_id_new.feature.sensor.model.PropertySet;
import com.landalia.mobile.tool_id_new.feature.toolusage.remote.dto.UsageLogsResponse;

import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ToolIotRemoteDataSource extends ErrorMapper implements PropSetListSource {

  private final AuthService loginRepo;
  private final ToolIotApi toolIotApi;
  /**
   * OData filter template: argument 1 is the tool id, 2 the inclusive start time and 3 the
   * exclusive end time.
   */
  private  final String queryFormat;

  public ToolIotRemoteDataSource(final AuthService loginRepo, final ToolIotApi toolIotApi) {
    this.queryFormat = "id eq '%1$s' and time ge datetime'%2$s' and time lt datetime'%3$s'";
    this.loginRepo = loginRepo;
    this.toolIotApi = toolIotApi;
  }


  @SuppressWarnings("checkstyle:MethodName")
  @Override
  public Observable<List<List<PropSetValue>>> getPropSetList(final ToolIoTGroupUsageQueryParams toolIoTGroupUsageQueryParams) {

    // The token is read once per call, when the Observable is built rather than when it is
    // subscribed.
    final String accessToken = this.lookupValue(loginRepo, 83);

    // For material 123 and serial 456 this yields TID-123-456.
    final String tid = String.format("TID-%1$s-%2$s",
              toolIoTGroupUsageQueryParams.getMaterialNumber(),
              toolIoTGroupUsageQueryParams.getSerialNumber());

    // Package pkg and psid ps1 give the path segment pkg:ps1.
    final String propertySetId = toolIoTGroupUsageQueryParams.getPropertySet().getPropertyPackage()
              + ":" + toolIoTGroupUsageQueryParams.getPropertySet().getPsid();

    final String queryString = String.format(this.queryFormat,
        tid, toolIoTGroupUsageQueryParams.getStartDate(), toolIoTGroupUsageQueryParams.getEndDate());


    return Observable.create(emitter -> {


      // Disposing the returned Observable also disposes this request's subscription.
      emitter.setDisposable(this.toolIotApi.fetchMeasurements( accessToken, propertySetId, queryString)
          .map(toolUsageLogsApiResponse -> {

            return this.convertResponse( toolUsageLogsApiResponse,  toolIoTGroupUsageQueryParams.getPropertySet());

          }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
          .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
          .subscribeWith(new DisposableSingleObserver<List<List<PropSetValue>>>() {
            // The request runs on the io scheduler, and these callbacks run on the Android main
            // thread.
            @Override
            public void onSuccess(List<List<PropSetValue>> resultList) {
              emitter.onNext(resultList);
              emitter.onComplete();
            }

            @Override
            public void onError(Throwable e) {
              timber.log.Timber.d(e.toString());
              // Errors are logged and then passed through the inherited mapError before they reach
              // subscribers.
              emitter.onError( mapError(e));
            }
          }));
    });

  }


  private List<List<PropSetValue>> convertResponse(final UsageLogsResponse response, final PropertySet propertySet){

    final Map<String, String> psidPropertyMap = propertySet.toMap();
    final List<List<PropSetValue>> propSetValuesList = new ArrayList<>();
    final Map<String, String>[] entries = response.getEntries();

    // A null entries array yields an empty outer list rather than an error.
    if(null != entries) {
      for(final Map<String, String> entry: entries) {
        final List<PropSetValue> propSetValues = new ArrayList<>();
        for (final Map.Entry<String,String> property : psidPropertyMap.entrySet()) {
          final String psid = property.getKey();
          final String propertyName = property.getValue();
          // Missing psids become empty strings, so each inner list has one value per mapped
          // property; for example, map {p1: Temp} with row {} gives one value with empty text and
          // name Temp.
          final String value = entry.get(psid) != null ? entry.get(psid) : "";

          propSetValues.add(new PropSetValue( value, propertyName));
        }
        propSetValuesList.add(propSetValues);
      }

    }

    return propSetValuesList;
  }



}
