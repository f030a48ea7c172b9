/*
 * Reads tool resource values from a BLE device and reports them as one ToolInfo. provideTools
 * stores the device and command data and returns a cold Observable. On subscribe, device info is
 * read first. A list command then fetches the resource group whose members are filtered by the ids
 * in commandDataMap and split into numbered pages. Pages are handled one at a time: init, an
 * optional write when the operation type is 2, then read. Values collect in readItems until
 * pagesByIndex is empty, which happens because every response handler removes its page; the
 * collected values are then emitted once and the stream completes.
 */
package com.landalia.mobile.tool_id_new.feature.hidamo.task;

import com.landalia.mobile.tool_id_new.common.error.BleConnectException;
import com.landalia.mobile.tool_id_new.common.error.DataNotFoundException;
import com.landalia.mobile.tool_id_new.common.toolstatus.DeviceMarker;
import com.landalia.mobile.tool_id_new.common.util.CollectionUtils;
import com.landalia.mobile.tool_id_new.feature.hidamo.task.model.datatransfer.DataTransferBuilder;
import com.landalia.mobile.tool_id_new.feature.toolsearch.ToolListProvider;
import com.landalia.mobile.tool_id_new.feature.ble.command.BleCommandAttributes;
import com.landalia.mobile.tool_id_new.feature.ble.command.ToolInfo;
import com.landalia.device.connection.Device;
import com.landalia.device.connection.ErrorReason;
import com.landalia.telegram.PacketHolder;
import com.landalia.telegram.block.ToolUsageContract;
import com.landalia.telegram.block.EmptyBlock;
import com.landalia.telegram.block.IndexListBlock;
import com.landalia.telegram.block.ResourceBlock;
import com.landalia.telegram.block.TelegramBlock;
import com.landalia.protocol.response.CommandResult;
import com.landalia.protocol.response.handler.ListDataResponseHandler;
import com.landalia.protocol.response.handler.ResourceListResponseHandler;
import com.landalia.protocol.response.handler.ResourceResponseHandler;
import com.landalia.protocol.response.handler.ResponseStatus;
import com.landalia.protocol.response.handler.SingleResourceResponseHandler;
import com.landalia.resource.value.ResourceGroup;
import com.landalia.resource.value.ResourceValue;
import com.landalia.resource.value.data.FormatResourceValue;
import com.landalia.resource.value.definition.ResourceDefinition;
import com.landalia.resource.value.definition.ValueType;
import com.landalia.codec.numeric.ByteFormatter;
import com.landalia.codec.numeric.ByteNumbers;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class HridListReader2 implements ToolListProvider {

	private Device bleDevice;
	private BleCommandAttributes commandData;
	private DataTransferBuilder deviceInfo;

	private List<ResourceValue> readItems = new ArrayList<>();
	
	private ResourceListResponseHandler listResponseParser = new ResourceListResponseHandler();
	private ResourceResponseHandler initResponseParser = new ResourceResponseHandler();
	private SingleResourceResponseHandler writeResponseParser = new SingleResourceResponseHandler();
	private ListDataResponseHandler readResponseParser = new ListDataResponseHandler();

	private DeviceInfoReader deviceInfoReader = new DeviceInfoReader();
	private ChunkSizer pageSizer = new ChunkSizer();
	/**
	 * Page number, starting at 1, mapped to the resource values of that page. Response handlers
	 * remove finished or failed pages, and readNextPage stops once the map is empty.
	 */
	private Map<Integer, List<ResourceValue>> pagesByIndex;


	@Override
	public io.reactivex.Observable<List<ToolInfo>> provideTools(Device device, BleCommandAttributes commandData) {
		if (device == null) {
			throw new IllegalArgumentException("Null BLE Device");
		}

		// The map's keys are resource ids written as decimal strings. They are used both to choose
		// which values are read and, in mode 2, to supply the value written to each one.
		if (commandData == null || !CollectionUtils.isNotEmpty(commandData.commandDataMap())) {
			throw new IllegalArgumentException("Invalid Hi Damo command data size");
		}

		this.commandData = commandData;
		bleDevice = device;

		// Nothing is sent to the device until a subscriber arrives. The fields set above are read
		// later by the callbacks running on that subscription.
		return io.reactivex.Observable.create(this::fetchDeviceInfo);
	}

	private void fetchDeviceInfo(io.reactivex.ObservableEmitter<List<ToolInfo>> emitter) {
		deviceInfoReader.read(bleDevice).subscribe(new io.reactivex.observers.DisposableObserver<DataTransferBuilder>() {

			@Override
			public void onNext(DataTransferBuilder builder) {
				deviceInfo = builder;
				// The HRID list request is only sent after device info has arrived, because
				// groupIntoPages takes the page size from deviceInfo.
				readPagesFromDevice(emitter);
			}

			@Override
			public void onError(Throwable error) {
				emitter.tryOnError(error);
			}

			@Override
			public void onComplete() {
				// Do nothing
			}
		});
	}

	private void readPagesFromDevice(io.reactivex.ObservableEmitter<List<ToolInfo>> emitter) {
		if (bleDevice != null) {
			bleDevice.sendCommand(new EmptyBlock(), 1,
					packetHolder -> parseHridListResponse(emitter, packetHolder),
					errorReason -> onBleExecutionError(emitter, errorReason));
		} else {
			emitter.tryOnError(new BleConnectException("HIDAMO", "READ_HRID_COMMAND_EXECUTION_ERROR"));
		}
	}

	private void parseHridListResponse(io.reactivex.ObservableEmitter<List<ToolInfo>> emitter, PacketHolder packetHolder) {
		try {
			CommandResult<ResourceGroup, ResponseStatus> response = listResponseParser.parseResponse(packetHolder);
			// A non-null status carries a device error code, and null means success. The other
			// response handlers use the same rule.
			if (response.getStatus() != null) { // Error code
				emitter.tryOnError(new BleConnectException("HIDAMO", "READ_HRID_COMMAND_RESPONSE_ERROR"));
			} else { // Supported case
				List<ResourceGroup> rawResourceData = response.getItems();
				List<ResourceValue> hridValues = extractHridList(rawResourceData);

				groupIntoPages(hridValues);
				readNextPage(emitter);
			}
		} catch (Exception ex) {
			timber.log.Timber.d("Read - Exception while Reading HRID List : ");
			timber.log.Timber.d(ex.toString());
			emitter.tryOnError(new BleConnectException("HIDAMO", "READ_HRID_COMMAND_RESPONSE_ERROR"));
		}
	}

	private static void onBleExecutionError(io.reactivex.ObservableEmitter<List<ToolInfo>> emitter, ErrorReason reason) {
		emitter.tryOnError(new BleConnectException("HIDAMO", "READ_HRID_COMMAND_EXECUTION_ERROR"));
	}

	private List<ResourceValue> extractHridList(List<ResourceGroup> resourceData) throws DataNotFoundException {
		for (ResourceGroup rawResource : resourceData) {
			// The first group whose owner id matches is returned, and any later groups are
			// ignored.
			int id = rawResource.getOwner().getId();

			// Resource group holding the HRID list
			if (id == 0x32E9) {
				return rawResource.getMembers();
			}
		}

		throw new DataNotFoundException();
	}

	private void groupIntoPages(List<ResourceValue> hridValues) {
		if (pagesByIndex == null) {
			pagesByIndex = new HashMap<>();
		} else {
			pagesByIndex.clear();
		}

		// Without device info a size of 0 is passed on. The resulting page size comes from
		// ChunkSizer.
		int numericSize = (deviceInfo != null) ? deviceInfo.getSize() : 0;
		int pageSize = pageSizer.computeChunkSize(numericSize);

		int currentIndex = 1;
		List<ResourceValue> currentPage = new ArrayList<>();

		for (ResourceValue value : hridValues) {
			// Only values named in the command data are kept. For example, a value whose owner id
			// is 13033 is kept only if the map has the key "13033".
			if (value != null && value.getOwner() != null && commandData.commandDataMap().containsKey(String.valueOf(value.getOwner().getId()))) {
				currentPage.add(value);

				// With pageSize 3 and 7 matching values, the pages are 1 (3 values), 2 (3 values)
				// and 3 (1 value). If pageSize is 0 or less, this test never matches because a
				// value has just been added, so every value goes into one page.
				if (currentPage.size() == pageSize) {
					pagesByIndex.put(currentIndex, currentPage);

					currentPage = new ArrayList<>();
					currentIndex += 1;
				}
			}
		}

		// This stores the last, partly filled page. If no value matched, the map stays empty.
		if (!currentPage.isEmpty()) {
			pagesByIndex.put(currentIndex, currentPage);
		}
	}

	private void readNextPage(io.reactivex.ObservableEmitter<List<ToolInfo>> emitter) {
		// The map is null only if groupIntoPages never ran on this instance.
		if (pagesByIndex == null) {
			emitter.tryOnError(new BleConnectException("HIDAMO", "INIT_COMMAND_EXECUTION_ERROR"));
			return;
		}

		Iterator<Map.Entry<Integer, List<ResourceValue>>> iterator = pagesByIndex.entrySet().iterator();

		// Only the first entry the iterator gives is handled here. Its completion calls
		// readNextPage again, which picks the next remaining page, so the device sees one page at
		// a time.
		if (iterator.hasNext()) {
			Map.Entry<Integer, List<ResourceValue>> pageEntry = iterator.next();
			int pageIndex = pageEntry.getKey();
			List<ResourceValue> pageResources = pageEntry.getValue();

			// The page command is started on an io thread. Results, and the next call to
			// readNextPage, are delivered on the Android main thread, so readItems is only changed
			// there.
			readPageAsync(pageIndex, pageResources)
					.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
					.subscribeOn(io.reactivex.schedulers.Schedulers.io())
					.subscribe(new io.reactivex.observers.DisposableObserver<List<ResourceValue>>() {

						@Override
						public void onNext(List<ResourceValue> resourceValues) {
							// Values build up across all pages and are only turned into markers in
							// buildResult.
							readItems.addAll(resourceValues);
						}

						@Override
						public void onError(Throwable error) {
							timber.log.Timber.w(error.toString());
							emitter.tryOnError(error);
						}

						@Override
						public void onComplete() {
							readNextPage(emitter);
						}
					});

			return;
		}

		// This is reached when no pages are left, including when no value matched. In that case
		// the ToolInfo has no markers.
		emitter.onNext(buildResult());
		emitter.onComplete();
	}

	private io.reactivex.Observable<List<ResourceValue>> readPageAsync(int pageIndex, List<ResourceValue> rvList) {
		// An empty page or a missing device fails the page at once, which ends the whole read
		// through the onError above.
		if (CollectionUtils.isNotEmpty(rvList) && bleDevice != null) {
			return io.reactivex.Observable.create(emitter -> sendInitCommand(pageIndex, rvList, emitter));
		}

		return io.reactivex.Observable.error(new BleConnectException("HIDAMO", "COMMAND_EXECUTION_ERROR"));
	}

	private void sendInitCommand(int pageIndex, List rvList, io.reactivex.ObservableEmitter<List<ResourceValue>> emitter) {
		// The ids are sent in page order, and the parsers below receive the same rvList in that
		// order.
		List<Integer> rvIdList = collectIds(rvList);
		bleDevice.sendCommand(new IndexListBlock(pageIndex, rvIdList), 1,
				packetHolder -> onInitResponse(emitter, pageIndex, rvList, packetHolder),
				reason -> onInitError(emitter, reason));
	}

	private void onInitResponse(io.reactivex.ObservableEmitter<List<ResourceValue>> emitter, int pageIndex, List rvList, PacketHolder packetHolder) {
		CommandResult<?, ?> infoResult = initResponseParser.parse(packetHolder);
		ResponseStatus status = (ResponseStatus) infoResult.getStatus();

		// A list that was already initialized counts as success, so the page can still be read.
		if (status == null || status.equals(ResponseStatus.LIST_ID_ALREADY_INITIALIZED)) {
			try {
				// Mode 2 writes the configured values before reading the page back
				if (commandData.commandOperationType() == 2) {
					readItemsOfPage(pageIndex, emitter, rvList);
				} else {
					sendReadCommand(pageIndex, emitter, rvList);
				}
			} catch (IllegalArgumentException e) {
				timber.log.Timber.d(e.toString());
				emitter.tryOnError(new BleConnectException("HIDAMO", "INIT_COMMAND_RESPONSE_ERROR"));
			}
		} else { // Error code
			emitter.tryOnError(new BleConnectException("HIDAMO", "INIT_COMMAND_RESPONSE_ERROR"));
		}
	}

	private static void onInitError(io.reactivex.ObservableEmitter<List<ResourceValue>> emitter, ErrorReason errorReason) {
		timber.log.Timber.d(errorReason.toString());
		emitter.tryOnError(new BleConnectException("HIDAMO", "INIT_COMMAND_EXECUTION_ERROR"));
	}

	private List<Integer> collectIds(List<ResourceValue> rvList) {
		List<Integer> idList = new ArrayList<>();
		for (ResourceValue rvItem : rvList) {
			idList.add(rvItem.getOwner().getId());
		}
		return idList;
	}

	private void sendReadCommand(int pageIndex, io.reactivex.ObservableEmitter<List<ResourceValue>> emitter, List rvList) {
		try {
			TelegramBlock block = new TelegramBlock(pageIndex);
			bleDevice.sendCommand(block, 1,
					packetHolder -> onReadResponse(emitter, pageIndex, rvList, packetHolder),
					reason -> onReadError(emitter, pageIndex, reason));
		} catch (Exception e) {
			timber.log.Timber.d(e.toString());
			emitter.tryOnError(new BleConnectException("HIDAMO", "READ_HRID_COMMAND_EXECUTION_ERROR"));
		}
	}

	private void onReadResponse(io.reactivex.ObservableEmitter<List<ResourceValue>> emitter, int pageIndex, List rvList, PacketHolder packetHolder) {
		CommandResult<?, ?> readResult = readResponseParser.parse(packetHolder);
		ResponseStatus status = (ResponseStatus) readResult.getStatus();

		if (status != null) {
			timber.log.Timber.d(status.toString());

			// A missing block or missing data becomes DataNotFoundException. Any other status
			// becomes a generic read response error.
			emitter.tryOnError((status.equals(ResponseStatus.INVALID_BLOCK_INDEX_OR_NO_DATA)) ?
					new DataNotFoundException() : new BleConnectException("HIDAMO", "READ_COMMAND_RESPONSE_ERROR"));
		} else {
			try {
				// The parser fills in values for the ids of this page using the rvList sent with
				// the init command.
				List<ResourceValue> parsedRvList = readResponseParser.parseResourceValues(pageIndex, rvList, packetHolder);
				emitter.onNext(parsedRvList);
				emitter.onComplete();
			} catch (IllegalArgumentException e) {
				emitter.tryOnError(new BleConnectException("HIDAMO", "READ_COMMAND_RESPONSE_ERROR"));
			}
		}
		
		// The page is removed whether the read worked or failed, so readNextPage never retries it.
		pagesByIndex.remove(pageIndex);
	}

	private void onReadError(io.reactivex.ObservableEmitter<List<ResourceValue>> emitter, int pageIndex, ErrorReason errorReason) {
		timber.log.Timber.d(errorReason.toString());
		emitter.tryOnError(new BleConnectException("HIDAMO", "READ_COMMAND_EXECUTION_ERROR"));
		// Removing the page here keeps the map in step even though the emitter has already failed.
		pagesByIndex.remove(pageIndex);
	}

	/**
	 * Writes a configured value into every page item that has a command-data entry. It then sends
	 * the whole page with a binary-format request built from deviceInfo. A successful write
	 * response leads to the read command.
	 */
	private void readItemsOfPage(int pageIndex, io.reactivex.ObservableEmitter<List<ResourceValue>> emitter, List rvList) {
		try {
			for (Object rawItem : rvList) {
				ResourceValue item = (ResourceValue) rawItem;

				if (item != null && item.getOwner() != null) {
					String key = String.valueOf(item.getOwner().getId());
					if (commandData.commandDataMap().containsKey(key)) {
						String value = (String) commandData.commandDataMap().get(key);
						setItemValue(value, item);
					}
				}
			}

			// deviceInfo must already be set here. If it is not, the exception falls to the catch
			// below and is reported as a write error.
			ToolUsageContract request = deviceInfo.buildDataRequest(Collections.singletonList(FormatResourceValue.Structure.Element.BINARY));
			bleDevice.sendCommand(new ResourceBlock(pageIndex, rvList, request), 1,
					packetHolder -> onWriteResponse(emitter, pageIndex, rvList, packetHolder),
					reason -> onWriteError(emitter, pageIndex, reason));
		} catch (Exception e) {
			timber.log.Timber.d(e.toString());
			emitter.tryOnError(new BleConnectException("HIDAMO", "WRITE_COMMAND_EXECUTION_ERROR"));
		}
	}

	private void onWriteResponse(io.reactivex.ObservableEmitter<List<ResourceValue>> emitter, int pageIndex, List rvList, PacketHolder packetHolder) {
		CommandResult<?, ?> infoResult = writeResponseParser.parse(packetHolder);
		ResponseStatus status = (ResponseStatus) infoResult.getStatus();

		if (status != null) {
			//Error code
			emitter.tryOnError(new BleConnectException("HIDAMO", "WRITE_COMMAND_RESPONSE_ERROR"));
		} else {
			sendReadCommand(pageIndex, emitter, rvList);
		}

		// The page is removed now, even though its read is still pending. The later read handler
		// removes it again, which has no effect.
		pagesByIndex.remove(pageIndex);
	}

	private void onWriteError(io.reactivex.ObservableEmitter<List<ResourceValue>> emitter, int pageIndex, ErrorReason errorReason) {
		timber.log.Timber.w(errorReason.toString());
		emitter.tryOnError(new BleConnectException("HIDAMO", "WRITE_COMMAND_EXECUTION_ERROR"));
		pagesByIndex.remove(pageIndex);
	}

	private void setItemValue(String valueToWrite, ResourceValue item) {
		ValueType type = item.getOwner().getValueType();
		boolean isNumeric = type.isRanged();
		// The numeric path needs both an all-digit string and a ranged type. Anything else, such
		// as "-5" or "12.3", is stored as text bytes.
		if (isNumeric(valueToWrite) && isNumeric) {
			try {
				byte[] valueBytes;
				// Types smaller than 8 bytes go through long. At 8 bytes or more BigInteger is
				// used, so a value such as "18446744073709551615", which Long.valueOf would
				// reject, still converts.
				if (type.getSize() < 8) {
					long valueLong = Long.valueOf(valueToWrite);
					valueBytes = ByteNumbers.toBytes(valueLong, type.getSize());
				} else {
					BigInteger valueLong = new BigInteger(valueToWrite);
					valueBytes = ByteNumbers.toBytes(valueLong, type.getSize());
				}
				item.setRawValue(valueBytes);
			} catch (NumberFormatException e) {
				timber.log.Timber.d(e.toString());
			}
		} else {
			item.setRawValue(ByteFormatter.fromText(valueToWrite));
		}
	}

	private boolean isNumeric(String str) {
		// At least one ASCII digit is required, so an empty string is not numeric.
		return str.matches("[0-9]+");
	}

	/**
	 * Builds a single ToolInfo tagged "HIDAMO" and stamped with the current time. Each read value
	 * becomes a marker holding its formatted value, its range unit and its id. Any value whose
	 * formatting or unit lookup throws is logged and left out.
	 */
	private List<ToolInfo> buildResult() {
		List<ToolInfo> tools = new ArrayList<>();
		List<DeviceMarker> data = new ArrayList<>();

		for (ResourceValue readItem : readItems) {
			if (readItem != null) {
				try {
					ResourceDefinition def = readItem.getOwner();
					data.add(new DeviceMarker(ResourceValueFormatter.format(readItem), def.getRange().getUnit().toString(), def.getId()));
				} catch (Exception e) {
					timber.log.Timber.d(e.toString());
				}
			}
		}

		tools.add(
				new ToolInfo("HIDAMO", new Date(), data.toArray(new DeviceMarker[0]))
		);

		return tools;
	}

}
