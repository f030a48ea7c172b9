/*
 * Presenter for the tool info screen. Each load method checks its input strings, asks a repository
 * for an Observable, subscribes on the RxJava io scheduler and observes on the Android main
 * thread, so view calls happen on the UI thread. Tool details become a ToolInfoModel passed to
 * showToolInfo. Device properties become a coordinate plus a formatted time passed to
 * showToolLocation. Every failure path ends in view.showError with the call's request id and an
 * error type. The two loads share only the injected collaborators, so they can be called in any
 * order.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolinfo;

import com.google.android.gms.maps.model.LatLng;
import com.landalia.mobile.tool_id_new.common.DeviceUtils;
import com.landalia.mobile.tool_id_new.common.device.DeviceManager;
import com.landalia.mobile.tool_id_new.common.service.login.LoginContract;
import com.landalia.mobile.tool_id_new.common.toolinfo.ToolInfoService;
import com.landalia.mobile.tool_id_new.common.toolinfo.model.ToolInfo;
import com.landalia.mobile.tool_id_new.common.error.UnauthorizedException;
import com.landalia.mobile.tool_id_new.common.util.DateUtils2;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;
import com.landalia.mobile.tool_id_new.feature.maintenance.data.MaintenanceDataSource;
import com.landalia.mobile.tool_id_new.module.login.session.model.CustomerBase;

import io.reactivex.Observable;

import java.util.Date;
import java.util.Map;

public class ToolInfoPresenterImpl implements ToolInfoContract.ToolInfoPresenter {

    private ToolInfoContract.ToolInfoView view;
    private ToolInfoService toolRepository;
    private LoginContract sessionRepository;
    private MaintenanceDataSource detailsRepository;
    private DeviceManager deviceCodeMapper;

    public ToolInfoPresenterImpl(ToolInfoContract.ToolInfoView view,
                                 ToolInfoService toolRepository,
                                 LoginContract sessionRepository,
                                 MaintenanceDataSource detailsRepository,
                                 DeviceManager deviceCodeMapper) {

        // All five collaborators are required; a null for any of them fails construction with an
        // IllegalArgumentException that has no message, rather than failing later inside a
        // callback.
        if (view == null || toolRepository == null || sessionRepository == null ||
                detailsRepository == null || deviceCodeMapper == null) {
            throw new IllegalArgumentException();
        }

        this.view = view;
        this.toolRepository = toolRepository;
        this.sessionRepository = sessionRepository;
        this.detailsRepository = detailsRepository;
        this.deviceCodeMapper = deviceCodeMapper;
    }

    @Override
    public void loadToolInfo(String serialNo, String materialNo) {

        // 22 is the request id of the tool detail call
        if (!StringUtils.isNotBlank(materialNo) || !StringUtils.isNotBlank(serialNo)) {
            view.showError(22, 0);
            return;
        }

        // A null Observable from the repository is not subscribed to; it is reported below as
        // error type 3.
        final Observable<ToolInfo> observable = toolRepository.getToolDetail(serialNo, materialNo);

        if (observable != null) {
            // The returned Disposable is not kept, so the subscription runs until it completes or
            // fails.
            observable.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                    new io.reactivex.observers.DisposableObserver() {
                        @Override
                        public void onNext(Object o) {
                            handleToolInfo((ToolInfo) o);
                        }

                        // A null tool reports error type 10 instead of building a model.
                        public void handleToolInfo(ToolInfo tool) {
                            if (tool != null) {

                                // Both strings start empty so that the model gets non-null values
                                // when there is no user profile.
                                String toolSerialNo = "";
                                String toolMaterialNo = "";
                                CustomerBase customerBase = sessionRepository.getUserProfile();
                                if (customerBase != null) {
                                    // The model's serial and material slots are filled from the
                                    // profile's customer name and customer origin id, not from the
                                    // method arguments.
                                    toolSerialNo = customerBase.getCustomerName();
                                    toolMaterialNo = customerBase.getCustomerOriginId();
                                }
                                view.showToolInfo(ToolInfoModel.create(tool, toolSerialNo, toolMaterialNo));
                            } else {
                                view.showError(22, 10);
                            }
                        }

                        @Override
                        public void onError(Throwable ex) {

                            // An UnauthorizedException passes its own status code as the error
                            // type; any other throwable becomes error type 4.
                            if (ex instanceof UnauthorizedException) {
                                view.showError(22, ((UnauthorizedException) ex).getStatusCode());
                            } else {
                                view.showError(22, 4);
                            }
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        } else {
            view.showError(22, 3);
        }
    }

    @Override
    public void loadToolLocation(String serialNo, String materialNo) {

        // 32 is the request id of the tool location call
        String deviceType = deviceCodeMapper.resolveDeviceType(serialNo);
        if (!StringUtils.isNotBlank(materialNo) || !StringUtils.isNotBlank(serialNo) || !StringUtils.isNotBlank(deviceType)) {
            view.showError(32, 0);
            return;
        }

        // The repository is queried with the serial number, the material number and the resolved
        // device type.
        final Observable<Map<String, String>> observable = detailsRepository.getDeviceProperties(serialNo, materialNo, deviceType);
        if (observable != null) {

            observable.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.observers.DisposableObserver() {

                        @Override
                        public void onNext(Object o) {
                            handleLocationData((Map<String, String>) o);
                        }

                        public void handleLocationData(Map<String, String> propertyResponse) {
                            // Any exception thrown while parsing, building the location or
                            // updating the view is caught and reported as error type 4, so a bad
                            // response never reaches the observer's onError.
                            try {
                                // A null or empty property map and an unparsable coordinate both
                                // end as error type 4.
                                if (propertyResponse == null || propertyResponse.isEmpty()) {
                                    view.showError(32, 4);
                                    return;
                                }
                                LatLng location = parseLocation(propertyResponse);

                                ToolLocation toolLocation = null;
                                if (location != null) {
                                    // The address is always empty, and parseTime returns "" on
                                    // failure, so the builder never receives null.
                                    toolLocation = ToolLocation.builder().setLocation(location)
                                            .setAddress("")
                                            .setTime(parseTime(propertyResponse))
                                            .build();
                                    view.showToolLocation(toolLocation);
                                } else {
                                    view.showError(32, 4);
                                }

                            } catch (Exception ex) {
                                view.showError(32, 4);
                            }
                        }

                        @Override
                        public void onError(Throwable ex) {
                            if (ex instanceof UnauthorizedException) {
                                view.showError(32, ((UnauthorizedException) ex).getStatusCode());
                            } else {
                                view.showError(32, 4);
                            }
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        } else {
            view.showError(32, 3);
        }
    }

    /**
     * Returns null unless both the "latitude" and "longitude" entries are present, non-blank and
     * parse as doubles. For example, latitude "47.1" with longitude "abc" throws
     * NumberFormatException, which is logged, and the result is null.
     */
    private LatLng parseLocation(Map<String, String> propertyResponse) {

        LatLng latLng = null;
        String latStr = null;
        String lngStr = null;
        if (propertyResponse != null && !propertyResponse.isEmpty()) {
            latStr = propertyResponse.get("latitude");
            lngStr = propertyResponse.get("longitude");
        } else
            return latLng;

        if (StringUtils.isNotBlank(latStr) && StringUtils.isNotBlank(lngStr)) {
            try {
                double lat = Double.valueOf(latStr);
                double lng = Double.valueOf(lngStr);
                // LatLng clamps latitude to the range -90 to 90 and wraps longitude into the range
                // -180 to 180.
                latLng = new LatLng(lat, lng);
            } catch (NumberFormatException e) {
                timber.log.Timber.d(e.toString());
            }
        }

        return latLng;
    }

    /**
     * Returns a display string for the "time" entry, or "" when the map is empty, the entry is
     * blank or parsing fails. It never returns null, because the value goes straight into the
     * location builder.
     */
    private String parseTime(Map<String, String> propertyResponse) {
        Date dateTime = null;
        if (propertyResponse == null || propertyResponse.isEmpty())
            return "";

        String timeStr = propertyResponse.get("time");

        if (StringUtils.isNotBlank(timeStr)) {
            try {
                // The input must match this pattern, with milliseconds and a literal trailing Z;
                // anything else throws or returns null and ends as "".
                dateTime = DateUtils2.parseDatePattern(timeStr, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                if (dateTime != null) {
                    // The output uses the device's date format, read through the view's Context.
                    return DateUtils2.formatDate(dateTime, DeviceUtils.getDateFormat(view.getContext()));
                }
            } catch (Exception e) {
                timber.log.Timber.d(e.toString());
            }
        }

        return "";
    }

    @Override
    public void onDataLoaded() {}

    @Override
    public void onDataFailed() {}
}
