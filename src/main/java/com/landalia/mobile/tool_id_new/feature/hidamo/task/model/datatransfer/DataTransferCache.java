/*
 * Keeps one shared set of data-transfer settings per device. getInstance returns the singleton and
 * swaps in an empty one when a different device is asked for. store copies a DataTransferBuilder
 * into it and marks it loaded, and toParams rebuilds a builder from it.
 */
package com.landalia.mobile.tool_id_new.feature.hidamo.task.model.datatransfer;

import com.landalia.device.connection.Device;
import com.landalia.resource.value.data.FormatResourceValue;
import com.landalia.resource.value.ResourceGroup;

import java.util.List;

public class DataTransferCache {
	private Device device;
	/**
	 * volatile so that the double-checked creation in getInstance publishes a fully built instance
	 * to other threads.
	 */
	private volatile static DataTransferCache instance;

	/**
	 * Starts at 0, so calling toParams before store gives an entry count of 0, not the builder
	 * default of 32.
	 */
	private int entryCount=0;
	private String message=null;
	private List<ResourceGroup> records=null;
	private int groupHrid=0;
	private int size=0;
	private int startIndex=0;
	private int entrySizeIndex=0;
	private List<FormatResourceValue.Structure.Element> formats=null;
	private boolean loaded = false;

	private DataTransferCache(Device device) {
		this.device = device;
	}

	public static DataTransferCache getInstance(Device device){
		// A device that is not equal to the cached one discards the old settings and the loaded
		// flag.
		if( instance == null || !instance.device.equals( device ) ) {
			synchronized( DataTransferCache.class ) {
				if( instance == null || !instance.device.equals( device ) ) {
					instance = new DataTransferCache( device );
				}
			}
		}
		return instance;
	}

	/**
	 * Reads the static instance rather than this object.
	 */
	public boolean isLoaded(){
		return instance != null && instance.loaded;
	}

	/**
	 * Writes into the current static instance, which is this object unless getInstance has since
	 * been called with another device. Lists are stored as references.
	 */
	public void store(DataTransferBuilder configParams) {
		instance.entryCount=configParams.getEntryCount();
		instance.message=configParams.getMessage();
		instance.records=configParams.getRecords();
		instance.groupHrid=configParams.getGroupHrid();
		instance.size=configParams.getSize();
		instance.startIndex=configParams.getStartIndex();
		instance.entrySizeIndex=configParams.getEntrySizeIndex();
		instance.formats=configParams.getFormats();
		instance.loaded = true;
	}

	public DataTransferBuilder toParams() {
		DataTransferBuilder params=new DataTransferBuilder();
		params.setEntrySizeIndex(entrySizeIndex);
		params.setEntryCount(entryCount);
		params.setFormats(formats);
		params.setRecords(records);
		params.setSize(size);
		params.setStartIndex(startIndex);
		params.setGroupHrid(groupHrid);
		params.setMessage(message);
		return params;
	}
}
