/*
 * Contract for a source of TechInfo lists looked up by Material, plus a check that a fetched list
 * is acceptable.
 */
package com.landalia.mobile.tool_id_new.common.datasource;

import com.landalia.mobile.tool_id_new.common.howto.model.TechInfo;
import com.landalia.mobile.tool_id_new.module.businesscard.model.Material;

import io.reactivex.Observable;

import java.util.List;

public interface ToolDataSource
{

    Observable<List<TechInfo>> fetch(final Material materialNumber);

    boolean validate(final List<TechInfo> data);
}
