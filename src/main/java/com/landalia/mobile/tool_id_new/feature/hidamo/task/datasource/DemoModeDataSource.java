/*
 * Switches demo mode on or off on a DX-family device by sending a status command, and reports the
 * outcome as a one-element ToolInfo list. The command is named by the first key of the command
 * data. provideTools checks the input, picks the command and returns a replaying view of
 * resultSubject. The device's reply or failure callback later completes or fails that subject
 * through the on… handlers and publishResponse. resultSubject is the state these callbacks share,
 * and each call replaces it.
 */
package com.landalia.mobile.tool_id_new.feature.hidamo.task.datasource;

import com.landalia.mobile.tool_id_new.common.error.BleConnectException;
import com.landalia.mobile.tool_id_new.common.toolstatus.DeviceMarker;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;
import com.landalia.mobile.tool_id_new.feature.toolsearch.ToolListProvider;
import com.landalia.mobile.tool_id_new.feature.ble.command.BleCommandAttributes;
import com.landalia.mobile.tool_id_new.feature.ble.command.ToolInfo;
import com.landalia.device.connection.Device;
import com.landalia.device.connection.ErrorReason;
import com.landalia.telegram.PacketHolder;
import com.landalia.protocol.command.StatusCommand;
import com.landalia.resource.key.Family;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DemoModeDataSource implements ToolListProvider {


    /**
     * Created fresh in each provideTools call before the command is sent; the device callbacks
     * emit into it.
     */
    private PublishSubject<List<ToolInfo>> resultSubject;

    @Override
    public Observable<List<ToolInfo>> provideTools(Device device, BleCommandAttributes bleCommandAttributes) {

        // Only the first key is read. An empty map makes next() throw NoSuchElementException, and
        // a blank name gives IllegalArgumentException; both are thrown synchronously.
        if (bleCommandAttributes == null || !StringUtils.isNotBlank(bleCommandAttributes.commandDataMap().keySet().iterator().next())) {
            throw new IllegalArgumentException();
        }
        timber.log.Timber.d("Executing Demo Mode : " + device);
        String commandName = bleCommandAttributes.commandDataMap().keySet().iterator().next();
        if (device == null) {
            return Observable.error(new BleConnectException(modeNameFor(commandName), "LandaliaDevice is null"));
        }
        // Check if device is DX
        if (device.getSettings() != null && !device.getSettings().getFamily().equals(Family.DX)) {
            return Observable.error(new BleConnectException(modeNameFor(commandName), "Unsupported device"));
        }

        resultSubject = PublishSubject.create();
        // autoConnect(0) subscribes to the subject at once and replay keeps what it emits. A reply
        // that arrives before the caller subscribes is therefore still delivered.
        Observable<List<ToolInfo>> result = resultSubject.replay().autoConnect(0);

        switch (commandName) {
            case "DMActivateCommand": {
                StatusCommand command = new StatusCommand(StatusCommand.StatusValue.ACTIVE);
                sendActivate(device, command);
                break;
            }
            case "DMDeactivateCommand": {
                StatusCommand command = new StatusCommand(StatusCommand.StatusValue.DEACTIVE);
                sendDeactivate(device, command);
                break;
            }
            // Unknown command names fail here, after the device and family checks have passed.
            default:
                return Observable.error(new UnsupportedOperationException("Unsupported Command!!"));
        }
        return result;
    }

    /**
     * Returns the error label for a command name; blank or unknown names give an empty string.
     */
    private String modeNameFor(String commandName) {
        if (StringUtils.isNotBlank(commandName)) {
            switch (commandName) {
                case "DMActivateCommand":
                    return "DEMO_MODE_ACTIVATE";
                case "DMDeactivateCommand":
                    return "DEMO_MODE_DEACTIVATE";
                default:
                    return "";
            }
        }
        return "";
    }

    /**
     * Sends the ACTIVE status command. Any reply publishes the ACTIVATE marker (code 102), and a
     * failure errors the subject. The else branch never runs from provideTools, which always
     * passes a non-null device and command.
     */
    private void sendActivate(Device device, StatusCommand command) {
        timber.log.Timber.d("Demo command - Activate : " + device);
        DeviceMarker activeMarker = new DeviceMarker("ACTIVATE", "", 102);
        if (device != null && command != null) {
            device.sendCommand(command, 1,
                    packetHolder -> onActivated(activeMarker, packetHolder),
                    reason -> onActivateError(reason));
        } else {
            resultSubject.onError(new BleConnectException("DEMO_MODE_ACTIVATE", "COMMAND_EXECUTION_ERROR"));
        }
    }

    /**
     * The reply packet is not read, so any response counts as success, and the entry is stamped
     * with the current time.
     */
    private void onActivated(DeviceMarker deviceMarker, PacketHolder packetHolder) {
        ToolInfo toolInfo = new ToolInfo("DEMO_MODE_ACTIVATE", new Date(), new DeviceMarker[]{deviceMarker});
        publishResponse(toolInfo, "DEMO_MODE_ACTIVATE");
    }

    private void onActivateError(ErrorReason reason) {
        resultSubject.onError(new BleConnectException("DEMO_MODE_ACTIVATE", "COMMAND_EXECUTION_ERROR"));
    }

    /**
     * Mirror of sendActivate, with the DEACTIVE status and a DEACTIVATE marker using the same code
     * 102.
     */
    private void sendDeactivate(Device device, StatusCommand command) {
        timber.log.Timber.d("Demo command - Deactivate : " + device);
        DeviceMarker activeMarker = new DeviceMarker("DEACTIVATE", "", 102);
        if (device != null && command != null) {
            device.sendCommand(command, 1,
                    packetHolder -> onDeactivated(activeMarker, packetHolder),
                    reason -> onDeactivateError(reason));
        } else {
            resultSubject.onError(new BleConnectException("DEMO_MODE_DEACTIVATE", "COMMAND_EXECUTION_ERROR"));
        }
    }

    private void onDeactivated(DeviceMarker deviceMarker, PacketHolder packetHolder) {
        ToolInfo toolInfo = new ToolInfo("DEMO_MODE_DEACTIVATE", new Date(), new DeviceMarker[]{deviceMarker});
        publishResponse(toolInfo, "DEMO_MODE_DEACTIVATE");
    }

    private void onDeactivateError(ErrorReason reason) {
        resultSubject.onError(new BleConnectException("DEMO_MODE_DEACTIVATE", "COMMAND_EXECUTION_ERROR"));
    }

    /**
     * Emits the entry as a single-element list and completes. A null entry errors with the given
     * mode label instead.
     */
    private void publishResponse(ToolInfo response, String modeName) {
        timber.log.Timber.d("Command Response : " + response);
        if (response != null) {
            List<ToolInfo> recordList = new ArrayList<>();
            recordList.add(response);
            resultSubject.onNext(recordList);
            resultSubject.onComplete();
        } else {
            resultSubject.onError(new BleConnectException(modeName, "COMMAND_EXECUTION_ERROR"));
        }

    }
}
