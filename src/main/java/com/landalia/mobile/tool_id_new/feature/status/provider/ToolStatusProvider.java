/*
 * Common contract for tool status sources: a numeric code, an observable status, and an observable
 * status combined with live measurement data for the given ids.
 */
package com.landalia.mobile.tool_id_new.feature.status.provider;

import com.landalia.mobile.tool_id_new.feature.status.model.ToolStatus;
import com.landalia.mobile.tool_id_new.feature.status.model.ToolStatusWithLiveData;

import io.reactivex.Observable;

public interface ToolStatusProvider {
  int getCode();

  Observable<ToolStatus> observeStatus();

  Observable<ToolStatusWithLiveData> observeStatusWithLiveData(String[] arguments);
}
