/*
 * Decides an allowance code for a service request's tool from its product name prefix and the
 * country string read from countryProvider.getEmail(). Tools named "B " get 1 only in NL. "DX "
 * tools in JP are looked up in materialRepository and scored by their product hierarchy.
 * Everything else gets 0. isVcCountry separately matches "VC" serial numbers against LU, FR and
 * BE. Results are wrapped in Observables: the DX lookup answers later through a PublishSubject,
 * while the other paths emit at once.
 */
package com.landalia.mobile.tool_id_new.common.service.authorization;

import com.landalia.mobile.tool_id_new.common.material.MaterialRepository;
import com.landalia.mobile.tool_id_new.common.repairreturn.model.ServiceRequest;
import com.landalia.mobile.tool_id_new.common.prefs.Settings2;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;
import com.landalia.mobile.tool_id_new.module.businesscard.model.Material;

import io.reactivex.observers.DisposableObserver;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;

import java.util.Arrays;

/**
 * Tool authorization checker with required policies.
 *
 */
public class ToolAuthorizationChecker implements ToolAuthorizationPolicy {

    /**
     * Country lists are matched with List.contains, so matches are exact and case-sensitive: "jp"
     * does not match "JP".
     */
    private static final String[] JP_COUNTRIES = new String[]{"JP"};
    private static final String[] NL_COUNTRIES = new String[]{"NL"};
    private static final String[] NO_COUNTRIES = new String[]{};
    private static final String[] BENELUX_COUNTRIES = new String[]{"LU", "FR", "BE"};

    private Settings2 countryProvider;

    MaterialRepository materialRepository;

    public ToolAuthorizationChecker(Settings2 countryProvider, MaterialRepository materialRepository) {
        if (countryProvider == null || materialRepository == null)
            throw new IllegalArgumentException();

        this.countryProvider = countryProvider;
        this.materialRepository = materialRepository;
    }


    @Override
    public Observable<Integer> checkAuthorization(ServiceRequest serviceRequest) {
        // Rejects a missing request, tool metadata or product name at once, since every branch
        // below reads the product name.
        if (serviceRequest == null || serviceRequest.getToolMetaData() == null || serviceRequest.getToolMetaData().getProductName() == null)
            throw new IllegalArgumentException();


        // The prefix includes the trailing space, so "B 25" matches but "BX 25" does not. The code
        // is 1 only when the country is exactly "NL".
        if (serviceRequest.getToolMetaData().getProductName().startsWith("B ")) {
            if(isNotNetherlands()) return Observable.just(0);
            else return Observable.just(1);
        }

        if (serviceRequest.getToolMetaData().getProductName().startsWith("DX ")) {
           // DX tools may answer asynchronously, through the subject returned by checkDxTool.
           return checkDxTool(serviceRequest);
        }

        // all other tools
        return Observable.just(0);
    }

    @Override
    public boolean isVcCountry(String serialNo) {
        if (serialNo == null)
            throw new IllegalArgumentException();

        // The country code comes from the settings' getEmail value. Example: serial "VC1234" with
        // country "BE" gives true, and with "NL" or a blank value gives false. A serial not
        // starting with "VC" gives false whatever the country.
        String currentCountry = countryProvider.getEmail();
        if (serialNo.startsWith("VC"))
            return !StringUtils.isNotBlank(currentCountry) ? false : Arrays.asList(BENELUX_COUNTRIES).contains(currentCountry);
        return false;
    }

    private boolean isNotNetherlands() {
        String currentCountry = countryProvider.getEmail();
        // A blank or missing country counts as not the Netherlands, so "B " tools then get code 0.
        return !StringUtils.isNotBlank(currentCountry) ? true : !Arrays.asList(NL_COUNTRIES).contains(currentCountry);
    }

    private Observable<Integer> checkDxTool(ServiceRequest serviceRequest) {
        final String currentCountry = countryProvider.getEmail();
        Observable<Integer> defaultValueObservable = Observable.just(0);
        // Only a non-blank country in JP_COUNTRIES starts the repository lookup. Every other
        // country falls through to the immediate 0.
        if (StringUtils.isNotBlank(currentCountry) && Arrays.asList(JP_COUNTRIES).contains(currentCountry)) {
            Observable<Material> materialD = materialRepository.getMaterialDetail(serviceRequest.getToolMetaData().getMaterialKey().getMaterialNumber());
            if (materialD != null) {
                // PublishSubject does not replay, so only observers subscribed before the material
                // arrives see the code. It is never completed here, so a caller waiting for
                // completion keeps waiting.
                final PublishSubject<Integer> returnCode = PublishSubject.create();
                materialD
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new DisposableObserver<Material>() {
                            @Override
                            public void onNext(Material material) {
                                if(currentCountry.equals("JP"))
                                    notifyToolStatus(material, returnCode);
                                else returnCode.onNext(2);
                            }


                            @Override
                            public void onError(Throwable e) {
                                // A lookup failure maps to 0, the same code as an unsupported
                                // tool.
                                returnCode.onNext(0);
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
                return returnCode;
            }
            return defaultValueObservable;
        }
        // not JP relative country.
        return defaultValueObservable;
    }

    private void notifyToolStatus(Material material, PublishSubject<Integer> notification) {
        // Reads as null OR (neither prefix). "GFXE1..." or "GFXV1..." gives 2, while null or any
        // other identifier such as "ABC1" gives 0.
        if ((material.getDxProdHierarchyIdentifier() == null || !material.getDxProdHierarchyIdentifier().startsWith("GFXE1") && !material.getDxProdHierarchyIdentifier().startsWith("GFXV1"))) {
            notification.onNext(0);
        } else {
            notification.onNext(2);
        }
    }
}
