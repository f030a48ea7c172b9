/*
 * Gson model of one page of repair order search results: a links block holding order summaries,
 * plus paging and sort metadata.
 */
package com.landalia.mobile.tool_id_new.common.repair.remote.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RepairOrderList {

  /**
   * The "_links" object. If it, or its repair_orders list, is null, the repository rejects the
   * whole page.
   */
  @Expose
  @SerializedName("_links")
  private RepairOrderPage links;

  @Expose
  @SerializedName("page_size")
  private Integer pageSize;

  @Expose
  @SerializedName("page")
  private Integer page;

  @Expose
  @SerializedName("total_pages")
  private Integer totalPages;

  @Expose
  @SerializedName("total_elements")
  private Integer totalElements;

  @Expose
  @SerializedName("sort_by")
  private String sortBy;

  @Expose
  @SerializedName("sort_mode")
  private String sortMode;

  public RepairOrderPage getLinks() {
    return links;
  }
}
