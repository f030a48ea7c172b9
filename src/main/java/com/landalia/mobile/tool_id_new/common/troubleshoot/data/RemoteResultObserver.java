package com.landalia.mobile.tool_id_new.common.troubleshoot.data;

import util.collections.d_2;

import com.landalia.mobile.tool_id_new.common.troubleshooting.model.TroubleshootingInfoDTO;

import f.a.a_2;

import io.a.k;

import java.util.List;

/**
 * Forwards remote results to the emitter and stores them through the repository.
 */
public final class RemoteResultObserver extends io.a.f.b_2<List<TroubleshootingInfoDTO>> {
    final k<List<TroubleshootingInfoDTO>> emitter;
    final TroubleshootingRepositoryImpl repository;

    RemoteResultObserver(k<List<TroubleshootingInfoDTO>> emitter, TroubleshootingRepositoryImpl repository) {
        super();
        this.emitter = emitter;
        this.repository = repository;
    }

    @Override
    public void a_(List<TroubleshootingInfoDTO> troubleshootingInfoDTOList) {
        d_2.b(troubleshootingInfoDTOList, "troubleshootingInfoDTOList");
        // The list reaches the emitter before it is saved, so a slow or failing save does not hold
        // back the result. The boolean returned by the save is ignored.
        emitter.a(troubleshootingInfoDTOList);
        repository.saveTroubleshootingInfo(troubleshootingInfoDTOList);
    }

    @Override
    public void a(Throwable e) {
        d_2.b(e, "e");
        a_2.a(e);
        if (!emitter.b()) {
            emitter.a(e);
        }
    }

    @Override
    public void X_() {
        if (!emitter.b()) {
            emitter.aj_();
        }
    }
}
