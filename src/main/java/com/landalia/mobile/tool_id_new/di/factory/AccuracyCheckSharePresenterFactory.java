/*
 * Supplies ShareContract.Presenter instances through
 * PresenterFactory.createAccuracyCheckSharePresenter, giving it a ShareContract.View2, an
 * ExporterFactory, a ToolInfoService and a Settings2. Each get() goes through provideInstance to
 * the static helpers, which resolve the four providers once apiece, in that order, and null-check
 * the module's result. Nothing is cached, so two get() calls mean two calls into the module.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.export.ExporterFactory;
import com.landalia.mobile.tool_id_new.common.prefs.Settings2;
import com.landalia.mobile.tool_id_new.common.toolinfo.ToolInfoService;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.accuracycheckhistory.share.ShareContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AccuracyCheckSharePresenterFactory implements Factory<ShareContract.Presenter> {
    private final PresenterFactory module;
    private final Provider<ShareContract.View2> viewProvider;
    private final Provider<ExporterFactory> exporterFactoryProvider;
    private final Provider<ToolInfoService> toolInfoServiceProvider;
    private final Provider<Settings2> userSettingsProvider;

    public AccuracyCheckSharePresenterFactory(PresenterFactory module, Provider<ShareContract.View2> viewProvider, Provider<ExporterFactory> exporterFactoryProvider, Provider<ToolInfoService> toolInfoServiceProvider, Provider<Settings2> userSettingsProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
        this.exporterFactoryProvider = exporterFactoryProvider;
        this.toolInfoServiceProvider = toolInfoServiceProvider;
        this.userSettingsProvider = userSettingsProvider;
    }

    public ShareContract.Presenter provideInstance() {
        return providePresenterFromProviders(this.module, this.viewProvider, this.exporterFactoryProvider, this.toolInfoServiceProvider, this.userSettingsProvider);
    }

    /**
     * Arguments are matched by position: dataProvider carries the ExporterFactory, bleProvider the
     * ToolInfoService and permissionProvider the Settings2. Because the four types all differ,
     * passing them in the wrong order fails to compile.
     */
    public static ShareContract.Presenter providePresenterFromProviders(PresenterFactory instance, Provider<ShareContract.View2> viewProvider, Provider<ExporterFactory> dataProvider, Provider<ToolInfoService> bleProvider, Provider<Settings2> permissionProvider) {
        return providePresenterChecked(instance, viewProvider.get(), dataProvider.get(), bleProvider.get(), permissionProvider.get());
    }

    /**
     * Only stores the arguments; no provider's get() runs until the factory's own get().
     */
    public static AccuracyCheckSharePresenterFactory create(PresenterFactory module, Provider<ShareContract.View2> viewProvider, Provider<ExporterFactory> dataProvider, Provider<ToolInfoService> bleProvider, Provider<Settings2> permissionProvider) {
        return new AccuracyCheckSharePresenterFactory(module, viewProvider, dataProvider, bleProvider, permissionProvider);
    }

    /**
     * Can be called directly with resolved values. A null from the module becomes a
     * NullPointerException with the message below.
     */
    public static ShareContract.Presenter providePresenterChecked(PresenterFactory instance, ShareContract.View2 view, ExporterFactory exporter, ToolInfoService toolInfo, Settings2 settings) {
        return Preconditions.checkNotNull(instance.createAccuracyCheckSharePresenter(view, exporter, toolInfo, settings), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ShareContract.Presenter get() {
        return this.provideInstance();
    }
}
