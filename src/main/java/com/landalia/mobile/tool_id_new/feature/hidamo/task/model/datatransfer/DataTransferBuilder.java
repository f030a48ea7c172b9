package com.landalia.mobile.tool_id_new.feature.hidamo.task.model.datatransfer;

import com.landalia.sdk.protocol.telegram.block.RequestBlock;
import com.landalia.sdk.resource.value.transfer.data.format.TransferFormat;
import com.landalia.sdk.resource.value.transfer.data.record.TransferRecord;

import java.util.List;

/**
 * Mutable holder for transfer settings. Unless set, entryCount is 32, the other ints are 0 and the
 * lists and message are null.
 */
public class DataTransferBuilder {
	private int entryCount=32;
	private String message=null;
	private List<TransferRecord> records=null;
	private int groupHrid=0;
	private int size=0;
	private int startIndex=0;
	private int entrySizeIndex=0;
	private List<TransferFormat> formats=null;

	public int getEntryCount() {
		return entryCount;
	}

	public void setEntryCount(int entryCount) {
		this.entryCount = entryCount;

	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public List<TransferRecord> getRecords() {
		return records;
	}

	public void setRecords( List<TransferRecord> records) {
		this.records = records;
	}

	public int getGroupHrid() {
		return groupHrid;
	}

	public void setGroupHrid(int groupHrid) {
		this.groupHrid = groupHrid;
	}

	public int getSize() {
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public int getStartIndex() {
		return startIndex;
	}

	public void setStartIndex(int startIndex) {
		this.startIndex = startIndex;
	}

	public int getEntrySizeIndex() {
		return entrySizeIndex;
	}

	public void setEntrySizeIndex(int entrySizeIndex) {
		this.entrySizeIndex = entrySizeIndex;
	}

	public List<TransferFormat> getFormats() {
		return formats;
	}

	public void setFormats(List<TransferFormat> format) {
		this.formats = format;
	}

	/**
	 * Uses the formats argument, not the stored formats field. Only entryCount and entrySizeIndex
	 * come from this builder.
	 */
	public RequestBlock buildRequest(List<TransferFormat> formats) {
		return new RequestBlock(formats, entryCount, entrySizeIndex);
	}

}
