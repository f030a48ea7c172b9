/*
 * Builds a tool's status from remotely fetched measurements. The data source returns measurements
 * keyed by id; the error-code measurement is parsed and looked up in the troubleshooting
 * repository, and the first record found supplies the description. observeStatus emits a
 * ToolStatus with the device state as its code and falls back to a generic text on an empty result
 * or on any error except UnauthorizedException. observeStatusWithLiveData also requests the
 * caller's monitoring ids, stores the non-error measurements in the hridsValues field through
 * processMeasurements, and emits them together with the troubleshooting info.
 */
package com.landalia.mobile.tool_id_new.feature.status.provider;

import android.content.Context;

import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.common.error.DataNotFoundException;
import com.landalia.mobile.tool_id_new.common.error.UnauthorizedException;
import com.landalia.mobile.tool_id_new.common.toolstatus.DeviceMarker;
import com.landalia.mobile.tool_id_new.common.toolstatus.ToolHidamoStatus;
import com.landalia.mobile.tool_id_new.common.troubleshooting.TroubleshootingInfoSource;
import com.landalia.mobile.tool_id_new.common.troubleshooting.exceptions.UnknownTroubleshootCodeException;
import com.landalia.mobile.tool_id_new.common.troubleshooting.model.TroubleshootingInfoDTO;
import com.landalia.mobile.tool_id_new.common.util.CollectionUtils;
import com.landalia.mobile.tool_id_new.feature.status.model.LiveDataModel;
import com.landalia.mobile.tool_id_new.feature.status.model.ToolStatus;
import com.landalia.mobile.tool_id_new.feature.status.model.ToolStatusWithLiveData;
import com.landalia.mobile.tool_id_new.feature.status.model.TroubleshootInfo;
import com.landalia.mobile.tool_id_new.feature.toolsearch.ToolDataSource;

