/*
 * Builds maintenance data from a device snapshot and a propset list source. Both map lookups
 * validate their three arguments, fetch the snapshot through DataSource.fetchCard on the io
 * scheduler, and relay each result, error and completion into a BehaviorSubject observed on the
 * main thread. getDeviceSettings turns the snapshot into an interval map, using settings and then
 * per-model defaults from MaterialCatalog; getDeviceProperties returns the snapshot's geolocation
 * map; getPropSetList delegates to PropSetListSource.
 */
package com.landalia.mobile.tool_id_new.feature.maintenance.data;

import androidx.annotation.NonNull;

import com.landalia.mobile.tool_id_new.common.repository.cache.DataSource;
import com.landalia.mobile.tool_id_new.common.snapshot.remote.ToolSnapshotModel;
import com.landalia.mobile.tool_id_new.common.util.MaterialCatalog;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;
import com.landalia.mobile.tool_id_new.feature.groupusage.query.PropSetValue;
import com.landalia.mobile.tool_id_new.feature.groupusage.query.ToolIoTGroupUsageQueryParams;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Repository providing the data required for Maintenance information
 */
public class MaintenanceRepository implements MaintenanceDataSource{

    private DataSource client;
    private MaterialCatalog materialCatalog;
    private PropSetListSource listSource;

    public MaintenanceRepository(@NonNull DataSource dataSource, @NonNull MaterialCatalog materialCatalog, @NonNull PropSetListSource listSource ){
        // Null dependencies are rejected at construction, since each one is dereferenced later
        // without further checks.
        if (dataSource == null || materialCatalog == null || listSource == null){ throw new IllegalArgumentException(); }

        this.client = dataSource;
        this.materialCatalog = materialCatalog;
        this.listSource = listSource;
    }

