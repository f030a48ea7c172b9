/*
 * Loads tool activity reports for one device from the remote measurement service, implementing the
 * data-source contract read-only: saving, sync-date and entries-since calls store nothing and
 * return false or null. loadEntries validates its arguments, picks an endpoint from the model
 * resolved for the identifier, builds a filter aligned to whole days, and wraps the request so
 * each response becomes reports for that model. Requests run on the io scheduler, results arrive
 * on the Android main thread, and errors pass through mapError.
 */
package com.landalia.mobile.tool_id_new.common.remote;

import com.landalia.mobile.tool_id_new.common.persistence.ErrorMapper;
import com.landalia.mobile.tool_id_new.common.persistence.activity.DataSource;
import com.landalia.mobile.tool_id_new.common.tracker.report.DailyTrackerSource;
import com.landalia.mobile.tool_id_new.common.tracker.report.DetailedTrackerSource;
import com.landalia.mobile.tool_id_new.common.tracker.report.TrackerSource;
import com.landalia.mobile.tool_id_new.common.auth.AuthService;
import com.landalia.mobile.tool_id_new.common.util.DateUtils2;
import com.landalia.mobile.tool_id_new.common.util.MaterialCatalog;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;
import com.landalia.mobile.tool_id_new.feature.ble.command.ToolInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Implementation of the Activity data source.
 */

public class RemoteActivityRepository extends ErrorMapper implements DataSource {
	private AuthService authService;
	private ActivityApi api;
	MaterialCatalog toolTypeResolver;

	/**
	 * All three collaborators are required, so any null argument fails construction with
	 * IllegalArgumentException.
	 */
	public RemoteActivityRepository(AuthService authService, ActivityApi api,
									MaterialCatalog toolTypeResolver) {
		if (authService == null || api == null || toolTypeResolver == null) {
			throw new IllegalArgumentException();
		}

		this.authService = authService;
		this.api = api;
		this.toolTypeResolver = toolTypeResolver;
	}

	@Override
	public boolean saveEntries(String mac, List<ToolInfo> entries) {
		// no OP. There are no storable entries in Remote Repository
		return false;
	}

	@Override
	public Date getLastSyncDate(String mac) {
		return null;
	}

	@Override
	public boolean hasEntriesSince(String mac, Date date) {
		return false;
	}

	@Override
	public Observable<List<ToolInfo>> loadEntries(final String mac, Date start, Date end) {

		// A blank identifier or a missing bound is reported through the returned observable rather
		// than thrown. The local repository throws in the same case.
		if (!StringUtils.isNotBlank(mac) 	|| start == null || end == null) {
			return Observable.error(new IllegalArgumentException());
		}

		final Observable<TrackerSource> sourceRequest = requestByType(mac, start, end);

        if(sourceRequest != null) {
            // The request is only subscribed when the returned observable is. setDisposable ties
            // the inner subscription to it, so disposing the outer one cancels the request.
            return Observable.create(emitter -> subscribe(sourceRequest, mac, emitter));
        } else {
            return Observable.error(new NullPointerException());
        }
	}

	/**
	 * Bridges the raw request to the caller's emitter. Each TrackerSource is turned into reports
	 * with buildReports for the model resolved from the identifier, errors are translated by
	 * mapError, and completion is forwarded.
	 */
	private void subscribe(Observable sourceRequest, final String mac, final ObservableEmitter emitter) {
		emitter.setDisposable((io.reactivex.disposables.Disposable) sourceRequest
				.subscribeOn(io.reactivex.schedulers.Schedulers.io())
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.subscribeWith(new io.reactivex.observers.DisposableObserver() {
							@Override
							public void onNext(Object o) {
								TrackerSource reports = (TrackerSource) o;
								emit(reports);
							}

							public void emit(TrackerSource trackerSource) {
								emitter.onNext(trackerSource.buildReports(
										toolTypeResolver.findModelFromCode(mac)
								));
							}

							@Override
							public void onError(Throwable e) {
								emitter.onError(mapError(e));
							}

							@Override
							public void onComplete() {
								emitter.onComplete(); // just complete
							}
						}));
	}


	private Observable<TrackerSource> requestByType(String mac, Date start, Date end) {

		String key = toolTypeResolver.findModelFromCode(mac);
		// The resolved model selects the endpoint: DX5 and DX9 use the detailed activity series,
		// BX3 uses the usage series, and any other model yields an IllegalArgumentException
		// observable.
		switch (key) {
			case "DX5":
			case "DX9":
				Observable<DetailedTrackerSource> detailTracker =
						api.fetchActivities(lookupValue(authService, 81), buildFilter(mac, start, end));

				if(detailTracker != null) {
					// Using flatMap with just only widens the element type to TrackerSource, so
					// both branches return the same observable type.
					return detailTracker.flatMap((io.reactivex.functions.Function<DetailedTrackerSource, ObservableSource<TrackerSource>>) Observable::just);
				} else {
					return Observable.error(new NullPointerException());
				}
			case "BX3":
				Observable<DailyTrackerSource> dailyTracker =
						api.fetchUsage(lookupValue(authService, 81), buildFilter(mac, start, end));
				if(dailyTracker != null) {
					return dailyTracker.flatMap((io.reactivex.functions.Function<DailyTrackerSource, ObservableSource<TrackerSource>>) Observable::just);
				} else {
					return Observable.error(new NullPointerException());
				}
			default:
                return Observable.error(new IllegalArgumentException());
		}
	}

	/**
	 * The range is half-open over whole days, running from midnight of start up to midnight after
	 * end. For example, start day D 14:20 and end day D+2 09:00 give time ge D 00:00:00 and time
	 * lt D+3 00:00:00, so all of day D+2 is included.
	 */
	private String buildFilter(String mac, Date start, Date end) {
		String trackerFilter = "id eq '%1s' and time ge datetime'%2s' and time lt datetime'%3s'";

		// quotes are doubled so the id cannot end the OData string literal; dates use ASCII digits
		java.text.SimpleDateFormat filterDate = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", java.util.Locale.US);
		return String.format(trackerFilter, mac.replace("'", "''"),
				filterDate.format(startOfDay(start)),
				filterDate.format(startOfDay(DateUtils2.addDays(end, 1)))
		);
	}

	/**
	 * Truncates to midnight in the device's default time zone, which Calendar.getInstance uses.
	 * The filter therefore carries local wall-clock times with no zone.
	 */
	private Date startOfDay(Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);

		return cal.getTime();
	}
}
