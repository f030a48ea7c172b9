/*
 * Loads troubleshooting entries for a material number. The material detail is resolved first, then
 * the repository is asked for entries using that material, the selected language option's id and
 * the completion level. getTroubleshootingInfo builds a cold Observable whose subscription runs
 * this chain and forwards each list, error and completion to the subscriber, logging errors on the
 * way. An unauthorized error anywhere in the chain triggers a license check through the login
 * service: a true answer reruns the whole lookup once, and a false one ends with the original
 * error. The static helpers receive the provider as an argument so they can reach its private
 * fields.
 */
package com.landalia.mobile.tool_id_new.common.troubleshooting;

import com.landalia.mobile.tool_id_new.common.error.UnauthorizedException;
import com.landalia.mobile.tool_id_new.common.troubleshoot.data.TroubleshootingRepository;
import com.landalia.mobile.tool_id_new.common.service.login.LoginContract;
import com.landalia.mobile.tool_id_new.common.material.MaterialRepository;
import com.landalia.mobile.tool_id_new.common.troubleshooting.model.TroubleshootingInfoDTO;
import com.landalia.mobile.tool_id_new.module.businesscard.model.Material;
import com.landalia.mobile.tool_id_new.module.login.session.model.UserItem;
import com.landalia.mobile.tool_id_new.module.login.locale.service.OptionsProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

import java.util.List;

public final class TroubleshootingInfoProvider implements TroubleshootingInfoSource {

    private final TroubleshootingRepository troubleshootingRepo;
    private final MaterialRepository materialService;
    private final OptionsProvider localeService;
    private final LoginContract loginService;

    public TroubleshootingInfoProvider(TroubleshootingRepository troubleshootingRepo,
                                       MaterialRepository materialServiceContract,
                                       OptionsProvider localeSelectionService,
                                       LoginContract loginService) {
        // No argument is checked for null here, so a null collaborator fails only when a lookup
        // uses it.
        this.troubleshootingRepo = troubleshootingRepo;
        this.materialService = materialServiceContract;
        this.localeService = localeSelectionService;
        this.loginService = loginService;
    }

    @Override
    public Observable<List<TroubleshootingInfoDTO>> getTroubleshootingInfo(String materialNo, int completionLevel) {
        // Read here, outside the lambda, so every run of that lambda uses the language selected at
        // this call. A retry reads the selection anew.
        final UserItem locale = localeService.getSelectedOption("LANGUAGE");
        final TroubleshootingInfoProvider provider = this;
        // Observable.create makes the lookup cold: nothing is fetched until subscription, and each
        // subscriber starts its own material and troubleshooting requests.
        Observable<List<TroubleshootingInfoDTO>> observable = Observable.create(emitter -> {
            subscribeTroubleshootingInfo(provider, materialNo, locale, completionLevel, emitter);
        });
        return observable;
    }

    private static final void subscribeTroubleshootingInfo(TroubleshootingInfoProvider provider,
                                                           String materialNo, UserItem locale,
                                                           int completionLevel,
                                                           ObservableEmitter emitter) {
        // Because the inner DisposableObserver is handed to setDisposable, disposing the outer
        // subscription also cancels the inner chain.
        emitter.setDisposable((io.reactivex.disposables.Disposable) provider.materialService.getMaterialDetail(materialNo)
                .flatMap(material -> {
                    return fetchTroubleshootingInfo(provider, locale, completionLevel, material);
                })
                .onErrorResumeNext((io.reactivex.functions.Function<Throwable, ObservableSource>) error -> {
                    return handleTroubleshootingError(provider, materialNo, completionLevel, error);
                })
                .subscribeWith((Observer) new io.reactivex.observers.DisposableObserver<List<TroubleshootingInfoDTO>>() {
                    @Override
                    public void onNext(List<TroubleshootingInfoDTO> troubleshootingInfoDTOList) {
                        deliverInfo(troubleshootingInfoDTOList);
                    }

                    public void deliverInfo(List<TroubleshootingInfoDTO> troubleshootingInfoDTOList) {
                        emitter.onNext(troubleshootingInfoDTOList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors that survive the retry logic are logged at error level before
                        // they reach the subscriber.
                        timber.log.Timber.e(e);
                        emitter.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        emitter.onComplete();
                    }
                }));
    }

    private static final ObservableSource fetchTroubleshootingInfo(final TroubleshootingInfoProvider provider,
                                                    final UserItem locale,
                                                    final int completionLevel,
                                                    final Material material) {
        final TroubleshootingRepository repo = provider.troubleshootingRepo;
        // The repository receives the selected option's user id as its locale code.
        final String localeCode = locale.getUserId();
        return (ObservableSource) repo.getTroubleshootingInfo(material, localeCode, Integer.valueOf(completionLevel));
    }

    private static final ObservableSource handleTroubleshootingError(final TroubleshootingInfoProvider provider,
                                                      final String materialNo,
                                                      final int completionLevel,
                                                      final Throwable throwable) {
        // The returned stream replaces the failed one, so the lists from a successful retry reach
        // the subscriber as if no error had occurred.
        return (ObservableSource) provider.refreshLoginOnError(throwable, materialNo, completionLevel);
    }

    // An unauthorized error triggers a login refresh; other errors are passed on.
    private Observable<List<TroubleshootingInfoDTO>> refreshLoginOnError(final Throwable error,
                                                                final String materialNo,
                                                                final int completionLevel) {
        final Observable<List<TroubleshootingInfoDTO>> observable;
        // Only UnauthorizedException and its subclasses lead to a license check. Any other
        // throwable goes to Observable.b unchanged.
        if (error instanceof UnauthorizedException) {
            final TroubleshootingInfoProvider provider = this;
            // The retry waits for the license check's answer, and an error from the check itself
            // reaches the subscriber unchanged.
            observable = loginService.hasValidLicense()
                    .flatMap(refreshed -> retryAfterTokenRefresh(provider, materialNo, completionLevel, error, refreshed));
        } else {
            observable = Observable.error(error);
        }
        return observable;
    }

    private static final ObservableSource retryAfterTokenRefresh(final TroubleshootingInfoProvider provider,
                                                  final String materialNo,
                                                  final int completionLevel,
                                                  final Throwable error,
                                                  final Boolean hasTokenRefreshed) {
        // True restarts the lookup once, material resolution included, without the error handling,
        // so a further error is passed on. False hands on the original unauthorized
        // error, not a new one.
        return (ObservableSource) (hasTokenRefreshed.booleanValue()
                ? provider.materialService.getMaterialDetail(materialNo)
                        .flatMap(material -> fetchTroubleshootingInfo(provider,
                                provider.localeService.getSelectedOption("LANGUAGE"), completionLevel, material))
                : Observable.error(error));
    }
}
