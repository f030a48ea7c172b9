/*
 * Gson model of the measurement response, whose value array holds one string map per row, keyed by
 * psid.
 */
package com.landalia.mobile.tool_id_new.feature.toolusage.remote.dto;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class UsageLogsResponse {

  @com.google.gson.annotations.Expose
  @SerializedName("value")
  private Map<String, String>[] entries;

  public final Map<String, String>[] getEntries() {
    return entries;
  }

}
