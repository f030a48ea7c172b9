/*
 * Works only from locally held tool data: the code is the wear state and the message is chosen
 * from the maintenance and cleaning flags, emitted at once as a single ToolStatus. Live data is
 * not offered; observeStatusWithLiveData returns an Observable that fails with
 * UnsupportedOperationException.
 */
package com.landalia.mobile.tool_id_new.feature.status.provider;

import android.content.Context;

import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.common.toolstatus.ToolDxStatus;
import com.landalia.mobile.tool_id_new.feature.status.model.ToolStatus;
import com.landalia.mobile.tool_id_new.feature.status.model.ToolStatusWithLiveData;

import io.reactivex.Observable;

public class LocalToolStatusProvider implements ToolStatusProvider {

    private ToolDxStatus toolStatusSource;
    private Context context;

    public LocalToolStatusProvider(ToolDxStatus toolStatusSource, Context context) {
        // Both arguments are required; a null fails at construction.
        if(toolStatusSource == null || context == null) {
            throw new IllegalArgumentException();
        }

        this.toolStatusSource = toolStatusSource;
        this.context = context;
    }

    @Override
    public int getCode() {
        return toolStatusSource.getWearState();
    }

    @Override
    public Observable<ToolStatus> observeStatus() {
        // Code and message are read when observeStatus is called, so the emitted value is a
        // snapshot of that moment.
        return Observable.just(ToolStatus.of(getCode(), describeStatus()));
    }

    private String describeStatus() {
        // Maintenance is checked before cleaning, so when both flags are set the first branch
        // wins.
        return toolStatusSource.isMaintenanceDue() ? context.getString(R.string.cleaning_required) :
                toolStatusSource.isCleaningDue() ? context.getString(R.string.service_required) :
                        context.getString(R.string.tool_status_ready_text);
    }

    @Override
    public Observable<ToolStatusWithLiveData> observeStatusWithLiveData(String[] monitoringIds) {
        return Observable.error(new UnsupportedOperationException());
    }
}
