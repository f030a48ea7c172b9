/*
 * Sends a data-transfer configuration to a tool as a chain of log blocks and exposes the whole
 * exchange as one Completable. buildTransferCommands turns the configured list ids into blocks,
 * and toCompletables wraps each block in a Completable that sends it over the device's raw status
 * connection. createTransferCompletable concatenates them, so each block is sent only after the
 * previous one was acknowledged. The response handlers decide success for each block, and the
 * first failure ends the chain.
 */
package com.landalia.mobile.tool_id_new.feature.hidamo.task;

import com.landalia.mobile.tool_id_new.common.toolstatus.AbstractToolStatus;
import com.landalia.mobile.tool_id_new.common.error.BleConnectException;
import com.landalia.mobile.tool_id_new.feature.hidamo.task.model.datatransfer.DataTransferConfigParams;
import com.landalia.device.connection.ErrorReason;
import com.landalia.protocol.response.handler.StatusResponseHandler;
import com.landalia.telegram.AbstractTelegram;
import com.landalia.telegram.PacketHolder;
import com.landalia.telegram.block.LogBlock;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public final class DataTransferCommands {
    private final AbstractToolStatus device;
    private final DataTransferConfigParams dataModel;

    public DataTransferCommands(AbstractToolStatus bleDevice, DataTransferConfigParams dataTransferModel) {
        this.device = bleDevice;
        this.dataModel = dataTransferModel;
    }

    public final io.reactivex.Completable createTransferCompletable() {
        return io.reactivex.Completable.create(emitter ->
                io.reactivex.Completable.concat((Iterable) toCompletables(buildTransferCommands()))
                        .subscribe((io.reactivex.CompletableObserver) new io.reactivex.observers.DisposableCompletableObserver() {
                            @Override
                            public void onComplete() {
                                emitter.onComplete();
                            }

                            @Override
                            public void onError(Throwable e) {
                                emitter.onError(e);
                            }
                        }));
    }

    private final List<io.reactivex.Completable> toCompletables(List<LogBlock> dataTransferCommands) {
        List<io.reactivex.Completable> completableList = new ArrayList<>();
        for (LogBlock listDataTransferCommand : dataTransferCommands) {
            completableList.add(toCompletable(listDataTransferCommand));
        }
        return completableList;
    }

    private final io.reactivex.Completable toCompletable(LogBlock listDataTransferCommand) {
        // Nothing is sent when this Completable is built; the block goes out only when concat
        // subscribes to it.
        return io.reactivex.Completable.create(emitter ->
                sendLogBlock(DataTransferCommands.this, listDataTransferCommand, emitter));
    }

    private static final void sendLogBlock(DataTransferCommands commands, LogBlock listDataTransferCommand, io.reactivex.CompletableEmitter emitter) {
        commands.device.getRawStatus().sendCommand((AbstractTelegram) listDataTransferCommand, 1, response -> handleResponse(emitter, response), error -> handleError(emitter, error));

    }

    private static final void handleResponse(io.reactivex.CompletableEmitter emitter, PacketHolder response) {
        // Any non-null status parsed from the reply counts as a failed command, and only a null
        // status completes the block.
        if (new StatusResponseHandler().parse(response).getStatus() != null) {
            emitter.onError(new BleConnectException("HIDAMO", "COMMAND_EXECUTION_ERROR"));
        } else {
            emitter.onComplete();
        }

    }

    private static final void handleError(io.reactivex.CompletableEmitter emitter, ErrorReason error) {
        // The error reason is not inspected, so every transport error maps to the same exception.
        emitter.onError(new BleConnectException("HIDAMO", "COMMAND_EXECUTION_ERROR"));

    }

    private final List<LogBlock> buildTransferCommands() {
        List<LogBlock> transferCommands = new ArrayList<>();

        // Each list id adds three blocks in a fixed order: format, cloud message, then log
        // parameters. For ids [3, 7] the chain has six blocks, all three for list 3 before any for
        // list 7.
        for (int listId : this.dataModel.getHridListIds()) {
            transferCommands.add(this.buildSetListTransfer(listId));
            transferCommands.add(this.buildSetListMessage(listId));
            transferCommands.add(this.buildSetLogParameters(listId));
        }

        return transferCommands;
    }

    private final LogBlock buildSetListTransfer(int listId) {
        return LogBlock.createFormatBlock(listId, this.dataModel.getFormats());
    }

    private final LogBlock buildSetListMessage(int listId) {
        return LogBlock.createCloudMsgBlock(listId, this.dataModel.getMessage().length(), this.dataModel.getMessage());
    }

    private final LogBlock buildSetLogParameters(int listId) {
        // The start index is cast to long and passed to the block as a BigInteger.
        return LogBlock.createLogParamsBlock(listId, this.dataModel.getSize(), this.dataModel.getGroupHrid(), BigInteger.valueOf((long) this.dataModel.getStartIndex()), this.dataModel.getEntrySizeIndex());
    }

}
