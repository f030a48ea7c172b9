/*
 * Immutable value holding the parameters of one data transfer, with value equality, hashing and a
 * readable string form.
 */
package com.landalia.mobile.tool_id_new.feature.hidamo.task.model.datatransfer;

import com.landalia.resource.value.data.FormatResourceValue;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public final class DataTransferConfigParams {
	/**
	 * Kept as passed and returned by getHridListIds without copying, so changes to the array show
	 * through this object.
	 */
	private final int[] hridListIdArray;
	private final List<FormatResourceValue.Structure.Element> formats;
	private final String message;
	private final int groupHrid;
	private final int size;
	private final int startIndex;
	private final int entrySizeIndex;

	@SuppressWarnings("unchecked")
	public DataTransferConfigParams(int[] hridListIdArray, List<? extends FormatResourceValue.Structure.Element> formats, String message,
			int groupHrid, int size, int startIndex, int entrySizeIndex) {
		this.hridListIdArray = hridListIdArray;
		// The unchecked cast lets callers pass a list of any FormatResourceValue.Structure.Element subtype while the
		// getter still returns List<FormatResourceValue.Structure.Element>. The same list object is kept.
		this.formats = (List<FormatResourceValue.Structure.Element>) formats;
		this.message = message;
		this.groupHrid = groupHrid;
		this.size = size;
		this.startIndex = startIndex;
		this.entrySizeIndex = entrySizeIndex;
	}

	// entrySizeIndex defaults to 8
	public DataTransferConfigParams(int[] hridListIdArray, List<? extends FormatResourceValue.Structure.Element> formats, String message,
			int groupHrid, int size, int startIndex) {
		this(hridListIdArray, formats, message, groupHrid, size, startIndex, 8);
	}

	public int[] getHridListIds() {
		return hridListIdArray;
	}

	public List<FormatResourceValue.Structure.Element> getFormats() {
		return formats;
	}

	public String getMessage() {
		return message;
	}

	public int getGroupHrid() {
		return groupHrid;
	}

	public int getSize() {
		return size;
	}

	public int getStartIndex() {
		return startIndex;
	}

	public int getEntrySizeIndex() {
		return entrySizeIndex;
	}

	/**
	 * The id arrays are compared with Objects.equals, which compares them by reference. Two
	 * objects whose arrays have the same contents but are different array objects are not equal.
	 * The other fields compare by value.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof DataTransferConfigParams)) {
			return false;
		}
		DataTransferConfigParams other = (DataTransferConfigParams) o;
		if (!Objects.equals(hridListIdArray, other.hridListIdArray)) {
			return false;
		}
		if (!Objects.equals(formats, other.formats)) {
			return false;
		}
		if (!Objects.equals(message, other.message)) {
			return false;
		}
		if (groupHrid != other.groupHrid) {
			return false;
		}
		if (size != other.size) {
			return false;
		}
		if (startIndex != other.startIndex) {
			return false;
		}
		return entrySizeIndex == other.entrySizeIndex;
	}

	/**
	 * Combines every field with the usual multiplier of 31, and Arrays.hashCode hashes the id
	 * array by content. formats and message must be non-null, because hashCode is called on them
	 * directly.
	 */
	@Override
	public int hashCode() {
		return (((((Arrays.hashCode(hridListIdArray) * 31 + formats.hashCode()) * 31 + message.hashCode()) * 31
				+ groupHrid) * 31 + size) * 31 + startIndex) * 31 + entrySizeIndex;
	}

	/**
	 * Prints the id array's contents through Arrays.toString.
	 */
	@Override
	public String toString() {
		return "HiDaMoDataTransferConfigParams(hridListIdArray=" + Arrays.toString(hridListIdArray) + ", formats="
				+ formats + ", message=" + message + ", groupHrid=" + groupHrid + ", size=" + size + ", startIndex="
				+ startIndex + ", entrySizeIndex=" + entrySizeIndex + ")";
	}
}
