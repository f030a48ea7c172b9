/*
 * Mutable holder for data-transfer settings that DataTransferCache copies to and from. It turns
 * the entry count, the entry size index and the device's write-buffer size into an immutable
 * DataRequest for the telegram layer; the other fields are only carried.
 */
package com.landalia.mobile.tool_id_new.feature.hidamo.task.model.datatransfer;

import com.landalia.telegram.block.ToolUsageContract;
import com.landalia.resource.value.data.FormatResourceValue;
import com.landalia.resource.value.ResourceGroup;

import java.util.List;

public class DataTransferBuilder {
	/**
	 * Defaults to 32 when not set; the other fields default to zero or null.
	 */
	private int entryCount=32;
	private String message=null;
	/**
	 * Stored as given, not copied, so later changes to the caller's list show through.
	 */
	private List<ResourceGroup> records=null;
	private int groupHrid=0;
	private int size=0;
	private int startIndex=0;
	private int entrySizeIndex=0;
	private List<FormatResourceValue.Structure.Element> formats=null;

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

	public List<ResourceGroup> getRecords() {
		return records;
	}

	public void setRecords( List<ResourceGroup> records) {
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

	public List<FormatResourceValue.Structure.Element> getFormats() {
		return formats;
	}

	public void setFormats(List<FormatResourceValue.Structure.Element> format) {
		this.formats = format;
	}

	/**
	 * Uses the formats argument, not the stored formats field. entryCount and entrySizeIndex come
	 * from this builder, and the request's write buffer is the device's, held in size.
	 */
	public ToolUsageContract buildDataRequest(List<FormatResourceValue.Structure.Element> formats) {
		return new DataRequest(formats, entryCount, entrySizeIndex, size);
	}

	/** A data-transfer request: the wanted formats, entries and the device's write buffer size. */
	public static final class DataRequest implements ToolUsageContract {
		private final List<FormatResourceValue.Structure.Element> formats;
		private final int entryCount;
		private final int entrySizeIndex;
		private final int writeBufferSize;

		/**
		 * Package-private, so requests are created through buildDataRequest or other code in this
		 * package. The formats list is kept as passed, not copied.
		 */
		DataRequest(List<FormatResourceValue.Structure.Element> formats, int entryCount, int entrySizeIndex,
				int writeBufferSize) {
			this.formats = formats;
			this.entryCount = entryCount;
			this.entrySizeIndex = entrySizeIndex;
			this.writeBufferSize = writeBufferSize;
		}

		public List<FormatResourceValue.Structure.Element> getFormats() {
			return formats;
		}

		public int getEntryCount() {
			return entryCount;
		}

		public int getEntrySizeIndex() {
			return entrySizeIndex;
		}

		/**
		 * Returns the size value the builder held when this request was made.
		 */
		@Override
		public int getWriteBufferSize() {
			return writeBufferSize;
		}
	}
}
