/*
 * Fetches troubleshooting details for a material and an error code from the remote API and turns
 * them into DTOs. getTroubleshootingInfo builds the request, runs it on the io scheduler and
 * relays its events to a PublishSubject on the main thread. emitResult accepts a response only
 * when it maps to exactly one DTO that lists the requested code. formatErrorCode produces the hex
 * text used both in the query and in the failure exception.
 */
package com.landalia.mobile.tool_id_new.common.troubleshooting.mapper;

import com.landalia.mobile.tool_id_new.common.troubleshooting.exceptions.UnknownTroubleshootCodeException;
import com.landalia.mobile.tool_id_new.common.troubleshooting.model.TroubleshootingInfoDTO;
import com.landalia.mobile.tool_id_new.common.error.ApiException;
import com.landalia.mobile.tool_id_new.common.persistence.ErrorMapper;
import com.landalia.mobile.tool_id_new.common.auth.AuthService;
import com.landalia.mobile.tool_id_new.common.persistence.troubleshooting.TroubleshootRepository;
import com.landalia.mobile.tool_id_new.common.persistence.troubleshooting.mapper.response.TroubleshootAPIResponse;
import com.landalia.mobile.tool_id_new.module.businesscard.model.Material;

import io.reactivex.observers.DisposableObserver;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.collections.ArraysKt;

import java.util.List;

public final class TroubleshootingRepository extends ErrorMapper implements TroubleshootRepository {
    private final AuthService loginRepository;
    /**
     * Converts raw API responses into DTOs; emitResult succeeds only when it returns exactly one
     * item.
     */
    private final ResponseMapper responseParser;
    private final TroubleshootingApi troubleshootingApi;

    public TroubleshootingRepository(AuthService loginRepoContract, TroubleshootingApi troubleshootingAPI, ResponseMapper troubleShootAPIResponseParser) {
        loginRepository = loginRepoContract;
        troubleshootingApi = troubleshootingAPI;
        responseParser = troubleShootAPIResponseParser;
    }

    @Override
    public Observable<List<TroubleshootingInfoDTO>> getTroubleshootingInfo(Material material, String language, Integer errorCode) {
        final PublishSubject<List<TroubleshootingInfoDTO>> subject = PublishSubject.create();
        TroubleshootingApi troubleshootingApi = this.troubleshootingApi;
        // The value lookupValue returns for the auth service is sent unchanged as the
        // Authorization header.
        String accessToken = lookupValue(loginRepository, 82);
        String rangeId = material.getRangeId();
        // The request is subscribed immediately below, and the returned subject relays its events.
        // A null observable from the API becomes an ApiException error.
        Observable<List<TroubleshootAPIResponse>> fetchTroubleshooting = troubleshootingApi.fetchTroubleshooting(accessToken, language, rangeId, formatErrorCode(errorCode));
        (fetchTroubleshooting == null ? Observable.error(new ApiException()) : fetchTroubleshooting).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver() {
            @Override
            public void onNext(Object o) {
                handleResponse((List) o);
            }

            @Override
            public void onComplete() {
                subject.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                // mapError converts failures before subscribers see them.
                subject.onError(mapError(e));
            }

            public void handleResponse(List<TroubleshootAPIResponse> responseArray) {
                emitResult(subject, responseArray, errorCode);
            }
        });
        return subject;
    }

    private final void emitResult(PublishSubject<List<TroubleshootingInfoDTO>> subject, List<TroubleshootAPIResponse> responseArray, Integer errorCode) {
        // Success needs a non-empty response, exactly one mapped DTO, and that DTO's error codes
        // containing the requested code. Every other case, such as two mapped faults, ends with
        // UnknownTroubleshootCodeException.
        if (!responseArray.isEmpty()) {
            List parsedResponse = responseParser.mapResponses(responseArray);
            if (!parsedResponse.isEmpty() && parsedResponse.size() == 1) {
                TroubleshootingInfoDTO state = (TroubleshootingInfoDTO) parsedResponse.get(0);
                int[] errorCodes = state.getErrorCodes();
                if (ArraysKt.contains(errorCodes, errorCode.intValue())) {
                    subject.onNext(parsedResponse);
                    return;
                }
            }
        }
        subject.onError(new UnknownTroubleshootCodeException(formatErrorCode(errorCode)));
    }

    // Upper-case hex with an even number of digits, e.g. 10 -> "0x0A"
    private final String formatErrorCode(Integer errorCode) {
        // A null code becomes an empty string, both as the query value and in the exception
        // message.
        if (errorCode == null) {
            return "";
        }
        String rawHex = Integer.toHexString(errorCode.intValue());
        String hexString = rawHex.toUpperCase();
        // Example: 300 gives "12C", which has three digits, so the result is "0x012C"; 255 gives
        // "FF", so the result is "0xFF".
        return hexString.length() % 2 == 0 ? "0x" + hexString : "0x0" + hexString;
    }

    @Override
    public boolean saveTroubleshootingInfo(List<TroubleshootingInfoDTO> troubleshootingInfoDTOList) {
        return false;
    }
}