    @Override
    public Observable<Map<String, String>> getDeviceSettings(@NonNull String materialNumber, @NonNull String serialNumber, @NonNull String tag) {
        // All three arguments must be non-blank; the check throws synchronously instead of
        // returning an error Observable.
        if (!StringUtils.isNotBlank(materialNumber) || !StringUtils.isNotBlank(serialNumber) || !StringUtils.isNotBlank(tag)) {
            throw new IllegalArgumentException();
        }

            // The fetch is subscribed here, when the method is called, not when the caller
            // subscribes; the BehaviorSubject keeps the latest map, so a caller that subscribes
            // after a map arrives but before completion still receives it, while after completion
            // only the completion signal is delivered.
            io.reactivex.subjects.BehaviorSubject<Map<String, String>> subject = io.reactivex.subjects.BehaviorSubject.create();
            Observable<ToolSnapshotModel> snapshotObservable = client.fetchCard(materialNumber, serialNumber);
            // A null Observable from fetchCard becomes an error Observable carrying a
            // NullPointerException.
            if (snapshotObservable != null) {
                snapshotObservable.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.observers.DisposableObserver() {

                    @Override
                    public void onNext(Object snapshot) {
                        onSnapshot((ToolSnapshotModel) snapshot);
                    }

                    public void  onSnapshot(ToolSnapshotModel snapshot){
                        // The material number passed here is what later feeds
                        // MaterialCatalog.findModel for the default intervals.
                        subject.onNext(buildIntervalMap(materialNumber, snapshot));
                    }

                    @Override
                    public void onError(Throwable e) {
                        subject.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        subject.onComplete();
                    }
                });

                return subject;
            } else {
                return Observable.error(new NullPointerException());
            }
    }

    @Override
    public Observable<Map<String, String>> getDeviceProperties(String materialNumber, String serialNumber, String tag) {

        // Same checks and fetch as getDeviceSettings; the tag is validated like the other
        // arguments.
        if (!StringUtils.isNotBlank(materialNumber) || !StringUtils.isNotBlank(serialNumber) || !StringUtils.isNotBlank(tag)) {
            throw new IllegalArgumentException();
        }

        io.reactivex.subjects.BehaviorSubject<Map<String, String>> subject = io.reactivex.subjects.BehaviorSubject.create();
        Observable<ToolSnapshotModel> snapshotObservable = client.fetchCard(materialNumber, serialNumber);
        if (snapshotObservable != null) {
            snapshotObservable.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.observers.DisposableObserver() {

                @Override
                public void onNext(Object snapshot) {
                    onSnapshot((ToolSnapshotModel) snapshot);
                }

                public void  onSnapshot(ToolSnapshotModel snapshot){
                    // Emits whatever getGeolocationMap returns, without the interval processing
                    // used for settings.
                    subject.onNext(snapshot.getGeolocationMap());
                }

                @Override
                public void onError(Throwable e) {
                    subject.onError(e);
                }

                @Override
                public void onComplete() {
                    subject.onComplete();
                }
            });

            return subject;
        } else {
            return Observable.error(new NullPointerException());
        }
    }

    @Override
    public Observable<List<List<PropSetValue>>> getPropSetList(ToolIoTGroupUsageQueryParams params){
        // Only a null params is rejected here; the result comes from the PropSetListSource as is.
        if (params == null) throw new IllegalArgumentException();
        return listSource.getPropSetList(params);
    }


    /**
     * Returns a new empty map when the snapshot or its usage map is null; otherwise it adds
     * interval entries to the map returned by getDxUsageMap and returns that same map object.
     */
    private Map<String,String> buildIntervalMap(String serialNumber,ToolSnapshotModel model){
        if(model == null || model.getDxUsageMap() == null) return new HashMap<String, String>();

        Map<String,String> dxUsageMap  = model.getDxUsageMap();

        applyDefaultIntervals(serialNumber,dxUsageMap,model.getDxSettingsMap());

        return dxUsageMap;

    }

    /**
     * Non-blank settings values overwrite the usage entries for both interval keys; then, only for
     * keys still missing, model defaults from the catalog are added. Example: a DX5 whose settings
     * hold cleaningInterval 3000 and no maintenance interval ends with maintenancelnterval 30000
     * and cleaningInterval 3000.
     */
    private void applyDefaultIntervals(String serialNumber,Map<String, String> dxUsageMap,Map<String, String> dxSettingsMap){

        if(dxSettingsMap != null && !dxSettingsMap.isEmpty()){

            if(dxSettingsMap.containsKey("maintenancelnterval") && StringUtils.isNotBlank(dxSettingsMap.get("maintenancelnterval"))){
                dxUsageMap.put("maintenancelnterval",dxSettingsMap.get("maintenancelnterval"));
            }

            if(dxSettingsMap.containsKey("cleaningInterval") && StringUtils.isNotBlank(dxSettingsMap.get("cleaningInterval"))){
                dxUsageMap.put("cleaningInterval",dxSettingsMap.get("cleaningInterval"));
            }

            // When settings supplied both intervals, no catalog lookup happens at all; with null
            // or empty settings the code always goes on to the lookup.
            if(dxUsageMap.containsKey("cleaningInterval") && dxUsageMap.containsKey("maintenancelnterval")){
                return;
            }
        }

        String model = materialCatalog.findModel(serialNumber);

        // Only DX5 and DX9 get defaults; any other model leaves the map as it is, and a null model
        // would make the switch throw NullPointerException.
        switch (model){
            case "DX5":
                /*
                If Maintenance Interval is not set, default to values below.
                DX5 MI=30000
                DX5 CI=2500*/

                if(!dxUsageMap.containsKey("maintenancelnterval"))
                    dxUsageMap.put("maintenancelnterval","30000");

                if(!dxUsageMap.containsKey("cleaningInterval"))
                    dxUsageMap.put("cleaningInterval","2500");

                break;

            case "DX9":
                /*
               If Maintenance Interval is not set, default to values below.
               DX9 MI=24000
               DX9 CI=8000 */

                if(!dxUsageMap.containsKey("maintenancelnterval"))
                    dxUsageMap.put("maintenancelnterval","24000");

                if(!dxUsageMap.containsKey("cleaningInterval"))
                    dxUsageMap.put("cleaningInterval","8000");

                break;
        }

    }
}
