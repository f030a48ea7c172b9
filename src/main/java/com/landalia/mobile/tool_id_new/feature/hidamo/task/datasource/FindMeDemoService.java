/*
 * Demo implementation of ToolListProvider: it sends one raw command to the given device and, if
 * the device reports success, emits a fixed list holding a single demo tool, otherwise an error.
 */
package com.landalia.mobile.tool_id_new.feature.hidamo.task.datasource;

import com.landalia.device.connection.CommandResult;
import com.landalia.device.connection.Device;
import com.landalia.mobile.tool_id_new.common.toolstatus.DeviceMarker;
import com.landalia.mobile.tool_id_new.common.error.BleConnectException;
import com.landalia.mobile.tool_id_new.feature.toolsearch.ToolListProvider;
import com.landalia.mobile.tool_id_new.feature.ble.command.BleCommandAttributes;
import com.landalia.mobile.tool_id_new.feature.ble.command.ToolInfo;

import io.reactivex.subjects.ReplaySubject;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Diese Klasse stellt Demodaten bereit.
 *
 * @see ToolListProvider
 */
public class FindMeDemoService implements ToolListProvider {


    public FindMeDemoService() {

    }


    /**
     * Führt den FindMe-Befehl aus und liefert bei Erfolg Demodaten.
     *
     * @return Gibt ein Observable mit den Demodaten zurück.
     */
    @Override
    public Observable<List<ToolInfo>> provideTools(Device device, BleCommandAttributes commandAttributes) {

        timber.log.Timber.d("Executing Demo Mode : " + device);
        if (device == null) {
            // A null device fails through the returned Observable instead of throwing to the
            // caller.
            return Observable.error(new BleConnectException("FIND_ME", "LandaliaDevice is null"));
        }

        // The command runs right away, before anyone subscribes; the ReplaySubject stores the
        // outcome so a later subscriber still receives the list and completion, or the error.
        final ReplaySubject<List<ToolInfo>> subject = ReplaySubject.create();
        CommandResult commandResult = device.sendRawCommand();
        timber.log.Timber.d("FIND_ME_COMMAND: " + commandResult);
        if (commandResult == CommandResult.SUCCESS) {
            subject.onNext(createDemoDevices());
            subject.onComplete();
        } else {
            subject.onError(new BleConnectException("FIND_ME","COMMAND_EXECUTION_ERROR"));
        }

        return subject;
    }


    /**
     * The one entry is named FIND_ME, stamped with the current time and carries an empty marker
     * array.
     */
    private List<ToolInfo> createDemoDevices(){
        List<ToolInfo> devices = new ArrayList<>();
        devices.add(new ToolInfo("FIND_ME",new Date(),new DeviceMarker[0]));
        return devices;
    }
}
