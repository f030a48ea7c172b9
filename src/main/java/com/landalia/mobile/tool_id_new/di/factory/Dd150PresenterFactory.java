/*
 * Wires the presenter for the DD150 share screen. A ShareView, an ExporterFactory and a
 * TroubleshootingInfoSource go to PresenterFactory.createDd150HistoryPresenter, and its result is
 * null-checked before Dagger receives it. get() and provideInstance only pass the stored fields to
 * the static helpers.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.export.ExporterFactory;
import com.landalia.mobile.tool_id_new.common.troubleshooting.TroubleshootingInfoSource;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.hidamo.dd150.DD150ShareContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a new DD150ShareContract.SharePresenter on every get() through
 * createDd150HistoryPresenter, and nothing here caches it. The view, exporter and
 * troubleshooting source are resolved in that order.
 */
public final class Dd150PresenterFactory implements Factory<DD150ShareContract.SharePresenter> {
    private final PresenterFactory module;
    private final Provider<DD150ShareContract.ShareView> viewProvider;
    private final Provider<ExporterFactory> exporterFactoryProvider;
    private final Provider<TroubleshootingInfoSource> troubleshootingInfoSourceProvider;

    /**
     * Keeps the module and the three providers for every later get(); none of them is resolved
     * here.
     */
    public Dd150PresenterFactory(PresenterFactory module, Provider<DD150ShareContract.ShareView> viewProvider, Provider<ExporterFactory> exporterFactoryProvider, Provider<TroubleshootingInfoSource> troubleshootingInfoSourceProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
        this.exporterFactoryProvider = exporterFactoryProvider;
        this.troubleshootingInfoSourceProvider = troubleshootingInfoSourceProvider;
    }

    public DD150ShareContract.SharePresenter provideInstance() {
        return providePresenterFromProviders(this.module, this.viewProvider, this.exporterFactoryProvider, this.troubleshootingInfoSourceProvider);
    }

    /**
     * Arguments are matched by position: dataProvider supplies the ExporterFactory and bleProvider
     * the TroubleshootingInfoSource. The three types differ, so passing them out of order will not
     * compile.
     */
    public static DD150ShareContract.SharePresenter providePresenterFromProviders(PresenterFactory instance, Provider<DD150ShareContract.ShareView> viewProvider, Provider<ExporterFactory> dataProvider, Provider<TroubleshootingInfoSource> bleProvider) {
        return providePresenterChecked(instance, viewProvider.get(), dataProvider.get(), bleProvider.get());
    }

    /**
     * Wraps the module and providers without calling any of them.
     */
    public static Dd150PresenterFactory create(PresenterFactory module, Provider<DD150ShareContract.ShareView> viewProvider, Provider<ExporterFactory> dataProvider, Provider<TroubleshootingInfoSource> bleProvider) {
        return new Dd150PresenterFactory(module, viewProvider, dataProvider, bleProvider);
    }

    /**
     * Only the module's return value is checked. A null view, exporter or troubleshooting argument
     * reaches createDd150HistoryPresenter as it is, and a null result becomes a
     * NullPointerException with the message below.
     */
    public static DD150ShareContract.SharePresenter providePresenterChecked(PresenterFactory instance, DD150ShareContract.ShareView view, ExporterFactory exporter, TroubleshootingInfoSource troubleshooting) {
        return Preconditions.checkNotNull(instance.createDd150HistoryPresenter(view, exporter, troubleshooting), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DD150ShareContract.SharePresenter get() {
        return this.provideInstance();
    }
}
