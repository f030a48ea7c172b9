/*
 * Loads activity-tracking history from a connected device as a chain of schedule commands and
 * turns the decoded counters into dated ToolInfo entries. provideTools checks its input and
 * parseRanges splits the requested index span into chunks of at most 14. loadNextBatch then sends
 * one request at a time, and each request's completion calls loadNextBatch again, so requests
 * never overlap. The range lists, request flags and record lists are instance state shared by
 * these callbacks. When loadNextBatch finds no further request to make, buildRecords merges the
 * two record lists and the result subject emits one list and completes; a failure ends the chain
 * with a BleConnectException.
 */
package com.landalia.mobile.tool_id_new.feature.hidamo.task.datasource;

import com.landalia.mobile.tool_id_new.common.error.BleConnectException;
import com.landalia.mobile.tool_id_new.common.toolstatus.DeviceMarker;
import com.landalia.mobile.tool_id_new.common.util.CollectionUtils;
import com.landalia.mobile.tool_id_new.common.util.DateUtils2;
import com.landalia.mobile.tool_id_new.feature.toolsearch.ToolListProvider;
import com.landalia.mobile.tool_id_new.feature.ble.command.BleCommandAttributes;
import com.landalia.mobile.tool_id_new.feature.ble.command.ToolInfo;
import com.landalia.device.connection.Device;
import com.landalia.device.connection.ErrorReason;
import com.landalia.protocol.response.CommandResult;
import com.landalia.activity.tracking.ActivityTrackingDecoder;
import com.landalia.telegram.PacketHolder;
import com.landalia.protocol.command.ErrorCode;
import com.landalia.protocol.command.ScheduleCommand;
import com.landalia.resource.value.ResourceGroup;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ActivityTrackerDataSource implements ToolListProvider {

	/**
	 * Set by provideTools and used by every later request in the chain.
	 */
	private Device device;
	/**
	 * Pending [start, count] chunks. Each one is removed when it is requested, and the whole list
	 * is cleared once a reply comes back short.
	 */
	private List<int[]> allRanges = new ArrayList<>();
	/**
	 * Filled only for the DX9 variant, and holds the same array instances as allRanges.
	 */
	private List<int[]> dx9Ranges = new ArrayList<>();
	/**
	 * Becomes true once the hourly request for that phase has been sent, so later passes of
	 * loadNextBatch take chunks instead.
	 */
	private boolean allRequested = false;
	private boolean dx9Requested = false;
	/**
	 * Decoded replies collected across the chain and paired by index in buildRecords.
	 */
	private List<CommandResult<ResourceGroup, ErrorCode>> allRecords = new ArrayList<>();
	private List<CommandResult<ResourceGroup, ErrorCode>> dx9Records = new ArrayList<>();
	/**
	 * Compared with "DX9" in parseRanges, which calls equals on it, so it must be non-null.
	 */
	private String deviceVariant;

	public ActivityTrackerDataSource(String deviceVariant) {
		this.deviceVariant = deviceVariant;
	}

	@Override
	public Observable<List<ToolInfo>> provideTools(Device landaliaDevice, BleCommandAttributes bleCommandAttributes) {

		// The same subject is passed through every callback and is the caller's only channel for
		// the final list or the error.
		io.reactivex.subjects.BehaviorSubject<List<ToolInfo>> resultSubject = io.reactivex.subjects.BehaviorSubject.create();
		// Bad arguments throw here, synchronously, instead of arriving as an error on the returned
		// Observable.
		if (landaliaDevice==null || bleCommandAttributes==null){
			throw new IllegalArgumentException("Null BLE Device");
		}
		Set<String> keys = bleCommandAttributes.commandDataMap().keySet();
		// parseRanges reads two keys from the iterator, so fewer than two keys would fail there.
		if (keys.size()<2){
			throw new IllegalArgumentException("Invalid activity tracker command data size");
		}
		this.device = landaliaDevice;

		// Ranges are rebuilt on every call, and the first request is sent before the subject is
		// returned.
		parseRanges(bleCommandAttributes.commandDataMap());
		loadNextBatch(resultSubject);
		return resultSubject;


	}

	/**
	 * The first two keys, in the map's iteration order, are read as numbers: the first is the
	 * start index and the second a count that becomes an exclusive end. Example: keys "0" and "30"
	 * give end 30 and the chunks [0,14], [14,14] and [28,2]. A non-numeric key throws
	 * NumberFormatException.
	 */
	private void parseRanges(Map<String, String> commandDataMap) {

		Set<String> stringSet = commandDataMap.keySet();
		Iterator<String> iterator = stringSet.iterator();
		int startIndex = Integer.parseInt(iterator.next());
		int endIndex = Integer.parseInt(iterator.next());
		endIndex += startIndex;
		clearAllRanges();
		clearDx9Ranges();
		int range = 14;
		for (int i = startIndex; i < endIndex; i += range) {

			int distanceLeft = endIndex - i;
			// The last chunk is cut down to what is left before the end (30 − 28 = 2 in the
			// example above).
			int remaining = distanceLeft < range ? distanceLeft : range;
			int[] currentRange = new int[]{i, remaining};
			allRanges.add(currentRange);
			//Copy same data to dx9 range if DX9 device
			if (deviceVariant.equals("DX9")) {
				// The array is shared, not copied, so both lists point at one array per chunk.
				dx9Ranges.add(currentRange);
			}
		}
	}

	/**
	 * Picks the next request from the shared state. While allRanges has entries, it sends the
	 * hourly request first and then takes one chunk per pass. The DX9 phase works the same way,
	 * but only when dx9Ranges and dx9Records are both non-empty. Otherwise it builds and emits the
	 * final list.
	 */
	private void loadNextBatch(io.reactivex.subjects.BehaviorSubject<List<ToolInfo>> resultSubject) {
		if (!allRanges.isEmpty()) {
			if (allRequested) {
				int[] range = takeNextAllRange();
				fetchRange(range, false, resultSubject);
			} else {
				fetchNextRange(false, resultSubject);
				// Marks the hourly request as sent, so the next pass takes a chunk instead of
				// sending it again.
				allRequested = true;
			}
		} else { //Check dx9 and fetch remaining data
			if (!dx9Ranges.isEmpty() && !dx9Records.isEmpty()) {
				if (dx9Requested) {
					int[] range = takeNextDx9Range();
					fetchRange(range, true, resultSubject);
				} else {
					fetchNextRange(true, resultSubject);
					dx9Requested = true;
				}
			} else {
				//All ranges loaded
				List<ToolInfo> toolInfoRecords = buildRecords(dx9Records, allRecords);
				resultSubject.onNext(toolInfoRecords);
				resultSubject.onComplete();
			}
		}
	}

	/**
	 * Requests one chunk, where range[0] is the start and range[1] the count. It stores the single
	 * decoded reply and, on completion, calls loadNextBatch for the next step. onError ends the
	 * chain without calling it.
	 */
	private void fetchRange(int[] range, boolean dx9, io.reactivex.subjects.BehaviorSubject<List<ToolInfo>> resultSubject) {
		requestActivityRange(range[0], range[1],dx9)
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.subscribeOn(io.reactivex.schedulers.Schedulers.io())
				.subscribe(new io.reactivex.observers.DisposableObserver<CommandResult<ResourceGroup, ErrorCode>>() {
					@Override
					public void onNext(CommandResult<ResourceGroup, ErrorCode> commandResult) {
						addResult(commandResult);
					}

					private void addResult(CommandResult<ResourceGroup, ErrorCode> commandResult) {
						if (dx9)
							allRecords.add(commandResult);
						else
							dx9Records.add(commandResult);
						//Check for no further portion
						if (hasFewerThan(commandResult, range[1])) {
							if (dx9)
								clearDx9Ranges();
							else
								clearAllRanges();
						}
					}


					@Override
					public void onError(Throwable e) {
						timber.log.Timber.w(e.toString());
						//Report the failure to the caller
						resultSubject.onError(new BleConnectException("ACTIVITY_TRACKER", e.toString()));
					}

					@Override
					public void onComplete() {
						loadNextBatch(resultSubject);
					}
				});
	}

	/**
	 * Sends the single hourly request that opens a phase. Its reply is inserted at index 0 so it
	 * sits ahead of any chunk replies, and then loadNextBatch continues.
	 */
	private void fetchNextRange(boolean dx9, io.reactivex.subjects.BehaviorSubject<List<ToolInfo>> resultSubject) {
		requestHourlyData(dx9)
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.subscribeOn(io.reactivex.schedulers.Schedulers.io())
				.subscribe(new io.reactivex.observers.DisposableObserver<CommandResult<ResourceGroup, ErrorCode>>() {


					@Override
					public void onNext(CommandResult<ResourceGroup, ErrorCode> commandResult) {
						addFirstResult(commandResult);
					}

					private void addFirstResult(CommandResult<ResourceGroup, ErrorCode> commandResult) {
						if (dx9)
							allRecords.add(0, commandResult);
						else
							dx9Records.add(0, commandResult);
					}

					@Override
					public void onError(Throwable e) {
						timber.log.Timber.w(e.toString());
						//Report the failure to the caller
						resultSubject.onError(new BleConnectException("ACTIVITY_TRACKER", e.toString()));
					}

					@Override
					public void onComplete() {
						loadNextBatch(resultSubject);
					}
				});
	}

	/**
	 * Only called when allRanges is non-empty, because loadNextBatch checks that first.
	 */
	private int[] takeNextAllRange() {
		int[] intRange = allRanges.get(0);
		allRanges.remove(0);
		return intRange;
	}

	/**
	 * Same as takeNextAllRange but for the DX9 list; loadNextBatch also checks this list is
	 * non-empty first.
	 */
	private int[] takeNextDx9Range() {
		int[] intRange = dx9Ranges.get(0);
		dx9Ranges.remove(0);
		return intRange;
	}

	private void clearAllRanges() {
		allRanges.clear();
	}

	private void clearDx9Ranges() {
		dx9Ranges.clear();
	}

	/**
	 * Builds a DAILY schedule command for count entries from start, with the repeat flag taken
	 * from dx9, and routes the device's callbacks into a new subject. If the builder fails, an
	 * error Observable is returned and nothing is sent.
	 */
	private Observable<CommandResult<ResourceGroup, ErrorCode>> requestActivityRange(int start, int count,boolean dx9) {
		io.reactivex.subjects.BehaviorSubject<CommandResult<ResourceGroup, ErrorCode>> resultSubject = io.reactivex.subjects.BehaviorSubject.create();
        ScheduleCommand command;
        try {
         command = new ScheduleCommand.ScheduleCommandBuilder(ScheduleCommand.ScheduleMode.DAILY, start)
                        .setPeriod(count)
                        .setRepeat(dx9)
                        .build();
        }catch (Exception e){
			timber.log.Timber.w(e.toString());
			return Observable.error(new BleConnectException("ACTIVITY_TRACKER", e.toString()));
		}
		device.sendCommand(
				command,
				1,
				createCallback(resultSubject),
				error -> reportRangeError(resultSubject, error));
		return resultSubject;
	}

	private static void reportRangeError(io.reactivex.subjects.BehaviorSubject<CommandResult<ResourceGroup, ErrorCode>> subject, ErrorReason error) {
		subject.onError(new BleConnectException("ACTIVITY_TRACKER", error.toString()));
	}

	/**
	 * Same as requestActivityRange, but asks for one HOURLY entry from index 0.
	 */
	private Observable<CommandResult<ResourceGroup, ErrorCode>> requestHourlyData(boolean dx9) {
		io.reactivex.subjects.BehaviorSubject<CommandResult<ResourceGroup, ErrorCode>> resultSubject = io.reactivex.subjects.BehaviorSubject.create();
		ScheduleCommand command;
		try {
			 command = new ScheduleCommand.ScheduleCommandBuilder(ScheduleCommand.ScheduleMode.HOURLY, 0)
					.setPeriod(1)
					.setRepeat(dx9)
					.build();
		}catch (Exception e){
			timber.log.Timber.w(e.toString());
			return Observable.error(new BleConnectException("ACTIVITY_TRACKER", e.toString()));
		}
		device.sendCommand(
				command,
				1,
				createCallback(resultSubject),
				error -> reportHourlyError(resultSubject, error));
		return resultSubject;
	}

	private static void reportHourlyError(io.reactivex.subjects.BehaviorSubject<CommandResult<ResourceGroup, ErrorCode>> subject, ErrorReason error) {
		subject.onError(new BleConnectException("ACTIVITY_TRACKER", error.toString()));
	}

	private Device.ResponseCallback createCallback(io.reactivex.subjects.BehaviorSubject<CommandResult<ResourceGroup, ErrorCode>> subject) {
		return response -> handleResponse(subject, response);
	}


	/**
	 * Decodes the raw packet. A non-null status becomes an error; otherwise the single decoded
	 * result is emitted and the subject completes. Each request therefore yields at most one
	 * result.
	 */
	private static void handleResponse(io.reactivex.subjects.BehaviorSubject<CommandResult<ResourceGroup, ErrorCode>> subject, PacketHolder response) {
		CommandResult<ResourceGroup, ErrorCode> resultList = new ActivityTrackingDecoder().decode(response);
		ErrorCode status = resultList.getStatus();
		if (status!=null) {
			timber.log.Timber.w(status.toString());
			subject.onError(new BleConnectException("ACTIVITY_TRACKER", status.toString()));
		}
		else {
			subject.onNext(resultList);
			subject.onComplete();
		}

	}


	/**
	 * Each item of the first list becomes one ToolInfo dated from its page info. It carries its
	 * own counter as marker 100 and, as marker 101, the counter of the item at the same positions
	 * in the second list, or "0" when that entry does not exist. Example: first-list result 0 with
	 * 3 items and second-list result 0 with 2 items give three entries, the third with marker 101
	 * set to "0". An empty first list returns an empty list, and an item that fails to parse is
	 * logged and skipped.
	 */
	private List<ToolInfo> buildRecords(List<CommandResult<ResourceGroup, ErrorCode>> dx9Records, List<CommandResult<ResourceGroup, ErrorCode>> allRecords) {
		List<ToolInfo> records = new ArrayList<>();
		if (dx9Records.isEmpty()){
			return records;
		}
		for (int index=0;index<dx9Records.size();index++) {
			CommandResult<ResourceGroup, ErrorCode> epResult = dx9Records.get(index);
			List<ResourceGroup> epRecords = epResult.getItems();
			List<ResourceGroup> dxRecords = null;
			try {
				// If there is no matching result at this index, the lookup throws and the
				// exception is logged. dxRecords then stays null, so every marker 101 for this
				// result is "0".
				if (!allRecords.isEmpty())
					dxRecords = allRecords.get(index).getItems();
			} catch (Exception e) {timber.log.Timber.w(e.toString()); }
			for (int i = 0; i < epRecords.size(); i++) {
				try {
					ScheduleCommand.ScheduleResponse scheduleResponse = new ScheduleCommand.ScheduleResponse(epRecords.get(i).getMembers());
					DeviceMarker deviceMarker = new DeviceMarker(String.valueOf(scheduleResponse.getCounter().asLong()), "", 100);
					String counterDX = "0";
					if (dxRecords != null && i < dxRecords.size()) {
						counterDX = String.valueOf(new ScheduleCommand.ScheduleResponse(dxRecords.get(i).getMembers()).getCounter().asLong());
					}
					DeviceMarker dxMarker = new DeviceMarker(counterDX, "", 101);
					records.add(new ToolInfo("ACTIVITY_TRACKER", scheduleResponse.getPageInfo().asDate(), new DeviceMarker[]{deviceMarker, dxMarker}));
				} catch (Exception error) {
					timber.log.Timber.w(error.toString());
				}
			}
		}
		dropDuplicateDay(records);
		return records;
	}

	/**
	 * Only the first two entries are compared, by calendar day in dd/MM/yyyy form, so the time of
	 * day is ignored and later duplicates stay. Example: entries at 08:00 and 20:00 on the same
	 * day leave just the first.
	 */
	private void dropDuplicateDay(List<ToolInfo> records) {
		if(CollectionUtils.isNotEmpty(records)) {
			if (records.size() >= 2) {
				ToolInfo first = records.get(0);
				ToolInfo second = records.get(1);
				String firstDate = DateUtils2.formatDatePattern(first.getDate(), "dd/MM/yyyy");
				String secondDate = DateUtils2.formatDatePattern(second.getDate(), "dd/MM/yyyy");
				if (firstDate != null && firstDate.equals(secondDate)) {
					//Delete second item if first and second are on same date
					records.remove(second);
				}
			}
		}
	}

	/**
	 * True when the reply holds fewer items than the count that was requested.
	 */
	private boolean hasFewerThan(CommandResult<ResourceGroup, ErrorCode> cr, int count) {
		return cr.getItems().size() < count;
	}
}
