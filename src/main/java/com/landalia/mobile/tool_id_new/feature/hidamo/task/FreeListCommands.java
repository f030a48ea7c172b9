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

/**
 * Sends one ShortCommand per list id to free that list on the device.
 */
public final class FreeListCommands {
    private final Device device;
    private final List<Integer> freeListIds;

    public FreeListCommands(Device landaliaDevice, List<Integer> idList) {
        this.device = landaliaDevice;
        this.freeListIds = idList;
    }

    public final io.a.b_2 execute() {
        io.a.b_2 completable = io.a.b_2.a((io.a.e_2) emitter ->
                io.a.b_2.a((Iterable) buildFreeListCompletables()).a((io.a.d_2) new io.a.f.a_2() {
                    @Override
                    public void X_() {
                        emitter.ai_();
                    }

                    @Override
                    public void a(Throwable e) {
                        f.a.a_2.a(e);
                        emitter.a(e);

                    }
                }));
        return completable;
    }

    private final List<io.a.b_2> buildFreeListCompletables() {
        ArrayList<io.a.b_2> completableList = new ArrayList<>();

        // Ids are narrowed with intValue, and a null element throws. Commands follow list order,
        // and an empty list gives no commands.
        for (Number freeListId : this.freeListIds) {
            completableList.add(this.buildFreeListCompletable(freeListId.intValue()));
        }

        return completableList;
    }

    private final io.a.b_2 buildFreeListCompletable(int freeListId) {
        io.a.b_2 completable = io.a.b_2.a((io.a.e_2) emitter ->
                sendFreeListCommand(freeListId, FreeListCommands.this, emitter));
        return completable;
    }

    private static final void sendFreeListCommand(int freeListId, FreeListCommands commands, io.a.c_2 emitter) {
        ShortCommand shortCommand = new ShortCommand(freeListId);
        // A response error gives FREE_LIST_COMMAND_RESPONSE_ERROR, and a send error gives
        // FREE_LIST_COMMAND_EXECUTION_ERROR. The ErrorReason itself is dropped.
        commands.device.sendCommand((AbstractTelegram) shortCommand, 1, response -> handleResponse(emitter, response), error -> handleError(emitter, error));

    }

    private static final void handleResponse(io.a.c_2 emitter, PacketHolder response) {
        if (new ByteResponseHandler().parse(response).getError() != null) {
            emitter.a((Throwable) (new BleConnectException("HIDAMO", "FREE_LIST_COMMAND_RESPONSE_ERROR")));
        } else {
            emitter.ai_();
        }

    }

    private static final void handleError(io.a.c_2 emitter, ErrorReason error) {
        emitter.a((Throwable) (new BleConnectException("HIDAMO", "FREE_LIST_COMMAND_EXECUTION_ERROR")));

    }


}
