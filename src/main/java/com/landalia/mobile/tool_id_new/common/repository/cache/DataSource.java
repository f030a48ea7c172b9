/*
 * Contract for loading one tool snapshot by serial and material number as an Observable.
 */
package com.landalia.mobile.tool_id_new.common.repository.cache;

import com.landalia.mobile.tool_id_new.common.snapshot.remote.ToolSnapshotModel;

import io.reactivex.Observable;

public interface DataSource {

    Observable<ToolSnapshotModel> fetchCard(String serialNumber, String materialNumber);

}
