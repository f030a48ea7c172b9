package com.landalia.mobile.tool_id_new.common.troubleshooting;

import com.landalia.mobile.tool_id_new.common.troubleshooting.model.TroubleshootingInfoDTO;

import io.reactivex.Observable;

import java.util.List;

/**
 * Contract for loading the troubleshooting entries of one material number at a given completion
 * level.
 */
public interface TroubleshootingInfoSource {

    /**
     * Fetch troubleshooting data for given material.
     *
     * @param materialNo      material number
     * @param completionLevel completion level
     * @return troubleshooting info
     */
    Observable<List<TroubleshootingInfoDTO>> getTroubleshootingInfo(String materialNo, int completionLevel);

}
