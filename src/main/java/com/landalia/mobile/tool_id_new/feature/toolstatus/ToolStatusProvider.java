/*
 * Chooses a concrete status provider from the runtime type of an AbstractToolStatus and delegates
 * status queries to it. Each call builds a fresh provider through createProvider. getStatus turns
 * an unsupported or failing status into an error Observable, and checkState turns it into the code
 * 1. loadStatus lets the exception propagate to the caller.
 */
package com.landalia.mobile.tool_id_new.feature.toolstatus;

import android.content.Context;

import com.landalia.mobile.tool_id_new.common.toolstatus.AbstractToolStatus;
import com.landalia.mobile.tool_id_new.common.toolstatus.ToolBxStatus;
import com.landalia.mobile.tool_id_new.common.toolstatus.ToolDxStatus;
import com.landalia.mobile.tool_id_new.common.toolstatus.ToolHidamoStatus;
import com.landalia.mobile.tool_id_new.common.toolstatus.ToolUsageStatus;
import com.landalia.mobile.tool_id_new.common.troubleshooting.TroubleshootingInfoSource;
import com.landalia.mobile.tool_id_new.feature.status.model.ToolStatus;
import com.landalia.mobile.tool_id_new.feature.status.model.ToolStatusWithLiveData;
import com.landalia.mobile.tool_id_new.feature.status.provider.BaseToolStatusProvider;
import com.landalia.mobile.tool_id_new.feature.status.provider.BatteryToolStatusProvider;
import com.landalia.mobile.tool_id_new.feature.status.provider.LocalToolStatusProvider;
import com.landalia.mobile.tool_id_new.feature.status.provider.RemoteToolStatusProvider;
import com.landalia.mobile.tool_id_new.feature.toolsearch.ToolDataSource;

import io.reactivex.Observable;


public class ToolStatusProvider implements ToolStatusSource {

    private Context context;
    private TroubleshootingInfoSource troubleshootingInfoSource;
    private ToolDataSource gateway;

    public ToolStatusProvider(Context context,
                              TroubleshootingInfoSource troubleshootingInfoSource, ToolDataSource gateway) {

        // All three dependencies are required; any null fails construction with
        // IllegalArgumentException.
        if (context == null || troubleshootingInfoSource == null || gateway == null) {
            throw new IllegalArgumentException();
        }

        this.context = context;
        this.troubleshootingInfoSource = troubleshootingInfoSource;
        this.gateway = gateway;
    }

    @Override
    public Observable<ToolStatus> getStatus(AbstractToolStatus toolStatus) {

        try {
            return createProvider(toolStatus).observeStatus();
        } catch (final UnsupportedOperationException | NullPointerException ex) {
            // The caught exception is dropped, and subscribers get a new
            // UnsupportedOperationException instead.
            return Observable.error(UnsupportedOperationException::new);
        }
    }

    @Override
    public int checkState(AbstractToolStatus toolStatus) {

        try {
            return createProvider(toolStatus).getCode();
        } catch (final UnsupportedOperationException | NullPointerException ex) {
            // 1 is returned alike for unknown types, a null status and provider construction
            // failures.
            return 1;
        }
    }

    private com.landalia.mobile.tool_id_new.feature.status.provider.ToolStatusProvider createProvider(AbstractToolStatus toolStatus) {

        try {
            // Checks run in this order and the first matching type wins; a null status matches
            // none of them.
            if (toolStatus instanceof ToolDxStatus) {
                return new LocalToolStatusProvider((ToolDxStatus) toolStatus, this.context);
            } else if (toolStatus instanceof ToolUsageStatus) {
                return new BatteryToolStatusProvider((ToolUsageStatus) toolStatus, this.context,
                        troubleshootingInfoSource);
            } else if (toolStatus instanceof ToolBxStatus) {
                return new BaseToolStatusProvider((ToolBxStatus) toolStatus, this.context,
                        troubleshootingInfoSource);
            } else if (toolStatus instanceof ToolHidamoStatus) {
                return new RemoteToolStatusProvider((ToolHidamoStatus) toolStatus,
                        this.context, troubleshootingInfoSource, gateway);
            }
        } catch (Exception e) {
            // A provider whose constructor throws is logged and then treated the same as an
            // unsupported type.
            timber.log.Timber.d(e.toString());
        }

        // Reached for a null status, unmatched types and failed construction, so callers only need
        // to handle this one exception type.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<ToolStatusWithLiveData> loadStatus(AbstractToolStatus toolStatus,
                                                                   String[] sensorNames) {

        // There is no catch here, so an unsupported status throws synchronously instead of
        // producing an error Observable.
        return createProvider(toolStatus).observeStatusWithLiveData(sensorNames);
    }
}
