/*
 * Adds two operations to the troubleshooting repository it inherits: a reactive lookup by
 * material, language and error code, and a save of a list of entries that reports its result as a
 * boolean.
 */
package com.landalia.mobile.tool_id_new.common.persistence.troubleshooting;

import com.landalia.mobile.tool_id_new.common.troubleshooting.model.TroubleshootingInfoDTO;
import com.landalia.mobile.tool_id_new.module.businesscard.model.Material;

import io.reactivex.Observable;

import java.util.List;

/**
 * Source of troubleshooting entries for a tool's material, language and error code.
 */
public interface TroubleshootRepository extends com.landalia.mobile.tool_id_new.common.troubleshoot.data.TroubleshootingRepository {

    Observable<List<TroubleshootingInfoDTO>> getTroubleshootingInfo(Material material, String language, Integer errorCode);

    boolean saveTroubleshootingInfo(List<TroubleshootingInfoDTO> troubleshootingInfo);
}
