/*
 * Derives a tool's status from its active error code and battery level, looking up troubleshooting
 * text in a repository when an error is active. observeStatus takes one of two paths: a non-zero
 * code from resolveStatus starts a repository lookup whose first record supplies status and
 * description, while zero gives an immediate battery-based status. observeStatusWithLiveData
 * always queries the repository and wraps the first record into a ToolStatusWithLiveData with an
 * empty measurement map. Subclasses adjust behaviour through resolveStatus, read on every call,
 * and through isBlocking, which sets the service-required flag.
 */
package com.landalia.mobile.tool_id_new.feature.status.provider;

import android.content.Context;

import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.common.error.DataNotFoundException;
import com.landalia.mobile.tool_id_new.common.toolstatus.ToolBxStatus;
import com.landalia.mobile.tool_id_new.common.troubleshooting.TroubleshootingInfoSource;
import com.landalia.mobile.tool_id_new.common.troubleshooting.model.TroubleshootingInfoDTO;
import com.landalia.mobile.tool_id_new.common.util.CollectionUtils;
import com.landalia.mobile.tool_id_new.feature.status.model.ToolStatus;
import com.landalia.mobile.tool_id_new.feature.status.model.ToolStatusWithLiveData;
import com.landalia.mobile.tool_id_new.feature.status.model.TroubleshootInfo;

