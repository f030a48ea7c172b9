/*
 * Serves tool data by adapting a ToolLoader. The two fetch methods turn ids or params into a
 * BleCommandAttributes request and ask the loader for it under the fixed key "HIDAMO". They rewrap
 * the loader's stream so it runs on the IO scheduler, delivers on the Android main thread and
 * emits the first ToolInfo's entry map. Log listing and the summary lookup are delegated to new
 * LogReader and GetToolTitleTask instances built with the stored context.
 */
package com.landalia.mobile.tool_id_new.feature.toolsearch;

import android.content.Context;

import com.landalia.mobile.tool_id_new.common.error.DataNotFoundException;
import com.landalia.mobile.tool_id_new.common.toolstatus.AbstractToolStatus;
import com.landalia.mobile.tool_id_new.common.toolstatus.DeviceMarker;
import com.landalia.mobile.tool_id_new.common.util.CollectionUtils;
import com.landalia.mobile.tool_id_new.feature.ble.command.BleCommandAttributes;
import com.landalia.mobile.tool_id_new.feature.ble.command.HiDaMoGroupResourceQueryParams;
import com.landalia.mobile.tool_id_new.feature.ble.command.LogRow;
import com.landalia.mobile.tool_id_new.feature.ble.command.ToolInfo;
import com.landalia.mobile.tool_id_new.feature.hidamo.task.GetToolTitleTask;
import com.landalia.mobile.tool_id_new.feature.hidamo.task.LogReader;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.List;
import java.util.Map;

public class ToolDataRepository implements ToolDataSource {

	private ToolLoader loader;
	private Context context;

	public ToolDataRepository(ToolLoader loader, Context context) {
		if (loader == null || context == null) throw new IllegalArgumentException();

		this.loader = loader;
		this.context = context;
	}

	@Override
	public Observable<Map<String, DeviceMarker>> fetchByIds(AbstractToolStatus rawToolStatus, String[] ids) {
		// Bad input throws right away rather than arriving as an Observable error, and an empty
		// ids array counts as bad input.
		if (rawToolStatus == null || ids == null || ids.length < 1) throw new IllegalArgumentException();

		final Observable<List<ToolInfo>> db = loader.loadTools(rawToolStatus, "HIDAMO", BleCommandAttributes.ofCommands(ids));

		// A null loader stream becomes a DataNotFoundException error; otherwise create defers
		// subscribing to db until the caller subscribes, once per subscriber.
		return (db == null) ? Observable.error(new DataNotFoundException()) : Observable.create(emitter ->
                forwardStrings(db, emitter));
	}

	private void forwardStrings(Observable<List<ToolInfo>> db, ObservableEmitter emitter) {
		// setDisposable links the emitter to the inner observer, so disposing the returned
		// Observable also disposes the subscription to db.
		emitter.setDisposable(db.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeWith(new io.reactivex.observers.DisposableObserver<List<ToolInfo>>() {
			@Override
			public void onError(Throwable e) {
				timber.log.Timber.w(e.toString());
				// If the downstream has already been disposed, tryOnError drops the error instead
				// of routing it to the global RxJava error handler.
				emitter.tryOnError(e);
			}
			@Override
			public void onNext(List<ToolInfo> toolInfos) {
				// Only element 0 is used: a list of three ToolInfo items emits just the first
				// one's entry map, and an empty list ends the stream with DataNotFoundException.
				if (CollectionUtils.isNotEmpty(toolInfos)) emitter.onNext(toolInfos.get(0).getEntryMap());
				else emitter.tryOnError(new DataNotFoundException());
			}
			@Override
			public void onComplete() { emitter.onComplete(); }
		}));
	}

	@Override
	public Observable<Map<String, DeviceMarker>> fetchByParams(AbstractToolStatus rawToolStatus, Map<String, String> params) {
		if (rawToolStatus == null || !CollectionUtils.isNotEmpty(params)) throw new IllegalArgumentException();

		final Observable<List<ToolInfo>> db = loader.loadTools(rawToolStatus, "HIDAMO", BleCommandAttributes.create(params, 2));

		return (db == null) ? Observable.error(new DataNotFoundException()) :
				Observable.create(emitter -> forwardMaps(db, emitter));
	}

	private void forwardMaps(Observable<List<ToolInfo>> db, ObservableEmitter emitter) {
		// Same pipeline as forwardStrings: IO scheduler, main-thread delivery, and either the
		// first entry map or DataNotFoundException.
		emitter.setDisposable(db.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeWith(new io.reactivex.observers.DisposableObserver<List<ToolInfo>>() {
			@Override
			public void onError(Throwable e) {
				timber.log.Timber.w(e.toString());
				emitter.tryOnError(e);
			}
			@Override
			public void onNext(List<ToolInfo> toolInfos) {
				if (CollectionUtils.isNotEmpty(toolInfos)) emitter.onNext(toolInfos.get(0).getEntryMap());
				else emitter.tryOnError(new DataNotFoundException());
			}
			@Override
			public void onComplete() { emitter.onComplete(); }
		}));
	}

	@Override
	public Observable<List<LogRow>> listTools(HiDaMoGroupResourceQueryParams queryParams) {
		return new LogReader(context, queryParams).readLogs();
	}

	@Override
	public Observable<String> fetchSummary(HiDaMoGroupResourceQueryParams queryParams) {
		return new GetToolTitleTask(context, queryParams).execute();
	}
}