import io.reactivex.observers.DisposableObserver;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class RemoteToolStatusProvider implements ToolStatusProvider {

    /**
     * Null until the first live query reaches processMeasurements; each such query replaces it
     * with a new map, which the emitted ToolStatusWithLiveData then holds.
     */
    Map<String, LiveDataModel> hridsValues = null;
    private ToolHidamoStatus toolInfo;
    private Context context;
    private TroubleshootingInfoSource repository;
    private ToolDataSource toolDataSource;

    public RemoteToolStatusProvider(ToolHidamoStatus toolInfo, Context context, TroubleshootingInfoSource repository, ToolDataSource toolDataSource) {
        // Every dependency is required; a null fails with IllegalArgumentException.
        if (toolInfo == null || context == null || repository == null || toolDataSource == null) {
            throw new IllegalArgumentException();
        }
        this.toolInfo = toolInfo;
        this.context = context;
        this.repository = repository;
        this.toolDataSource = toolDataSource;

    }

    public int getCode() {
        // The device state is the emitted status code and also drives isServiceRequired and the
        // error override in fetchRecords.
        return toolInfo.getDeviceState();
    }

    private String[] measurementIds() {
        // 366 is the measurement that carries the error code
        return new String[]{String.valueOf(366)};
    }

    @Override
    public Observable<ToolStatus> observeStatus() {
        int code = getCode();
        return Observable.create(emitter -> fetchStatus(code, emitter));
    }

    private void fetchStatus(int code, ObservableEmitter emitter) {
        // setDisposable ties the fetch to the emitter, so disposing the returned Observable
        // disposes the fetch. fetchRecords is used directly here, so hridsValues is left
        // untouched.
        emitter.setDisposable(toolDataSource.fetchByIds(toolInfo, measurementIds()).flatMap(this::fetchRecords).subscribeWith(new DisposableObserver() {
            @Override
            public void onNext(Object t) {
                handleResult((List<TroubleshootingInfoDTO>) t);
            }

            public void handleResult(List<TroubleshootingInfoDTO> list) {
                if (!list.isEmpty()) {
                    // The status code always comes from the device state; the repository supplies
                    // only the description.
                    emitter.onNext(ToolStatus.of(code, list.get(0).getDescription()));
                } else {
                    emitter.onNext(ToolStatus.of(code, describeStatus(code)));
                }
            }

            @Override
            public void onError(Throwable e) {
                timber.log.Timber.d(e.toString());
                // Authorization failures propagate as errors; every other failure becomes a normal
                // emission with the generic text for the code.
                if (e instanceof UnauthorizedException) {
                    emitter.onError(e);
                } else {
                    emitter.onNext(ToolStatus.of(code, describeStatus(code)));
                }
            }

            @Override
            public void onComplete() {
                emitter.onComplete();

            }
        }));
    }

    @Override
    public Observable<ToolStatusWithLiveData> observeStatusWithLiveData(final String[] monitoringIds) {
        final int code = getCode();

        // Appends the error-code measurement id to the requested ones; ArrayUtils.addAll also
        // accepts a null monitoringIds, leaving just the error id.
        String[] trblIds = org.apache.commons.lang3.ArrayUtils.addAll(monitoringIds, measurementIds());
        return Observable.create(emitter -> fetchLiveStatus(trblIds, code, emitter));
    }

    private void fetchLiveStatus(String[] trblIds, final int code, ObservableEmitter emitter) {
        // processMeasurements runs before the repository lookup, so hridsValues is already set
        // when handleResult builds the result.
        emitter.setDisposable((io.reactivex.disposables.Disposable) toolDataSource.fetchByIds(toolInfo, trblIds).flatMap(this::processMeasurements).subscribeWith(new DisposableObserver() {
            @Override
            public void onNext(Object t) {
                handleResult((List<TroubleshootingInfoDTO>) t);
            }

            public void handleResult(List<TroubleshootingInfoDTO> list) {
                if (CollectionUtils.isNotEmpty(list)) {
                    TroubleshootInfo troubleshootInfo = TroubleshootInfo.fromResponse(list.get(0));
                    // Derived from the device state, not from the troubleshooting record's status
                    // as in the base provider.
                    final boolean serviceRequired = isServiceRequired();
                    if (troubleshootInfo != null) {
                        emitter.onNext(new ToolStatusWithLiveData(code, troubleshootInfo, hridsValues, serviceRequired));
                    } else {
                        emitter.onError(new DataNotFoundException());
                    }
                } else {
                    emitter.onError(new DataNotFoundException());
                }
            }

            @Override
            public void onError(Throwable e) {
                // UnknownTroubleshootCodeException is passed through unchanged; every other
                // failure is replaced by DataNotFoundException.
                emitter.onError(!(e instanceof UnknownTroubleshootCodeException) ? new DataNotFoundException() : e);
            }

            @Override
            public void onComplete() {
                emitter.onComplete();
            }
        }));
    }

    private String describeStatus(int code) {
        // Codes 3, 2 and 1 map to the error, issue-detected and ready texts; any other code, such
        // as 0, also gets the ready text.
        return code == 3 ? context.getString(R.string.tool_status_error_text) :
                code == 2 ? context.getString(R.string.tool_status_issue_detected_text) :
                        code == 1 ? context.getString(R.string.tool_status_ready_text) :
                                context.getString(R.string.tool_status_ready_text);
    }

    private ObservableSource processMeasurements(Map<String, DeviceMarker> measurements) {
        hridsValues = toMeasurementMap(measurements);
        return fetchRecords(measurements);
    }

    private Observable<List<TroubleshootingInfoDTO>> fetchRecords(Map<String, DeviceMarker> measurements) {
        try {
            // A missing error measurement raises NullPointerException and a non-numeric value
            // raises NumberFormatException; both become DataNotFoundException. A device state of 1
            // replaces the parsed error with 0, e.g. state 1 and value "34" looks up code 0.
            int error = Integer.parseInt(measurements.get(String.valueOf(366)).getValue());
            error = toolInfo.getDeviceState() == 1 ? 0 : error;
            // The first repository argument is the raw status's settings modified value, converted
            // to a string.
            return repository.getTroubleshootingInfo(String.valueOf(toolInfo.getRawStatus().getSettings().getModified()), error);
        } catch (NullPointerException | NumberFormatException e) {
            timber.log.Timber.e(e);
            return Observable.error(new DataNotFoundException());
        }
    }

    private Map<String, LiveDataModel> toMeasurementMap(Map<String, DeviceMarker> deviceMarkerMap) {
        Map<String, LiveDataModel> measurements = new HashMap<>();
        if (CollectionUtils.isNotEmpty(deviceMarkerMap)) {
            Iterator<Entry<String, DeviceMarker>> errorList = deviceMarkerMap.entrySet().iterator();

            while (errorList.hasNext()) {
                Entry<String, DeviceMarker> entry = errorList.next();
                DeviceMarker deviceMarker = entry.getValue();
                // Skips null markers and the error-code measurement, so the map holds only the
                // other values, under the keys the data source used.
                if (deviceMarker != null && deviceMarker.getId() != 366) {
                    measurements.put(entry.getKey(), new LiveDataModel(deviceMarker.getValue(), deviceMarker.getUnit()));
                }
            }
        }

        return measurements;
    }

    final boolean isServiceRequired() {
        // Any device state other than 1 counts as needing service, e.g. 2, 3 and also 0.
        return getCode() != 1;
    }

}