import io.reactivex.observers.DisposableObserver;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BaseToolStatusProvider implements ToolStatusProvider {

    /**
     * Filled once in the constructor and read only by getCode.
     */
    private Set<Integer> knownCodes = new HashSet<>();

    private ToolBxStatus toolBxStatus;

    protected Context context;

    protected TroubleshootingInfoSource repository;

    public BaseToolStatusProvider(ToolBxStatus toolBxStatus, Context context, TroubleshootingInfoSource repository) {
        // All three dependencies are required; a null fails with IllegalArgumentException before
        // any field is set.
        if (toolBxStatus == null || context == null || repository == null) {
            throw new IllegalArgumentException();
        }
        this.toolBxStatus = toolBxStatus;
        this.context = context;
        this.repository = repository;

        // Runs in the constructor so the set is ready before the first getCode call.
        populateKnownCodes();
    }

    private void populateKnownCodes() {
        // active error codes for which getCode() returns 1
        Integer[] bxCodes = new Integer[]{0, 34, 64, 6, 5, 14, 18, 128, 1, 2, 4, 130};

        knownCodes.addAll(Arrays.asList(bxCodes));
    }

    protected int resolveStatus() {
        // The cast to int narrows the active-error value; this code feeds observeStatus, getCode
        // and observeStatusWithLiveData.
        return (int)toolBxStatus.getActiveErrors();
    }

    @Override
    public Observable<ToolStatus> observeStatus() {
        int code = resolveStatus();
        // The code is read when observeStatus is called, not on subscription, so a code that
        // changes later is only seen by a new call; the battery status for code 0 is likewise
        // computed at once.
        return code > 0 ? observeStatusFor(code) : Observable.just(statusFromLevel());
    }

    @Override
    public int getCode() {
        // Returns 1 when the current code is in knownCodes and 3 otherwise, e.g. code 34 gives 1
        // and code 7 gives 3.
        return knownCodes.contains(resolveStatus()) ? 1 : 3;
    }

    private Observable<ToolStatus> observeStatusFor(int code) {
        return Observable.create(emitter -> fetchStatus(code, emitter));
    }

    /**
     * Each list from the repository becomes one ToolStatus on the emitter, and the repository's
     * completion completes the emitter.
     */
    private void fetchStatus(int code, ObservableEmitter emitter) {

        repository.getTroubleshootingInfo(toolBxStatus.getSerialNumber(), code).subscribe(new DisposableObserver(){

            @Override
            public void onNext(Object t) {
                handleResult((List<TroubleshootingInfoDTO>) t);
            }

            public void handleResult(List<TroubleshootingInfoDTO> list) {
                emitter.onNext(toStatus(list));
            }

            @Override
            public void onError(Throwable e) {
                timber.log.Timber.d(e.toString());
                // A failed lookup does not fail the stream; it emits status 3 with the
                // describeStatus(3) text, the service-required string.
                emitter.onNext(ToolStatus.of(3, describeStatus(3)));
            }

            @Override
            public void onComplete() {
                emitter.onComplete();

            }
        });
    }

    private ToolStatus toStatus(List<TroubleshootingInfoDTO> list) {
        // Defaults to status 3 with its service-required text, kept when the list is empty or its
        // first entry is null; otherwise only the first record supplies both fields.
        int status = 3;
        String message = describeStatus(status);

        if (CollectionUtils.isNotEmpty(list)) {
            TroubleshootingInfoDTO model = list.get(0);

            if(model != null) {
                status = model.getStatus();
                message = model.getDescription();
            }
        }

        return ToolStatus.of(status, message);
    }

    @Override
    public Observable<ToolStatusWithLiveData> observeStatusWithLiveData(String[] measurementIds) {
        // measurementIds is ignored; the query uses only the currently resolved code.
        return observeLiveStatus(resolveStatus());
    }


    private Observable<ToolStatusWithLiveData> observeLiveStatus(int code) {
        return Observable.create(emitter -> fetchLiveStatus(code, emitter));
    }

    private void fetchLiveStatus(final int code, ObservableEmitter emitter) {
        // Every failure path here, including a repository error, reaches subscribers as
        // DataNotFoundException.
        repository.getTroubleshootingInfo(String.valueOf(toolBxStatus.getSerialNumber()), code).subscribe(new DisposableObserver(){

            @Override
            public void onNext(Object t) {
                handleResult((List<TroubleshootingInfoDTO>) t);
            }

            public void handleResult(List<TroubleshootingInfoDTO> list) {
                if (CollectionUtils.isNotEmpty(list)) {
                    TroubleshootingInfoDTO info = list.get(0);
                    final TroubleshootInfo troubleshootInfo = TroubleshootInfo.fromResponse(info);
                    // The flag comes from the overridable isBlocking; the base treats only status
                    // 3 as blocking.
                    final boolean serviceRequired = isBlocking(info.getStatus());
                    if (troubleshootInfo != null) {
                        // Emits an empty mutable measurement map, because this provider reads no
                        // live measurements.
                        emitter.onNext(new ToolStatusWithLiveData(list.get(0).getStatus(), troubleshootInfo, new HashMap<>(), serviceRequired));
                    } else {
                        emitter.onError(new DataNotFoundException());
                    }
                } else {
                    emitter.onError(new DataNotFoundException());
                }
            }

            @Override
            public void onError(Throwable e) {
                emitter.onError(new DataNotFoundException());
            }

            @Override
            public void onComplete() {
                emitter.onComplete();

            }
        });
    }

    protected boolean isBlocking(int status) {
        return status == 3;
    }

    private ToolStatus statusFromLevel() {
        int batteryPercent = toolBxStatus.getBatteryPercent();
        // Below 10 percent gives 3, 10 to 24 gives 2, and 25 or more gives 1; e.g. 18 percent
        // yields 2.
        int status = batteryPercent < 10 ? 3 : batteryPercent >= 10 && batteryPercent < 25 ? 2 : 1;

        return ToolStatus.of(status, messageFor(status));
    }

    private String messageFor(int status) {
        // Statuses 2 and 3 get the estimated usage, the "remaining" string and, on a new line, the
        // "recharge soon" string; status 1 gets the before-next-recharge text with the usage
        // inserted.
        return status == 2 || status == 3 ? toolBxStatus.getEstimatedUsage() + " " + context.getString(R.string.settings_remaining) + "\n" + context.getString(R.string.recharge_soon) :
                context.getString(R.string.setting_remaining_before_next_recharge_text, String.valueOf(toolBxStatus.getEstimatedUsage()));
    }

    final String describeStatus(int status) {
        final String msg;
        // Statuses 2 and 3 map to the service-required string; any other value builds text from
        // the estimated usage.
        if(status == 2 || status == 3) {
            msg = context.getString(R.string.service_required);
        } else {
            msg = toolBxStatus.getEstimatedUsage() + " " + context.getString(R.string.setting_remaining_before_next_recharge_text, String.valueOf(toolBxStatus.getEstimatedUsage()));
        }
        return msg;
    }



}
