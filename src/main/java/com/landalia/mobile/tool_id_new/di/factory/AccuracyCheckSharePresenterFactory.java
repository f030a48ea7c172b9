package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.export.ExporterFactory;
import com.landalia.mobile.tool_id_new.common.prefs.Settings2;
import com.landalia.mobile.tool_id_new.common.toolinfo.ToolInfoService;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.accuracycheckhistory.share.ShareContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a new share presenter on every get() through createAccuracyCheckSharePresenter. It
 * fetches the view, exporter factory, tool info service and settings, in that order.
 */
public final class AccuracyCheckSharePresenterFactory implements Factory<ShareContract.Presenter> {
    private final PresenterFactory module;
    private final Provider<ShareContract.View2> viewProvider;
    /**
     * The field names do not follow the types: dataProvider gives the ExporterFactory, bleProvider
     * the ToolInfoService and permissionProvider the Settings2. Because the four types differ, a
     * swapped argument fails to compile instead of passing the wrong object.
     */
    private final Provider<ExporterFactory> dataProvider;
    private final Provider<ToolInfoService> bleProvider;
    private final Provider<Settings2> permissionProvider;

    public AccuracyCheckSharePresenterFactory(PresenterFactory module, Provider<ShareContract.View2> viewProvider, Provider<ExporterFactory> dataProvider, Provider<ToolInfoService> bleProvider, Provider<Settings2> permissionProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
        this.dataProvider = dataProvider;
        this.bleProvider = bleProvider;
        this.permissionProvider = permissionProvider;
    }

    public ShareContract.Presenter provideInstance() {
        return providePresenterFromProviders(this.module, this.viewProvider, this.dataProvider, this.bleProvider, this.permissionProvider);
    }

    public static ShareContract.Presenter providePresenterFromProviders(PresenterFactory instance, Provider<ShareContract.View2> viewProvider, Provider<ExporterFactory> dataProvider, Provider<ToolInfoService> bleProvider, Provider<Settings2> permissionProvider) {
        return providePresenterChecked(instance, viewProvider.get(), dataProvider.get(), bleProvider.get(), permissionProvider.get());
    }

    public static AccuracyCheckSharePresenterFactory create(PresenterFactory module, Provider<ShareContract.View2> viewProvider, Provider<ExporterFactory> dataProvider, Provider<ToolInfoService> bleProvider, Provider<Settings2> permissionProvider) {
        return new AccuracyCheckSharePresenterFactory(module, viewProvider, dataProvider, bleProvider, permissionProvider);
    }

    /**
     * Only the returned presenter is null-checked. A null from the module throws
     * NullPointerException with this message.
     */
    public static ShareContract.Presenter providePresenterChecked(PresenterFactory instance, ShareContract.View2 view, ExporterFactory exporter, ToolInfoService toolInfo, Settings2 settings) {
        return Preconditions.checkNotNull(instance.createAccuracyCheckSharePresenter(view, exporter, toolInfo, settings), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ShareContract.Presenter get() {
        return this.provideInstance();
    }
}
