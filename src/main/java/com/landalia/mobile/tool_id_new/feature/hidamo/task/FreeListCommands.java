/*
 * Frees a set of lists on a tool by sending one short command per list id, and reports the
 * combined result as a Completable. Unlike the data-transfer chain, the per-list Completables are
 * merged, so all commands go out without waiting for earlier replies. The first failure is logged
 * with Timber and passed on; otherwise the Completable completes once every list has been
 * acknowledged.
 */
package com.landalia.mobile.tool_id_new.feature.hidamo.task;

import com.landalia.mobile.tool_id_new.common.error.BleConnectException;
import com.landalia.device.connection.Device;
import com.landalia.device.connection.ErrorReason;
import com.landalia.protocol.response.handler.ByteResponseHandler;
import com.landalia.telegram.AbstractTelegram;
import com.landalia.telegram.PacketHolder;
import com.landalia.telegram.block.ShortCommand;

import java.util.ArrayList;
import java.util.List;

public final class FreeListCommands {
    private final Device device;
    private final List<Integer> freeListIds;

    public FreeListCommands(Device landaliaDevice, List<Integer> idList) {
        this.device = landaliaDevice;
        this.freeListIds = idList;
    }

    public final io.reactivex.Completable execute() {
        return io.reactivex.Completable.create(emitter ->
                io.reactivex.Completable.merge((Iterable) buildFreeListCompletables()).subscribe((io.reactivex.CompletableObserver) new io.reactivex.observers.DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        timber.log.Timber.e(e);
                        emitter.onError(e);

                    }
                }));
    }

    private final List<io.reactivex.Completable> buildFreeListCompletables() {
        ArrayList<io.reactivex.Completable> completableList = new ArrayList<>();

        // Ids are read as Number and narrowed with intValue, and an empty list gives an empty
        // merge that completes at once.
        for (Number freeListId : this.freeListIds) {
            completableList.add(this.buildFreeListCompletable(freeListId.intValue()));
        }

        return completableList;
    }

    private final io.reactivex.Completable buildFreeListCompletable(int freeListId) {
        return io.reactivex.Completable.create(emitter ->
                sendFreeListCommand(freeListId, FreeListCommands.this, emitter));
    }

    private static final void sendFreeListCommand(int freeListId, FreeListCommands commands, io.reactivex.CompletableEmitter emitter) {
        // Each command is built from the list id alone.
        ShortCommand shortCommand = new ShortCommand(freeListId);
        commands.device.sendCommand((AbstractTelegram) shortCommand, 1, response -> handleResponse(emitter, response), error -> handleError(emitter, error));

    }

    private static final void handleResponse(io.reactivex.CompletableEmitter emitter, PacketHolder response) {
        // A non-null status from ByteResponseHandler counts as a rejected free request and gets
        // its own error code, separate from the transport error below.
        if (new ByteResponseHandler().parse(response).getStatus() != null) {
            emitter.onError(new BleConnectException("HIDAMO", "FREE_LIST_COMMAND_RESPONSE_ERROR"));
        } else {
            emitter.onComplete();
        }

    }

    private static final void handleError(io.reactivex.CompletableEmitter emitter, ErrorReason error) {
        emitter.onError(new BleConnectException("HIDAMO", "FREE_LIST_COMMAND_EXECUTION_ERROR"));

    }


}
