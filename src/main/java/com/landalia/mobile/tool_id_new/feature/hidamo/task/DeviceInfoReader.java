package com.landalia.mobile.tool_id_new.feature.hidamo.task;

import com.landalia.codec.numeric.ByteNumbers;
import com.landalia.device.connection.CommandResult;
import com.landalia.device.connection.Device;
import com.landalia.mobile.tool_id_new.common.error.BleConnectException;
import com.landalia.mobile.tool_id_new.feature.hidamo.task.model.datatransfer.DataTransferBuilder;
import com.landalia.mobile.tool_id_new.feature.hidamo.task.model.datatransfer.DataTransferCache;
import com.landalia.protocol.response.handler.DeviceInfoResponseHandler;
import com.landalia.protocol.response.handler.ResponseStatus;
import com.landalia.resource.value.data.RawResourceValue;
import com.landalia.telegram.PacketHolder;
import com.landalia.telegram.block.VersionBlock;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

/**
 * Reads the data-transfer settings of a tool: the size of its write buffer, asked with a version
 * telegram. The result is kept in {@link DataTransferCache}, so a tool is asked only once; later
 * reads for the same device come from the cache.
 */
public class DeviceInfoReader {

    private final DeviceInfoResponseHandler infoResponseParser = new DeviceInfoResponseHandler();

    public Observable<DataTransferBuilder> read(final Device device) {
        return Observable.create(emitter -> {
            DataTransferCache cache = DataTransferCache.getInstance(device);
            if (cache.isLoaded()) {
                emitter.onNext(cache.toParams());
                emitter.onComplete();
                return;
            }
            CommandResult sent = device.sendCommand(new VersionBlock(VersionBlock.VersionField.MAX_WRITE_BUFFER_SIZE), 1,
                    packetHolder -> onInfoResponse(cache, emitter, packetHolder),
                    reason -> emitter.tryOnError(new BleConnectException("HIDAMO", "DEVICE_INFO_COMMAND_EXECUTION_ERROR")));
            if (sent != CommandResult.SUCCESS) {
                emitter.tryOnError(new BleConnectException("HIDAMO", "DEVICE_INFO_COMMAND_EXECUTION_ERROR"));
            }
        });
    }

    private void onInfoResponse(DataTransferCache cache, ObservableEmitter<DataTransferBuilder> emitter,
                                PacketHolder packetHolder) {
        try {
            com.landalia.protocol.response.CommandResult<RawResourceValue, ResponseStatus> result =
                    infoResponseParser.parseResponse(packetHolder);
            if (result.getStatus() != null || result.getItems() == null || result.getItems().isEmpty()) {
                emitter.tryOnError(new BleConnectException("HIDAMO", "DEVICE_INFO_COMMAND_RESPONSE_ERROR"));
                return;
            }
            DataTransferBuilder settings = new DataTransferBuilder();
            settings.setSize(ByteNumbers.toInt(result.getItems().get(0).getValue()));
            cache.store(settings);
            emitter.onNext(settings);
            emitter.onComplete();
        } catch (RuntimeException e) {
            timber.log.Timber.d(e.toString());
            emitter.tryOnError(new BleConnectException("HIDAMO", "DEVICE_INFO_COMMAND_RESPONSE_ERROR"));
        }
    }
}
