package com.landalia.mobile.tool_id_new.common.troubleshoot.data;

import com.landalia.mobile.tool_id_new.common.troubleshooting.model.TroubleshootingInfoDTO;
import com.landalia.mobile.tool_id_new.module.businesscard.model.Material;

import io.reactivex.Observable;

import java.util.List;

/**
 * Contract for loading and persisting troubleshooting information.
 */
public interface TroubleshootingRepository {

    /**
     * Retrieves troubleshooting data based on the given filters.
     *
     * @param material Material identifying the device.
     * @param language Language code for localized content.
     * @param code     Optional status code; may be null.
     * @return Observable emitting a list of troubleshooting items.
     */
    Observable<List<TroubleshootingInfoDTO>> getTroubleshootingInfo(Material material, String language, Integer code);

    /**
     * Saves the provided troubleshooting entries to the local store.
     *
     * @param troubleshootingInfoDTOList items to persist
     * @return true if the entries were stored successfully
     */
    boolean saveTroubleshootingInfo(List<TroubleshootingInfoDTO> troubleshootingInfoDTOList);
}
