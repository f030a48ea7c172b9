/*
 * Wraps material, capability and property-set lookups in RxJava streams that either load a tool's
 * sensor usage data or read its logs and publish them. loadSensorData resolves a material to
 * property sets, picks the one whose psid matches and relays the usage query's events.
 * loadLogsByTool resolves the device's material to capabilities and runs one Completable per
 * capability: signed ones fetch summaries and publish each unchanged, the others list log pages,
 * append them to a map keyed by capability alternate id and publish them as JSON. The map is
 * created per call, filled by these Completables and read after they all finish.
 */
package com.landalia.mobile.tool_id_new.feature.logsync

import com.landalia.mobile.tool_id_new.common.error.DataNotFoundException
import com.landalia.mobile.tool_id_new.common.toolstatus.AbstractToolStatus
import com.landalia.mobile.tool_id_new.common.upload.ReportApi
import com.landalia.mobile.tool_id_new.feature.toolsearch.ToolDataSource
import com.landalia.mobile.tool_id_new.feature.ble.command.HiDaMoGroupResourceQueryParams
import com.landalia.mobile.tool_id_new.feature.ble.command.LogRow
import com.landalia.mobile.tool_id_new.feature.maintenance.data.MaintenanceDataSource
import com.landalia.mobile.tool_id_new.feature.groupusage.query.PropSetValue
import com.landalia.mobile.tool_id_new.feature.groupusage.query.ToolIoTGroupUsageQueryParams
import com.landalia.mobile.tool_id_new.feature.sensor.model.Capability
import com.landalia.mobile.tool_id_new.feature.sensor.model.PropertySet
import com.landalia.mobile.tool_id_new.feature.sensor.model.ToolUsageDataQueryParams
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import kotlin.jvm.internal.Ref

