/*
 * Top-level Gson model of one page of business partners: links, the embedded partner list and
 * paging counters. The partners are reached through getEmbedded().getBusinessPartners(), and
 * getPage and getTotalPages give the position within the pages. Every counter is boxed and is null
 * when its key is absent.
 */
package com.landalia.mobile.tool_id_new.common.contacts.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PagedPartnerList {

	@SerializedName("_links")
	@Expose
	private Links links;
	@SerializedName("_embedded")
	@Expose
	private Embedded embedded;
	@SerializedName("page_size")
	@Expose
	private Integer pageSize;
	@SerializedName("page")
	@Expose
	private Integer page;
	@SerializedName("total_pages")
	@Expose
	private Integer totalPages;
	@SerializedName("total_elements")
	@Expose
	private Integer totalElements;

	public Embedded getEmbedded() {
		return embedded;
	}

	public Integer getPage() {
		return page;
	}

	public Integer getTotalPages() {
		return totalPages;
	}

}
