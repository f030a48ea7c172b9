/*
 * Builds a SyncRepository by feeding seven resolved dependencies (a ReportApi, a
 * MaintenanceDataSource, a ToolDataSource, a MaterialApi, a CapabilityApi, a LogJsonConverter and
 * a SensorApi) into the module's provideRouteController. The factory holds only providers, so
 * constructing it resolves nothing. Each get() resolves all seven afresh, passes them in the same
 * order and rejects a null result. The static provideInstance and provideChecked let a caller
 * enter the chain with either providers or ready values.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.upload.ReportApi;
import com.landalia.mobile.tool_id_new.feature.maintenance.data.MaintenanceDataSource;
import com.landalia.mobile.tool_id_new.feature.toolsearch.ToolDataSource;
import com.landalia.mobile.tool_id_new.feature.logsync.MaterialApi;
import com.landalia.mobile.tool_id_new.feature.logsync.CapabilityApi;
import com.landalia.mobile.tool_id_new.feature.logsync.LogJsonConverter;
import com.landalia.mobile.tool_id_new.feature.logsync.SensorApi;
import com.landalia.mobile.tool_id_new.feature.logsync.SyncRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ScanSessionFactory implements Factory<SyncRepository> {
  private final ComponentProviders module;

  private final Provider<ReportApi> reportApi;

  private final Provider<MaintenanceDataSource> maintenanceSource;

  private final Provider<ToolDataSource> toolDataSource;

  private final Provider<MaterialApi> materialApi;

  private final Provider<CapabilityApi> capabilityApi;

  /**
   * This input has the type that ScanResultFactory yields, so that factory can serve here.
   */
  private final Provider<LogJsonConverter> logJsonConverter;

  private final Provider<SensorApi> sensorApi;

  public ScanSessionFactory(ComponentProviders module,
      Provider<ReportApi> reportApi,
      Provider<MaintenanceDataSource> maintenanceSource,
      Provider<ToolDataSource> toolDataSource,
      Provider<MaterialApi> materialApi,
      Provider<CapabilityApi> capabilityApi,
      Provider<LogJsonConverter> logJsonConverter,
      Provider<SensorApi> sensorApi) {
    this.module = module;
    this.reportApi = reportApi;
    this.maintenanceSource = maintenanceSource;
    this.toolDataSource = toolDataSource;
    this.materialApi = materialApi;
    this.capabilityApi = capabilityApi;
    this.logJsonConverter = logJsonConverter;
    this.sensorApi = sensorApi;
  }

  @Override
  public SyncRepository get() {
    return provideInstance(module, reportApi, maintenanceSource, toolDataSource, materialApi, capabilityApi, logJsonConverter, sensorApi);
  }

  public static SyncRepository provideInstance(ComponentProviders instance,
      Provider<ReportApi> reportApi,
      Provider<MaintenanceDataSource> maintenanceSource,
      Provider<ToolDataSource> toolDataSource,
      Provider<MaterialApi> materialApi,
      Provider<CapabilityApi> capabilityApi,
      Provider<LogJsonConverter> logJsonConverter,
      Provider<SensorApi> sensorApi) {
    // The providers run left to right in parameter order, reportApi first and sensorApi last; if,
    // for example, toolDataSource throws, then materialApi, capabilityApi, logJsonConverter and
    // sensorApi are never resolved and provideRouteController is not called.
    return provideChecked(instance, reportApi.get(), maintenanceSource.get(), toolDataSource.get(), materialApi.get(), capabilityApi.get(), logJsonConverter.get(), sensorApi.get());
  }

  public static SyncRepository provideChecked(ComponentProviders instance, ReportApi reportApi,
      MaintenanceDataSource maintenanceSource, ToolDataSource toolDataSource,
      MaterialApi materialApi, CapabilityApi capabilityApi, LogJsonConverter logJsonConverter,
      SensorApi sensorApi) {
    // The seven values are matched to provideRouteController's parameters by position, so adding
    // or reordering a dependency means changing the fields, the constructor, create,
    // provideInstance and this call together.
    return Preconditions.checkNotNull(instance.provideRouteController(reportApi, maintenanceSource, toolDataSource, materialApi, capabilityApi, logJsonConverter, sensorApi), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ScanSessionFactory create(ComponentProviders module,
      Provider<ReportApi> reportApi,
      Provider<MaintenanceDataSource> maintenanceSource,
      Provider<ToolDataSource> toolDataSource,
      Provider<MaterialApi> materialApi,
      Provider<CapabilityApi> capabilityApi,
      Provider<LogJsonConverter> logJsonConverter,
      Provider<SensorApi> sensorApi) {
    // create builds exactly what the constructor builds and gives callers a static entry point
    // with the same argument order.
    return new ScanSessionFactory(module, reportApi, maintenanceSource, toolDataSource, materialApi, capabilityApi, logJsonConverter, sensorApi);
  }
}
