package com.landalia.mobile.tool_id_new.feature.toolusage.remote.dto;

import com.google.a.a.c_2;

import java.util.Map;

public class UsageLogsResponse {

  @com.google.a.a.a_2
  @c_2(a = "value")
  private Map<String, String>[] entries;

  /**
   * May be null, and convertResponse then returns an empty list.
   */
  public final Map<String, String>[] getEntries() {
    return entries;
  }

}