class ToolUsageRepository(
    private val publishToolDataService: ReportApi,
    private val toolIoTService: MaintenanceDataSource,
    private val hiDaMoToolCommandService: ToolDataSource,
    private val sensorTypeRepository: MaterialApi,
    private val capabilityRepository: CapabilityApi,
    private val cloudMessageCreator: LogJsonConverter,
    private val propertySetRepository: SensorApi
) : SyncRepository {
    /**
     * Creates an Observable to Load Sensor Data. The Result of the Observable is a List of PropSetValue Lists
     *
     * @param toolUsageDataQueryParams the parameter for the Tool Data Usage Call
     * @return Observable with Result of PropSetValues
     */
    override fun loadSensorData(toolUsageDataQueryParams: ToolUsageDataQueryParams): Observable<List<List<PropSetValue>>> {
        // Work starts only when subscribed; fetchSensors is applied with map rather than flatMap,
        // so its return value is itself the property set array the observer receives. A missing
        // psid ends the stream with DataNotFoundException, and any lookup error is logged and
        // forwarded.
        return Observable.create(ObservableOnSubscribe<List<List<PropSetValue>>> { emitter ->
            sensorTypeRepository.fetchMaterial(toolUsageDataQueryParams.materialNumber)
                .map { sensorType ->
                    propertySetRepository.fetchSensors(sensorType)
                }.subscribe (object : io.reactivex.observers.DisposableSingleObserver<Array<PropertySet>>() {
                    override fun onSuccess(propertySetResult: Array<PropertySet>) {
                        val propertySet =
                            findSensorTypeByName(toolUsageDataQueryParams.propertySetId, propertySetResult)
                        if (propertySet != null) {
                            val hiDaMoToolUsageDataQueryParams =
                                createToolUsageRequest(
                                    toolUsageDataQueryParams,
                                    propertySet
                                )
                            fetchToolUsage(hiDaMoToolUsageDataQueryParams, emitter)
                        }
                        else {
                            emitter.onError(DataNotFoundException())
                        }
                    }

                    override fun onError(t: Throwable) {
                        timber.log.Timber.d(t.toString())
                        emitter.onError(t)
                    }

                })
        })
    }

    /**
     * Returns the Logs of the Tool mapped by capability alternate id
     * @param bleDevice Abstract Tool Status
     * @return Observable with Result of Map<String, List<LogRow>>
     */
    override fun loadLogsByTool(bleDevice: AbstractToolStatus) :
            Observable<Map<String, List<LogRow>>> {

        // Created once per call, outside the create block, and filled by the per-capability
        // Completables before onComplete reads it.
        val resultMap = HashMap<String, List<LogRow>>()

        return Observable.create(ObservableOnSubscribe<Map<String, List<LogRow>>> { emitter ->

            collectDeviceLogs(bleDevice, resultMap)
                .subscribe(object: io.reactivex.observers.DisposableCompletableObserver() {
                    override fun onComplete() {
                        // An empty map means no unsigned capability delivered a page; signed
                        // capabilities never add entries, so a device with only signed ones ends
                        // in DataNotFoundException even when every publish succeeded. An empty
                        // page still adds its key, which keeps the map non-empty.
                        if (!resultMap.isEmpty()) {
                            emitter.onNext(resultMap)
                            emitter.onComplete()
                        }
                        else {
                            emitter.onError(DataNotFoundException())
                        }
                    }

                    override fun onError(e: Throwable) {
                        emitter.onError(e)
                    }

                })
        })
    }

    /**
     * Linear scan returning the first property set whose psid equals the name, or null when none
     * does; for psids [a, b, a] and name a it returns the element at index 0.
     */
    private fun findSensorTypeByName(name: String, propertySets: Array<PropertySet>) : PropertySet? {
        propertySets.forEach {
            if (it.psid == name) {
                return it
            }
        }

        return null
    }

    private fun createToolUsageRequest(toolUsageDataQueryParams: ToolUsageDataQueryParams, psid: PropertySet):
            ToolIoTGroupUsageQueryParams {
        // Copies material number, serial number and the date range from the caller's query and
        // puts the matched property set in place of its id.
        return ToolIoTGroupUsageQueryParams(
            toolUsageDataQueryParams.materialNumber,
            toolUsageDataQueryParams.serialNumber,
            psid,
            toolUsageDataQueryParams.startDate,
            toolUsageDataQueryParams.endDate
        )
    }

    private fun fetchToolUsage(hiDaMoToolUsageDataQueryParams: ToolIoTGroupUsageQueryParams,
                               emitter : ObservableEmitter<List<List<PropSetValue>>>) {
        // Relays every event of the usage query to the outer emitter unchanged, so loadSensorData
        // emits as many lists as getPropSetList does.
        toolIoTService.getPropSetList(hiDaMoToolUsageDataQueryParams)
            .subscribe(object : io.reactivex.observers.DisposableObserver<List<List<PropSetValue>>>() {

                override fun onNext(t: List<List<PropSetValue>>) {
                    emitter.onNext(t)
                }

                override fun onComplete() {
                    emitter.onComplete()
                }

                override fun onError(t: Throwable) {
                    timber.log.Timber.d(t.toString())
                    emitter.onError(t)
                }
            })
    }

    /**
     * Builds a new list instead of adding to the stored one, so lists already in the map are not
     * modified; with A mapped to [r1, r2] and logs [r3], A ends up mapped to a fresh [r1, r2, r3].
     */
    private fun appendLogs(resultMap: MutableMap<String, List<LogRow>>, logs: List<LogRow>, alternateId: String) {

        val mergedLogs = ArrayList<LogRow>()

        if (resultMap.containsKey(alternateId)) {
            mergedLogs.addAll(resultMap[alternateId]!!)
        }

        mergedLogs.addAll(logs)

        resultMap[alternateId] = mergedLogs
    }

    /**
     * Defers the collection until the Completable is subscribed, which happens inside
     * loadLogsByTool's create block.
     */
    private fun collectDeviceLogs(bleDevice : AbstractToolStatus, resultMap: MutableMap<String, List<LogRow>>) :
            io.reactivex.Completable {
        return io.reactivex.Completable.create(io.reactivex.CompletableOnSubscribe {
            collectDeviceLogsInto(bleDevice, it, resultMap)
        })
    }

    private fun collectDeviceLogsInto(
        bleDevice: AbstractToolStatus,
        emitter: io.reactivex.CompletableEmitter,
        resultMap: MutableMap<String, List<LogRow>>
    ) {
        // The material lookup is keyed by the string form of the device's settings.modified value;
        // flatMap chains the capability fetch so the observer receives the capability array.
        sensorTypeRepository.fetchMaterial(bleDevice.rawStatus.settings.modified.toString())
            .flatMap({ type ->
                // get capabilities
                capabilityRepository.fetchCapabilities(type)
            }).subscribe(object: io.reactivex.observers.DisposableSingleObserver<Array<Capability>>() {
                override fun onSuccess(t: Array<Capability>) {

                    val iotObservables: ArrayList<io.reactivex.Completable> = ArrayList()
                    // Mutable holder the error lambda below can write to; it stays null unless the
                    // merged Completable fails.
                    val err = Ref.ObjectRef<Throwable?>()

                    // Each capability contributes exactly one Completable, chosen by its signed
                    // flag; an empty capability array gives an empty merge, which completes at
                    // once.
                    for (cap in t) {
                        val hiDaMoLogQueryParams = buildQueryParams(cap, bleDevice)

                        // if capability is signed
                        if (cap.attributes.isSigned) {
                            iotObservables.add(queryCapabilityData(hiDaMoLogQueryParams, bleDevice))
                        } else {
                            iotObservables.add(fetchAlternateLogs(hiDaMoLogQueryParams, bleDevice, cap.alternateId, resultMap))
                        }
                    }

                    // remember the error and let the remaining requests finish
                    io.reactivex.Completable.merge(iotObservables)
                        .onErrorResumeNext( { err.element = it; io.reactivex.Completable.complete()})
                        .subscribe(object : io.reactivex.observers.DisposableCompletableObserver() {
                            // Because errors were turned into completion above, this branch
                            // decides the outcome: a stored error is passed on, otherwise the log
                            // collection completes.
                            override fun onComplete() {
                                if (err.element != null) {
                                    emitter.onError(err.element!!)
                                }
                                else {
                                    emitter.onComplete()
                                }
                            }

                            override fun onError(e: Throwable) {
                                timber.log.Timber.e(e)
                                emitter.onError(e)
                            }

                        })
                }

                // Errors from the material or capability fetch are forwarded first and then
                // logged; no per-capability request is started in that case.
                override fun onError(t: Throwable) {
                    emitter.onError(t)
                    timber.log.Timber.e(t)
                }


            })
    }

    private fun buildQueryParams(
        capability: Capability,
        bleDevice: AbstractToolStatus
    ): HiDaMoGroupResourceQueryParams {

        // Carries the signed flag and alternate id into the parameters, which fetchAlternateLogs
        // later reads back as capabilityAlternateId for the map key.
        return HiDaMoGroupResourceQueryParams(
            bleDevice,
            capability.attributes.groupResource.groupHrid,
            isSigned = capability.attributes.isSigned,
            capabilityAlternateId = capability.alternateId
        );
    }


    private fun queryCapabilityData(
        queryParams: HiDaMoGroupResourceQueryParams,
        bleDevice: AbstractToolStatus
    ): io.reactivex.Completable {

        return io.reactivex.Completable.create(io.reactivex.CompletableOnSubscribe {
            // Both subscription and delivery run on the Android main thread; every summary string
            // is published unchanged with the tool id, and the Completable ends with the summary
            // stream.
            hiDaMoToolCommandService.fetchSummary(queryParams)
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object : io.reactivex.observers.DisposableObserver<String>() {

                    override fun onNext(t: String) {
                        // publish the signed data
                        publishToolDataService.reportMeasure(
                            t,
                            bleDevice.toolId
                        )
                    }

                    override fun onError(t: Throwable) {
                        it.onError(t)
                    }

                    override fun onComplete() {
                        it.onComplete()
                    }
                })
        })
    }

    private fun fetchAlternateLogs(
        queryParams: HiDaMoGroupResourceQueryParams,
        bleDevice: AbstractToolStatus,
        alternateId: String,
        resultMap: MutableMap<String, List<LogRow>>?
    ): io.reactivex.Completable {
        // Completes or fails together with listTools; each page is first merged into resultMap
        // when one is given and then published, so the map holds pages even when their publish is
        // skipped.
        return io.reactivex.Completable.create(io.reactivex.CompletableOnSubscribe { emitter ->
            hiDaMoToolCommandService.listTools(queryParams)
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object : io.reactivex.observers.DisposableObserver<List<LogRow>>() {

                    override fun onNext(t: List<LogRow>) {

                        if (resultMap != null) {
                            // The key is taken from the query parameters, which buildQueryParams
                            // filled from the same capability as alternateId.
                            appendLogs(resultMap, t, queryParams.capabilityAlternateId)
                        }

                        // publish tool data; an empty page (a log that ends on a full page)
                        // has none, and the converter refuses an empty list
                        if (t.isNotEmpty()) publishToolDataService.reportMeasure(
                            cloudMessageCreator.toJson(
                                t, alternateId, bleDevice.toolId
                            ),
                            bleDevice.toolId
                        )
                    }

                    override fun onError(t: Throwable) {
                        emitter.onError(t)
                    }

                    override fun onComplete() {
                        emitter.onComplete()
                    }
                })
        })

    }
}
